/*
 * Loads the user's notes once from the server and keeps two lists of the same Notes objects:
 * notesList holds every fetched note, and sortedNotesList is the list the screen shows, rebuilt by
 * sorting and narrowed by searching. initialize must run before any server call, because the
 * repository is created there. Edits and deletes are sent to the server through the repository and
 * applied to the lists only when the server confirms them. Results and failures are reported
 * through one-shot live events, and the network check in each onSubscribe can cancel a call before
 * it returns anything.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.garritec.R;
import com.garritec.bean.Notes;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.NotesRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class NotesViewModel extends BaseViewModel {
    /**
     * Master copy of every fetched note; sortNotes rebuilds the shown list from this one whenever
     * no search is active.
     */
    public ObservableList<Notes> notesList = new ObservableArrayList<>();
    /**
     * Shown list: refilled by sortNotes and shrunk in place by doSearch, so it can hold fewer
     * notes than notesList while sharing the same objects.
     */
    public ObservableList<Notes> sortedNotesList = new ObservableArrayList<>();
    /**
     * Cleared after a successful or empty fetch, so later getUserNotesList calls do nothing; a
     * failed fetch leaves it set so the next call tries again.
     */
    private boolean fetchData = true;
    public SingleLiveEvent<Void> deleteCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getNotesListCompleted = new SingleLiveEvent<>();
    public SingleLiveEvent<CustomException> updateNotesExceptionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<CustomException> deleteNotesExceptionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> viewNotesEvent = new SingleLiveEvent<>();
    public ObservableBoolean isSubjectSortFilter = new ObservableBoolean(true);
    public ObservableBoolean isAllExpanded = new ObservableBoolean(false);
    public ObservableBoolean isFilterApplied = new ObservableBoolean(true);
    /**
     * Read by NotesComparator on every comparison, so it must be set before sortNotes runs; any
     * other id compares as equal and keeps the current order.
     */
    public int selectedFilterOptionId = R.id.radio_qid;
    /**
     * Position in sortedNotesList, not notesList, because the public updateNote reads the note
     * from the shown list.
     */
    public ObservableInt crntViewNoteIndex = new ObservableInt();
    public ObservableBoolean isEditMode = new ObservableBoolean(false);
    public boolean isDetailViewMode = false;
    public boolean isFilterOpened = false;
    public boolean isSearchApplied = false;
    public ObservableField<String> searchQuery = new ObservableField<>("");
    private Context context;
    private NotesRepository notesRepository;

    public NotesViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    /**
     * Must run before getUserNotesList, deleteNote or updateNote, since notesRepository is null
     * until then.
     */
    public void initialize(@NonNull ApiService apiService) {
        notesRepository = new NotesRepository(apiService);
    }

    public void getUserNotesList() {
        if (fetchData) {
            isLoading.set(true);
            notesRepository.getNotes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MaybeObserver<List<Notes>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposable = d;
                            // When offline, the error is reported and the subscription disposed at
                            // once, so this call delivers no success or error result.
                            if (!CommonUtils.isNetworkAvailable(context)) {
                                exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                                isLoading.set(false);
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onSuccess(List<Notes> notes) {
                            // sortedNotesList stays empty after this; it fills only when sortNotes
                            // or doSearch runs.
                            notesList.clear();
                            sortedNotesList.clear();
                            // Each note starts with its edit and view copies equal to the fetched
                            // text, so updateNote can tell whether an edit changed anything. The
                            // server keeps the text HTML-encoded, line breaks as typed; it is held
                            // decoded, as typed, so each line break is read as <br>, not a space.
                            for (Notes note : notes) {
                                // The note id is taken from the super-division id of the fetched
                                // record.
                                note.setNotesId(note.getSuperDivisionId());
                                note.setNotes(HtmlCompat.fromHtml(note.getNotes().replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
                                note.setNoteForEdit(note.getNotes());
                                note.setNoteForView(note.getNotes());
                            }
                            notesList.addAll(notes);
                            isLoading.set(false);
                            fetchData = false;
                            callGetNotesListCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            isLoading.set(false);
                            try {
                                // Anything validateResponse throws is turned into a
                                // CustomException and posted on the base exception event.
                                validateResponse(e);
                            } catch (Exception ex) {
                                CustomException exception = ExceptionHandler.handleException(ex);
                                NotesViewModel.this.exception.setValue(exception);
                            }
                        }

                        // An empty result leaves both lists untouched and raises no completion
                        // event, yet still blocks later fetches.
                        @Override
                        public void onComplete() {
                            isLoading.set(false);
                            fetchData = false;
                        }
                    });
        }
    }

    public void deleteNote(Notes note) {
        // The note is identified on the server by question index and test record id; the local
        // lists change only in onComplete.
        notesRepository.deleteNotes(note.getQuestionIndex(), note.getTestRecordId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to their own event rather than the shared exception event,
                        // and both lists keep the note.
                        deleteNotesExceptionEvent.postValue(ExceptionHandler.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        // Removes the note from both lists so the master list and the shown list
                        // stay in step.
                        deleteNotesFromList(note);
                        callDeleteCompleted();
                    }
                });
    }

    /**
     * Called only by the public updateNote, after the Notes object already holds the trimmed new
     * text.
     */
    private void updateNote(Notes notes, int userId) {
        // The text is HTML-encoded before sending, the reverse of the decoding done in
        // getUserNotesList.
        notesRepository.updateNotes(userId, notes.getQuestionIndex(), notes.getTestRecordId(),
                        CommonUtils.encodeHTML(notes.getNotes()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // By the time this runs, the object taken from sortedNotesList already
                        // holds the new text. This step copies that text onto the first notesList
                        // entry with the same question index and test record.
                        updateNotesFromList(notes);
                        callUpdateCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the event is raised; neither list is changed on failure.
                        updateNotesExceptionEvent.postValue(ExceptionHandler.handleException(e));
                    }
                });
    }

    private void callDeleteCompleted() {
        deleteCompleted.call();
    }

    private void callGetNotesListCompleted() {
        getNotesListCompleted.call();
    }

    private void callUpdateCompleted() {
        updateCompleted.call();
    }

    private void deleteNotesFromList(Notes notes) {
        notesList.remove(notes);
        sortedNotesList.remove(notes);
    }

    private void updateNotesFromList(Notes notes) {
        // Stops at the first note with the same question index and test record.
        for (Notes note : notesList) {
            if (note.getQuestionIndex() == notes.getQuestionIndex()
                    && Objects.equals(note.getTestRecordId(), notes.getTestRecordId())) {
                note.setNotes(notes.getNotes());
                break;
            }
        }
    }

    /**
     * Matches case-insensitively by substring against each note's search string; for example, the
     * query "Renal" keeps a note whose search string contains "renal failure". A null query
     * returns without changing anything, and an empty query leaves the shown list whole.
     */
    public void doSearch() {
        String searchString = searchQuery.get();
        if (searchString == null)
            return;
        isLoading.set(true);
        // Cleared before sorting so sortNotes copies the full notesList instead of the already
        // filtered list and does not call back into doSearch.
        isSearchApplied = false;
        if (isFilterApplied.get()) {
            // Skipped when this runs from inside sortNotes, which sets isFilterApplied to false
            // first, so the two methods never recurse.
            sortNotes();
        }
        if (!searchString.isEmpty() && sortedNotesList != null && !sortedNotesList.isEmpty()) {
            Iterator<Notes> iterator = sortedNotesList.iterator();
            searchString = searchString.toLowerCase();
            while (iterator.hasNext()) {
                Notes note = iterator.next();
                if (!note.toSearchString().toLowerCase().contains(searchString)) {
                    iterator.remove();
                }
            }
        }
        // A non-empty query marks the search as active, so the next sortNotes reruns it before
        // sorting.
        isSearchApplied = !searchString.isEmpty();
        isLoading.set(false);
    }

    /**
     * Sends an edit only when the trimmed edit text differs from the saved text: with saved
     * "hello" and edit text "  hello ", the trim makes them equal and nothing is sent. Edit mode
     * is left in every case.
     */
    public void updateNote(int userId) {
        int position = crntViewNoteIndex.get();
        // Throws if the index is outside sortedNotesList, for instance after a search removed the
        // note at that position.
        Notes note = sortedNotesList.get(position);
        if (note.getNoteForEdit().get() != null) {
            String newNote = note.getNoteForEdit().get().trim();
            if (!note.getNotes().equals(newNote)) {
                note.setNoteForEdit(newNote);
                // All three text fields are set before the server call, so the screen shows the
                // new text at once.
                note.setNotes(newNote);
                note.setNoteForView(newNote);
                try {
                    updateNote(note, userId);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.logExceptionInCrashlytics(e);
                }
            }
        }
        isEditMode.set(false);
    }

    public void sortNotes() {
        // The flag is saved and cleared so the nested doSearch filters without re-sorting, then
        // restored at the end.
        boolean isFilterApplied = this.isFilterApplied.get();
        this.isFilterApplied.set(false);
        // Reruns the current query on the shown list; if the query was emptied, doSearch clears
        // isSearchApplied and the full notesList is sorted below.
        if (isSearchApplied) {
            doSearch();
        }
        List<Notes> list;
        if (isSearchApplied) {
            list = new ArrayList<>(sortedNotesList);
        } else {
            list = new ArrayList<>(notesList);
        }
        // The list is cleared after the copy is taken, because the copy may come from this same
        // list.
        sortedNotesList.clear();
        Collections.sort(list, new NotesComparator());
        sortedNotesList.addAll(list);
        this.isFilterApplied.set(isFilterApplied);
    }

    private class NotesComparator implements Comparator<Notes> {
        @Override
        public int compare(Notes note1, Notes note2) {
            switch (selectedFilterOptionId) {
                case R.id.radio_subject:
                    // Compares names with String.compareTo, so the order is case-sensitive.
                    return note1.getSuperDivisionName().compareTo(note2.getSuperDivisionName());
                case R.id.radio_system:
                    return note1.getSubDivisionName().compareTo(note2.getSubDivisionName());
                case R.id.radio_qid:
                    return Integer.compare(note1.getQuestionIndex(), note2.getQuestionIndex());
                default:
                    return 0;
            }
        }
    }

    /**
     * Flips the state, then applies it to both lists so notes hidden by a search match once the
     * search is cleared.
     */
    public void expandOrCollapseAllNotes() {
        if (sortedNotesList == null) return;
        isAllExpanded.set(!isAllExpanded.get());
        for (Notes note : sortedNotesList) {
            note.setExpanded(isAllExpanded.get());
        }
        for (Notes note : notesList) {
            note.setExpanded(isAllExpanded.get());
        }
    }
}
