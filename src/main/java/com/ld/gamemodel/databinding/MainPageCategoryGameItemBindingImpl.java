/*
 * Backs the data binding for a game list item layout that declares no variables. The constructor
 * has mapBindings fill a 17-slot array with the root and 16 id-mapped views, then casts each slot
 * to the type the base class expects. It also clears the root's tag, registers the binding on the
 * root and marks it dirty. Each later rebind only clears the dirty flag, because setVariable keeps
 * nothing and onFieldChange reports no change.
 */
package com.ld.gamemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainPageCategoryGameItemBindingImpl extends MainPageCategoryGameItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 16 because slot 0 holds the root LinearLayout. The array size
        // of 17 passed below must stay one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gameImage, 1);
        sViewsWithIds.put(R.id.title_text_id, 2);
        sViewsWithIds.put(R.id.giftRootLayout, 3);
        sViewsWithIds.put(R.id.gift_all, 4);
        sViewsWithIds.put(R.id.gift_num, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.coupon_ll, 7);
        sViewsWithIds.put(R.id.coupon_num, 8);
        sViewsWithIds.put(R.id.download_ll, 9);
        sViewsWithIds.put(R.id.download_num, 10);
        sViewsWithIds.put(R.id.size_ll, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.game_size, 13);
        sViewsWithIds.put(R.id.dating_num, 14);
        sViewsWithIds.put(R.id.label_tv, 15);
        sViewsWithIds.put(R.id.download_button, 16);
    }

    private long mDirtyFlags = -1L;

    public MainPageCategoryGameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MainPageCategoryGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class arguments are not in slot order: for example, coupon_ll in slot 7 is
        // passed first, and the root in slot 0 comes thirteenth.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (BlueDownloadButton) bindings[16]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (RoundedImageView) bindings[1]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[2]
                , (View) bindings[6]
                , (View) bindings[12]
                );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Setting bit 0x1 makes hasPendingBindings report true until executeBindings
                    // runs; requestRebind then schedules that pass.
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
        // Accepts any variable id and stores nothing, so setting a variable never changes the
        // views.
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
