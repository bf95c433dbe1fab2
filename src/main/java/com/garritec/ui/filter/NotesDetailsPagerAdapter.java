/*
 * Pages through the view model's sortedNotesList, one data-bound notes detail page per note. Each
 * page is inflated, bound to its note and to the view model, and added to the container. Its root
 * view is returned as the page key, so isViewFromObject compares by identity and destroyItem can
 * remove that object directly. The count and item positions are read from the live list on every
 * call.
 */
package com.garritec.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garritec.databinding.NotesViewDetailsBinding;
import com.garritec.viewmodel.NotesViewModel;

public class NotesDetailsPagerAdapter extends PagerAdapter {

    private NotesViewModel notesViewModel;

    public NotesDetailsPagerAdapter(NotesViewModel notesViewModel) {
        this.notesViewModel = notesViewModel;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NotesViewDetailsBinding notesViewDetailsBinding = NotesViewDetailsBinding.inflate(LayoutInflater.from(container.getContext()));
        notesViewDetailsBinding.setNote(notesViewModel.sortedNotesList.get(position));
        notesViewDetailsBinding.setViewmodel(notesViewModel);
        container.addView(notesViewDetailsBinding.getRoot());
        // Runs the pending bindings now instead of at the next frame, so the page already shows
        // the note when the pager measures it.
        notesViewDetailsBinding.executePendingBindings();
        return notesViewDetailsBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return notesViewModel.sortedNotesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Any object not found in the list gets POSITION_NONE, which makes the ViewPager destroy
        // and recreate that page after notifyDataSetChanged.
        if (notesViewModel.sortedNotesList.contains(object)) {
            return notesViewModel.sortedNotesList.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }
}
