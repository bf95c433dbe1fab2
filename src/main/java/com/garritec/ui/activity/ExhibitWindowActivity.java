/*
 * Shows a popup of media items (images, audio, video, PDFs and fetched text documents) in a
 * WebView, with previous/next paging and a result sent back to the caller. onCreate reads the
 * list, colour mode, font size and flags from the intent extras, picks a theme and layout, and
 * restores a saved index. onResume then calls initMedia, which sets up the buttons and WebView and
 * calls loadMedia to build an HTML page for the item at mediaIndex. The fields mediaIndex, media
 * and mediaText are shared by these steps. The isExhibitActivityClosed flag stops the view from
 * being rebuilt once the user has closed, backed out, left the app or added to a flash card, and
 * each of those exits sets a result intent before finishing.
 */
package com.garritec.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.asynctasks.DocumentReaderAsyncTask;
import com.garritec.asynctasks.TaskDelegate;
import com.garritec.bean.Media;
import com.garritec.config.QbankApplication;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;

import java.util.ArrayList;

/**
 * Relies on isActivtyExited and the touch listener otl, which are not declared here and so come
 * from PopupWindowActivity.
 */
public class ExhibitWindowActivity extends PopupWindowActivity {

	/**
	 * Item now on screen, taken from mediaList at mediaIndex by loadMedia; it stays null until the
	 * first load.
	 */
	private Media media;
	private ArrayList<Media> mediaList;
	private WebView mediaWebView;
	/**
	 * Zero-based position in mediaList. The button guards keep it within 0..size-1, it is saved
	 * and restored across recreation, and every exit path resets it to 0.
	 */
	private int mediaIndex;
	private QbankApplication qbankApplication;
	private LinearLayout parentLayout;

	private QbankEnums.TopLevelProduct topLevelProduct;
	private ProgressDialog progressDialog;
	private int colorMode;

	/**
	 * Point size written into both the body and table CSS rules; the extras default is 12.
	 */
	private int CURRENT_FONTSIZE;

	private boolean isTablet;

	/**
	 * Released and nulled only by stopAudio, and only when the current item is audio.
	 */
	private MediaPlayer mp;

	private MediaController mMediaController;
	private boolean showAddToExistingCard;
	private boolean isAddToExistingCard;
	private boolean hasUWorldInterface;
	/**
	 * Once true, onResume no longer calls initMedia. It is set by onUserLeaveHint, closeMedia, the
	 * back key and addToFlashCard, and is kept in the saved state.
	 */
	private boolean isExhibitActivityClosed;
	private boolean isDrugAd = false;
	private ExhibitWindowActivity exhibitWindowActivity;
	private String colorModeDescription;
	/**
	 * HTML text returned by the document reader task; addToFlashCard sends it back as MEDIA_TEXT
	 * with style blocks removed.
	 */
	private StringBuilder mediaText;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android only accepts a window feature request before content is added, so this must run
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		exhibitWindowActivity = this;
		isTablet = CommonUtils.isTablet(this);
		topLevelProduct = CommonUtils.getTopLevelProduct(exhibitWindowActivity);

		qbankApplication = CommonUtils.getApplicationContext(this);

		// Without application data the session is treated as invalid: the login screen is opened
		// over a cleared stack, and returning here keeps the rest of setup from using the null
		// application.
		if (qbankApplication == null) { // Invalid session data
			Intent intent = new Intent(exhibitWindowActivity, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return;
		}

		try {
			// Orientation is set only below API 26. Phones with a subject review subscription are
			// locked to portrait and everything else is left unspecified. Any exception from this
			// is ignored.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				if (isTablet || !CommonUtils.isSubjectReviewSubscription(qbankApplication.getSubscription())) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		} catch (Exception e) {

		}
		// Bundle data from previous activity
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// A missing list leaves mediaList null; the paging guards and the button visibility
			// check both test for this.
			if ((ArrayList<Media>) extras.<Media>getParcelableArrayList("mediaList") != null) {
				mediaList = (ArrayList<Media>) extras.<Media>getParcelableArrayList("mediaList");
			} else {
				mediaList = null;
			}
			showAddToExistingCard = getIntent().getBooleanExtra("showAddToExistingCard", false);
			// Falls back to the white colour mode id and a 12pt font when the caller sends no
			// values.
			colorMode = extras.getInt("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId());
			CURRENT_FONTSIZE = extras.getInt("font_size", 12);
			isDrugAd = extras.getBoolean("isDrugAd", false);
			// The interface flag changes only when the key is present; otherwise it keeps its
			// false default.
			if (extras.containsKey("hasUWorldInterface")) hasUWorldInterface = extras.getBoolean("hasUWorldInterface", false);
		}

		// Applies theme
		if (hasUWorldInterface) {
			CommonUtils.setUWorldInterfaceColorTheme(exhibitWindowActivity, colorMode);
		} else if (isTablet) {
			if (topLevelProduct == QbankEnums.TopLevelProduct.MCAT) {
				CommonUtils.setCustomTheme(exhibitWindowActivity, QbankEnums.TopLevelProduct.NCLEX, colorMode);
			} else if (CommonUtils.isSubjectReviewSubscription(qbankApplication.getSubscription())) {
				CommonUtils.setCustomTheme(exhibitWindowActivity, null, colorMode);
			} else {
				CommonUtils.setCustomTheme(exhibitWindowActivity, topLevelProduct, colorMode);
			}
		} else {
			CommonUtils.setCustomTheme(exhibitWindowActivity, topLevelProduct, colorMode);
		}

		// The shared layout covers college-prep products, tablets with a subject review
		// subscription, and phones for one product. Other tablets choose a layout by product or
		// interface flag, and other phones use the default list layout.
		if (CommonUtils.isAsCollegePrep(topLevelProduct) || (isTablet && CommonUtils.isSubjectReviewSubscription(qbankApplication.getSubscription())) || (!isTablet && topLevelProduct == QbankEnums.TopLevelProduct.MCAT)) {
			setContentView(R.layout.media_list_sat);
		} else if (isTablet) {
			if (topLevelProduct == QbankEnums.TopLevelProduct.CPA || hasUWorldInterface) {
				setContentView(R.layout.media_list_cpa);
			} else if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
				setContentView(R.layout.media_list_nbme);
			} else {
				setContentView(R.layout.media_list_pearson);
			}
		} else {
			setContentView(R.layout.media_list);
		}

		// This header is the view that is resized on tablets and searched for the close buttons
		// and exhibit title.
		parentLayout = findViewById(R.id.mediaPopupHeader);

		// With the interface flag set, one close button is shown and the other is hidden.
		if (hasUWorldInterface) {
			CommonUtils.showHideGone(parentLayout.findViewById(R.id.closePopupCFABtn), true);
			CommonUtils.showHideGone(parentLayout.findViewById(R.id.closePopupCPABtn), false);
		}

		// On tablets the header is sized by passing 0.78 to the width and height scaling helpers,
		// centred in the frame, and given the inherited touch listener.
		if (isTablet) {
			int widthPercent = CommonUtils.getScaledWidth(.78, exhibitWindowActivity);
			int heightPercent = CommonUtils.getScaledHeight(.78, exhibitWindowActivity);
			if (parentLayout != null) {
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				params.width = widthPercent;
				params.height = heightPercent;
				params.gravity = Gravity.CENTER;
				parentLayout.setLayoutParams(params);
				parentLayout.setOnTouchListener(otl);
				parentLayout.invalidate();
			}
		}

		// Makes the popup window fill the screen; the visible box size comes from the header
		// params above.
		getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		mediaWebView = findViewById(R.id.mediaWebView);

		// These values are read after the extras, so after recreation they override the caller's
		// values. Restoring mediaIndex keeps the same item on screen after rotation.
		if(savedInstanceState!=null){
			this.isExhibitActivityClosed=savedInstanceState.getBoolean("IS_EXHIBIT_ACTIVITY_CLOSED");
			this.colorMode = savedInstanceState.getInt("COLOR_MODE");
			this.CURRENT_FONTSIZE=savedInstanceState.getInt("CURRENT_FONTSIZE");
			this.mediaIndex=savedInstanceState.getInt("MEDIA_INDEX");
		}
	}

	/**
	 * This method sets up the navigation buttons and the web view, then loads the current media
	 */
	public void initMedia(View view) {

		// Only on tablets for one product, the exhibit body background follows colour mode ids 0,
		// 1 and 2; any other id leaves the layout background unchanged.
		if (isTablet && topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
			if (findViewById(R.id.exhibitBody) != null) {
				if (colorMode == 0) {
					findViewById(R.id.exhibitBody).setBackgroundColor(Color.parseColor("#3D3D3D"));
				} else if (colorMode == 1) {
					findViewById(R.id.exhibitBody).setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else if (colorMode == 2) {
					findViewById(R.id.exhibitBody).setBackgroundColor(Color.parseColor("#FAF0D1"));
				}
			}
		}

		// Paging buttons are made visible only when there are at least two items.
		if (mediaList != null && !mediaList.isEmpty() && mediaList.size() > 1) {
			CommonUtils.showHideGone(findViewById(R.id.previousMediaImgBtn), true);
			CommonUtils.showHideGone(findViewById(R.id.nextMediaImgBtn), true);
		}

		// Create listener for previous button
		findViewById(R.id.previousMediaImgBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops at the first item: with mediaIndex 0 the click does nothing, and otherwise
				// the index drops by one and the page is rebuilt.
				if (mediaList == null || mediaList.isEmpty() || mediaIndex <= 0)
					return;

				mediaIndex--;
				loadMedia();
			}
		});

		// Create listener for next button
		findViewById(R.id.nextMediaImgBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops at the last item: with 3 items an index of 2 equals size-1, so the click
				// returns without loading.
				if (mediaList == null || mediaList.isEmpty() || mediaIndex >= mediaList.size() - 1)
					return;

				mediaIndex++;
				loadMedia();
			}
		});

		// The dialog is dismissed in onPageFinished, onPause or on exit. Being cancelable lets the
		// user close it if no page ever finishes.
		progressDialog = CommonUtils.showProgressDialog(exhibitWindowActivity, "Loading", "Please wait");

		progressDialog.setCancelable(true);

		// JavaScript is needed for media_helper.js and the inline play/pause handlers. Pinch zoom
		// works without on-screen controls, and overview mode with a wide viewport fits the
		// content to the screen.
		mediaWebView.getSettings().setJavaScriptEnabled(true);
		mediaWebView.getSettings().setBuiltInZoomControls(true);

		mediaWebView.getSettings().setDisplayZoomControls(false);

		mediaWebView.getSettings().setLoadWithOverviewMode(true);
		mediaWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		mediaWebView.getSettings().setUseWideViewPort(true);
		mediaWebView.setVisibility(View.VISIBLE);

		mediaWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Disable text selection
		mediaWebView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				return true;
			}
		});

		// Page alerts appear as a native dialog. The JsResult is confirmed at once so the script
		// does not wait for the button press.
		mediaWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(
						view.getContext());
				b.setMessage(message);
				b.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {

							}
						}).create();

				b.show();
				result.confirm();
				return true;
			}
		});
		mediaWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
					progressDialog.dismiss();
			}
		});

		// loadMedia handles its own errors; this catch covers anything that still escapes during
		// the first load.
		try {
			loadMedia();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method loads the current media into the web view
	 */
	private void loadMedia() {
		// Builds one shared HTML head, then a body chosen by the media type. Every generated page
		// uses the asset folder as its base URL.
		try {
			if (mediaList != null) {
				media = mediaList.get(mediaIndex);
			}
			CommonUtils.showHideGone(findViewById(R.id.addToFlashCardBtn),false);
			String tableMediaCssPath = CommonUtils.getTableMediaCssPath(exhibitWindowActivity);
			// Turning overview mode off and on again and resetting the initial scale to 0 clears
			// the zoom left by the previous item, so the new page fits again.
			mediaWebView.getSettings().setLoadWithOverviewMode(false);
			mediaWebView.getSettings().setLoadWithOverviewMode(true);
			mediaWebView.setInitialScale(0);
			// File-URL universal access stays off for generated pages; only the PDF branch turns
			// it on.
			mediaWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

			StringBuilder headerHTMLSB = new StringBuilder();
			headerHTMLSB.append("<html>");

			headerHTMLSB.append("<head>");
			headerHTMLSB.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=0.7, maximum-scale=3.5, user-scalable=1\">");

			headerHTMLSB.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\">");
			headerHTMLSB.append("<link rel=\"stylesheet\" type=\"text/css\" href='"+tableMediaCssPath+"'>");
			headerHTMLSB.append("<style type= \"text/css\">");
			headerHTMLSB.append("a.textHighlight{background-color:yellow;text-decoration:none;cursor:pointer;color:black;}");
			headerHTMLSB.append("img {max-width:100%;width:auto;max-height:100%;height:auto;padding:10px;}");
			headerHTMLSB.append(".scrollMsgDiv {color: black; border:solid 1 #b1d5dd; background-color:#e7f2f5}");
			// The body rule is left open here; each colour branch below appends its colours and
			// the closing brace.
			headerHTMLSB.append("body {font-family: helvetica;nowrap:nowrap;font-size:" + CURRENT_FONTSIZE + "pt;");

			if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) { // Night mode
				headerHTMLSB.append("color:#FFFFFF; background: #3D3D3D;}");
				// colorModeDescription becomes a CSS class on the exhibit div in the document
				// branch.
				colorModeDescription = "nightmode";
			} else if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) { // Sepia mode
				headerHTMLSB.append("color:#5d4037; background: #FAF0D1;}");
				colorModeDescription = "sepiamode";
			} else if (colorMode == QbankEnums.ColorMode.GRAY.getColorModeId()) { // Gray mode
				headerHTMLSB.append("color:#000000; background: #d9d9d9;}");
				colorModeDescription = "grayMode";
			} else { // Day mode
				colorModeDescription = "daymode";
				headerHTMLSB.append("color:#000000; background: #FFF;}");
			}

			headerHTMLSB.append("table {font-family: helvetica;nowrap:nowrap;font-size:" + CURRENT_FONTSIZE + "pt;}");
			headerHTMLSB.append(".player-buttons{min-width: 70px; margin-right:20px; border-radius: 5px; border-width: 1px; padding: 10px; outline:none; font-size: 16px;}");
			headerHTMLSB.append("</style>");
			headerHTMLSB.append("<script type=\"text/javascript\" src=\"media_helper.js\"></script>");
			headerHTMLSB.append("</head>");
			headerHTMLSB.append("<body>");

			// Images and drug ads are shown as one img tag with an HTML-encoded URL. The
			// add-to-card buttons appear only when this is not a drug ad, and the existing-card
			// button also needs showAddToExistingCard.
			if (media.getMediaType() == QbankEnums.MediaType.IMAGE || media.getMediaType() == QbankEnums.MediaType.DRUG_AD) {
				headerHTMLSB.append("<img src=\"").append(TextUtils.htmlEncode(media.getBaseUrl() + media.getFileName())).append("\">");
				if(!isDrugAd) {
					CommonUtils.showHideGone(findViewById(R.id.addToFlashCardBtn), true);
					if(showAddToExistingCard){
						CommonUtils.showHideGone(findViewById(R.id.addToExistingFlashCardBtn),true);
					}
				}
				headerHTMLSB.append("</body>");
				headerHTMLSB.append("</html>");

				mediaWebView.loadDataWithBaseURL("file:///android_asset/", headerHTMLSB.toString(), "text/html", "utf-8", "about:blank");
				changeMediaNumber();
			} else if (media.getMediaType() == QbankEnums.MediaType.AUDIO) {
				headerHTMLSB.append("<div style='padding:10px;'>");
				String fileNameWithExtension = media.getFileName();
				// The base name is the text before the first dot, e.g. "clip.v2.mp3" gives "clip".
				// That name is then tried in mp3, mp4, ogg and android folders, and the player
				// uses the first source it can play.
				String[] splittedFileName = fileNameWithExtension.split("\\."); // escape character
				String fileName = splittedFileName[0]; // without extension.

				headerHTMLSB.append("<audio id=\"player\" width=\"320\" height=\"140\" controls controlsList=\"nodownload\" preload=\"none\"");
				headerHTMLSB.append(" onplay='playEvent();'  onpause='pauseEvent();' >");

				headerHTMLSB.append("<source preload=\"none\" src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "audio/mp3/" + fileName + ".mp3"));
				headerHTMLSB.append("\" type=\"audio/mpeg\">");

				headerHTMLSB.append("<source preload=\"none\" src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "audio/mp4/" + fileName + ".mov"));
				headerHTMLSB.append("\" type=\"audio/mp4\">");

				headerHTMLSB.append("<source preload=\"none\" src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "audio/ogg/" + fileName + ".ogg"));
				headerHTMLSB.append("\" type=\"audio/ogg\">");

				headerHTMLSB.append("<source preload=\"none\" src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "android/" + fileName + ".mp3"));
				headerHTMLSB.append("\" type=\"audio/mp3\">");

				headerHTMLSB.append("Your browser does not support the audio tag.");
				headerHTMLSB.append("</audio><br/>");
				// The custom buttons call play and pause in media_helper.js, while the element's
				// onplay/onpause call playEvent and pauseEvent.
				buildPlayerButtons(headerHTMLSB);

				headerHTMLSB.append("<div style=\"margin-top:40px;padding-top:10px;padding-bottom:10px;\">Note: We recommend using headphones for clarity of this media clip.</div>");
				headerHTMLSB.append("</div></body>");
				headerHTMLSB.append("</html>");
				mediaWebView.loadDataWithBaseURL("file:///android_asset/", headerHTMLSB.toString(), "text/html", "utf-8", "about:blank");
				changeMediaNumber();
			} else if (media.getMediaType() == QbankEnums.MediaType.VIDEO) {
				headerHTMLSB.append("<div style='padding:10px;'>");

				String fileNameWithExtension = media.getFileName();
				String[] splittedFileName = fileNameWithExtension.split("\\."); // escape character
				String fileName = splittedFileName[0]; // without extension.

				// Video tries the same base name under both video/ and videos/ folders in mp4, mov
				// and ogg, and finally as an mp4 at the base URL root.
				headerHTMLSB.append("<video id=\"player\" width=\"320\" height=\"240\" controls controlsList=\"nodownload\" preload=\"none\" ");

				headerHTMLSB.append(" onplay='playEvent();' onpause='pauseEvent();' >");

				// .mp4
				headerHTMLSB.append("<source src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "video/mp4/" + fileName + ".mp4"));
				headerHTMLSB.append("\" type=\"video/mp4\">");

				headerHTMLSB.append("<source src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "videos/mp4/" + fileName + ".mp4"));
				headerHTMLSB.append("\" type=\"video/mp4\">");
				onPause();
				// .mov
				headerHTMLSB.append("<source src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "video/mov/" + fileName + ".mov"));
				headerHTMLSB.append("\" type=\"video/mov\">");

				headerHTMLSB.append("<source src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "videos/mov/" + fileName + ".mov"));
				headerHTMLSB.append("\" type=\"video/mov\">");

				// .ogg
				headerHTMLSB.append("<source src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "video/ogg/" + fileName + ".ogg"));
				headerHTMLSB.append("\" type=\"video/ogg\">");

				headerHTMLSB.append("<source src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + "videos/ogg/" + fileName + ".ogg"));
				headerHTMLSB.append("\" type=\"video/ogg\">");

				headerHTMLSB.append("<source src=\"");
				headerHTMLSB.append(TextUtils.htmlEncode(media.getBaseUrl() + fileName + ".mp4"));
				headerHTMLSB.append("\" type=\"video/mp4\">");

				headerHTMLSB.append("Your browser does not support the video tag.");
				headerHTMLSB.append("</video><br/>");
				buildPlayerButtons(headerHTMLSB);

				headerHTMLSB.append("</div></body>");
				headerHTMLSB.append("</html>");
				mediaWebView.loadDataWithBaseURL("file:///android_asset/", headerHTMLSB.toString(), "text/html", "utf-8", "about:blank");
				changeMediaNumber();
			} else if (media.getMediaType() == QbankEnums.MediaType.PDF) {
				if (isTablet)
					setExhibitText();
				mediaWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
				mediaWebView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + media.getBaseUrl() + media.getFileName());
			} else {
				// Any other type is fetched as document text. Its div class is built from the
				// lower-cased product description, e.g. a description "Abc" in night mode gives
				// "abc_exhibit nightmode exhibit".
				StringBuilder csskeyword = new StringBuilder().append(topLevelProduct.getToLevelProductDesc().toLowerCase());

				mediaText = new StringBuilder();
				// When the network is unavailable, an inline message is loaded instead of starting
				// the reader task.
				if (CommonUtils.isNetworkAvailable(exhibitWindowActivity)) {
					// append returns the same builder, so abstractHTMKSB is headerHTMLSB itself;
					// it is final so the delegate can finish the page.
					final StringBuilder abstractHTMKSB = headerHTMLSB.append("<div class='scrollMsgDiv' style=\"padding:5px; padding-left: 7px; padding-right: 7px; line-height:1.4em;margin-bottom:10px;\">")
							.append("The following content may require scrolling or zooming.")
							.append("</div>")
							.append("<div id=\"exhibit\" class='" + csskeyword.toString() + "_exhibit " + colorModeDescription + " exhibit' >");
					DocumentReaderAsyncTask documentReaderAsyncTask = new DocumentReaderAsyncTask(exhibitWindowActivity, true);
					documentReaderAsyncTask.setDelegate(new TaskDelegate() {
						@Override
						public void taskComplete(Object obj) {
							// A null result loads nothing, shows no card buttons and leaves the
							// counter unchanged.
							if (obj != null) {
								mediaText = (StringBuilder) obj;
								abstractHTMKSB.append(mediaText.toString());
								abstractHTMKSB.append("</div>");

								abstractHTMKSB.append("</body>");
								abstractHTMKSB.append("</html>");

								mediaWebView.loadDataWithBaseURL("file:///android_asset/", abstractHTMKSB.toString(), "text/html", "utf-8", "about:blank");
								if(!isDrugAd) {
									CommonUtils.showHideGone(findViewById(R.id.addToFlashCardBtn), true);
									if(showAddToExistingCard){
										CommonUtils.showHideGone(findViewById(R.id.addToExistingFlashCardBtn),true);
									}
								}
								changeMediaNumber();
							}
						}
					});
					// The task receives one string: the base URL joined to the file name.
					documentReaderAsyncTask.execute(new String[]{media.getBaseUrl() + media.getFileName()});
				} else {
					headerHTMLSB.append("Please check your internet connection. ");
					headerHTMLSB.append("</body>");
					headerHTMLSB.append("</html>");
					mediaWebView.loadDataWithBaseURL("file:///android_asset/", headerHTMLSB.toString(), "text/html", "utf-8", "about:blank");
				}
			}
		} catch (Exception e) {
			// Any failure, such as a null media or an index outside the list, is reported with a
			// connection message.
			e.printStackTrace();
			AlertDialog alert = new AlertDialog.Builder(exhibitWindowActivity).create();
			alert.setMessage("Please check your internet connection");
			alert.show();
		}
	}

	/**
	 * This method sets exhibit text for pdf in tablet
	 */
	private void setExhibitText() {
		// Puts the media title into the header's exhibit text view; this is called only for PDFs
		// on tablets.
		if (parentLayout != null) {
			TextView exhibitTv = parentLayout.findViewById(R.id.exhibitTv);
			CommonViewUtils.setTextInTextView(exhibitTv, media.getTitle());
		}
	}

	/**
	 * This method changes media number
	 */
	private void changeMediaNumber() {
		((TextView) findViewById(R.id.mediaCountTxt)).setText((mediaIndex + 1) + " of " + mediaList.size());
	}

	@Override
	public void onResume() {
		// If the superclass marks the activity as exited, it finishes unless the caller passed
		// forceCloseOnResume=false. initMedia still runs below when the closed flag is false.
		if (isActivtyExited) {
			boolean forceCloseOnResume = getIntent().getBooleanExtra("forceCloseOnResume", true);
			if (forceCloseOnResume)
				finish();
		}
		// Each resume while not closed rebuilds the listeners and WebView settings and reloads the
		// item at mediaIndex.
		if(!isExhibitActivityClosed) {
			initMedia(getCurrentFocus());
		}
		super.onResume();
	}

	/**
	 * This method stops the audio
	 */
	private void stopAudio() {
		// Does nothing unless the current item is audio.
		if (media != null && media.getMediaType() == QbankEnums.MediaType.AUDIO) {
			if(mp!=null) {
				mp.stop();
				mp=null;
			}

			if(mMediaController!=null) {

				mMediaController.hide();
				mMediaController=null;
			}
		}
	}

	@Override
	protected void onPause() {
		// For audio, loading a blank page unloads the audio element so playback stops when the
		// activity pauses.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

		if (media != null && media.getMediaType() == QbankEnums.MediaType.AUDIO) {
			if (mediaWebView != null) {
				mediaWebView.loadUrl("about:blank");
			}
			stopAudio();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (media != null && media.getMediaType() == QbankEnums.MediaType.AUDIO) {
			stopAudio();
		}
		super.onStop();
	}

	@Override
	protected void onUserLeaveHint() {
		// Called when the user leaves for another task, such as pressing Home; this stops the next
		// resume from rebuilding the view.
		isExhibitActivityClosed=true;
		super.onUserLeaveHint();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys match the ones read at the end of onCreate.
		super.onSaveInstanceState(outState);
		outState.putBoolean("IS_EXHIBIT_ACTIVITY_CLOSED",this.isExhibitActivityClosed);
		outState.putInt("CURRENT_FONTSIZE", CURRENT_FONTSIZE);
		outState.putInt("COLOR_MODE", colorMode);
		outState.putInt("MEDIA_INDEX", mediaIndex);
	}

	/**
	 * This method closes the media
	 */
	public void closeMedia(View view) {
		// Reports a plain close, with Activity_Paused false and the closed flag, then blanks the
		// page and finishes.
		isExhibitActivityClosed=true;
		Intent resultIntent = new Intent();
		resultIntent.putExtra("Activity_Paused", false);
		resultIntent.putExtra("isPopupWindowActivityClosed", isExhibitActivityClosed);
		setResult(Activity.RESULT_OK, resultIntent);
		mediaIndex = 0;
		mediaWebView.loadUrl("about:blank");
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does the same as closeMedia, also stops audio, and returns false after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isExhibitActivityClosed=true;
			Intent resultIntent = new Intent();
			resultIntent.putExtra("Activity_Paused", false);
			resultIntent.putExtra("isPopupWindowActivityClosed", isExhibitActivityClosed);
			setResult(Activity.RESULT_OK, resultIntent);
			mediaIndex = 0;
			mediaWebView.loadUrl("about:blank");
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			if (media.getMediaType() == QbankEnums.MediaType.AUDIO) {
				stopAudio();
			}
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Sets the existing-card flag that addToFlashCard copies into the result, then runs the same
	 * path.
	 */
	public void addToExistingFlashcard(View view){
		isAddToExistingCard=true;
		addToFlashCard(view);
	}


	/**
	 * The result asks the caller to show flash-card creation. Images send their id and a media
	 * path; other types send the fetched text when there is any.
	 */
	public void addToFlashCard(View view){
		isExhibitActivityClosed=true;
		Intent resultIntent = new Intent();
		resultIntent.putExtra("Activity_Paused", false);
		resultIntent.putExtra("isPopupWindowActivityClosed", isExhibitActivityClosed);
		resultIntent.putExtra("isAddToExistingCard", isAddToExistingCard);
		if (media!=null){
			resultIntent.putExtra("showAddToFlashCard", true);
			if(media.getMediaType() == QbankEnums.MediaType.IMAGE){
				resultIntent.putExtra("MEDIA_ID",media.getMediaId());
				resultIntent.putExtra("MEDIA_PATH", "https://www.qbank-media.example/media/"+media.getFileName());
			}else if(mediaText!=null){
				resultIntent.putExtra("MEDIA_TEXT", removeStyleTag(mediaText.toString()));
			}
		}
		setResult(Activity.RESULT_OK, resultIntent);
		mediaIndex = 0;
		mediaWebView.loadUrl("about:blank");
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		if (media.getMediaType() == QbankEnums.MediaType.AUDIO) {
			stopAudio();
		}
		finish();
	}

	/**
	 * The pattern is dot-all and lazy, so each block from "<style>" to the nearest "</style>" is
	 * removed, e.g. "<p>a</p><style>x{}</style>" becomes "<p>a</p>". Null or empty text is
	 * returned as is.
	 */
	private String removeStyleTag(String text){
		if(!CommonUtils.isNullOrEmpty(text)){
			String pattern = "(?s)<style>.*?</style>";
			String replaceText = text.replaceAll(pattern,"");
			return replaceText;
		}
		return  text;
	}

	/**
	 * Adds Play and Pause buttons wired to media_helper.js; Pause starts disabled.
	 */
	private void buildPlayerButtons(final StringBuilder headerHTMLSB) {

		headerHTMLSB.append("<div style='margin-top:20px;'>");
		headerHTMLSB.append("<button class='player-buttons' id='playButton' onclick='play(this);'>Play</button>");
		headerHTMLSB.append("<button class='player-buttons' id='pauseButton' onclick='pause(this);' disabled>Pause</button>");
		headerHTMLSB.append("</div>");
	}
}
