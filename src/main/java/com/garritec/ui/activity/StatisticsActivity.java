/*
 * Shows a list of answer statistics, passed in by the caller, in a popup ListView themed from a
 * color mode that also arrives in the Intent. onCreate only applies the theme and the layout, and
 * returns early when no QbankApplication is available. initStatistics reads the "STATS_LIST" extra
 * and fills the list; onResume calls it unless isStatisticsActivityClosed is set. onUserLeaveHint
 * sets that flag, onPause clears it, and it is kept across recreation. Closing by Back or through
 * closeStatistics sets the flag and returns RESULT_OK with it as the extra
 * "isPopupWindowActivityClosed".
 */
package com.garritec.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.AnswerStatistics;
import com.garritec.config.QbankApplication;
import com.garritec.ui.filter.GenerateStatisticsListAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.ArrayList;

/**
 * Display user stats
 */
public class StatisticsActivity extends PopupWindowActivity {

	private boolean isTablet,isStatisticsActivityClosed;
	private QbankApplication qbankApplication;
	private QbankEnums.TopLevelProduct topLevelProduct;
	private StatisticsActivity statisticsActivity;
	private TextView statisticsHeaderTv;
	private LinearLayout parentLayout;
	private ListView generateStatsList;
	private GenerateStatisticsListAdapter mAdapter;
	private ArrayList<AnswerStatistics> statsList;
	private int colorMode; // applying the selected theme to the view

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		statisticsActivity = StatisticsActivity.this;
		isTablet = CommonUtils.isTablet(this);
		qbankApplication = CommonUtils.getApplicationContext(statisticsActivity);

		// Finishes with no layout set; onResume still runs afterwards.
		if (qbankApplication == null) {
			finish();
			return;
		}

		// The color mode comes from the Intent, not from shared preferences, and defaults to
		// WHITE. The adapter is given it later as well.
		colorMode = getIntent().getIntExtra("colorMode",QbankEnums.ColorMode.WHITE.getColorModeId());
		topLevelProduct = CommonUtils.getTopLevelProduct(statisticsActivity);
		CommonUtils.setCustomTheme(statisticsActivity,topLevelProduct, colorMode);

		setContentView(R.layout.statistics);

		if(savedInstanceState!=null){
			isStatisticsActivityClosed = savedInstanceState.getBoolean("IS_STATS_ACTIVITY_CLOSED");
		}
		// Keeps the soft keyboard hidden while the popup is shown.
		statisticsActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * init stats
	 */
	private void initStatistics() {

		parentLayout = (LinearLayout) findViewById(R.id.statisticsTestLayout);
		// The extra is read back as an ArrayList of AnswerStatistics, so the caller must put a
		// list of that type under "STATS_LIST".
		statsList = (ArrayList<AnswerStatistics>) getIntent().getExtras().get("STATS_LIST");

		generateStatsList = (ListView) findViewById(R.id.generateStatisticsList);
		parentLayout.setGravity(Gravity.CENTER_VERTICAL);
		parentLayout.setOnTouchListener(otl);

		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);

		statisticsHeaderTv = (TextView) findViewById(R.id.statisticsTV);
		// The header counts the entries; a list of 5 gives "Top 5 User Answers".
		statisticsHeaderTv.setText("Top " + statsList.size());
		statisticsHeaderTv.append(" User Answers");

		// An adapter is set only for a non-empty list, so an empty list leaves the ListView
		// without one.
		if (statsList != null && !statsList.isEmpty()) {
			mAdapter = new GenerateStatisticsListAdapter(statisticsActivity,isTablet, statsList, colorMode);
			generateStatsList.setAdapter(mAdapter);
		}
	}

	@Override
	public void onResume() {
		// finish does not stop the rest of this method; the list may still be built.
		if (isActivtyExited) {
			finish();
		}
		if(!isStatisticsActivityClosed) {
			initStatistics();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Clearing the flag on every pause means that a later resume builds the list again from
		// the Intent.
		isStatisticsActivityClosed = false;
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onUserLeaveHint() {
		isStatisticsActivityClosed = true;
		super.onUserLeaveHint();
	}
	
	@Override
	  protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("IS_STATS_ACTIVITY_CLOSED",isStatisticsActivityClosed);
		outState.putInt("COLOR_MODE", colorMode);
	}
	
	/**
	 * handle phone back key pressed
	 */
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // The Back result also carries an empty "result" extra, which closeStatistics leaves
		  // out; returning false ends handling of the key.
		  if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			  isStatisticsActivityClosed = true;
			  Intent returnIntent = new Intent();
		      returnIntent.putExtra("result","");
		      returnIntent.putExtra("isPopupWindowActivityClosed",isStatisticsActivityClosed);
		      setResult(RESULT_OK, returnIntent);       
		      finish();
	          return false;
		  }
	  			
	    return super.onKeyDown(keyCode, event);     
	}
	
	/**
	 * click event on close button
	 * 
	 * @param view
	 */
	public void closeStatistics(View view) {
		isStatisticsActivityClosed = true;
		Intent returnIntent = new Intent();
		returnIntent.putExtra("isPopupWindowActivityClosed",isStatisticsActivityClosed);
		setResult(RESULT_OK, returnIntent);     
		statisticsActivity.finish();
	}

}
