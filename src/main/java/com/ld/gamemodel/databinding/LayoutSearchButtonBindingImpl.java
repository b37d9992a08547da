/*
 * Supplies the data-binding backend for the search button layout, which declares no variables.
 * Construction maps the layout's views into a nine-slot array, casts each slot to its view type
 * for the base class, tags the root and marks the binding dirty. Binding passes only reset the
 * dirty flag: setVariable stores nothing and no field is observed, so a rebind has no view updates
 * to apply.
 */
package com.ld.gamemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ld.gamemodel.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class LayoutSearchButtonBindingImpl extends LayoutSearchButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_bg, 1);
        sViewsWithIds.put(R.id.search_icon, 2);
        sViewsWithIds.put(R.id.top_search_tv, 3);
        sViewsWithIds.put(R.id.scan_icon, 4);
        sViewsWithIds.put(R.id.download_icon, 5);
        sViewsWithIds.put(R.id.iv_all_download, 6);
        sViewsWithIds.put(R.id.downloadAnimationView, 7);
        sViewsWithIds.put(R.id.hot_view, 8);
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutSearchButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutSearchButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[7]
                , (FrameLayout) bindings[5]
                , (View) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (RLinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (RTextView) bindings[3]
                );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag records this
        // binding on the root.
        this.topSearchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Setting bit 0x1 makes hasPendingBindings report true until executeBindings
                    // clears it; requestRebind then schedules that pass.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
