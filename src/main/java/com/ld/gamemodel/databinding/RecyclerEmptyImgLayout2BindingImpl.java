/*
 * Data binding implementation for a layout that declares no variables or observed fields, so it
 * only maps views and tracks a single dirty bit. mapBindings fills a five-slot array: slot 0 is
 * the root and slots 1 to 4 are the IDs listed in sViewsWithIds. The constructor hands those views
 * to the superclass. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings just clears the flag.
 */
package com.ld.gamemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ld.gamemodel.R;

public class RecyclerEmptyImgLayout2BindingImpl extends RecyclerEmptyImgLayout2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. For example, content_recycler goes
        // to slot 2, so bindings[2] is cast to RecyclerView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 1);
        sViewsWithIds.put(R.id.content_recycler, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.image, 4);
    }

    /**
     * Starts with all bits set. invalidateAll narrows it to bit 0, and executeBindings resets it
     * to 0, which hasPendingBindings reads as nothing pending.
     */
    private long mDirtyFlags = -1L;

    public RecyclerEmptyImgLayout2BindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerEmptyImgLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.drake.statelayout.StateLayout) bindings[1]
            );
        this.root.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
