/*
 * Shows a screen that wipes the current subscription's data after two confirmations and then logs
 * the user out. onCreate resolves the application object and sends the user to login if it is
 * missing. onActivityCreated binds a ResetViewModel scoped to the host activity, wires the reset
 * button and observes the view model's success and exception events. onResume enables or disables
 * the button from the subscription's reset flag. A successful reset and the no-subscription case
 * both clear application state and go through gotoLoginActivity. The host is cast to both
 * SubscriptionActivity and ParentActivity, so it must be both.
 */
package com.garritec.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.ResetBinding;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.viewmodel.ResetViewModel;

public class ResetFragment extends Fragment {
    /**
     * Passed to the host through setCurrentFragment so the activity can tell which fragment is
     * showing.
     */
    public static final String TAG = "ResetFragment";
    private FragmentActivity parentActivity;
    private QbankApplication qbankApplication;
    /**
     * Same object as parentActivity, cast so the action bar and toolbar helpers can be reached;
     * hosting this fragment elsewhere throws ClassCastException here.
     */
    private SubscriptionActivity subscriptionActivity;
    private ResetViewModel resetViewModel;
    private ResetBinding binding;
    /**
     * Assigned in onActivityCreated and read by onResume and disableResetButton, which rely on
     * setup having run first.
     */
    private Button resetBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.parentActivity = getActivity();
        subscriptionActivity = (SubscriptionActivity) getActivity();
        // The assignment inside the condition stores the application object. When it is null the
        // user is sent to login and the field stays null, which both onActivityCreated and
        // onResume check before doing any work.
        if ((qbankApplication = CommonUtils.getApplicationContext(parentActivity)) == null) {
            CommonUtils.returnToLoginActivity(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated later attaches the view model to it and looks
        // up views from its root.
        binding = ResetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup is skipped while the host is finishing or no application context exists, so no
        // observers or listeners are attached to a closing activity.
        if (qbankApplication != null && getActivity() != null && !getActivity().isFinishing()) {
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            // Stored in the activity's ViewModel store under the canonical class name, so the
            // instance outlives this fragment's recreation.
            resetViewModel =
                    ViewModelProviders.of(getActivity()).get(ResetViewModel.class.getCanonicalName(), ResetViewModel.class);
            binding.setResetViewModel(resetViewModel);
            // The view model gets the API service here, before the button can call
            // resetSubscription.
            resetViewModel.intialize(qbankApplication.getApiService());
            View view = binding.getRoot();
            Button resetButton = view.findViewById(R.id.resetBtn);
            // Removing the transformation method drops the button's default all-caps transform, so
            // the label shows exactly as written.
            resetButton.setTransformationMethod(null);
            subscriptionActivity.getSupportActionBar().setTitle("Reset");
            CommonUtils.hideAllToolbarOptions(subscriptionActivity);
            TextView resetMsg = view.findViewById(R.id.resetMsg);
            String resetMsgHtml = subscriptionActivity.getResources().getString(R.string.resetMsgHtml);
            CharSequence resetMsgSpanned;
            // Turns the markup in the string resource into styled text, so the message shows
            // formatting rather than raw tags.
            resetMsgSpanned = Html.fromHtml(resetMsgHtml);
            resetMsg.setText(resetMsgSpanned);
            // Same view as resetButton, kept in a field so onResume can enable or disable it.
            resetBtn = view.findViewById(R.id.resetBtn);
            view.findViewById(R.id.resetBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no subscription the click does nothing; onResume also disables the
                    // button in that case.
                    if (qbankApplication.getSubscription() != null) {
                        final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        customDialogFragment.setMessage("This will DELETE ALL data related to the subscription including notes, highlights, performance and all previous tests. Flashcard data will not be deleted.\n\nThis application will logout on reset and you will need to relogin.\n\nDo you wish to continue?");
                        customDialogFragment.setTitle("Reset Subscription ?");
                        customDialogFragment.show(getActivity());
                        // The first dialog's positive button only opens the final warning.
                        // resetSubscription runs only after the user confirms twice.
                        customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                CustomDialogFragment customDialog = new CustomDialogFragment();
                                customDialog.setMessage("This is the FINAL warning. The change is IRREVERSIBLE. \n\nThis application will logout on reset and you will need to relogin.\n\nDo you really want to delete all information and reset the subscription?");
                                customDialog.setTitle("Reset Subscription ?");
                                customDialog.show(customDialogFragment.getActivity());
                                customDialog.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        resetViewModel.resetSubscription();
                                    }
                                });
                            }
                        });
                    }
                }
            });
            // Observed with the fragment as lifecycle owner, so events arrive only while it is
            // started and the observer is dropped when it is destroyed.
            resetViewModel.resetSubscriptionLiveEvent.observe(this, new Observer<Void>() {
                        @Override
                        public void onChanged(Void unused) {
                            // Skipped while another custom dialog is up, so dialogs do not stack.
                            if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                                CustomDialogFragment customDialog = new CustomDialogFragment();
                                customDialog.setPositiveButtonText(CustomDialogFragment.OK);
                                customDialog.setMessage("Subscription has been reset successfully");
                                customDialog.setTitle("Subscription Reset");
                                customDialog.setDisplayNegativeButton(false);
                                customDialog.show(getActivity());
                                customDialog.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Application state is cleared before navigating, so the
                                        // login screen starts without the old subscription.
                                        qbankApplication.resetQbankApplication();
                                        dialog.dismiss();
                                        gotoLoginActivity();
                                    }
                                });
                            }
                        }
                    }
            );

            // Technical errors use the dialog's generic technical-error mode. Other errors show
            // their own message with a single OK button, and set a title only when it is
            // non-empty. A null exception shows nothing.
            resetViewModel.exception.observe(this, new Observer<CustomException>() {
                @Override
                public void onChanged(CustomException exception) {
                    if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                        if (exception != null) {
                            CustomDialogFragment dialogFragment = new CustomDialogFragment();
                            if (exception.isTechnicalError()) {
                                dialogFragment.setShowTechnicalErrorDialog(true);
                            } else {
                                dialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                                if (!CommonUtils.isNullOrEmpty(exception.getTitle())) {
                                    dialogFragment.setTitle(exception.getTitle());
                                }
                                dialogFragment.setMessage(exception.getMessage());
                                dialogFragment.setDisplayNegativeButton(false);
                            }
                            dialogFragment.show(getActivity());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate found no application object and has already sent the user to login, so nothing
        // here applies.
        if (qbankApplication == null) {
            return;
        }
        if (qbankApplication.getSubscription() != null) {
            // A subscription already marked as reset keeps the button disabled, so it cannot be
            // reset a second time.
            if (!qbankApplication.getSubscription().isReset()) {
                resetBtn.setEnabled(true);
                try {
                    resetBtn.setTextColor(getResources().getColor(R.color.text_color_white));
                } catch (Exception e) {
                }
            } else {
                disableResetButton();
            }
        } else {
            // Without a subscription the button is disabled and a logout prompt with only OK is
            // shown. Because this runs in onResume, the prompt reappears each time the screen
            // resumes in that state.
            disableResetButton();
            CustomDialogFragment customDialog = new CustomDialogFragment();
            customDialog.setPositiveButtonText(CustomDialogFragment.OK);
            customDialog.setMessage("Do you want to logout?");
            customDialog.setTitle("Logout");
            customDialog.setDisplayNegativeButton(false);
            customDialog.show(getActivity());
            customDialog.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    qbankApplication.resetQbankApplication();
                    dialog.dismiss();
                    gotoLoginActivity();
                }
            });
        }
    }

    /**
     * Greys the label as well as disabling the button, so its look matches its state.
     */
    private void disableResetButton() {
        resetBtn.setEnabled(false);
        resetBtn.setTextColor(getResources().getColor(R.color.text_light_gray));
    }

    private void gotoLoginActivity() {
        Intent intent = new Intent(parentActivity, LoginActivity.class);
        // The task is cleared so no earlier screen remains beneath LoginActivity; the host is
        // then finished as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        parentActivity.finish();
    }
}
