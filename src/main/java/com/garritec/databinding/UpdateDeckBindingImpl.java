/*
 * Implements the deck binding by locating the layout's views by index, then keeping one long of
 * dirty bits, guarded by synchronized(this), that records what changed since the last binding
 * pass. setDeck and invalidateAll set bits and ask for a rebind. executeBindings later takes and
 * clears the bits and reads the deck's color ObservableField. It registers that field in
 * observable slot 0 so its changes set bit 0x1, then parses the color string and paints it as the
 * background of deckColorIndicator. The listener setter only stores its value, and no binding step
 * reads it.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.listeners.UpdateDeckClickListeners;
import com.garritec.viewmodel.Deck;

public class UpdateDeckBindingImpl extends UpdateDeckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to positions in the bindings array. Positions 0 and 1, the root layout and
        // deckColorIndicator, are not listed because those views are found by their binding tags,
        // which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogHeader, 2);
        sViewsWithIds.put(R.id.headerTv, 3);
        sViewsWithIds.put(R.id.closeDialogButton, 4);
        sViewsWithIds.put(R.id.editDeckContainer, 5);
        sViewsWithIds.put(R.id.editDeckNameET, 6);
        sViewsWithIds.put(R.id.createDeckIV06, 7);
        sViewsWithIds.put(R.id.createDeckIV05, 8);
        sViewsWithIds.put(R.id.createDeckIV03, 9);
        sViewsWithIds.put(R.id.createDeckIV08, 10);
        sViewsWithIds.put(R.id.createDeckIV09, 11);
        sViewsWithIds.put(R.id.createDeckIV02, 12);
        sViewsWithIds.put(R.id.createDeckIV07, 13);
        sViewsWithIds.put(R.id.createDeckIV10, 14);
        sViewsWithIds.put(R.id.createDeckIV04, 15);
        sViewsWithIds.put(R.id.createDeckIV01, 16);
        sViewsWithIds.put(R.id.cancelUpdateButton, 17);
        sViewsWithIds.put(R.id.updateDeckButton, 18);
    }

    public UpdateDeckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering positions 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private UpdateDeckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used for deck.deckColor.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.deckColorIndicator.setTag(null);
        this.updateDeckLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the indicator color is applied without waiting for a
        // setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 lies inside the 0xd mask used by
                // executeBindings, so a full pass still runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.updateColorListener == variableId) {
            setUpdateColorListener((UpdateDeckClickListeners) variable);
        }
        else if (BR.deck == variableId) {
            setDeck((Deck) variable);
        }
        else {
            variableSet = false;
        }
            // false means the id names no variable of this layout, so callers can detect an
            // unsupported id.
            return variableSet;
    }

    @Override
    public void setUpdateColorListener(@Nullable UpdateDeckClickListeners UpdateColorListener) {
        // Sets no dirty bit and requests no rebind, since no binding expression reads the
        // listener.
        this.mUpdateColorListener = UpdateColorListener;
    }

    @Override
    public void setDeck(@Nullable Deck Deck) {
        this.mDeck = Deck;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding that the deck changed; the redraw itself
        // happens later through requestRebind.
        notifyPropertyChanged(BR.deck);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeckDeckColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckDeckColor(androidx.databinding.ObservableField<java.lang.String> ObservableDeckColor, int fieldId) {
        // ObservableField reports a value change with BR._all, so only that id marks the color
        // dirty. Returning true triggers a rebind; false leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> deckDeckColor = null;
        java.lang.String deckDeckColorGet = null;
        com.garritec.viewmodel.Deck deck = mDeck;
        int deckColor = 0;

        // 0xd is 0x1 | 0x4 | 0x8. For example, setDeck leaves 0x4, and 0x4 & 0xd = 0x4, so the
        // color is re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (deck != null) {
                    // read deck.deckColor
                    deckDeckColor = deck.getDeckColor();
                }
                // Called even when the field is null, which drops the listener on a previous
                // deck's field so its later changes no longer dirty this binding.
                updateRegistration(0, deckDeckColor);


                if (deckDeckColor != null) {
                    // read deck.deckColor.get()
                    deckDeckColorGet = deckDeckColor.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                // read Color.parseColor(deck.deckColor.get())
                deckColor = android.graphics.Color.parseColor(deckDeckColorGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable, which becomes the
            // indicator's background.
            ViewBindingAdapter.setBackground(this.deckColorIndicator, Converters.convertColorToDrawable(deckColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: deck.deckColor
        0x4L: deck
        0x8L: invalidateAll
    flag mapping end*/
}
