/*
 * Edits a flashcard in a popup window and saves it through LaunchTestViewModel. onCreate checks
 * the signed-in state, themes the window from the caller's colour mode, and fills the two fields
 * from the Flashcard extra only on a fresh start. saveFlashcard HTML-encodes both sides and hands
 * the card to the view model. The window closes with RESULT_OK only when flashcardAdded fires, and
 * failures are passed to CommonUtils.exceptionConditions.
 */
package com.garritec.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.LaunchTestViewModel;

/**
 * Makes a flashcard from what the user chose in a question's abstract or exhibit (extras FLASHCARD,
 * FLASHCARD_EVENT, TEXT_TO_ADD, COLOR_MODE, questionIndex, topicId): the front and back can be
 * edited, and Save stores the card at the server. Text to add to a card goes to the back of the
 * card. The caller learns the outcome from the result code.
 */
public class FlashcardPopupActivity extends PopupWindowActivity {

    private EditText frontText;
    private EditText backText;
    /**
     * Read from the FLASHCARD extra; saveFlashcard writes the edited sides back into this same
     * object before sending it.
     */
    private Flashcard flashcard;
    /**
     * Its two observed results, flashcardAdded and exception, drive how the window ends.
     */
    private LaunchTestViewModel launchTestViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the application state or its ApiService nothing can be saved, so the user is
        // sent back to sign in and onCreate stops before any view is set.
        QbankApplication qbankApplication = CommonUtils.getApplicationContext(this);
        if (qbankApplication == null || qbankApplication.getApiService() == null) {
            CommonUtils.returnToLoginActivity(this);
            return;
        }
        // The theme is applied before the layout is set; WHITE is used when no COLOR_MODE is sent.
        CommonUtils.setCustomTheme(this, CommonUtils.getTopLevelProduct(this),
                getIntent().getIntExtra("COLOR_MODE", QbankEnums.ColorMode.WHITE.getColorModeId()));
        setContentView(R.layout.flashcard_popup_activity);
        frontText = findViewById(R.id.flashcardFrontText);
        backText = findViewById(R.id.flashcardBackText);

        // Read on every create, including after recreation, because saveFlashcard needs this
        // object.
        flashcard = (Flashcard) getIntent().getSerializableExtra("FLASHCARD");
        // Fills the fields only on a fresh start; after recreation the EditTexts keep the text the
        // user had typed.
        if (savedInstanceState == null) {
            // The stored front is HTML, and fromHtml(...).toString() shows only its plain text,
            // with the tags dropped.
            frontText.setText(flashcard.getFrontText() == null ? "" : Html.fromHtml(flashcard.getFrontText()).toString());
            String textToAdd = getIntent().getStringExtra("TEXT_TO_ADD");
            String backHtml = flashcard.getBackText() == null ? "" : flashcard.getBackText();
            if (!CommonUtils.isNullOrEmpty(textToAdd)) {
                // For example, a back of "Fever" and added text "Rash" give "Fever<br>Rash", which
                // shows as two lines.
                backHtml = CommonUtils.isNullOrEmpty(backHtml) ? textToAdd : backHtml + "<br>" + textToAdd;
            }
            backText.setText(Html.fromHtml(backHtml).toString());
        }

        // Scoped to this activity, so a save still pending at rotation lives on and delivers its
        // result to the new observers.
        launchTestViewModel = ViewModelProviders.of(this).get(LaunchTestViewModel.class);
        launchTestViewModel.initialize(qbankApplication.getApiService());
        // The Void value is ignored; any emission means the server stored the card.
        launchTestViewModel.flashcardAdded.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                setResult(RESULT_OK);
                finish();
            }
        });
        launchTestViewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                CommonUtils.exceptionConditions(exception, FlashcardPopupActivity.this);
            }
        });
    }

    public void saveFlashcard(View view) {
        // The front is required, but an empty back is allowed.
        if (CommonUtils.isNullOrEmpty(frontText.getText().toString())) {
            CommonUtils.ShowDialog(null, 0, null, getString(R.string.flashcard_front_empty), this);
            return;
        }
        // The edited plain text is encoded back to HTML before it is sent, matching the way the
        // stored text was read.
        flashcard.setFrontText(CommonUtils.encodeHTML(frontText.getText().toString()));
        flashcard.setBackText(CommonUtils.encodeHTML(backText.getText().toString()));
        // The questionIndex extra takes precedence over the card's own index when present; topicId
        // defaults to 0.
        launchTestViewModel.addFlashcard(flashcard, getIntent().getIntExtra("questionIndex", flashcard.getQuestionIndex()),
                getIntent().getIntExtra("topicId", 0));
    }

    public void cancelFlashcard(View view) {
        // Nothing is sent; the caller only sees RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }
}
