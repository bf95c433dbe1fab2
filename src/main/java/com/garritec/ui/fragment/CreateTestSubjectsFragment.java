/*
 * Runs the subject step of a create-test flow. It reads the shared CreateTestCriteria and
 * DivisionsList from the application object, builds or reuses a map of subject divisions with
 * their selection state, and draws one checkbox or radio view per division whose clicks come back
 * to onClick. The toolbar back button and the hardware back key call gotoQuestionTestScreen, which
 * clears the subject selection on the criteria and returns to the create test screen. Next calls
 * gotoSystemsScreen, which joins the checked division keys into a comma list and then shows a
 * dialog, opens a systems screen or opens the generate test screen. The info popup's open flag
 * survives recreation because onSaveInstanceState pushes it to RetainedFragment and onCreateView
 * pops it back.
 */
package com.garritec.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garritec.R;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.DivisionsList;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CreateTestSubjectsBinding;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;

import java.util.List;
import java.util.Map;

public class CreateTestSubjectsFragment extends Fragment implements View.OnClickListener {

	/**
	 * Taken from the application in onCreateView; this fragment writes the division selection map
	 * and the selected subject ids onto it.
	 */
	private CreateTestCriteria createTestCriteria;
	private DivisionsList divisionsList;
	private int qbankId, selectedSectionId;
	/**
	 * Set by loadMainDivision, either built fresh and stored on the criteria or read back from it;
	 * gotoSystemsScreen treats its keys as the division ids to send on.
	 */
	private Map<Integer, DivisionSelectionCount> subjectDivisionSelectionCountMap;
	private QbankApplication qbankApplication;
	private boolean isTablet;
	/**
	 * Dialog id passed to showDialog when no subject is checked.
	 */
	private final int NO_MAIN_DIVISIONS_SELECTED = 2;
	private PopupWindow popupWindow;
	/**
	 * Saved in onSaveInstanceState and read back in onCreateView so the popup reopens after
	 * recreation; cleared by the close button and by the popup's dismiss listener.
	 */
	private boolean isSubjectInfoPopupOpen;
	private View popupView;
	/**
	 * Set from onCreateView but replaced with the system inflater service inside
	 * showSubjectInfoPopup; loadMainDivision uses whichever value it holds at that time.
	 */
	private LayoutInflater inflater;
	private CreateTestSubjectsBinding createTestSubjectsBinding;
	private AlertDialog alertDialog;
	/**
	 * Set by showDialog and reset to 0 when the dialog's OK button is pressed.
	 */
	private int OPENED_DIALOG_ID;
	private SubscriptionActivity subscriptionActivity;
	private Toolbar toolbar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the host activity to be a SubscriptionActivity; any other host throws
		// ClassCastException here.
		subscriptionActivity = (SubscriptionActivity) getActivity();
		isTablet = CommonUtils.isTablet(subscriptionActivity);
		qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    // Without the application object there is no session data, so the user is sent to login
	    // and no view is created.
	    if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }
		// When there is no subscription qbankId stays 0, and showSubjectInfoPopup then leaves the
		// popup header text unset.
		if (qbankApplication.getSubscription() != null) {
			qbankId = qbankApplication.getSubscription().getqBankId();
		}

		divisionsList = qbankApplication.getDivisionsList();
		createTestCriteria = qbankApplication.getCreateTestCriteria();
		// Without criteria or divisions the screen cannot be built, so it navigates back to the
		// create test screen and returns no view.
		if (createTestCriteria == null || divisionsList == null) {
			gotoQuestionTestScreen(getView());
			return null;
		}

		createTestSubjectsBinding = CreateTestSubjectsBinding.inflate(inflater, container, false);

	    // Kept so loadMainDivision can inflate the division rows.
	    this.inflater = inflater;
		selectedSectionId = 0;
		ActionBar actionBar = subscriptionActivity.getSupportActionBar();
		actionBar.setTitle("Create Test");
		subscriptionActivity.setCurrentFragment("Create Test - Subjects");
		CommonUtils.hideAllToolbarOptions(subscriptionActivity);
		toolbar = subscriptionActivity.findViewById(R.id.toolbar);

		View backButton = toolbar.findViewById(R.id.backButton);
		if (backButton != null) {
			CommonUtils.showHideGone(backButton, true);
			backButton.setBackgroundResource(R.drawable.create_test_back_button);
			CommonUtils.setTransformation(backButton);
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoQuestionTestScreen(v);
				}
			});
		}

		View nextButton = toolbar.findViewById(R.id.nextButton);
		if (nextButton != null) {
			CommonUtils.showHideGone(nextButton, true);
			nextButton.setBackgroundResource(R.drawable.create_test_next_button);
			CommonUtils.setTransformation(nextButton);
			nextButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoSystemsScreen(v);
				}
			});
		}

		createTestSubjectsBinding.loadSystemsFragment.setOnClickListener(this);

		// Reads the bundle that onSaveInstanceState pushed; the popup is reopened here, before the
		// division views are loaded.
		RetainedFragment dataFragment = RetainedFragment.getInstance(getFragmentManager());
		Bundle savedState = dataFragment.popData();
		if (savedState != null) {
			isSubjectInfoPopupOpen = savedState.getBoolean("IS_SUBJECT_INFO_POPUP_OPEN");
			if (isSubjectInfoPopupOpen)
				showSubjectInfoPopup();
			}

		// selectedSectionId stays 0 when the criteria has no section, which matches none of the
		// section checks below.
		if(createTestCriteria != null && createTestCriteria.getSection() != null)
			selectedSectionId = createTestCriteria.getSection().getSectionId();

		if(selectedSectionId == QbankEnums.Section.SHELF_EXAMINATIONS.getSectionId())
			createTestSubjectsBinding.subDivisionTV.setText(getActivity().getResources().getString(R.string.shelfReviewSubject));

		loadMainDivision();
		createTestSubjectsBinding.getRoot().setFocusableInTouchMode(true);
		createTestSubjectsBinding.getRoot().requestFocus();
		// Both the down and up events of the back key are consumed, but navigation runs only on
		// up, so one press navigates once.
		createTestSubjectsBinding.getRoot().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if( keyCode == KeyEvent.KEYCODE_BACK ) {
					if(event.getAction()==KeyEvent.ACTION_UP)
						gotoQuestionTestScreen(v);
					return true;
				}
				return false;
			}
		} );

		// The info button is shown when the resource flag is set, or otherwise only for the shelf
		// examinations section.
		if(getResources().getBoolean(R.bool.showSubjectInfo)){
			ImageButton subjectsInfo = createTestSubjectsBinding.subjectsInfo;
			CommonUtils.showHideGone(subjectsInfo, true);
			CommonUtils.setClickListner(subjectsInfo, this);
		}else if(createTestCriteria != null && createTestCriteria.getSection() != null
			&& createTestCriteria.getSection().getSectionId() == QbankEnums.Section.SHELF_EXAMINATIONS.getSectionId()){
			ImageButton subjectsInfo = createTestSubjectsBinding.subjectsInfo;
			CommonUtils.showHideGone(subjectsInfo, true);
			CommonUtils.setClickListner(subjectsInfo, this);
		}
		return createTestSubjectsBinding.getRoot();
	}

	// Handles clicks on the next button, the subject info popup and the division views
	@Override
	public void onClick(View view) {

		// Clicks are dispatched by the view's tag string, so views without a tag are ignored.
		if (view.getTag() == null)
			return;

		if (view.getTag().equals("LOAD_SYSTEMS_FRAGMENT")) {
			gotoSystemsScreen(view);

		} else if (view.getTag().equals("SUBJECTINFO")) {
			isSubjectInfoPopupOpen = true;
			showSubjectInfoPopup();

		} else if (view.getTag().equals("CLOSE_INFO")) {
			isSubjectInfoPopupOpen = false;
			popupWindow.dismiss();

		}else if ("division".equalsIgnoreCase(view.getTag().toString())
				&& (view.getContentDescription() != null && "checkbox".equalsIgnoreCase(view.getContentDescription().toString()))) {
			CommonViewUtils.performClickForCheckBoxOnDivision(view, subjectDivisionSelectionCountMap, getResources());

		}else if ("division".equalsIgnoreCase(view.getTag().toString())
				&& (view.getContentDescription() != null && "radio".equalsIgnoreCase(view.getContentDescription().toString()))) {
		    CommonViewUtils.performClickForRadioOnDivision(view, subjectDivisionSelectionCountMap, getResources());
		}
	}

	/**
	 * Builds and shows the info popup, with header text chosen by section and qbank, and undoes
	 * the dim and toolbar changes when it closes.
	 */
	private void showSubjectInfoPopup() {

		// Both callers set the flag before calling, so the popup is built only when it is meant to
		// be open.
		if (isSubjectInfoPopupOpen) {

			if (!isTablet)
				CommonUtils.changeToolbarColor(toolbar, getResources());

			inflater = (LayoutInflater) subscriptionActivity.getSystemService(subscriptionActivity.LAYOUT_INFLATER_SERVICE);
			popupView = inflater.inflate(R.layout.subjects_info_popup, null);

			if (qbankId > 0) {
				QbankEnums.QBANK_ID qbankById = QbankEnums.QBANK_ID.getQbankById(qbankId);
				TextView headerTextView = popupView.findViewById(R.id.subjects_header_tv);
				if(createTestCriteria != null && createTestCriteria.getSection() != null
						&& createTestCriteria.getSection().getSectionId() == QbankEnums.Section.SHELF_EXAMINATIONS.getSectionId()) {

				    if(popupView.findViewById(R.id.subjectPopupHeader) != null) {
                        TextView headerSubOption = popupView.findViewById(R.id.subjectPopupHeader);
                        headerSubOption.setText(getActivity().getResources().getString(R.string.shelfReviewSubject));
                    }
					if(headerTextView != null) {
						headerTextView.setText(getString(R.string.sbujectReviewText));
					}

				}else {
					// The qbank name is put into the text in upper case when the id resolves to an
					// enum value; otherwise the generic subjects text is used.
					if (qbankById != null)
						headerTextView.setText(getString(R.string.subjectInfoTextWithQbank, qbankById.name().toUpperCase(), subscriptionActivity.getResources().getString(R.string.subjects)));
					else
						headerTextView.setText(getString(R.string.subjectInfoText, subscriptionActivity.getResources().getString(R.string.subjects)));
				}
			}

			// Tablets get a fixed 550 width scaled by CommonUtils and a wrapping height; phones
			// get a full-screen popup. Both are focusable.
			if (isTablet)
				popupWindow = new PopupWindow(popupView, CommonUtils.getScaledPixelValue(550, subscriptionActivity), LayoutParams.WRAP_CONTENT, true);
			else
				popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

			CommonUtils.setClickListner(popupView.findViewById(R.id.close_info), this);
			// Showing is posted to the layout's queue so it runs once the view is attached,
			// because a PopupWindow needs a window token to show.
			createTestSubjectsBinding.createTestSubjects.post(new Runnable() {
				@Override
				public void run() {
					popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
				}
			});
			CommonUtils.dimLayout(subscriptionActivity);
			// The dismiss listener clears the open flag, removes the dim and restores the phone
			// toolbar colour, so closing by any route resets the screen.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					isSubjectInfoPopupOpen = false;
					CommonUtils.undimLayout(subscriptionActivity);
					if (!isTablet)
						CommonUtils.resetToolbar(toolbar, getResources());
				}
			});
		}
	}

	// Loads the subject divisions into the main division layout
	private void loadMainDivision() {

		// The resource flag picks checkbox or radio rows and is also passed to the map builder.
		boolean isCheckboxTypeForSubjects = getResources().getBoolean(R.bool.isCheckboxTypeForSubjectScreen);

		// check whether subjectDivisionSelectionCountMap is present in
		// CreateTestCriteria or not
		// if present, then the map will be loaded from CreateTestCriteria
		// otherwise new map will be generated
		if (CommonUtils.isNullOrEmpty(createTestCriteria.getSubjectDivisionSelectionCountMap())) {

			List superDivisionList;

			// For Writing & ACT English sections the divisions are filtered by the abstract pool type
			if (selectedSectionId == QbankEnums.Section.WRITING.getSectionId() || selectedSectionId == QbankEnums.Section.ACT_ENGLISH.getSectionId()) {
				// For these two sections the criteria must already hold an abstract pool type,
				// because its question type id filters the division list.
				superDivisionList = CommonUtils.getAbstractPoolTypeDivisionList(createTestCriteria.getAbstractPoolType().getQuestionTypeId(),
						(List) divisionsList.getSubjectDivisionsMap().get(selectedSectionId));
			} else {
				superDivisionList = (List) divisionsList.getSubjectDivisionsMap().get(selectedSectionId);
			}

			subjectDivisionSelectionCountMap = CommonUtils.getDivisionSelectionCountMap(createTestCriteria,
					superDivisionList, null, isCheckboxTypeForSubjects);
			// Stored on the criteria so that coming back to this screen reuses the earlier
			// selections; gotoQuestionTestScreen clears it again.
			createTestCriteria.setSubjectDivisionSelectionCountMap(subjectDivisionSelectionCountMap);
		} else {
			subjectDivisionSelectionCountMap = createTestCriteria.getSubjectDivisionSelectionCountMap();
		}

		// The last argument tells the helper whether the shelf examinations section is selected.
		CommonViewUtils.populateViewsForDivisionList(inflater, subjectDivisionSelectionCountMap, createTestSubjectsBinding.mainDivLayout, isCheckboxTypeForSubjects, this, getResources(),
				selectedSectionId == QbankEnums.Section.SHELF_EXAMINATIONS.getSectionId());

	}

	/**
	 * Clears the subject map and selected ids so the next visit rebuilds them, drops any retained
	 * state, reuses an existing "Create Test" fragment if one is found by tag, and skips the
	 * transaction while the activity is finishing.
	 */
	public void gotoQuestionTestScreen(View view) {
		FragmentManager createTestFragmentManager = subscriptionActivity.getSupportFragmentManager();
		if (createTestCriteria != null) {
			createTestCriteria.setSubjectDivisionSelectionCountMap(null);
			createTestCriteria.setSuperDivSeletedIds(null);
		}
		RetainedFragment dataFragment = RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager());
		dataFragment.popData();
		Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Create Test");
		if (fragment == null) {
			fragment = new CreateTestFragment();
		}
		if (!subscriptionActivity.isFinishing())
			createTestFragmentManager.beginTransaction().replace(R.id.container_body, fragment, "Create Test").commitAllowingStateLoss();
	}

	public void gotoSystemsScreen(View view){
		StringBuilder superDivisionSelectedIds = new StringBuilder();
		// The ids follow the map's iteration order; for example, if entries come as 3 checked, 5
		// unchecked and 8 checked, the result is "3,8".
		for ( Map.Entry<Integer, DivisionSelectionCount> entry : subjectDivisionSelectionCountMap.entrySet()) {
			if (entry.getValue().getChecked()) {
				if(superDivisionSelectedIds.length() != 0){
					superDivisionSelectedIds.append(",");
				}
				superDivisionSelectedIds.append(entry.getKey());
			}
		}

		// Set selected subject ids to creteTestCriteria
		createTestCriteria.setSuperDivSeletedIds(superDivisionSelectedIds.toString());

		if (superDivisionSelectedIds.length() == 0) {
			showDialog(NO_MAIN_DIVISIONS_SELECTED);
		} else {
			// A missing pool type passes 0 as the question type; if systems are not allowed, or
			// the divisions list is null, the flow skips straight to the generate test screen.
			if (qbankApplication.getDivisionsList() != null && CommonUtils.isSystemsAllowed(selectedSectionId, qbankApplication.getDivisionsList().getSystemAllowedForSectionMap()
					, createTestCriteria.getAbstractPoolType() != null ? createTestCriteria.getAbstractPoolType().getQuestionTypeId() : 0)) {
				gotoSystemsFragment();
			} else {
				if (!subscriptionActivity.isFinishing()) {
					FragmentManager createTestFragmentManager = subscriptionActivity.getSupportFragmentManager();
					RetainedFragment dataFragment = RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager());
					dataFragment.popData();
					Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Create Test - Generate Test");
					if (fragment == null) {
						fragment = new GenerateTestFragment();
					}
					createTestFragmentManager.beginTransaction().replace(R.id.container_body, fragment, "Create Test - Generate Test").commitAllowingStateLoss();
				}
			}

		}
	}

	/**
	 * Picks the systems-with-topics screen for the STEP1 qbank when a topic list exists and the
	 * plain systems screen otherwise; the same tag is used to look up and to replace, so an
	 * existing instance is reused.
	 */
	private void gotoSystemsFragment() {
		if (!subscriptionActivity.isFinishing()) {
			RetainedFragment dataFragment = RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager());
			dataFragment.popData();

			FragmentManager createTestFragmentManager = subscriptionActivity.getSupportFragmentManager();
			Fragment fragment;
			String fragmentTag;

			if (qbankId == QbankEnums.QBANK_ID.STEP1.getQbankId() && divisionsList.getTopicList() != null) {
				fragmentTag = "Create Test - Systems with Topics";
				fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
				if (fragment == null) {
					fragment = new CreateTestSystemWithTopicFragment();
				}
			} else {
				fragmentTag = "Create Test - Systems";
				fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
				if (fragment == null) {
					fragment = new CreateTestSystemsFragment();
				}
			}
			createTestFragmentManager.beginTransaction().replace(R.id.container_body, fragment, fragmentTag).commitAllowingStateLoss();

		}

	}
	/**
	 * The popup flag goes into a copy of the bundle pushed to RetainedFragment, and outState is
	 * then emptied, so this fragment's state is restored only through RetainedFragment.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("IS_SUBJECT_INFO_POPUP_OPEN", isSubjectInfoPopupOpen);
		// The dialog is dismissed here; nothing saved reopens it.
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
		RetainedFragment dataFragment = RetainedFragment.getInstance(getFragmentManager());
		dataFragment.pushData((Bundle) outState.clone(), false);
		outState.clear();
	}

	/**
	 * Only NO_MAIN_DIVISIONS_SELECTED is handled; the dialog cannot be cancelled, so OK is the
	 * only way to close it.
	 */
	private void showDialog(int dialog) {
		OPENED_DIALOG_ID = dialog;
		if (dialog == NO_MAIN_DIVISIONS_SELECTED) {
			alertDialog = new AlertDialog.Builder(subscriptionActivity).create();
			alertDialog.setTitle(getString(R.string.no_subjects_selected, getResources().getString(R.string.subjects)));
			alertDialog.setMessage(getString(R.string.no_subjects_selected_message, getResources().getString(R.string.subject)));
			alertDialog.setCancelable(false);
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					OPENED_DIALOG_ID = 0;
					dialog.dismiss();
				}
			});
			alertDialog.show();
		}
	}

	/**
	 * Dismisses the no-subjects dialog whenever the fragment pauses.
	 */
	public void onPause() {
		super.onPause();
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
	}

}
