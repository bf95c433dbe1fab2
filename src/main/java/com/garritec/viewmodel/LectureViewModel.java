/*
 * Holds the state of one lecture screen: the loaded Lecture, full-screen and picture-in-picture
 * flags, document search text and page counters. initializeLecture fetches the lecture through
 * LectureRepository only when none is held, parses it with RetrofitUtil and then fires
 * lectureLoadedEvent. resetValues clears the lecture, so the next initializeLecture fetches again.
 * initializeApiService must run before any request, because it builds the notes repository and
 * hands the ApiService to the lecture repository.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garritec.bean.Lecture;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.LectureRepository;
import com.garritec.repositories.NotesRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LectureViewModel extends BaseViewModel {

    public ObservableField<Lecture> lecture = new ObservableField<>();
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean showSearch = new ObservableBoolean(false);
    public ObservableBoolean isVideoInFullScreen = new ObservableBoolean(false);
    public ObservableBoolean isVideoInPipMode = new ObservableBoolean(false);
    public ObservableBoolean isDocumentInFullScreen = new ObservableBoolean(false);
    public ObservableBoolean isHtmlAvailable = new ObservableBoolean();
    public ObservableField<String> searchQuery = new ObservableField<>();
    public ObservableField<StringBuilder> htmlDocumentText = new ObservableField<>();
    public SingleLiveEvent<Void> lectureLoadedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> lectureUpdatedEvent = new SingleLiveEvent<>();
    public ObservableField<String> currentPageNumber = new ObservableField<>();
    public ObservableField<String> totalPageNumber = new ObservableField<>();
    public ObservableField<String> numberOfSearchResults = new ObservableField<>();
    /**
     * Plain field, not observable; resetValues empties it along with the page and result counters.
     */
    public String currentSearchQuery = "";
    public LectureRepository lectureRepository;
    public NotesRepository notesRepository;
    /**
     * Shared by getLectureRx, saveLecture and saveLectureNotes; each new subscription replaces the
     * previous one, so onCleared disposes only the latest.
     */
    private Disposable disposable;
    private Context context;

    public LectureViewModel(Application application) {
        super (application);
        // Built from the application here; the repository receives its ApiService later, in
        // initializeApiService.
        lectureRepository = new LectureRepository(application);
        context = application.getApplicationContext();
    }

    public void initializeApiService(ApiService apiService){
        notesRepository = new NotesRepository(apiService);
        lectureRepository.initializeApiService(apiService);
    }

    /**
     * Leaves searchQuery, showSearch and loading untouched; clearing lecture here is what makes
     * the next initializeLecture call fetch from the server.
     */
    public void resetValues() {
        isVideoInFullScreen.set(false);
        isDocumentInFullScreen.set(false);
        isVideoInPipMode.set(false);
        htmlDocumentText.set(null);
        lecture.set(null);
        currentPageNumber.set("");
        totalPageNumber.set("");
        numberOfSearchResults.set("");
        currentSearchQuery = "";
    }

    public void initializeLecture(int lectureId, String subscriptionName) {
        // A lecture already held is reused without a request, and observers still get
        // lectureLoadedEvent as if it had just loaded.
        if (lecture.get() == null) {
            getLectureRx(lectureId, subscriptionName);
        } else {
            lectureLoadedEvent.call();
        }
    }

    public void setNumberOfSearchResults(String results) {
        // For example "12" becomes "12 Results".
        String result = String.format("%s Results", results);
        numberOfSearchResults.set(result);
    }

    public void clearNumberOfSearchResults() {
        numberOfSearchResults.set("");
    }

    public void getLectureRx(int lectureId, String subscriptionName) {
        loading.set(true);
        lectureRepository.getLecture(lectureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Lecture>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // With no network the request is cancelled right away: the error is posted
                        // and loading is cleared here. Disposing stops this observer from getting
                        // onNext, onError or onComplete for the request.
                        if(!CommonUtils.isNetworkAvailable (context)) {
                            CustomException e = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
                            exception.setValue (ExceptionHandler.handleException (e));
                            loading.set (false);
                            disposable.dispose ();
                        }
                    }

                    @Override
                    public void onNext(Lecture lecture) {
                        // Parsing runs before the lecture is published, so bound views get the
                        // parsed object; this path passes isCramCourse as false.
                        parseLectureAndLectureFilesMap(lecture, subscriptionName, false);
                        // LectureViewModel.this is needed because the parameter hides the field of
                        // the same name.
                        LectureViewModel.this.lecture.set(lecture);
                    }

                    @Override
                    public void onError(Throwable error) {
                        loading.set(false);
                        try {
                            validateResponse(error);
                        } catch (Exception e) {
                            CustomException ce = ExceptionHandler.handleException(e);
                            exception.setValue(ce);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        // The loaded event fires only on completion, after onNext has set the
                        // lecture.
                        lectureLoadedEvent.call();
                    }
                });
    }

    /**
     * A null lecture is skipped; otherwise parseLecture runs before parseLecutreFilesMap on the
     * same lecture object.
     */
    private void parseLectureAndLectureFilesMap(Lecture lecture, String subscriptionName, boolean isCramCourse) {
        if (null != lecture) {
            RetrofitUtil.parseLecture (lecture, subscriptionName, isCramCourse);
            RetrofitUtil.parseLecutreFilesMap (lecture);
        }
    }

    /**
     * Sends the lecture to the repository's save call. On success nothing is updated, and a
     * failure is only printed to the log, not posted to exception.
     */
    public void saveLecture(Lecture lecture) {
        lectureRepository.saveLecture(lecture)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if(!CommonUtils.isNetworkAvailable (context)) {
                            CustomException e = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
                            exception.setValue (ExceptionHandler.handleException (e));
                            loading.set (false);
                            disposable.dispose ();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }
                });

    }

    public void saveLectureNotes(Lecture lecture) {
        // Only the lecture id and its current user notes are sent, so the notes must be set on the
        // lecture before the call.
        notesRepository.updateLectureNotes(lecture.getLectureId(), lecture.getUserNotes())
                .subscribeOn (Schedulers.io ())
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        Log.i ("temp", "onComplete: ");
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Unlike saveLecture, failures here also reach the screen through
                        // exception after validateResponse.
                        error.printStackTrace();
                        try {
                            validateResponse(error);
                        } catch (Exception e) {
                            CustomException ce = ExceptionHandler.handleException(e);
                            exception.setValue(ce);
                        }
                    }
                });
    }

    /**
     * Search is closed only when CommonUtils.isNullOrEmpty accepts the given query; any other text
     * leaves it open.
     */
    public void clearSearch(String query) {
        if (CommonUtils.isNullOrEmpty(query)) {
            resetSearch();
        }
    }

    private void resetSearch() {
        // currentSearchQuery is not cleared here, only the bound query and the search bar flag.
        searchQuery.set(null);
        showSearch.set(false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
