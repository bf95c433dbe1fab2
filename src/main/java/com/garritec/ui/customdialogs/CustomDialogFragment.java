/*
 * Builds an AlertDialog from fields set before show. The technical error layout is checked first,
 * then the simulation-block default title, then the optional buttons. Each button dismisses the
 * fragment and only then reads its handler field or target fragment, so these are looked up at
 * click time. The lecture key never reaches the fragment manager, because show starts an activity
 * instead.
 */
package com.garritec.ui.customdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.ui.activity.LecturePopupWindowActivity;
import com.garritec.util.QbankEnums;

/**
 * The app's message dialog: a title, a message and up to two buttons, or the generic technical
 * error dialog. The button handlers are looked up when a button is pressed, so they may be set
 * after show; a button closes the dialog before its handler runs. One such dialog is shown at a
 * time, under TAG.
 * Dialog keys 5 and 6 ask to start a simulation block: the positive button answers the target
 * fragment's onActivityResult with the allotted time (SELECTED_TIME) and START_SIM_TEST.
 * Dialog key 4 is the lecture of the "SP_LECTURE_ID" argument, shown in the lecture window.
 */
public class CustomDialogFragment extends DialogFragment {

    /**
     * This is the default positive label and the only label of the technical error dialog.
     */
    public static final String OK = "OK";
    public static final String TAG = "CustomDialogFragment";

    /**
     * onCreateDialog and show compare against these keys; any other key gives a plain message
     * dialog.
     */
    private static final int SHOW_LECTURE = 4;
    private static final int START_SIM_BLOCK = 5;
    private static final int START_NCLEX_SIM_BLOCK = 6;

    private String title;
    private String message;
    /**
     * Both buttons show by default with these labels until a setter changes them.
     */
    private String positiveButtonText = OK;
    private String negativeButtonText = "CANCEL";
    private boolean displayPositiveButton = true;
    private boolean displayNegativeButton = true;
    private boolean showTechnicalErrorDialog;
    private int dialogKey;
    private DialogInterface.OnClickListener positiveButtonClick;
    private DialogInterface.OnClickListener negativeButtonClick;

    public CustomDialogFragment() {
        // The fields do not survive a re-creation, so the dialog is kept across configuration changes.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The technical error flag overrides every other field; its OK button has no listener, so
        // pressing it only closes the dialog.
        if (showTechnicalErrorDialog) {
            builder.setTitle(R.string.technical_error_title);
            builder.setMessage(R.string.technical_error_message);
            builder.setPositiveButton(OK, null);
            return builder.create();
        }
        // A sim block dialog without a title gets the default one, stored in the field so that a
        // rebuilt dialog keeps it.
        if (isStartSimBlock() && title == null) {
            title = getString(R.string.start_sim_block_title);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        if (displayPositiveButton) {
            builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismisses with state loss allowed, so a press that comes after the activity
                    // saved its state does not throw.
                    dismissAllowingStateLoss();
                    // For a sim block with a target fragment, positiveButtonClick is skipped
                    // entirely; without a target, the code falls back to it.
                    if (isStartSimBlock() && getTargetFragment() != null) {
                        startSimBlock(getTargetFragment());
                    } else if (positiveButtonClick != null) {
                        positiveButtonClick.onClick(dialog, which);
                    }
                }
            });
        }
        if (displayNegativeButton) {
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissAllowingStateLoss();
                    if (negativeButtonClick != null) {
                        negativeButtonClick.onClick(dialog, which);
                    }
                }
            });
        }
        return builder.create();
    }

    /**
     * True for both simulation keys, which share the default title and the START_SIM_TEST result.
     */
    private boolean isStartSimBlock() {
        return dialogKey == START_SIM_BLOCK || dialogKey == START_NCLEX_SIM_BLOCK;
    }

    /**
     * The standard time is the one allotted time the blocks offer.
     */
    private void startSimBlock(Fragment target) {
        // The result goes to the target by a direct call, using the request code from the target
        // fragment setup, rather than through the activity's result path.
        Intent data = new Intent();
        data.putExtra("SELECTED_TIME", QbankEnums.TestAllotedTimeType.STANDARD.getAllotedTimeTypeId());
        data.putExtra("START_SIM_TEST", true);
        target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
    }

    @Override
    public void onDestroyView() {
        // A retained dialog fragment would otherwise lose its dialog on rotation.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public void show(FragmentActivity activity) {
        // With a null or finishing activity, show does nothing.
        if (activity == null || activity.isFinishing()) return;
        if (dialogKey == SHOW_LECTURE) {
            // The lecture key needs arguments holding SP_LECTURE_ID; if getArguments() returns
            // null, this line throws.
            activity.startActivity(new Intent(activity, LecturePopupWindowActivity.class)
                    .putExtra("LECTURE", new Lecture(getArguments().getInt("SP_LECTURE_ID"))));
            return;
        }
        // Shown through the activity's support fragment manager under TAG.
        show(activity.getSupportFragmentManager(), TAG);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public void setDisplayPositiveButton(boolean displayPositiveButton) {
        this.displayPositiveButton = displayPositiveButton;
    }

    public void setDisplayNegativeButton(boolean displayNegativeButton) {
        this.displayNegativeButton = displayNegativeButton;
    }

    public void setPositiveButtonClick(DialogInterface.OnClickListener positiveButtonClick) {
        this.positiveButtonClick = positiveButtonClick;
    }

    public void setNegativeButtonClick(DialogInterface.OnClickListener negativeButtonClick) {
        this.negativeButtonClick = negativeButtonClick;
    }

    public void setShowTechnicalErrorDialog(boolean showTechnicalErrorDialog) {
        this.showTechnicalErrorDialog = showTechnicalErrorDialog;
    }

    /**
     * With false, the back key does not close the dialog, and neither does a touch outside it.
     */
    public void setDismissOnKeyCodeBack(boolean dismissOnKeyCodeBack) {
        setCancelable(dismissOnKeyCodeBack);
    }

    public void setDialogKey(int dialogKey) {
        this.dialogKey = dialogKey;
    }
}
