package com.garritec.ui.customdialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garritec.R;

/**
 * A small popup whose content is chosen by its dialog key: 1 asks the user to rate the app or
 * send feedback (argument "appName"), 8 tells that a test waits for the previous one, 10 edits a
 * test's name (argument "TEST_NAME"). Every button goes to the click listener, which tells them
 * apart by id or tag. With setShowsDialog(false) the content shows in a popup window over the
 * screen instead of a dialog. One popup is shown at a time, under TAG.
 */
public class CustomPopupWindowFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "CustomPopupWindowFragment";

    private static final int APP_RATING = 1;
    private static final int WAIT_FOR_PREVIOUS_TEST = 8;
    private static final int EDIT_TEST_NAME = 10;

    private int dialogKey;
    private View.OnClickListener clickListener;
    private PopupWindow popupWindow;

    public CustomPopupWindowFragment() {
        // The key and the listener do not survive a re-creation, so the popup is kept across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        switch (dialogKey) {
            case APP_RATING:
                view = inflater.inflate(R.layout.custom_popup_app_rating, container, false);
                ((TextView) view.findViewById(R.id.ratingMessage)).setText(getString(R.string.app_rating_message, args.getString("appName")));
                listenTo(view, R.id.rateAppBtn, R.id.rateFeedbackBtn, R.id.cancelRateBtn, R.id.sendFeedbackBtn, R.id.cancelFeedbackBtn);
                break;
            case WAIT_FOR_PREVIOUS_TEST:
                view = inflater.inflate(R.layout.custom_popup_wait_info, container, false);
                listenTo(view, R.id.okbtn);
                break;
            case EDIT_TEST_NAME:
                view = inflater.inflate(R.layout.custom_popup_edit_test_name, container, false);
                EditText editText = view.findViewById(R.id.editTestNameET);
                editText.setText(args.getString("TEST_NAME"));
                editText.setSelection(editText.length());
                listenTo(view, R.id.editTestNameOkBtn, R.id.editTestNameCancelBtn);
                break;
            default:
                throw new IllegalStateException("No popup for dialog key " + dialogKey);
        }
        return view;
    }

    private void listenTo(View view, int... ids) {
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!getShowsDialog() && popupWindow == null) {
            popupWindow = new PopupWindow(getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (isAdded()) dismissAllowingStateLoss();
                }
            });
            // A screen that is starting again (after a rotation) has no window token yet, so
            // the popup shows once the screen is attached.
            final View decorView = getActivity().getWindow().getDecorView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow != null) {
                        popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroyView();
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager());
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDialogKey(int dialogKey) {
        this.dialogKey = dialogKey;
    }

    /**
     * Binding adapter of a file offered for download: the icon of its type (1 a video, 2 a
     * document, as a lecture's files).
     */
    public static void setFileTypeIcon(TextView view, int typeId) {
        view.setText(typeId == 1 ? R.string.file_type_video_icon : R.string.file_type_document_icon);
    }

    /**
     * Binding adapter of a file offered for download: the name of its type.
     */
    public static void setFileType(TextView view, int typeId) {
        view.setText(typeId == 1 ? R.string.file_type_video : R.string.file_type_document);
    }
}
