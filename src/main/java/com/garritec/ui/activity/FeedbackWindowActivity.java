/*
 * Collects free-text feedback in a popup and sends it either as a comment on the current question,
 * topic or lecture or, when the technical box is ticked, as a support ticket built from HTML
 * notes. The theme and layout are chosen from the launch extras, the device type and the product.
 * onCreate reads the extras and binds the views, and onResume calls initFeedback to size the
 * window and install input filters unless the popup is already marked closed. Replies arrive
 * through FeedbackViewModel LiveData: an exception shows a dialog, and a ticket success sets
 * showThankyouMsg and closes the popup. closeFeedbackPopup finishes only when
 * isFeedbackActivityClosed is set, returning RESULT_OK with the flags.
 */
package com.garritec.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.bean.Comment;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnums.ColorMode;
import com.garritec.util.QbankEnums.CourseContentType;
import com.garritec.util.QbankEnums.TopLevelProduct;
import com.garritec.viewmodel.FeedbackViewModel;

import static com.garritec.ui.customdialogs.CustomDialogFragment.OK;

/**
 * Activity to capture and send feed backs.
 */
public class FeedbackWindowActivity extends PopupWindowActivity
{
	private TextView feedbackTv;
	private CheckBox feedbackTechnicalCheckbox;

	private EditText editTxt;
	private AlertDialog alertDialog;
	private int colorMode;
	String feedbackToSent;
	private String topicName;


	private boolean hasUWorldInterface;
	private QbankApplication qbankApplication;
	/**
	 * Gates both closeFeedbackPopup and the initFeedback call in onResume, and is set on each
	 * deliberate exit path.
	 */
	public boolean isFeedbackActivityClosed;
	/**
	 * Set only by the ticket-success observer and handed back to the caller in the result intent.
	 */
	private boolean showThankyouMsg;
	private QbankEnums.TopLevelProduct topLevelProduct;

	private boolean isTablet;
	private FeedbackWindowActivity feedbackWindowActivity;
	/**
	 * True when the SAT-style layout is used; that layout never gets the question number appended
	 * to its heading.
	 */
	private boolean isCollegeprepOrMcat = false;
	LinearLayout parentLayout;

	/**
	 * Launch extras, each 0 when absent; questionId 0 means no question, and courseContentTypeId
	 * decides how the feedback is routed and described.
	 */
	private int testOrTopicId, questionId, courseContentTypeId;
	private SharedPreferences pref = null;

	private FeedbackViewModel feedbackViewModel;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		feedbackWindowActivity = FeedbackWindowActivity.this;
		isTablet = CommonUtils.isTablet(this);
		topLevelProduct = CommonUtils.getTopLevelProduct(feedbackWindowActivity);
		qbankApplication = CommonUtils.getApplicationContext(this);

		// Without the application object there is no API service, user or subscription, so the
		// user is sent to login and the rest of setup is skipped.
		if(qbankApplication == null) {
			Intent intent = new Intent(feedbackWindowActivity, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return;
		}
		// Keyed by the class's canonical name so the same view model, including its progressDialog
		// field, is reused across configuration changes; the observers are attached before any
		// send can fire.
		feedbackViewModel = ViewModelProviders.of(this).get(FeedbackViewModel.class.getCanonicalName(), FeedbackViewModel.class);
		feedbackViewModel.init(qbankApplication.getApiService());
		initializeObservers();

		pref = PreferenceManager.getDefaultSharedPreferences(feedbackWindowActivity);
		Bundle extras = getIntent().getExtras();

		if (extras != null)
		{
			testOrTopicId = extras.getInt("testOrTopicId", 0);
			questionId = extras.getInt("questionId", 0);
			colorMode = extras.getInt("colorMode", ColorMode.WHITE.getColorModeId());
			courseContentTypeId = extras.getInt("courseContentTypeId", 0);
			topicName = extras.getString("topicName");
			// Left false when the key is missing, which selects the product themes below.
			if(extras.containsKey("hasUWorldInterface")) hasUWorldInterface = extras.getBoolean("hasUWorldInterface", false);
		}

		// The theme is chosen before setContentView so the inflated layout picks it up.
		if (hasUWorldInterface) {
			//When user at UWORLD interface set the default UWORLD theme
			CommonUtils.setUWorldInterfaceColorTheme(feedbackWindowActivity, colorMode);
		} else if (isTablet) {
			if (topLevelProduct == TopLevelProduct.MCAT) {
				// On tablets MCAT uses the NCLEX theme instead of its own colours
				CommonUtils.setCustomTheme(feedbackWindowActivity, TopLevelProduct.NCLEX, colorMode);
			}else if(CommonUtils.isSubjectReviewSubscription(qbankApplication.getSubscription())) {
				CommonUtils.setCustomTheme(feedbackWindowActivity, null, colorMode);
			} else {
				CommonUtils.setCustomTheme(feedbackWindowActivity, topLevelProduct, colorMode);
			}
		} else {
			CommonUtils.setCustomTheme(feedbackWindowActivity, topLevelProduct, colorMode);
		}

		// Layout choice mirrors the theme choice: hasUWorldInterface wins, then the SAT-style
		// layout for college prep, phone MCAT or tablet subject review, then per-product tablet
		// layouts, else the phone layout. Example: a TopLevelProduct.USMLE tablet without the flag
		// gets feedback_popup_nbme.
		if (hasUWorldInterface) {
			setContentView(R.layout.feedback_popup_cfa);
		} else if(CommonUtils.isAsCollegePrep(topLevelProduct) || (!isTablet && topLevelProduct == TopLevelProduct.MCAT) ||
				(isTablet && CommonUtils.isSubjectReviewSubscription(qbankApplication.getSubscription()))) {
			isCollegeprepOrMcat = true;
			setContentView(R.layout.feedback_popup_sat);
		} else {
			if (isTablet) {
				if (topLevelProduct == TopLevelProduct.USMLE) setContentView(R.layout.feedback_popup_nbme);
				else if (topLevelProduct == TopLevelProduct.CPA) setContentView(R.layout.feedback_popup_cpa);
				else setContentView(R.layout.feedback_popup_pearson);
			} else {
				setContentView(R.layout.feedback_popup);
			}
		}

		// editTxt is used without a null check, so each layout is expected to provide it; the
		// checkbox is checked for null everywhere it is used.
		parentLayout = (LinearLayout)findViewById(R.id.feedbackPopupHeader);
		editTxt = (EditText)findViewById(R.id.feedbackEditTxt);
		feedbackTv = (TextView)findViewById(R.id.feedbackTv);
		feedbackTechnicalCheckbox = (CheckBox)findViewById(R.id.feedbackTechnicalCheckBox);

		// Tablet CPA lecture feedback restyles the title bar, background, close and submit buttons
		// and the checkbox text; each view is null-checked because the chosen layout may not
		// contain it.
		if (isTablet && topLevelProduct == TopLevelProduct.CPA && courseContentTypeId == CourseContentType.LECTURE.getcourseContentTypeId()) {
			final LinearLayout popupTitleLayout = (LinearLayout) findViewById(R.id.feedbackPopupTitleTv);
			if (popupTitleLayout != null){
				popupTitleLayout.setBackgroundColor(getResources().getColor(R.color.sat_layouts));
			}
			if(parentLayout!= null)
				parentLayout.setBackgroundColor(getResources().getColor(R.color.cpa_gray_background));
			final CustomTextView closeFeedBackPopup = (CustomTextView) findViewById(R.id.closeFeedBackPopup);
			if (closeFeedBackPopup != null) {
				closeFeedBackPopup.setBackground(getResources().getDrawable(R.drawable.ripple_selector));
				closeFeedBackPopup.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
			}
			if (feedbackTechnicalCheckbox != null) {
				feedbackTechnicalCheckbox.setTextColor(getResources().getColor(R.color.black_a3a6a8));
			}
			final CustomTextView submitFeedBack = (CustomTextView) findViewById(R.id.submitFeedBack);
			if (submitFeedBack != null) {
				submitFeedBack.setBackground(getDrawable(R.drawable.cpa_lecture_note_submit_buttom_selector));
			}
		}

		// Restores the text, the technical choice and the closed flag after recreation; missing
		// keys read as false, and a restored closed flag makes onResume skip initFeedback.
		if (savedInstanceState != null)
		{
			isFeedbackActivityClosed = savedInstanceState.getBoolean("IS_FEEDBACK_ACTIVITY_CLOSED");
			editTxt.setText(savedInstanceState.getString("SAVED_TEXT"));

			if (feedbackTechnicalCheckbox != null)
			{
				feedbackTechnicalCheckbox.setChecked(savedInstanceState.getBoolean("IS_FEEDBACK_TECHNICAL"));
			}
		}
	}

	private void initializeObservers() {

		// Handles both server errors and local validation: a non-technical error gets an OK-only
		// dialog with its title, when present, and message; a technical one gets the generic
		// technical-error dialog.
		feedbackViewModel.exception.observe(this, new Observer<CustomException>() {
			@Override
			public void onChanged(CustomException customException) {

				dismissProgressDialog();
				CustomDialogFragment dialog = new CustomDialogFragment();

				if (!customException.isTechnicalError()) {
					dialog.setPositiveButtonText(OK);
					if (!CommonUtils.isNullOrEmpty(customException.getTitle()))
						dialog.setTitle(customException.getTitle());
					dialog.setMessage(customException.getMessage());
					dialog.setDisplayNegativeButton(false);
				} else {
					dialog.setShowTechnicalErrorDialog(true);
				}

				dialog.show(feedbackWindowActivity);
			}
		});

		//Callback function to handle the Tech support feedback.
		feedbackViewModel.createTicketSuccessEvent.observe(this, new Observer<Void>() {
			@Override
			public void onChanged(Void aVoid) {
				// submitFeedback has already set isFeedbackActivityClosed, so closeFeedbackPopup
				// goes through and carries this flag in the result.
				showThankyouMsg = true;
				dismissProgressDialog();
				closeFeedbackPopup();
			}
		});
	}

	// initialize feedback popup - set look & feel
	public void initFeedback()
	{
		// Replaces the default preferences read in onCreate with the COLOR_CODE_VALUES store.
		pref = getSharedPreferences("COLOR_CODE_VALUES", 0);

		if (isTablet)
		{
			int scaledWidth;
			// Both orientations use the same 0.7 scale factor for the tablet popup width.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) scaledWidth = CommonUtils.getScaledWidth(0.7d, feedbackWindowActivity);
			else scaledWidth = CommonUtils.getScaledWidth(0.7d, feedbackWindowActivity);

			ViewGroup.LayoutParams lp = parentLayout.getLayoutParams();
			lp.width = scaledWidth;
			parentLayout.setLayoutParams(lp);
			parentLayout.setGravity(Gravity.CENTER_VERTICAL);
			// otl is the touch listener inherited from PopupWindowActivity.
			parentLayout.setOnTouchListener(otl);
		}
		Window window = getWindow();
		// Stretches the window to match the parent in both directions.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		// Caps input at 1000 characters and rejects surrogate characters; setFilters replaces any
		// earlier filters, so repeated resumes do not stack them.
		editTxt.setFilters(new InputFilter[] { EMOJI_FILTER, new InputFilter.LengthFilter(1000) });

		if (!isCollegeprepOrMcat && !hasUWorldInterface && questionId !=0) {
			// Example: with questionId 42 the heading text gains " #42".
			feedbackTv.append(" #" + questionId);
		}

		//Hide the technical checkbox for subject review subscriptions, their feedback is always technical.
		if (feedbackTechnicalCheckbox != null && CommonUtils.isSubjectReviewSubscription(qbankApplication.getSubscription())) {
			// INVISIBLE keeps the checkbox's space on tablets while GONE collapses it on phones;
			// forcing it checked routes submitFeedback to the ticket path.
			if (isTablet) feedbackTechnicalCheckbox.setVisibility(View.INVISIBLE);
			else feedbackTechnicalCheckbox.setVisibility(View.GONE);
			feedbackTechnicalCheckbox.setChecked(true);
		}
	}

	/**
	 * Invoked when user clicks the Send Button
	 */
	public void submitFeedback(View v)
	{
		feedbackToSent = editTxt.getText().toString();
		if (!CommonUtils.isNullOrEmpty(feedbackToSent))
		{
			// Marked closed before sending so the later success callback's closeFeedbackPopup
			// actually finishes the activity.
			isFeedbackActivityClosed = true;
			if (feedbackTechnicalCheckbox != null && feedbackTechnicalCheckbox.isChecked()) {
				sendTechincalFeedback();
			}else {
				sendFeedBack();
			}
		}
		else
		{
			// Empty text goes through the exception LiveData, so the observer shows it as a
			// non-technical dialog with no title.
			feedbackViewModel.exception.setValue(new CustomException("Please enter feedback", ""));
		}
	}

	/**
	 * Send Feedbacks for Question/Topics
	 */
	private void sendFeedBack()
	{
		Comment comment = new Comment();
		comment.setId(testOrTopicId);
		comment.setCourseContentTypeId(courseContentTypeId);
		// Lectures carry no question index; for any other type, e.g. questionId 7, the index is 7.
		if(courseContentTypeId != CourseContentType.LECTURE.getcourseContentTypeId()) {
			comment.setQuestionIndex(questionId);
		}
		comment.setComment(feedbackToSent);
		// The dialog is stored on the view model and dismissed by either observer or by onDestroy.
		showProgressDialog("Sending Feedback...");

		if (feedbackViewModel.isNetworkAvailable(getApplicationContext()))
			feedbackViewModel.sendFeedback(comment, qbankApplication.getSubscription().getSubscriptionId());
	}

	//Sends technical feedback as a support ticket
	private void sendTechincalFeedback()
	{
		//Fill UserFullName
		String userFullName = qbankApplication.getUserInfo().getFirstName()==null || qbankApplication.getUserInfo().getLastName()==null?"":
				qbankApplication.getUserInfo().getFirstName().concat(" ").concat(qbankApplication.getUserInfo().getLastName()).toString();

		try {
			// The notes are the HTML-encoded message, two line breaks, then a bold parenthesised
			// context. Example for a QUESTION with topic 12 named Cardio and question 7: "(Topic
			// Id: 12 (Cardio), Question Id: 7)".
			StringBuilder notesDescription = new StringBuilder();

			//Add FeedBack Message
			notesDescription.append(CommonUtils.encodeHTML(feedbackToSent));
			notesDescription.append("<br>");
			notesDescription.append("<br>");
			notesDescription.append("<b>");
			notesDescription.append("(");
			if (courseContentTypeId == CourseContentType.QUESTION.getcourseContentTypeId()) {
				notesDescription.append("Topic Id: ");
				notesDescription.append(testOrTopicId);
				notesDescription.append(" (");
				notesDescription.append(topicName);
				notesDescription.append(")");
				if (questionId != 0) {
					notesDescription.append(", Question Id: ");
					notesDescription.append(questionId);
				}
			} else if (courseContentTypeId == CourseContentType.SUBJECT_REVIEW.getcourseContentTypeId()) {
				notesDescription.append("TestID: ");
				// A test id of 0 is reported as search mode instead of a number.
				if (testOrTopicId == 0) notesDescription.append("N/A (Search Mode)");
				else notesDescription.append(testOrTopicId);
				notesDescription.append(", Question Index: ");
				notesDescription.append(questionId);
			} else if (courseContentTypeId == CourseContentType.LECTURE.getcourseContentTypeId()) {
				notesDescription.append("LectureId: ");
				notesDescription.append(testOrTopicId);
				notesDescription.append(" (");
				notesDescription.append(topicName);
				notesDescription.append(")");
			}

			notesDescription.append(")");
			notesDescription.append("</b>");

			//Set Notes Source
			StringBuilder notesSource = new StringBuilder();
			// Reads like "Feedback from QBank (UserID: 5)", or uses the subscription name for
			// subject review subscriptions.
			notesSource.append("Feedback from ");
			if (CommonUtils.isSubjectReviewSubscription(qbankApplication.getSubscription())) {
				if (qbankApplication != null && qbankApplication.getSubscription() != null)
					notesSource.append(qbankApplication.getSubscription().getName());
			} else {
				notesSource.append("QBank");
			}
			notesSource.append(" (UserID: ").append(qbankApplication.getUserInfo().getUserId()).append(")");

			showProgressDialog("Submitting...");

			if (feedbackViewModel.isNetworkAvailable(getApplicationContext()))
				feedbackViewModel.createTicketRx(qbankApplication.getUserInfo().getUserId(),userFullName,qbankApplication.getUserInfo().getUsername(),
						"", notesSource.toString(), notesDescription.toString().trim(), topLevelProduct.getTopLevelProductId());
		} catch (Exception e) {
			// Any exception while building or sending the ticket is shown through the same error
			// observer, titled Error.
			feedbackViewModel.exception.setValue(new CustomException("Unexpected error! Please contact support@feedback.example, if the problem persists.", "Error"));
		}
	}


	/**
	 * Invoked when user clicks the Cancel Button
	 */
	public void deleteFeedback(final View v)
	{
		// The keyboard is hidden first; non-empty text needs confirmation before it is discarded,
		// while empty text closes the popup at once.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTxt.getWindowToken(), 0);

        if (!CommonUtils.isNullOrEmpty(editTxt.getText().toString()))
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(feedbackWindowActivity);
			alert.setTitle("Delete feedback?");
			alert.setMessage("Are you sure you want to delete your feedback?");
			alert.setCancelable(false);

			alert.setNegativeButton("Do not delete", new DialogInterface.OnClickListener()
			{
				// Declining leaves the popup open with the text intact.
				@Override public void onClick(DialogInterface dialog, int which)
				{
				}
			}).setPositiveButton("Delete", new DialogInterface.OnClickListener()
			{
				@Override public void onClick(DialogInterface dialog, int which)
				{
					// If the text is empty when Delete is pressed, nothing happens and the popup
					// stays open.
					if (!CommonUtils.isNullOrEmpty(editTxt.getText().toString()))
					{
						editTxt.setText("");
						parentLayout.setFocusable(true);
						parentLayout.setFocusableInTouchMode(true);
						cancelFeedback(v);
					}
				}
			});
			alertDialog = alert.create();
			alertDialog.show();
		}
		else
		{
			editTxt.getText().clear();
			editTxt.setText("");
			cancelFeedback(v);
		}
	}

	public void cancelFeedback(View v)
	{
		// closeFeedbackPopup ignores the call unless this flag is set.
		isFeedbackActivityClosed = true;
		closeFeedbackPopup();
	}

	@Override
	protected void onResume()
	{
		try
		{
			// isActivtyExited is inherited; when it is set and forceCloseOnResume is not false
			// (default true), the popup finishes instead of resuming, and any exception here also
			// finishes it.
			if (isActivtyExited && getIntent().getBooleanExtra("forceCloseOnResume", true)) finish();
			isActivtyExited = false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			finish();
		}
		// Skipped once the popup is marked closed, so a closing popup does not rebuild its window.
		if (!isFeedbackActivityClosed) initFeedback();
		super.onResume();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onUserLeaveHint()
	 */
	@Override
	protected void onUserLeaveHint()
	{
		// Leaving via the home key marks the popup closed, so a later resume skips initFeedback.
		isFeedbackActivityClosed = true;
		super.onUserLeaveHint();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The text is always saved, but the technical and closed flags only when the checkbox
		// exists; onCreate reads missing ones as false.
		outState.putString("SAVED_TEXT", editTxt.getText().toString());
		if (feedbackTechnicalCheckbox != null)
		{
			outState.putBoolean("IS_FEEDBACK_TECHNICAL", feedbackTechnicalCheckbox.isChecked());
			outState.putBoolean("IS_FEEDBACK_ACTIVITY_CLOSED", isFeedbackActivityClosed);
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			isFeedbackActivityClosed = true;
			closeFeedbackPopup();
			// Back is handled by closing with a result; super is not called, so the default back
			// handling does not run.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void closeFeedbackPopup()
	{
		// Callers set isFeedbackActivityClosed first; the result carries an empty "result" string,
		// showThankyouMsg and the closed flag.
		if(isFeedbackActivityClosed) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editTxt.getWindowToken(), 0);
			Intent intent = new Intent();
			intent.putExtra("result", "");
			intent.putExtra("showThankyouMsg", showThankyouMsg);
			intent.putExtra("isPopupWindowActivityClosed", isFeedbackActivityClosed);
			setResult(Activity.RESULT_OK, intent);
			feedbackWindowActivity.finish();
		}
	}

	private void showProgressDialog(String msg){
		// Kept on the view model so the observers and onDestroy can reach the same dialog.
		feedbackViewModel.progressDialog = CommonUtils.showProgressDialog(this, "Loading", msg);
	}

	private void dismissProgressDialog(){
		if (feedbackViewModel.progressDialog != null && feedbackViewModel.progressDialog.isShowing())
			feedbackViewModel.progressDialog.dismiss();
	}

	@Override
	protected void onDestroy()
	{
		// The dialog belongs to this activity's window, so it is released with the activity.
		if (feedbackViewModel != null) {
			dismissProgressDialog();
			// Nulled because the view model can outlive this activity.
			feedbackViewModel.progressDialog = null;
		}
		super.onDestroy();
	}

	/**
	 * Rejects any input that contains surrogate characters (such as emoji)
	 * in the feedback edit text box.
	 */
	public static InputFilter EMOJI_FILTER = new InputFilter()
	{
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
				int dend)
		{
			// Returning an empty string drops the whole inserted range if any character in it is a
			// surrogate, and null keeps the input unchanged; e.g. pasting "hi" followed by an
			// emoji inserts nothing.
			for (int index = start; index < end; index++)
			{
				if (Character.getType(source.charAt(index)) == Character.SURROGATE)
				{
					return "";
				}
			}
			return null;
		}
	};
}
