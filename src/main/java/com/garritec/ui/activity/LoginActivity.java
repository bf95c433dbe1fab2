/*
 * Takes the typed user name and password, posts them as a JSON body to the login call of the
 * application's API service on an IO thread, and handles the answer on the main thread. signIn
 * checks the form and locks it. onSignedIn parses the answer and stores the session in the shared
 * QbankApplication before it opens the next screens. showMessage is the only way back to an
 * editable form, and both a local check and a server failure use it. The one Disposable ties the
 * pending request to the life of the activity.
 */
package com.garritec.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garritec.R;
import com.garritec.bean.Subscription;
import com.garritec.bean.UserInfo;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's start: the sign-in screen. The server checks the user name and password and answers
 * with the user, the user's subscriptions and the token of the session; these go into
 * QbankApplication, and the first subscription opens in SubscriptionActivity. A refused sign-in
 * shows the server's message.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText userNameEditText;
    private EditText passwordEditText;
    private TextView loginMessage;
    private View signInButton;
    private View loginProgress;
    /**
     * The pending login request, kept so that onDestroy can dispose it and its callbacks are not
     * delivered after the activity is gone; it stays null until a sign-in passes the empty-field
     * check.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        userNameEditText = findViewById(R.id.userName);
        passwordEditText = findViewById(R.id.password);
        loginMessage = findViewById(R.id.loginMessage);
        loginProgress = findViewById(R.id.loginProgress);
        signInButton = findViewById(R.id.signInButton);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });
    }

    private void signIn() {
        // The user name is trimmed and the password is not, so spaces in a password are sent as
        // typed, while a name of only spaces counts as empty.
        String userName = userNameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        if (userName.isEmpty() || password.isEmpty()) {
            showMessage(getString(R.string.login_empty_fields));
            return;
        }
        CommonUtils.hideKeyboard(this);
        CommonUtils.showHideGone(loginMessage, false);
        CommonUtils.showHideGone(loginProgress, true);
        // The button stays disabled until showMessage enables it again, so a second tap cannot
        // start a parallel request; on success the activity finishes instead.
        signInButton.setEnabled(false);
        JsonObject params = new JsonObject();
        params.addProperty("userName", userName);
        params.addProperty("password", password);
        final QbankApplication qbankApplication = CommonUtils.getApplicationContext(this);
        // Only the latest request is held; the call runs on the IO scheduler, and both callbacks
        // run on the main thread, where they may touch views.
        disposable = qbankApplication.getApiService().login(QbankConstants.QBANK_BASE_URL, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject response) throws Exception {
                        onSignedIn(qbankApplication, response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // Errors the handler marks as technical get a generic text, and other
                        // errors show their own message, such as the server's refusal.
                        CustomException customException = ExceptionHandler.handleException(error);
                        showMessage(customException.isTechnicalError() ? getString(R.string.technical_error_message) : customException.getMessage());
                    }
                });
    }

    /**
     * With several subscriptions, the first one opens.
     */
    private void onSignedIn(QbankApplication qbankApplication, JsonObject response) {
        Gson gson = new Gson();
        // The subscriptions are read before anything is stored, so an answer without any
        // subscription leaves the application state as it was.
        List<Subscription> subscriptions = gson.fromJson(response.get("subscriptions"), new TypeToken<List<Subscription>>() {
        }.getType());
        if (CommonUtils.isNullOrEmpty(subscriptions)) {
            showMessage(getString(R.string.login_no_subscription));
            return;
        }
        // The reset happens only after the answer proved usable, and before the token, user and
        // first subscription are stored.
        qbankApplication.resetQbankApplication();
        qbankApplication.setAuthToken(response.get("token").getAsString());
        qbankApplication.setUserInfo(gson.fromJson(response.get("userInfo"), UserInfo.class));
        qbankApplication.setSubscription(subscriptions.get(0));
        startActivity(new Intent(this, SubscriptionActivity.class));
        // Without an exam date the popup asks for it over the subscription, until its Later or
        // Submit marks the subscription in "TestDateSubscription".
        Subscription subscription = qbankApplication.getSubscription();
        // The flag is looked up per subscription, keyed by the id as text; for example, id 42
        // reads key "42", which is false when absent. The popup starts after SubscriptionActivity,
        // so it opens above it.
        if (CommonUtils.isNullOrEmpty(subscription.getTestDate()) && !getSharedPreferences("TestDateSubscription", MODE_PRIVATE)
                .getBoolean(String.valueOf(subscription.getSubscriptionId()), false)) {
            startActivity(new Intent(this, TestDatePopupActivity.class));
        }
        // Finishing removes login from the back stack, so back on the subscription screen does not
        // return here.
        finish();
    }

    /**
     * Ends every attempt that does not sign in: it hides the progress, enables the button again
     * and shows the text.
     */
    private void showMessage(String message) {
        CommonUtils.showHideGone(loginProgress, false);
        signInButton.setEnabled(true);
        loginMessage.setText(message);
        CommonUtils.showHideGone(loginMessage, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
