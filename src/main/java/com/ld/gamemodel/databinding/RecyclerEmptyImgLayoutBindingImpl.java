/*
 * Data binding implementation for a layout with an RFrameLayout root, a RecyclerView
 * (content_recycler) and an ImageView (bkEmptyView), with no variables or observed fields.
 * mapBindings fills three slots: the root at 0 and the two IDs at 1 and 2. The two children go to
 * the superclass while the root is kept here. Binding work amounts to setting and clearing one
 * dirty flag.
 */
package com.ld.gamemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ld.gamemodel.R;

public class RecyclerEmptyImgLayoutBindingImpl extends RecyclerEmptyImgLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_recycler, 1);
        sViewsWithIds.put(R.id.bkEmptyView, 2);
    }
    @NonNull
    private final com.ruffian.library.widget.RFrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RecyclerEmptyImgLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerEmptyImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root has no entry in sViewsWithIds, so it is reachable only through slot 0 and needs
        // its own field.
        this.mboundView0 = (com.ruffian.library.widget.RFrameLayout) bindings[0];
        // The tag read during mapping is cleared before setRootTag, which stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
