/*
 * Serves lectures in two ways: from the server through ApiService, and from copies kept in the
 * app's private files under lectures/<subscriptionId>/<lectureId>. downloadLecture writes a
 * lecture's files and a lecture.json snapshot into a sibling .part folder, and renames it into
 * place only after everything is written. getDownloadedLectureIds lists only digits-only folder
 * names, so it never counts an unfinished download, and getDownloadedLectures reads each snapshot
 * back with Gson. The file work is wrapped in fromCallable and fromAction, so it runs only on
 * subscription, on whatever scheduler the caller chooses.
 */
package com.garritec.repositories;

import android.app.Application;

import com.garritec.bean.Lecture;
import com.garritec.bean.LectureSuperDivision;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class LectureRepository {

    /**
     * Used only for getFilesDir, the root of the app's private storage.
     */
    private final Application application;
    /**
     * Only the server calls need this, and it is null until initializeApiService sets it.
     */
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
        return Observable.fromCallable(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                List<Integer> lectureIds = new ArrayList<>();
                // Only directories count, so stray files in the subscription folder are ignored.
                // listFiles gives null when the folder does not exist yet, for example when
                // nothing has been downloaded.
                File[] folders = new File(application.getFilesDir(), "lectures/" + subscriptionId).listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return file.isDirectory();
                    }
                });
                if (folders != null) {
                    for (File folder : folders) {
                        // Digits-only names skip working folders such as 42.part, so a download
                        // that is still in progress or was interrupted is never listed.
                        if (folder.getName().matches("\\d+")) {
                            lectureIds.add(Integer.parseInt(folder.getName()));
                        }
                    }
                }
                return lectureIds;
            }
        });
    }

    /**
     * The folder of a downloaded lecture: its files under their names, and lecture.json, the
     * lecture as the server sent it.
     */
    public File getLectureFolder(int subscriptionId, int lectureId) {
        // This only builds the path; nothing is created or checked on disk.
        return new File(application.getFilesDir(), "lectures/" + subscriptionId + "/" + lectureId);
    }

    /**
     * Stores the lecture's files (its lectureFilesMap) and the lecture on the device. The files go
     * into a working folder first, so that only a complete download counts as downloaded.
     */
    public Completable downloadLecture(int subscriptionId, Lecture lecture) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                File folder = getLectureFolder(subscriptionId, lecture.getLectureId());
                // For example, lectures/7/42.part sits beside lectures/7/42 in the same
                // subscription folder.
                File part = new File(folder.getPath() + ".part");
                // A working folder left by an interrupted download is removed first, so mkdirs
                // starts from an empty folder. On the first download mkdirs also creates the
                // subscription folder.
                deleteFolder(part);
                if (!part.mkdirs()) throw new IOException("Cannot make " + part);
                // Each map value is a URL to fetch; the Integer keys are not read.
                for (Map.Entry<Integer, String> file : lecture.getLectureFilesMap().entrySet()) {
                    String url = file.getValue();
                    // Each file is saved under the last path segment of its URL, so a URL ending
                    // in /a/slide1.png becomes slide1.png. When two URLs end in the same name, the
                    // later one replaces the earlier.
                    try (InputStream in = new URL(url).openStream();
                         OutputStream out = new FileOutputStream(new File(part, url.substring(url.lastIndexOf('/') + 1)))) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                        // Any IOException fails the Completable and leaves the .part folder for
                        // the next attempt to clear.
                        for (int read; (read = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                // The snapshot is what getDownloadedLectures later reads to list the lecture
                // without the server.
                try (Writer writer = new FileWriter(new File(part, "lecture.json"))) {
                    new Gson().toJson(lecture, writer);
                }
                // The old copy is removed only after the new one is complete, and the rename then
                // moves the finished folder into its place. If the old folder could not be
                // removed, the rename can fail, and the error is raised.
                deleteFolder(folder);
                if (!part.renameTo(folder)) throw new IOException("Cannot make " + folder);
            }
        });
    }

    public Completable deleteDownloadedLecture(int subscriptionId, int lectureId) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                // Deleting a lecture that was never downloaded does nothing and raises no error.
                deleteFolder(getLectureFolder(subscriptionId, lectureId));
            }
        });
    }

    /**
     * The lectures downloaded on this device for the subscription, as they were downloaded.
     */
    public Observable<List<Lecture>> getDownloadedLectures(int subscriptionId) {
        // Builds on the id listing, so only complete downloads are read. A missing or unreadable
        // lecture.json fails the whole list instead of skipping that lecture.
        return getDownloadedLectureIds(subscriptionId).map(new Function<List<Integer>, List<Lecture>>() {
            @Override
            public List<Lecture> apply(List<Integer> lectureIds) throws Exception {
                List<Lecture> lectures = new ArrayList<>();
                for (int lectureId : lectureIds) {
                    try (Reader reader = new FileReader(new File(getLectureFolder(subscriptionId, lectureId), "lecture.json"))) {
                        lectures.add(new Gson().fromJson(reader, Lecture.class));
                    }
                }
                return lectures;
            }
        });
    }

    /**
     * Removes depth-first, because File.delete only removes empty directories. On a plain file
     * listFiles gives null, so the file is simply deleted. Every delete failure is ignored.
     */
    private static void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFolder(file);
            }
        }
        folder.delete();
    }
}
