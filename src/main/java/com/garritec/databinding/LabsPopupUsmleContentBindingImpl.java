/*
 * Wires the lab values page's frame and web view to the parent's final fields and keeps the single
 * dirty flag. The constructor collects the two views with mapBindings, hands them on and calls
 * invalidateAll. Because setVariable and onFieldChange both return false, invalidateAll is the
 * only way a flag is ever set and hasPendingBindings turns true.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * The layout binds no expressions: the root frame is found by its tag and the web view by its id,
 * and a binding pass changes nothing.
 */
public class LabsPopupUsmleContentBindingImpl extends LabsPopupUsmleContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 of the bindings array is where mapBindings puts the view it finds by this id.
        sViewsWithIds.put(R.id.labsWebView, 1);
    }

    public LabsPopupUsmleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: index 0 is the root frame and 1 the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LabsPopupUsmleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[1]
            );
        // Clears the tag the layout put on the frame so mapBindings could place it, which leaves
        // the frame's tag free for other code.
        this.labsPopupUsmleMaster.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the whole layout; with no variables it is the only flag there
                // is.
                mDirtyFlags = 0x1L;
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
        // No variable exists in this layout, so every id is refused and the caller learns that
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
