/*
 * Returns the user's edited note to the activity that opened this window for a result. onCreate
 * checks the session first, then reads the extra once into existingValue, and the Save listener
 * compares the trimmed text with that value. Cancel uses backOrClose from PopupWindowActivity.
 */
package com.garritec.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garritec.R;
import com.garritec.databinding.NotesInWebviewPopupBinding;
import com.garritec.util.CommonUtils;

/**
 * The note editor window: edits the note handed over in the "existingValue" extra, as typed.
 * Save returns RESULT_OK with the edited text in "result" and "updateToQuestion" true when it
 * differs from the note; an emptied note comes back empty, which the caller deletes. Cancel and back return RESULT_CANCELED.
 */
public class NotesInWebviewWindowActivity extends PopupWindowActivity {

    private NotesInWebviewPopupBinding binding;
    private String existingValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a session no layout is set, and the return skips the binding and the listeners.
        if (CommonUtils.getApplicationContext(this) == null || CommonUtils.getApplicationContext(this).getSubscription() == null) {
            CommonUtils.returnToLoginActivity(this);
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.notes_in_webview_popup);
        String note = getIntent().getStringExtra("existingValue");
        // A missing extra counts as an empty note, and the trim matches the trim on save.
        existingValue = note == null ? "" : note.trim();
        // The text is set only on a first create, so after recreation the EditText keeps what the
        // user had typed.
        if (savedInstanceState == null) {
            binding.notesEditText.setText(existingValue);
        }
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result = binding.notesEditText.getText().toString().trim();
                Intent data = new Intent();
                data.putExtra("result", result);
                // For example, an existing "abc" and a typed " abc " give result "abc" and
                // updateToQuestion false; clearing "abc" gives "" and true.
                data.putExtra("updateToQuestion", !result.equals(existingValue));
                setResult(Activity.RESULT_OK, data);
                CommonUtils.closeKeyBoard(NotesInWebviewWindowActivity.this);
                finish();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backOrClose();
            }
        });
    }
}
