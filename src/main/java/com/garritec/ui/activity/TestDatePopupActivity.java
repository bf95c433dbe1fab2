package com.garritec.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.CalendarView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.TestDatePopupActivityBinding;
import com.garritec.util.CommonUtils;
import com.garritec.viewmodel.TestDateViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * To display exam date window
 */

public class TestDatePopupActivity extends PopupWindowActivity implements
		CalendarView.OnDateChangeListener {

	private boolean isTablet, isDateSet;
	private QbankApplication qbankApplication;
	private TestDateViewModel testDateViewModel;
	private String headerString;

	private TestDatePopupActivityBinding binding;

	/**
	 * The same pattern is used to parse the stored subscription test date and to write dates
	 * picked in the calendar.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy",
			Locale.US); // same format as the subscription test date

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		qbankApplication = CommonUtils.getApplicationContext(this);
		isTablet = CommonUtils.isTablet(this);
		if(qbankApplication!=null) {
			String subscriptionName = qbankApplication.getSubscription().getName();
				// These phrases are stripped ignoring case, leaving only the base product name for
				// the header.
				subscriptionName = subscriptionName.replaceAll("(?i)test 1", "").replaceAll("(?i)test 2", "").
						replaceAll("(?i)qbank","").replaceAll("(?i)sim form 1","")
						.replaceAll("(?i)sim form 2","");

			// With no stored date the header shows just the name. Otherwise it shows the name and
			// the date in long form. If parsing fails, the header stays null and is not set.
			if (CommonUtils.isNull(qbankApplication.getSubscription())
					|| CommonUtils.isNullOrEmpty(qbankApplication.getSubscription().getTestDate())) {
				headerString = getResources().getString(R.string.exam_date_header, subscriptionName); //setting subscription name
			} else {
				isDateSet = true;
				String formattedDate = formatDate();
				if(formattedDate != null)
					headerString = getResources().getString(R.string.exam_date_header_set, subscriptionName, formattedDate); //setting subscription name and test date
			}

			binding = DataBindingUtil.setContentView(this,R.layout.test_date_popup_activity);

			testDateViewModel = ViewModelProviders.of(this)
					.get(TestDateViewModel.class.getCanonicalName(),TestDateViewModel.class);

			testDateViewModel.initialize(qbankApplication.getApiService());

			binding.setShowErrorMessage(testDateViewModel.showErrorMessage);
			binding.setIsDateError(testDateViewModel.isDateError);
			binding.setIsDateSet(isDateSet);
			binding.setIsTablet(isTablet);

			CalendarView calendarView = binding.calendarView;
			// The minimum is one second before now, so today stays selectable while earlier days
			// are not.
			calendarView.setMinDate(System.currentTimeMillis() - 1000);
			calendarView.setOnDateChangeListener(this);

			if (headerString != null)
				binding.testDateHeaderTv.setText(Html.fromHtml(headerString));

			// Setting exam date in calendar selected if set already
			if (!CommonUtils.isNullOrEmpty(qbankApplication.getSubscription().getTestDate())) {
				testDateViewModel.testDate.set(qbankApplication.getSubscription().getTestDate());
				try {
					Date date = dateFormat.parse(qbankApplication.getSubscription().getTestDate());
					if (date != null) {
						calendarView.setDate(date.getTime(), true, true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// With no stored date, the calendar's current selection (today) becomes the
				// default, so Submit has a value without a tap.
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(calendarView.getDate());
				testDateViewModel.testDate.set(dateFormat.format(calendar.getTime()));
			}

			getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);

			// click listeners
			initClickListeners();

			// registering view model events
			initViewModelEvents();
		}

	}

	/**
	 * Initialize and manage click event callbacks
	 */
	private void initClickListeners() {

		// called on later button click
		binding.laterBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateTestDatepref();
			}
		});

		// called on submit button click
		binding.submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (testDateViewModel.testDate.get() != null)
					testDateViewModel.submitTestDate(testDateViewModel.testDate.get()); //api call to update server
				else {
					testDateViewModel.isDateError.set(true);
					testDateViewModel.showErrorMessage.set(true);
				}
			}
		});
	}

	/**
	 * Initialize and manage event callbacks
	 */
	private void initViewModelEvents() {

		testDateViewModel.submitTestDateOnSuccessEvent.observe(this,
				new Observer<Void>() {
					@Override
					public void onChanged(@Nullable Void aVoid) {
						// the date was submitted: keep it in the subscription
						// and close the popup
						if (!TestDatePopupActivity.this.isFinishing()) {
							qbankApplication.getSubscription().
									setTestDate(testDateViewModel.testDate
											.get());
							updateTestDatepref();
						}
					}
				});

		testDateViewModel.submitTestDateOnErrorEvent.observe(this,
				new Observer<Void>() {
					@Override
					public void onChanged(@Nullable Void aVoid) {
						// the submission failed: show the error message
						if (!TestDatePopupActivity.this.isFinishing()) {

							// isDateError false separates a failed server call from a missing
							// date, which sets it true.
							testDateViewModel.isDateError.set(false);
							testDateViewModel.showErrorMessage.set(true);
						}
					}
				});
	}

	/**
	 * event on selecting exam date from calender view
	 * 
	 * @param view :
	 *            view
	 * @param year :
	 *            selected year
	 * @param month:
	 *            selected month
	 * @param day:
	 *            selected date
	 */

	@Override
	public void onSelectedDayChange(CalendarView view, int year, int month,
			int day) {

		// Only the date fields are replaced; the time of day stays the current one. month is
		// zero-based like Calendar.MONTH, so 0 is written as "01".
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);

		String selectedDate = dateFormat.format(c.getTime());

		testDateViewModel.testDate.set(selectedDate);
		testDateViewModel.showErrorMessage.set(false);
	}

	/**
	 * update user test date preference
	 * marks the test date prompt as handled for the current subscription
	 */
	private void updateTestDatepref() {

		SharedPreferences prefsSubscription = getSharedPreferences(
				"TestDateSubscription",
				Context.MODE_PRIVATE);

		// Both Later and a successful submit record the subscription id as handled.
		prefsSubscription
				.edit()
				.putBoolean(String.valueOf(qbankApplication.getSubscription()
						.getSubscriptionId()), true).apply();
		closePopup();
	}

	/**
	 * close popup and send result back to activity for test date set.
	 * closing popup
	 */
	private void closePopup() {
		// The result carries no extras, and it is RESULT_OK for both Later and Submit.
		setResult(RESULT_OK, new Intent());
		finish();
	}

	/**
	 * Converting the subscription test date to the display format
	 * @return formatted date in string
	 */
	private String formatDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy",
				Locale.US);
		SimpleDateFormat formatDate = new SimpleDateFormat("MMMM dd, yyyy",
				Locale.US);
		String formattedDate = null;
		try {
			// This expects the stored date in MM/dd/yyyy and rewrites it with the full month name.
			// It returns null when the date cannot be parsed.
			Date date = sdf.parse(qbankApplication.getSubscription().getTestDate());
			if (date != null) {
				formattedDate = formatDate.format(date);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formattedDate;
	}

}
