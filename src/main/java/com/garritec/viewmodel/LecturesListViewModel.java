/*
 * Builds the lecture or cram course list for one subscription and marks the lectures already
 * downloaded. initialize decides whether a fetch is needed. If it is, getDownloadedLectures first
 * reads the downloaded lecture ids from the repository owned by the given
 * DownloadLectureViewModel, then getLecturesOrCramCoursesRx fetches the divisions.
 * parseLectureFileDetailsMap renames each division and parses each lecture before the bound list
 * is replaced. fetchData and isCramCourse carry over between initialize calls and decide whether
 * the cached list is reused.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.garritec.bean.Lecture;
import com.garritec.bean.LectureSuperDivision;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.LectureRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LecturesListViewModel extends BaseViewModel {

    public LectureRepository lectureRepository;
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableArrayList<LectureSuperDivision> lectureSuperDivisionsList = new ObservableArrayList<>();
    /**
     * Count of distinct downloaded lecture ids from the latest read; it stays unchanged when that
     * read returns no ids or fails.
     */
    public int numberOfDownloads;
    /**
     * Cleared after the first completed load, so later initialize calls on the same instance reuse
     * lectureSuperDivisionsList without fetching while they ask for the same course type.
     */
    private boolean fetchData = true;
    private boolean isCramCourse;
    /**
     * First holds the downloaded-ids subscription, then the list request's subscription replaces
     * it in onSubscribe, so onCleared disposes whichever is latest.
     */
    private Disposable disposable;
    private Context context;
    private DownloadLectureViewModel downloadLectureViewModel;

    public LecturesListViewModel(Application application) {
        super(application);
        lectureRepository = new LectureRepository(application);
        context = application.getApplicationContext();
    }

    public void initialize(int courseType, DownloadLectureViewModel downloadLectureViewModel, String subscriptionName) {
        // Stored before any fetch because getDownloadedLectures reads its repository and
        // subscription id.
        this.downloadLectureViewModel = downloadLectureViewModel;
        // The lectures and the cram course screens share this view model: the other course is fetched.
        fetchData |= isCramCourse != (courseType == 2);
        // course type 2 is the cram course, 1 the regular lectures
        isCramCourse = courseType == 2;
        // Worked example: starting with fetchData true and isCramCourse false, initialize(1)
        // fetches. After completion fetchData is false, so another initialize(1) gives false !=
        // false and reuses the list. initialize(2) gives false != true, sets fetchData and fetches
        // the cram courses.
        if(fetchData)
            getDownloadedLectures(subscriptionName);
    }

    public void initializeApiService(ApiService apiService){
        lectureRepository.initializeApiService(apiService);
    }

    private void getLecturesOrCramCoursesRx(Set<Integer> downloadedLectureIds, String subscriptionName) {
        loading.set(true);
        lectureRepository.getLectureList(isCramCourse ? 2 : 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LectureSuperDivision>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // With no network the request is cancelled at once and the error is
                        // posted; fetchData keeps its value, so the next initialize call tries
                        // again.
                        if (!CommonUtils.isNetworkAvailable (context)) {
                            CustomException e = new CustomException ("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver");
                            exception.setValue (ExceptionHandler.handleException (e));
                            loading.set (false);
                            disposable.dispose ();
                        }
                    }

                    @Override
                    public void onNext(List<LectureSuperDivision> lectureSuperDivisions) {
                        // Parsing is done before the bound list is replaced, so observers see only
                        // finished items.
                        parseLectureFileDetailsMap(lectureSuperDivisions, downloadedLectureIds, subscriptionName);
                        lectureSuperDivisionsList.clear();
                        lectureSuperDivisionsList.addAll(lectureSuperDivisions);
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
                        // Cleared only on success; after an error fetchData keeps its value and
                        // the next initialize fetches again.
                        fetchData = false;
                    }
                });
    }

    private void parseLectureFileDetailsMap(List<LectureSuperDivision> lectureSuperDivisions, Set<Integer> downloadedLectureIds, String subscriptionName) {
        LectureSuperDivision lectureSuperDivision;
        List<Lecture> lectures;
        Lecture lecture;

        for (int k = 0; k < lectureSuperDivisions.size(); k++) {
            lectureSuperDivision = lectureSuperDivisions.get(k);
            // For example subscriptionName "Course", sequence id 3 and name "Basics" give "Course
            // 3: Basics".
            lectureSuperDivision.setSuperDivisionName(subscriptionName + " "
                    + lectureSuperDivision.getSuperDivisionSequenceId() + ": " + lectureSuperDivision.getSuperDivisionName());
            lectures = lectureSuperDivisions.get(k).getLectureList();

            for (int i = 0; i < lectures.size(); i++) {
                lecture = lectures.get(i);
                // Null entries in a division's lecture list are skipped.
                if (null != lecture) {
                    RetrofitUtil.parseLecture(lecture, subscriptionName, isCramCourse);
                    // A null or empty id set marks nothing; a match sets the downloaded flag
                    // before the file map is parsed.
                    if(!CommonUtils.isNullOrEmpty(downloadedLectureIds) && downloadedLectureIds.contains(lecture.getLectureId()))
                        lecture.setDownLoaded(true);
                    RetrofitUtil.parseLecutreFilesMap(lecture);
                }
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void getDownloadedLectures(String subscriptionName) {
        // The id read runs on the computation scheduler, and the list request starts only from its
        // callbacks, so the two requests run one after the other.
        disposable = downloadLectureViewModel.getLectureRepository()
                .getDownloadedLectureIds(downloadLectureViewModel.getSubscriptionId())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Integer>>() {
                    @Override
                    public void accept(List<Integer> downloadedLectureIdsList) throws Exception {
                        Set<Integer> downloadedLectureIds = null;
                        // A null or empty id list leaves downloadedLectureIds null, which
                        // parseLectureFileDetailsMap treats as no downloads.
                        if (!CommonUtils.isNullOrEmpty(downloadedLectureIdsList)) {
                            downloadedLectureIds = new HashSet<>(downloadedLectureIdsList);
                            numberOfDownloads = downloadedLectureIds.size();
                        }
                        getLecturesOrCramCoursesRx(downloadedLectureIds, subscriptionName);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed id read still loads the list, just with no lecture marked
                        // downloaded.
                        getLecturesOrCramCoursesRx(null, subscriptionName);
                    }
                });
    }

}
