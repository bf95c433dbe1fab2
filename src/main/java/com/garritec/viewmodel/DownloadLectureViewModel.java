/*
 * Wraps LectureRepository's download, delete and list calls in RxJava chains that run on the io
 * scheduler and report on the main thread. downloadLecture and deleteLecture share run, which sets
 * the lecture's downloaded flag on success and fires the matching event. getDownloadedLectures
 * sorts the stored lectures, groups them into chapters and replaces downloadedLectures. Every call
 * passes subscriptionId to the repository, so setSubscriptionId must come first. All subscriptions
 * go into one CompositeDisposable, which onCleared disposes.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.garritec.bean.Lecture;
import com.garritec.bean.LectureSuperDivision;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.LectureRepository;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloads lectures to the device and removes them, one at a time, for the subscription set with
 * setSubscriptionId. downloadCompleted and deleteCompleted tell that a download was added or
 * removed; eventCompleted ends every download or removal, done or failed.
 */
public class DownloadLectureViewModel extends BaseViewModel {

    public SingleLiveEvent<Void> eventCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> downloadCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> deleteCompleted = new SingleLiveEvent<>();
    /**
     * The downloaded lectures by chapter, filled by getDownloadedLectures.
     */
    public ObservableArrayList<LectureSuperDivision> downloadedLectures = new ObservableArrayList<>();
    private LectureRepository lectureRepository;
    /**
     * 0 until setSubscriptionId is called.
     */
    private int subscriptionId;
    /**
     * Unlike BaseViewModel's single disposable, this holds every running call, so several
     * downloads can run at once and are all disposed together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public DownloadLectureViewModel(@NonNull Application application) {
        super(application);
        lectureRepository = new LectureRepository(application);
    }

    public LectureRepository getLectureRepository() {
        return lectureRepository;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void downloadLecture(Lecture lecture) {
        // true marks a download: on success the lecture is flagged as downloaded and
        // downloadCompleted fires.
        run(lectureRepository.downloadLecture(subscriptionId, lecture), lecture, true);
    }

    public void deleteLecture(Lecture lecture) {
        // Deletion goes by the lecture's id only; false makes run clear the downloaded flag and
        // fire deleteCompleted.
        run(lectureRepository.deleteDownloadedLecture(subscriptionId, lecture.getLectureId()), lecture, false);
    }

    /**
     * run never touches isLoading, so per-lecture calls report only through the events. The
     * lecture is changed on the main thread after the repository call completes, so a failed call
     * leaves its flag as it was.
     */
    private void run(Completable completable, Lecture lecture, boolean isDownload) {
        disposables.add(completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        lecture.setDownLoaded(isDownload);
                        (isDownload ? downloadCompleted : deleteCompleted).call();
                        // Fired after the specific event on success and after the error on
                        // failure, so observers can rely on it ending every call.
                        eventCompleted.call();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        exception.setValue(ExceptionHandler.handleException(error));
                        eventCompleted.call();
                    }
                }));
    }

    /**
     * Lists the lectures downloaded for the subscription in downloadedLectures, by chapter as the
     * lecture list names them ("<subscription> <chapter>: <name>").
     */
    public void getDownloadedLectures(String subscriptionName) {
        isLoading.set(true);
        disposables.add(lectureRepository.getDownloadedLectures(subscriptionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Lecture>>() {
                    @Override
                    public void accept(List<Lecture> lectures) throws Exception {
                        // Sorts by chapter sequence, then by lecture sequence within a chapter.
                        // For example, the pairs (2,1), (1,3) and (1,1) become (1,1), (1,3),
                        // (2,1).
                        Collections.sort(lectures, new Comparator<Lecture>() {
                            @Override
                            public int compare(Lecture lecture1, Lecture lecture2) {
                                return lecture1.getSuperDivisionSequenceId() != lecture2.getSuperDivisionSequenceId()
                                        ? Integer.compare(lecture1.getSuperDivisionSequenceId(), lecture2.getSuperDivisionSequenceId())
                                        : Integer.compare(lecture1.getSubDivisionSequenceId(), lecture2.getSubDivisionSequenceId());
                            }
                        });
                        // LinkedHashMap keeps chapters in first-seen order, which after the sort
                        // is chapter sequence order.
                        Map<String, List<Lecture>> chapters = new LinkedHashMap<>();
                        for (Lecture lecture : lectures) {
                            RetrofitUtil.parseLecture(lecture, subscriptionName, false);
                            // Everything the repository lists here is stored on the device, so the
                            // flag is set whatever value the returned object carried.
                            lecture.setDownLoaded(true);
                            // The key includes the chapter name, so lectures with the same
                            // sequence id but different names form separate groups. For example,
                            // subscription "Anatomy", sequence 3 and name "Renal" give "Anatomy 3:
                            // Renal".
                            String chapter = subscriptionName + " " + lecture.getSuperDivisionSequenceId() + ": " + lecture.getSuperDivisionName();
                            if (!chapters.containsKey(chapter)) chapters.put(chapter, new ArrayList<>());
                            chapters.get(chapter).add(lecture);
                        }
                        List<LectureSuperDivision> superDivisions = new ArrayList<>();
                        for (Map.Entry<String, List<Lecture>> chapter : chapters.entrySet()) {
                            // Each group takes its sequence id from its first lecture; all
                            // lectures in a group share that id because it is part of the key.
                            superDivisions.add(new LectureSuperDivision(chapter.getKey(), chapter.getValue().get(0).getSuperDivisionSequenceId(), chapter.getValue()));
                        }
                        // The list is replaced in full on each call, and an empty result leaves it
                        // empty; the observable list notifies bound views of both steps.
                        downloadedLectures.clear();
                        downloadedLectures.addAll(superDivisions);
                        isLoading.set(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // Loading is cleared before the error is posted, so the screen does not
                        // stay in its loading state.
                        isLoading.set(false);
                        exception.setValue(ExceptionHandler.handleException(error));
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes all pending calls, so no callback updates a lecture or fires an event after the
        // view model is gone.
        disposables.dispose();
    }
}
