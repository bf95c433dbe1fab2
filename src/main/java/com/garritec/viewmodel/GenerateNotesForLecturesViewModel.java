/*
 * Loads a user's lecture notes once per view model, decodes and labels each note, then groups them
 * by super division into header entries. The headers are split into a regular list and a
 * cram-course list, and each list is sorted by LectureNumberComparator. The fetchData flag makes
 * getLectureNotesList a no-op after a load that succeeds or returns nothing, while a failed load
 * leaves the flag set so a later call retries. Delete and update requests go through
 * NotesRepository, and only after the server completes do they patch the grouped list chosen by
 * selectedTabPostion. Outcomes reach the UI through single-shot events.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.garritec.bean.LectureNotes;
import com.garritec.bean.Subscription;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.NotesRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GenerateNotesForLecturesViewModel extends BaseViewModel {

    /**
     * Bound to the progress state; it is reset on every exit path of getLectureNotesList,
     * including the offline check.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    public LectureNotes selectedNote;
    /**
     * Header entries for regular lectures, one per notesId, each holding its notes in
     * lectureNotesList.
     */
    public ObservableList<LectureNotes> sortedNotesList = new ObservableArrayList<>();
    public ObservableList<LectureNotes> sortedCramCourseLectureNotesList = new ObservableArrayList<>();
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> deleteCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> deleteExceptionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateExceptionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getNotesListCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> noLectureNotesAvailable = new SingleLiveEvent<>();
    public ObservableBoolean isSubjectSortFilter = new ObservableBoolean(true);
    /**
     * A value of 1 routes delete, update and clear operations to the cram-course list; any other
     * value routes them to the regular list.
     */
    public int selectedTabPostion = 0;

    /**
     * Set to false after the first load that succeeds or returns nothing, so repeated calls reuse
     * the lists already built.
     */
    private boolean fetchData = true;
    private NotesRepository notesRepository;
    /**
     * Flat list of decoded notes from the last load; sortNotesList empties it again when at least
     * one regular group exists.
     */
    private List<LectureNotes> notesList = new ArrayList<>();
    /**
     * Shared by every request and holds only the latest subscription, which onCleared disposes.
     */
    private Disposable disposable;
    public Context context;

    public GenerateNotesForLecturesViewModel(Application application) {
        super(application);
        // Keeps the application context, so holding it here does not keep an Activity alive.
        context = application.getApplicationContext();
    }

    public void initialize(ApiService apiService) {
        // Must run before any load, delete or update; until then notesRepository is null.
        notesRepository = new NotesRepository(apiService);
    }


    public void getLectureNotesList(Subscription subscription) {
        if (!fetchData)
            return;

        loading.set(true);
        notesRepository.getLectureNotes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeObserver<List<LectureNotes>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // Connectivity is checked once subscribed. When offline the request is
                        // disposed at once, so none of the other callbacks run, which is why
                        // loading is reset here.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onSuccess(List<LectureNotes> returnedLectureNotesList) {
                        // All three lists are reset so that a reload does not append to old
                        // entries.
                        notesList.clear();
                        sortedNotesList.clear();
                        sortedCramCourseLectureNotesList.clear();
                        for (LectureNotes lectureNotes : returnedLectureNotesList) {
                            // notesId takes the super division id, which is the key sortNotesList
                            // groups on.
                            lectureNotes.setNotesId(lectureNotes.getSuperDivisionId());
                            // Held decoded, as typed, line breaks too; updateLectureNotes encodes it again.
                            lectureNotes.setUserNotes(HtmlCompat.fromHtml(lectureNotes.getUserNotes().replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
                            // Builds the label from the subscription name, the super division
                            // sequence number and the sub division sequence as formatted by
                            // CommonUtils. For example, name Biology with super division sequence
                            // 3 gives "Biology 3." followed by the prefixed sub division sequence.
                            // Locale.US keeps the digits in ASCII.
                            lectureNotes.setChapterNumber(String.format(Locale.US, "%s %d.%s", subscription.getName(), lectureNotes.getSuperDivisionSequenceId(),
                                    CommonUtils.getSubDivisionSequenceIdWithPrefix(lectureNotes.getSubDivisionSequenceId())));
                        }
                        notesList.addAll(returnedLectureNotesList);
                        sortNotesList(notesList);
                        loading.set(false);
                        // Set only after success, so an error leaves the load repeatable.
                        fetchData = false;
                        callGetNotesListCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error fetchData stays true, so the next getLectureNotesList call
                        // fetches again.
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception exception1) {
                            CustomException customException = ExceptionHandler.handleException(exception1);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        fetchData = false;
                        callNoLectureNotesAvailable();
                    }
                });
    }

    /**
     * Groups notes by notesId in first-seen order and wraps each group in a new header
     * LectureNotes whose fields are copied from the group's first note. It then files each header
     * by lecture type. Example: notes with ids 5, 7, 5 give two headers, 5 holding the first and
     * third note and 7 holding the second.
     */
    private void sortNotesList(List<LectureNotes> returnedLectureNotesList) {
        if (!sortedNotesList.isEmpty() || !sortedCramCourseLectureNotesList.isEmpty()) {
            sortedNotesList.clear();
            sortedCramCourseLectureNotesList.clear();
        }

        // LinkedHashMap keeps the order in which each notesId first appears, which is the order
        // before sorting.
        Map<Integer, List<LectureNotes>> sortedMap = new LinkedHashMap<>();
        for (LectureNotes lectureNotes : returnedLectureNotesList) {
            if (!sortedMap.containsKey(lectureNotes.getNotesId())) {
                List<LectureNotes> list = new ArrayList<>();
                list.add(lectureNotes);
                sortedMap.put(lectureNotes.getNotesId(), list);
            } else {
                sortedMap.get(lectureNotes.getNotesId()).add(lectureNotes);
            }
        }

        if (!CommonUtils.isNullOrEmpty(sortedMap)) {
            for (Map.Entry<Integer, List<LectureNotes>> integerListEntry : sortedMap.entrySet()) {
                LectureNotes lectureNotes = new LectureNotes();
                lectureNotes.setNotesId(integerListEntry.getValue().get(0).getNotesId());
                lectureNotes.setSuperDivisionName(integerListEntry.getValue().get(0).getSuperDivisionName());
                lectureNotes.setLectureTypeId(integerListEntry.getValue().get(0).getLectureTypeId());
                lectureNotes.setSubDivisionName(integerListEntry.getValue().get(0).getSubDivisionName());
                if (!CommonUtils.isNullOrEmpty(integerListEntry.getValue().get(0).getSubDivisionName()))
                    lectureNotes.setSubDivisionName(integerListEntry.getValue().get(0).getSubDivisionName());
                lectureNotes.setLectureNotesList(integerListEntry.getValue());
                // Only the REGULAR lecture type goes to sortedNotesList; every other type lands in
                // the cram-course list.
                if (lectureNotes.getLectureTypeId() == QbankEnums.LectureType.REGULAR.getLectureypeId())
                    sortedNotesList.add(lectureNotes);
                else
                    sortedCramCourseLectureNotesList.add(lectureNotes);
            }
        }

        if (!CommonUtils.isNullOrEmpty(sortedNotesList)) {
            Collections.sort(sortedNotesList, new ReviewSortByComparators.LectureNumberComparator());
            // The flat input list is emptied here, but only when at least one regular group
            // exists; the grouped headers still reference the notes.
            returnedLectureNotesList.clear();
        }

        if (!CommonUtils.isNullOrEmpty(sortedCramCourseLectureNotesList)) {
            Collections.sort(sortedCramCourseLectureNotesList, new ReviewSortByComparators.LectureNumberComparator());
        }
    }

    private void callDeleteCompleted(){
        deleteCompleted.call();
    }

    private void callGetNotesListCompleted(){
        getNotesListCompleted.call();
    }

    private void callNoLectureNotesAvailable(){
        noLectureNotesAvailable.call();
    }

    private void callUpdateCompleted(){
        updateCompleted.call();
    }

    /**
     * Removes a deleted note from the grouped list of the selected tab. When that list holds
     * exactly one group with one note, the whole list is cleared. Otherwise the list is rebuilt:
     * other groups are kept, a matching group with one note left is dropped entirely, and a larger
     * matching group loses the note through remove, which relies on LectureNotes equality.
     */
    private void deleteNotesFromList(LectureNotes lectureNotes) {
        if (selectedTabPostion==1) {
            if (sortedCramCourseLectureNotesList.size() == 1 && sortedCramCourseLectureNotesList.get(0).getLectureNotesList().size() == 1)
                clearVariables();
            else {
                List<LectureNotes> lectureNotesList = new ArrayList<>();
                for (LectureNotes lectureNote : sortedCramCourseLectureNotesList) {
                    if (lectureNote.getNotesId() == lectureNotes.getNotesId()) {
                        if (lectureNote.getLectureNotesList().size() <= 1)
                            continue;

                        lectureNote.getLectureNotesList().remove(lectureNotes);
                    }
                    lectureNotesList.add(lectureNote);
                }
                // The list is cleared and refilled with the kept groups, so observers of the
                // ObservableList get change notifications; clearVariables also resets
                // selectedNote.
                if (!CommonUtils.isNullOrEmpty(lectureNotesList)) {
                    clearVariables();
                    sortedCramCourseLectureNotesList.addAll(lectureNotesList);
                }
            }
        } else {
            // Applies the same rules as the cram-course branch to the regular list.
            if (sortedNotesList.size() == 1 && sortedNotesList.get(0).getLectureNotesList().size() == 1)
                clearVariables();
            else {
                List<LectureNotes> lectureNotesList = new ArrayList<>();
                for (LectureNotes lectureNote : sortedNotesList) {
                    if (lectureNote.getNotesId() == lectureNotes.getNotesId()) {
                        if (lectureNote.getLectureNotesList().size() <= 1)
                            continue;

                        lectureNote.getLectureNotesList().remove(lectureNotes);
                    }
                    lectureNotesList.add(lectureNote);
                }
                if (!CommonUtils.isNullOrEmpty(lectureNotesList)) {
                    clearVariables();
                    sortedNotesList.addAll(lectureNotesList);
                }
            }
        }
    }

    /**
     * Finds the group with the edited note's notesId, then the entry inside it with the same
     * lectureId, and copies the edited note's lectureNotesList onto that entry. The search stops
     * at the first matching group even if no entry inside it matches, and then the lists stay
     * unchanged.
     */
    private void updateNotesFromList(LectureNotes lectureNotes) {
        List<LectureNotes> sortedNotes = selectedTabPostion==1 ? sortedCramCourseLectureNotesList : sortedNotesList;

        for (LectureNotes lectureNote : sortedNotes) {
            if (lectureNote.getNotesId() == lectureNotes.getNotesId()) {
                for (LectureNotes notes : lectureNote.getLectureNotesList()) {
                    if (notes.getLectureId() == lectureNotes.getLectureId()) {
                        notes.setLectureNotesList(lectureNotes.getLectureNotesList());
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Empties only the list of the selected tab and drops the selected note.
     */
    private void clearVariables() {
        if (selectedTabPostion==1)
            sortedCramCourseLectureNotesList.clear();
        else
            sortedNotesList.clear();
        selectedNote = null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * Delete lecture notes
     */
    public void deleteLectureNotes(final LectureNotes lectureNotes) {
        // Deletes on the server by lectureId. The local lists change only after completion; a
        // failure just fires deleteExceptionEvent and leaves them as they were.
        notesRepository.deleteLectureNotes(lectureNotes.getLectureId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        deleteNotesFromList(lectureNotes);
                        callDeleteCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteExceptionEvent.call();
                    }
                });
    }

    /**
     * Update lecture notes
     */
    public void updateLectureNotes(final LectureNotes lectureNotes) {
        // User notes are held decoded after loading, so they are HTML-encoded again before being
        // sent. On failure the local lists are left untouched and updateExceptionEvent fires.
        notesRepository.updateLectureNotes(lectureNotes.getLectureId(), CommonUtils.encodeHTML(lectureNotes.getUserNotes()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        updateNotesFromList(lectureNotes);
                        callUpdateCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateExceptionEvent.call();
                    }
                });
    }
}
