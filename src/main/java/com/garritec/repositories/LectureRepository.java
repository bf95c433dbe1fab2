package com.garritec.repositories;

import android.app.Application;

import com.garritec.bean.Lecture;
import com.garritec.bean.LectureSuperDivision;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LectureRepository {

    private final Application application;
    private ApiService apiService;

    public LectureRepository(Application application) {
        this.application = application;
    }

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * courseType 1 gives the lectures, 2 the cram course.
     */
    public Observable<List<LectureSuperDivision>> getLectureList(int courseType) {
        return apiService.getLectureList(QbankConstants.QBANK_BASE_URL, courseType);
    }

    public Observable<Lecture> getLecture(int lectureId) {
        return apiService.getLecture(QbankConstants.QBANK_BASE_URL, lectureId);
    }

    /**
     * Stores the lecture's progress at the server.
     */
    public Completable saveLecture(Lecture lecture) {
        return apiService.saveLecture(QbankConstants.QBANK_BASE_URL, lecture);
    }

    /**
     * The lectures downloaded on this device for the subscription: the folders named by lecture
     * id in the app's files under lectures/<subscriptionId>/.
     */
    public Observable<List<Integer>> getDownloadedLectureIds(int subscriptionId) {
        return Observable.fromCallable(() -> {
            List<Integer> lectureIds = new ArrayList<>();
            File[] folders = new File(application.getFilesDir(), "lectures/" + subscriptionId).listFiles(File::isDirectory);
            if (folders != null) {
                for (File folder : folders) {
                    if (folder.getName().matches("\\d+")) {
                        lectureIds.add(Integer.parseInt(folder.getName()));
                    }
                }
            }
            return lectureIds;
        });
    }
}
