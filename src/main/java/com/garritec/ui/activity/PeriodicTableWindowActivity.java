/*
 * Shows a static periodic table image in a popup activity, themed from the saved color mode and,
 * on tablets, sized to a fraction of the screen. onCreate either sends the user back to
 * LoginActivity when no QbankApplication is available, or applies the theme, inflates the layout
 * and sizes the popup. onResume loads the page into the WebView each time the activity comes back.
 * The Back key ends the popup through closeResources with RESULT_OK and no data.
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

/**
 * To display Periodic Table 
 */

public class PeriodicTableWindowActivity extends PopupWindowActivity {

	private boolean isTablet;
	private QbankEnums.TopLevelProduct topLevelProduct; 
	private QbankApplication qbankApplication;
	private SharedPreferences pref = null;
	private LinearLayout parentLayout;
	private int screenOrientation,colorMode;
	ImageButton gridDoneBtn;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		isTablet = CommonUtils.isTablet(this);
		topLevelProduct = CommonUtils.getTopLevelProduct(this);  // return topLevelProduct enum
		qbankApplication = CommonUtils.getApplicationContext(this);  // return an instance of QbankApplication class

		// Without the application object no themed content is built; LoginActivity is started with
		// CLEAR_TOP and this popup finishes, so onResume still runs on a screen with no layout.
		if (qbankApplication == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			this.finish();
		} else {
			pref = getSharedPreferences("COLOR_CODE_VALUES", Context.MODE_PRIVATE); //  Use to fetch color code
			// Falls back to the WHITE color mode id when no mode has been stored under
			// "colorMode".
			colorMode = pref.getInt("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId()); 

			// MCAT on tablets uses fixed Pearson styles; a stored mode matching none of the three
			// ids sets no theme here. Every other case goes through CommonUtils.setCustomTheme.
			if (isTablet && topLevelProduct == QbankEnums.TopLevelProduct.MCAT) {
				if(colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) 
					setTheme(R.style.PearsonSepia);
				else if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) 
					setTheme(R.style.PearsonNight);
				else if(colorMode == QbankEnums.ColorMode.WHITE.getColorModeId()) 
					setTheme(R.style.PearsonPopupWindowActivityTheme);
			} else {
				CommonUtils.setCustomTheme(this, topLevelProduct, colorMode);
			}

			// The theme is applied above so that it is already in place when this layout is
			// inflated.
			setContentView(R.layout.periodic_table);
			parentLayout = (LinearLayout) findViewById(R.id.periodicTablePopupHeader);

			Configuration configuration = getResources().getConfiguration();  // Tell us the device's current configuration
			screenOrientation = configuration.orientation; 

			if (isTablet) {
				int menuPopupWidth = 0, menuPopupHeight = 0;
				// Portrait passes factors 0.90 and 0.80 to the scaling helpers, landscape 0.60 and
				// 0.90, giving a wider popup in portrait and a taller one in landscape.
				if(screenOrientation == Configuration.ORIENTATION_PORTRAIT){
					menuPopupWidth = CommonUtils.getScaledWidth(0.90, this);
					menuPopupHeight = CommonUtils.getScaledHeight(0.80, this);
				} else {
					menuPopupWidth = CommonUtils.getScaledWidth(0.60, this);
					menuPopupHeight = CommonUtils.getScaledHeight(0.90, this);
				}
				// New FrameLayout params replace the header's own, so the popup is centred inside
				// the full-screen window set below.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				params.width = menuPopupWidth;
				params.height = menuPopupHeight;
				params.gravity = Gravity.CENTER;
				parentLayout.setLayoutParams(params);
				parentLayout.setGravity(Gravity.CENTER_VERTICAL);
				parentLayout.setOnTouchListener(otl);
				parentLayout.invalidate();
			}
			// The window always fills the screen; on phones the layout's own size is kept.
			getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		}

	}

	/**
	 * get content of periodic table
	 */
	private void loadWebview() {
		
		WebView wb = (WebView) findViewById(R.id.refWebView);
		wb.getSettings().setBuiltInZoomControls(true);
		wb.getSettings().setDisplayZoomControls(false);
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setUseWideViewPort(true);
		
		StringBuilder sb = new StringBuilder();
		sb.append("<html>");
		sb.append("<head>");
		sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">");
		sb.append("<style type= \"text/css\">");
		sb.append("img {max-width:100%;width:auto}");
		sb.append("</style>");
		sb.append("</head>");
		sb.append("<body>");
		sb.append("<img src=\"periodic_table_icon.png\">");
		sb.append("</body>");
		sb.append("</html>");
		
		// The asset folder is the base URL, so the relative image name resolves to an app asset.
		// The viewport meta allows pinch zoom up to 3.5x, with the zoom buttons hidden.
		wb.loadDataWithBaseURL( "file:///android_asset/", sb.toString(), "text/html", "utf-8", "about:blank") ;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// Even when finish is called here, the method goes on to load the page and call super.
		if (isActivtyExited) {
			finish();
		}
		loadWebview();  // Load the periodic table into the webview
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
	
	/**
	 * handle phone back key pressed
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // phone back key pressed
			View currentView = getCurrentFocus();
			// The focused view is passed on only because closeResources takes a View; the popup
			// closes with RESULT_OK, and returning false ends handling of the key.
			closeResources(currentView);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * handle on back press
	 */
	public void closeResources(View currentView) {
		setResult(RESULT_OK, null); 
		finish();
	}

	/**
	 * No state is saved, so after recreation every field is rebuilt by onCreate.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

}
