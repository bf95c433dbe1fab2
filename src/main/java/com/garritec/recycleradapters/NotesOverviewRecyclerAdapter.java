/*
 * Shows notes as expandable cards. On each bind it decides whether a card can expand by comparing
 * the note's newline count and length with thresholds that depend on device type and orientation.
 * One listener per bind serves three buttons. The arrow toggles the expanded flag, and the view
 * button puts the view model into read-only detail mode for this note's index and fires
 * viewNotesEvent. The overflow button opens a dialog that can cancel, delete the note through the
 * view model, or switch to edit mode and fire the same event. Every action uses the position
 * captured when the card was bound.
 */
package com.garritec.recycleradapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Notes;
import com.garritec.databinding.NotesCardItemBinding;
import com.garritec.databinding.NotesEditDeleteDialogBinding;
import com.garritec.viewmodel.NotesViewModel;

import java.util.List;

public class NotesOverviewRecyclerAdapter extends RecyclerView.Adapter<NotesOverviewRecyclerAdapter.CardItemViewHolder> {
    private List<Notes> notesList;
    private NotesViewModel notesViewModel;
    /**
     * Chooses between the tablet and phone expansion thresholds.
     */
    private boolean isTablet;
    /**
     * Used only to read the current orientation for the tablet threshold.
     */
    private Context context;

    public NotesOverviewRecyclerAdapter(List<Notes> notesList, NotesViewModel notesViewModel, boolean isTablet, Context context) {
        this.notesList = notesList;
        this.notesViewModel = notesViewModel;
        this.isTablet = isTablet;
        this.context = context;
    }

    @Override
    public CardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotesCardItemBinding notesCardItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.notes_card_item, parent, false);
        return new CardItemViewHolder(notesCardItemBinding);
    }

    @Override
    public void onBindViewHolder(final CardItemViewHolder holder, int position) {
        Notes notes = notesList.get(position);
        // A null note is not bound, and the holder keeps its previous content.
        if (notes == null) {
            return;
        }
        holder.bindData(notes, position);
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }

    class CardItemViewHolder extends RecyclerView.ViewHolder {
        private NotesCardItemBinding cardItemBinding;

        public CardItemViewHolder(NotesCardItemBinding cardItemBinding) {
            super(cardItemBinding.getRoot());
            this.cardItemBinding = cardItemBinding;
        }

        /**
         * The expandable flag is computed before setNote so that the binding reads the fresh
         * value. A new listener carrying this position replaces the old one on all three buttons.
         */
        private void bindData(Notes notes, int position) {
            CardItemOnClickListener cardItemOnClickListener = new CardItemOnClickListener(position);
            notes.setCanExpanded(canExpand(notes));
            cardItemBinding.setNote(notes);
            cardItemBinding.arrowBtn.setOnClickListener(cardItemOnClickListener);
            cardItemBinding.viewBtn.setOnClickListener(cardItemOnClickListener);
            cardItemBinding.ellipsizeBtn.setOnClickListener(cardItemOnClickListener);

        }

        private boolean canExpand(Notes notes) {
            String content = notes.getNotes();

            // Splits on a newline optionally preceded by "\r" and/or "\t", and counts pieces minus
            // one. split drops trailing empty pieces, so "a\nb\nc" counts 2 but "a\n\n" counts 0.
            int newLineCount = content.split("\r?\t?\n").length - 1;
            int noOfNewLineThreshold, textLengthThreshold;
            // Tablets allow 3 newlines and 330 characters in portrait or 560 in landscape. Phones
            // allow 1 newline and 80 characters.
            if (isTablet) {
                noOfNewLineThreshold = 3;
                int orientation = context.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    textLengthThreshold = 330;
                } else {
                    textLengthThreshold = 560;
                }
            } else {
                noOfNewLineThreshold = 1;
                textLengthThreshold = 80;
            }
            // Exceeding either limit is enough. For example, a single 100-character line on a
            // phone gives 100 > 80, which is true.
            return newLineCount > noOfNewLineThreshold || content.length() > textLengthThreshold;
        }

        private class CardItemOnClickListener implements View.OnClickListener {
            /**
             * The dialog most recently opened by this listener, which its buttons dismiss. It
             * stays null until the first open.
             */
            private AlertDialog alertDialog;
            private int position;

            CardItemOnClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.arrow_btn) {
                    Notes notes = notesList.get(position);
                    // Inverts the observable expanded flag, which updates the bound card.
                    notes.setExpanded(!notes.getIsExpanded().get());
                } else if (viewId == R.id.view_btn) {
                    // The mode, index and detail flag are set before the event fires, so the
                    // event's handler sees the new values.
                    notesViewModel.isEditMode.set(false);
                    notesViewModel.crntViewNoteIndex.set(position);
                    notesViewModel.isDetailViewMode = true;
                    notesViewModel.viewNotesEvent.call();
                } else if (viewId == R.id.ellipsize_btn) {
                    // A fresh dialog layout and listeners are built on every tap of the overflow
                    // button.
                    NotesEditDeleteDialogBinding notesEditDeleteDialogBinding = NotesEditDeleteDialogBinding.inflate(LayoutInflater.from(view.getContext()));
                    notesEditDeleteDialogBinding.cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    });
                    notesEditDeleteDialogBinding.deleteNote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deletes whichever note now sits at the captured position, then
                            // closes the dialog.
                            notesViewModel.deleteNote(notesList.get(position));
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    });
                    notesEditDeleteDialogBinding.editNote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same sequence as the view button, but with edit mode on and detail
                            // mode off.
                            notesViewModel.crntViewNoteIndex.set(position);
                            notesViewModel.isEditMode.set(true);
                            notesViewModel.isDetailViewMode = false;
                            notesViewModel.viewNotesEvent.call();
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    });
                    // Labels the dialog with the note's question index.
                    notesEditDeleteDialogBinding.setQId(String.valueOf(notesList.get(position).getQuestionIndex()));
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                    dialogBuilder.setView(notesEditDeleteDialogBinding.getRoot());
                    // The dialog is kept in the field so that the three buttons' handlers can
                    // dismiss it.
                    alertDialog = dialogBuilder.create();
                    alertDialog.show();
                }

            }
        }
    }
}
