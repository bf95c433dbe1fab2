/*
 * Reads and writes the user's question notes and lecture notes through the API service. Each write
 * wraps its arguments in a JSON body and sends it with the shared base URL. Reads return Maybe
 * lists and writes return Completable.
 */
package com.garritec.repositories;

import com.google.gson.JsonObject;
import com.garritec.bean.LectureNotes;
import com.garritec.bean.Notes;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankConstants;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public class NotesRepository {

    private ApiService apiService;

    public NotesRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Maybe<List<Notes>> getNotes() {
        return apiService.getNotes(QbankConstants.QBANK_BASE_URL);
    }

    /**
     * Sends the subscription, question and test record IDs with the text, while deleteNotes below
     * identifies a note by question and test record only.
     */
    public Completable updateNotes(int subscriptionId, int questionId, int testRecordId, String userNotes) {
        JsonObject params = new JsonObject();
        params.addProperty("subscriptionId", subscriptionId);
        params.addProperty("questionId", questionId);
        params.addProperty("testRecordId", testRecordId);
        params.addProperty("userNotes", userNotes);

        return apiService.updateNotes(QbankConstants.QBANK_BASE_URL, params);
    }

    public Completable deleteNotes(int questionId, int testRecordId) {
        JsonObject params = new JsonObject();
        params.addProperty("questionId", questionId);
        params.addProperty("testRecordId", testRecordId);

        return apiService.deleteNotes(QbankConstants.QBANK_BASE_URL, params);
    }

    public Maybe<List<LectureNotes>> getLectureNotes() {

        return apiService.getLectureNotes(QbankConstants.QBANK_BASE_URL);
    }

    public Completable updateLectureNotes(int lectureId, String notes) {

        JsonObject params = new JsonObject();
        params.addProperty("lectureId", lectureId);
        params.addProperty("notes", notes);
        return apiService.saveLectureNotes(QbankConstants.QBANK_BASE_URL, params);

    }

    /**
     * There is no separate delete endpoint for lecture notes. Deletion reuses saveLectureNotes,
     * the same call as updateLectureNotes, sending the lecture ID with notes set to an empty
     * string.
     */
    public Completable deleteLectureNotes(int lectureId) {

        JsonObject params = new JsonObject();
        params.addProperty("lectureId", lectureId);
        params.addProperty("notes", "");

        return apiService.saveLectureNotes(QbankConstants.QBANK_BASE_URL, params);

    }
}
