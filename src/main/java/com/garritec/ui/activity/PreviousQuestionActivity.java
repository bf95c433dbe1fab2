/*
 * Shows a question the user already saw, with its optional answer header and lettered answer
 * choices, as HTML in a WebView popup. onCreate reads the question index and text from the
 * launching Intent, looks the Question up in the application's generated test and renders it once.
 * Two flags decide what later lifecycle calls do. isActivityExited makes onResume finish, and
 * isPreviousQuestionPopClosed stops it from resizing the popup. Both flags and the question text
 * are kept across recreation through the saved state. Closing by Back or through closeActivity
 * returns RESULT_OK with the closed flag set.
 */
package com.garritec.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.garritec.R;
import com.garritec.bean.Answer;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.config.QbankApplication;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.List;

public class PreviousQuestionActivity extends PopupWindowActivity {

	private boolean isTablet, isActivityExited;
	private String previousQuestionText, popupType;
	LinearLayout parentLayout;

	private QbankApplication qbankApplication;
	private PreviousQuestionActivity previousQuestionActivity;
	private QbankEnums.TopLevelProduct topLevelProduct;
	private SharedPreferences pref = null;
	private int colorMode;
	private WebView webview;
	Question question;
	GeneratedTest generatedTest;
	public List<Question> questionList;
	/**
	 * answerChoiceIndex is never reset, so letters start at A only because loadWebview runs once
	 * per activity instance.
	 */
	int questionId, answerChoiceIndex = 1;
	private boolean isPreviousQuestionPopClosed;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		previousQuestionActivity = PreviousQuestionActivity.this;
		isTablet = CommonUtils.isTablet(previousQuestionActivity);
		topLevelProduct = CommonUtils
				.getTopLevelProduct(previousQuestionActivity);
		qbankApplication = CommonUtils.getApplicationContext(this);

		// When the application object is missing, the user goes back to LoginActivity and nothing
		// below runs, leaving webview and question null.
		if (qbankApplication == null) {
			Intent intent = new Intent(previousQuestionActivity,
					LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			this.finish();
		} else {
			pref = getSharedPreferences("COLOR_CODE_VALUES",
					Context.MODE_PRIVATE); // Use to fetch color code
			colorMode = pref.getInt("colorMode",
					QbankEnums.ColorMode.WHITE.getColorModeId());
			CommonUtils.setCustomTheme(previousQuestionActivity,
					topLevelProduct, colorMode);

			setContentView(R.layout.activity_previous_question);

			popupType = getIntent().getStringExtra("popupType");
			// The default is the field's current value, 0, so a missing extra shows the first
			// question. The value is used as a list position, not as a question id.
			questionId = getIntent().getIntExtra("previousQuestion", questionId);
			previousQuestionText = getIntent().getStringExtra("previousQuestionText");
			
			generatedTest = qbankApplication.getGeneratedTest();
			questionList = generatedTest.getQuestionList();
			question = questionList.get(questionId);
			parentLayout = (LinearLayout) findViewById(R.id.previousQuestionPopUp);
			
			// Values restored after recreation override the Intent's; the restored
			// previousQuestionText replaces the one read just above.
			if(savedInstanceState != null) {
				isActivityExited = savedInstanceState.getBoolean("IS_ACTIVITY_EXITED_CLOSED",false);
				isPreviousQuestionPopClosed = savedInstanceState.getBoolean("IS__PREVIOUS_QUESTION_ACTIVITY_CLOSED");
				previousQuestionText = savedInstanceState.getString("PREV_QUESTION_TEXT"); 

			}
	
			// The field has to be set before loadWebview, which writes into it.
			webview = (WebView) findViewById(R.id.webview);
			webview.getSettings().setBuiltInZoomControls(true);
			webview.getSettings().setDisplayZoomControls(false);
			loadWebview();
		}

	}

	/**
	 * init previous question pop up
	 */
	public void initPreviousQuestion() {
		if (isTablet) {

			int previousQuestionWindowWidth = 0, previousQuestionWindowHeight = 0;
			Configuration configuration = getResources().getConfiguration();

			// Portrait passes factors 0.7 for width and 0.5 for height, and landscape the reverse.
			// The configuration is read again on every resume.
			if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
				previousQuestionWindowWidth = CommonUtils.getScaledWidth(0.7, PreviousQuestionActivity.this);
				previousQuestionWindowHeight = CommonUtils.getScaledHeight(0.5, PreviousQuestionActivity.this);
			} else {
				previousQuestionWindowWidth = CommonUtils.getScaledWidth(0.5, PreviousQuestionActivity.this);
				previousQuestionWindowHeight = CommonUtils.getScaledHeight(0.7, PreviousQuestionActivity.this);
			}

			// The layout's existing params are edited in place, so the parent's layout type is
			// kept.
			ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
			layoutParams.width = previousQuestionWindowWidth;
			layoutParams.height = previousQuestionWindowHeight;
			parentLayout.setLayoutParams(layoutParams);
			parentLayout.setGravity(Gravity.CENTER_VERTICAL);
			parentLayout.setOnTouchListener(otl);
			parentLayout.invalidate();

		}
		// Runs on phones as well as tablets, so the window always fills the screen.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
	}
	
	/**
	 * load html in webView
	 */
	private void loadWebview() {

		StringBuilder sb = new StringBuilder();
		sb.append("<html>");
		sb.append("<head>");
		sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">");
		// Relative stylesheet names resolve against the asset base URL given in
		// loadDataWithBaseURL.
		sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\">"); // append list of style-sheets
		sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"flashcard.css\"></link>");
		sb.append("<link rel=\"stylesheet\" type=\"text/css\" href='"+ CommonUtils.getTableMediaCssPath(previousQuestionActivity) + "'>");
		sb.append("</head>");
		sb.append("<body class=\"daymode\" style=\"padding:10px;width:95%\">");
		sb.append("<div id=\"questionText\">");
		// Question text, answer header and answer texts are appended as raw HTML markup, not
		// escaped.
		sb.append(previousQuestionText);
		sb.append("</div>");
		
		sb.append("<table  cellspacing=\"2\" cellpadding=\"4\">");
		// The header row puts the header in a fourth cell after three empty cells, and is added
		// only when the header is non-empty.
		if(!CommonUtils.isNullOrEmpty(question.getAnswerHeader())){
			
			sb.append("<tr style=\"line-height:1.6em;\">");
			sb.append("<td valign=\"top\" width=\"16px\" height=\"16px\">");
			sb.append("</td>");
			
			sb.append("<td valign=\"top\">");
			sb.append("</td>");
			
			sb.append("<td valign=\"top\">");
			sb.append("</td>");
	
			sb.append("<td valign=\"top\"><span>");
			sb.append(question.getAnswerHeader());
			sb.append("</span>");
			sb.append("</td>");
			sb.append("</tr>");
		}
		for (Answer answer : question.getAnswersList()) {
			sb.append("<tr style=\"line-height:1.6em;\">");
			sb.append("<td>");

			// Element ids carry the answer id; for answer id 12 they are answerInput12,
			// answerChoiceNumber12 and answerText12.
			sb.append("<div id=\"answerInput");
			sb.append(answer.getAnswerId());
			sb.append("\"");
			
			sb.append(" class=\"answer-letter\">");
			sb.append("<span id=\"answerChoiceNumber");
			sb.append(answer.getAnswerId());
			sb.append("\" name=\"answerGroup\" value=\"");
			sb.append(answer.getAnswerId());
			sb.append("\">");
			// The index is turned into a letter by adding 64: index 1 gives 65, 'A', and the third
			// answer gives 67, 'C'.
			sb.append((char) (answerChoiceIndex + 64));
			sb.append("</span></div></td>");

			sb.append("<td style=\"padding-left:10px;\">");
			sb.append("<span id = \"answerText");
			sb.append(answer.getAnswerId());
			sb.append("\" valign=\"middle\">");
	
			sb.append(answer.getAnswerText());
			sb.append("</td>");
			sb.append("</tr>");
			answerChoiceIndex++;
		}
		sb.append("</table>");
		sb.append("</body>");
		sb.append("</html>");

		webview.loadDataWithBaseURL("file:///android_asset/", sb.toString(), "text/html", "utf-8", "about:blank");
	}

	public void closeActivity(View view) {
		// Setting the flag before finishing keeps onResume from resizing the popup if the activity
		// is resumed again, and the caller receives it as an extra.
		isPreviousQuestionPopClosed = true;
		Intent returnIntent = new Intent();
		returnIntent.putExtra("result", "");
		returnIntent.putExtra("isPreviousQuestionPopClosed", isPreviousQuestionPopClosed);
		setResult(RESULT_OK, returnIntent);      
		finish();
	}

	@Override
	protected void onResume() {
		// finish does not stop the rest of this method; sizing still runs unless the closed flag
		// is set.
		if (isActivityExited) {
			finish();
		}
		if(!isPreviousQuestionPopClosed) {
			initPreviousQuestion();
		}
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onUserLeaveHint() {
		// Leaving by user action marks the popup as exited and closed, so the next onResume only
		// finishes it.
		isActivityExited = true;
		isPreviousQuestionPopClosed = true;
		super.onUserLeaveHint();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads back only the two flags and PREV_QUESTION_TEXT from these keys.
		outState.putBoolean("IS_ACTIVITY_EXITED_CLOSED",isActivityExited);
		outState.putBoolean("IS__PREVIOUS_QUESTION_ACTIVITY_CLOSED", isPreviousQuestionPopClosed);
		outState.putString("POP_UP_TYPE", popupType);
		outState.putString("PREV_QUESTION_TEXT", previousQuestionText);
		outState.putInt("COLOR_MODE", colorMode);
	}

	/**
	 * handle phone back key pressed
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // phone back key pressed
			// Back works like the close button: the result carries the closed flag, and returning
			// false ends handling of the key.
			View currentView = getCurrentFocus();
			closeActivity(currentView);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
