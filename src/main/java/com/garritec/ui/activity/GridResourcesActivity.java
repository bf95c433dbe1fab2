/*
 * Shows a bundled HTML resources page in a popup WebView. onCreate themes the window from the
 * colorMode extra and, on tablets, centres the content at 0.9 of width and height. onResume loads
 * assets/resources.html into the web view unless the popup is marked closed. The back key and the
 * close handler both return RESULT_OK with the closed flag and finish.
 */
package com.garritec.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnums.TopLevelProduct;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class GridResourcesActivity extends PopupWindowActivity
{
	private int colorMode;
	private String popupType;
	private boolean isTablet;
	private GridResourcesActivity gridResourcesActivity;
	private QbankApplication qbankApplication;

	private LinearLayout parentLayout;

	/**
	 * Set on leaving or closing and cleared on every pause, so a resume after a normal pause
	 * always reloads the page.
	 */
	private boolean isGridResourcesActivityClosed;
	private TopLevelProduct topLevelProduct;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature has to run before any content is set, so it comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		gridResourcesActivity = GridResourcesActivity.this;
		isTablet = CommonUtils.isTablet(this);
		topLevelProduct = CommonUtils.getTopLevelProduct(gridResourcesActivity);

		qbankApplication = CommonUtils.getApplicationContext(this);

		// Without the application object the user is sent to login and setup stops.
		if(qbankApplication == null) {
			Intent intent= new Intent(gridResourcesActivity, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return;
		}

		colorMode = getIntent().getIntExtra("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId());
		CommonUtils.setCustomTheme(gridResourcesActivity, topLevelProduct, colorMode);

		setContentView(R.layout.grid_resources);

		parentLayout = (LinearLayout)findViewById(R.id.gridPopupHeader);

		if (isTablet)
		{
			int scaledWidth = CommonUtils.getScaledWidth(0.9d, gridResourcesActivity);
			int scaledHeight = CommonUtils.getScaledHeight(0.9, gridResourcesActivity);
			// New FrameLayout params replace the header's own, so its parent is expected to be a
			// FrameLayout; e.g. both sides become 0.9 of the scaled size, centred.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			lp.width = scaledWidth;
			lp.height = scaledHeight;
			lp.gravity = Gravity.CENTER;
			parentLayout.setLayoutParams(lp);
			parentLayout.setGravity(Gravity.CENTER_VERTICAL);
			parentLayout.setOnTouchListener(otl);
			parentLayout.invalidate();
		}
		Window window = getWindow();
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);		
	}

	// load the bundled resources page into the web view
	private void initGridResources(View view)
	{
		WebView webview;

		webview = (WebView)findViewById(R.id.gridResourcesWebView);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setDisplayZoomControls(false);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.getSettings().setUseWideViewPort(true);
		// Long presses are consumed so the WebView shows no selection or context menu.
		webview.setOnLongClickListener(new OnLongClickListener()
		{
			@Override public boolean onLongClick(View v)
			{
				return true;
			}
		});

		try
		{
			// Wraps the asset's lines in an HTML shell with a zoomable viewport and images limited
			// to the view width; readLine strips line breaks, so the lines are joined without
			// them.
			StringBuilder sb = new StringBuilder();
			sb.append("<html>");
			sb.append("<head>");
			sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">");
			sb.append("<style type= \"text/css\">");
			sb.append(("body {color:#000000;text-align:top}"));
			sb.append(("img {max-width:100%;width:auto}"));
			sb.append("</style>");
			sb.append("</head>");
			sb.append("<body>");
			String line;

			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("resources.html")));

			while ((line = reader.readLine()) != null)
			{
				sb.append(line);
			}
			sb.append("</body>");
			sb.append("</html>");
			// The asset base URL lets relative links and images in the page resolve against the
			// app's assets.
			webview.loadDataWithBaseURL("file:///android_asset/", sb.toString(), "text/html", "utf-8", "about:blank");
		}
		catch (Exception e)
		{
			// A missing or unreadable asset leaves the web view empty; the error is only printed.
			e.printStackTrace();
		}
	}


	@Override protected void onSaveInstanceState(Bundle outState)
	{
		outState.putString("POP_UP_TYPE", popupType);
		outState.putBoolean("IS_LABS_ACTIVITY_CLOSED", isGridResourcesActivityClosed);
		outState.putInt("COLOR_MODE", colorMode);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Reset the closed flag so the resources page is reloaded on resume.
	 */
	@Override protected void onPause()
	{
		isGridResourcesActivityClosed = false;
		super.onPause();
	}

	@Override
	public void onResume()
	{
		// isActivtyExited comes from PopupWindowActivity and finishes the popup when set.
		if (isActivtyExited)
		{
			finish();
		}

		if (!isGridResourcesActivityClosed)
		{
			initGridResources(parentLayout);
		}
		super.onResume();
	}

	@Override protected void onStop() 
	{
		super.onStop();
	}

	@Override protected void onUserLeaveHint()
	{
		isGridResourcesActivityClosed = true;
		super.onUserLeaveHint();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	        // Back closes through the same path as the close button, and super is not called.
	        closeResources(getCurrentFocus());
	        return false;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	public void closeResources(View v)
	{
		isGridResourcesActivityClosed = true;
		Intent intent = new Intent();
		intent.putExtra("isPopupWindowActivityClosed", isGridResourcesActivityClosed);
		intent.putExtra(popupType, "gridresources");
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
