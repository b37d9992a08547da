/*
 * Data binding implementation for a layout with an RFrameLayout root holding container_ll,
 * search_num and content_recycler, and no variables or observed fields. mapBindings fills four
 * slots: the root at 0, then 1 to 3 as listed in sViewsWithIds. The children are passed to the
 * superclass and the root is stored in mboundView0.
 */
package com.ld.gamemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ld.gamemodel.R;

public class RecyclerGameLayoutBindingImpl extends RecyclerGameLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_ll, 1);
        sViewsWithIds.put(R.id.search_num, 2);
        sViewsWithIds.put(R.id.content_recycler, 3);
    }
    @NonNull
    private final com.ruffian.library.widget.RFrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RecyclerGameLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 4 must cover every slot index used, from 0 for the root through 3 for
        // content_recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerGameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.ruffian.library.widget.RFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. hasPendingBindings stays true until executeBindings runs
                // and sets it to zero.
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
        // Reports success for any ID without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no variables, so nothing is written to views. Executing only clears the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
