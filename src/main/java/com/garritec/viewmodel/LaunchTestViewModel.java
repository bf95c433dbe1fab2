/*
 * Builds JSON request bodies from questions and flashcards and sends them through the ApiService
 * passed to initialize, which must be called before any server call. Every save goes through run.
 * run sets isLoading and subscribes on io, then on the main thread either fires that call's
 * one-shot event or hands the error to onError. onError clears the loading flag and routes the
 * throwable through validateResponse into the exception event. loadLabValues also writes the
 * fetched file on the io thread before it reports. Each call overwrites disposable, and onCleared
 * disposes the latest one.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garritec.bean.Question;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * What the test player needs from the server: the user's answers, marks and times kept with the
 * test; for its tools the lab values file, kept in the app's files at CommonUtils.getLabsCssPath for
 * the lab values window; the highlights of a question's abstract; the flashcards made from a
 * question. Also the flashcard state the abstract window hands to the
 * flashcard window.
 */
public class LaunchTestViewModel extends BaseViewModel {

    /**
     * The user's flashcard decks, the one chosen last, and the number of cards made.
     */
    public ArrayList<Deck> deckList = new ArrayList<>();
    public int selectedDeckPosition;
    public int totalFlashcardCount;
    /**
     * Suggested highlights in the abstract of the app's own test interface: 0 none, 1 only the
     * suggested ones, otherwise the suggested ones beside the user's.
     */
    public int suggestedHighlightsPreference;

    /**
     * Each of these fires once per successful call of its method; a failure goes to exception
     * instead.
     */
    public SingleLiveEvent<Void> labValuesReady = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> highlightsSaved = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> flashcardAdded = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> testSaved = new SingleLiveEvent<>();

    /**
     * Null until initialize is called; every server call dereferences it.
     */
    private ApiService apiService;

    public LaunchTestViewModel(@NonNull Application application) {
        super(application);
    }

    public void initialize(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Makes sure the lab values file is there (CommonUtils.getLabsCssPath), fetching it once from
     * the server.
     */
    public void loadLabValues(String labsPath) {
        final File labsFile = new File(labsPath);
        // isFile rather than exists, so a directory at that path does not count. The event still
        // fires on this early return, so the caller takes the same path whether or not a fetch was
        // needed.
        if (labsFile.isFile()) {
            labValuesReady.call();
            return;
        }
        isLoading.set(true);
        disposable = apiService.getLabValues(QbankConstants.QBANK_BASE_URL)
                .map(new Function<JsonObject, JsonObject>() {
                    @Override
                    public JsonObject apply(JsonObject labValues) throws Exception {
                        // Writing inside map runs on the io scheduler set below, and a failed
                        // write becomes an error of the stream, so labValuesReady fires only after
                        // the file is on disk.
                        writeLabValues(labsFile, labValues.toString());
                        return labValues;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject labValues) throws Exception {
                        isLoading.set(false);
                        labValuesReady.call();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }
                });
    }

    private static void writeLabValues(File labsFile, String labValues) throws IOException {
        // The result of mkdirs is not checked; if the folders still do not exist, FileOutputStream
        // throws and the error reaches onError.
        labsFile.getParentFile().mkdirs();
        // try-with-resources closes the stream even when write throws; any earlier file at that
        // path is overwritten with the JSON text as UTF-8.
        try (OutputStream outputStream = new FileOutputStream(labsFile)) {
            outputStream.write(labValues.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Stores the question's abstract highlights with the test.
     */
    public void saveHighlights(int testRecordId, Question question) {
        JsonObject questionJson = new JsonObject();
        questionJson.addProperty("questionIndex", question.getQuestionIndex());
        // A question with no highlights sends an empty string, so the highlights field is always
        // present in the body.
        questionJson.addProperty("highlights", question.getAbstractHighlight() == null ? "" : question.getAbstractHighlight());
        JsonArray questions = new JsonArray();
        questions.add(questionJson);
        JsonObject params = new JsonObject();
        params.addProperty("testRecordId", testRecordId);
        params.add("questions", questions);
        // Uses the same endpoint as saveTest, with a single question carrying only its highlights,
        // and fires highlightsSaved instead of testSaved.
        run(apiService.saveTest(QbankConstants.QBANK_BASE_URL, params), highlightsSaved);
    }

    /**
     * Stores the user's answer, mark and seconds spent of each question with the test, and ends
     * the test when isEnded.
     */
    public void saveTest(int testRecordId, List<Question> questionList, boolean isEnded) {
        // One entry per question, in list order; an empty list sends an empty array.
        JsonArray questions = new JsonArray();
        for (Question question : questionList) {
            JsonObject questionJson = new JsonObject();
            questionJson.addProperty("questionIndex", question.getQuestionIndex());
            questionJson.addProperty("userAnswer", question.getUserAnswer());
            questionJson.addProperty("mark", question.getMark());
            questionJson.addProperty("timeSpent", question.getTimeSpent());
            questions.add(questionJson);
        }
        JsonObject params = new JsonObject();
        params.addProperty("testRecordId", testRecordId);
        params.addProperty("isEnded", isEnded);
        params.add("questions", questions);
        run(apiService.saveTest(QbankConstants.QBANK_BASE_URL, params), testSaved);
    }

    /**
     * questionIndex and topicId come from the arguments, not from the Flashcard's own fields.
     */
    public void addFlashcard(Flashcard flashcard, int questionIndex, int topicId) {
        JsonObject params = new JsonObject();
        params.addProperty("questionIndex", questionIndex);
        params.addProperty("topicId", topicId);
        params.addProperty("frontText", flashcard.getFrontText());
        params.addProperty("backText", flashcard.getBackText());
        run(apiService.addFlashcard(QbankConstants.QBANK_BASE_URL, params), flashcardAdded);
    }

    private void run(Completable call, final SingleLiveEvent<Void> done) {
        // Set before subscribing; both outcomes clear it.
        isLoading.set(true);
        disposable = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        isLoading.set(false);
                        done.call();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }
                });
    }

    private void onError(Throwable throwable) {
        isLoading.set(false);
        // validateResponse always throws, so this catch always runs. Before throwing, it sends the
        // user to login when the sign-in has expired.
        try {
            validateResponse(throwable);
        } catch (Exception e) {
            exception.setValue(ExceptionHandler.handleException(e));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stays null when no server call was made, for example when the lab values file already
        // existed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
