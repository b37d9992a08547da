/*
 * Implements the game_content_item binding with no variables and no expressions, so it only
 * resolves views and manages the dirty flag. The static table gives each ID'd view a slot in the
 * array that mapBindings fills from the view tree, and the private constructor passes those slots
 * to the parent's fields. mDirtyFlags is guarded by this object's monitor: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it. Nothing else needs binding.
 */
package com.ld.gamemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ld.gamemodel.R;

public class GameContentItemBindingImpl extends GameContentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its array slot from 1 to 11; slot 0 is left for the root, which has
        // no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_name, 1);
        sViewsWithIds.put(R.id.describe_text, 2);
        sViewsWithIds.put(R.id.update_group, 3);
        sViewsWithIds.put(R.id.update_describe_text, 4);
        sViewsWithIds.put(R.id.update_date, 5);
        sViewsWithIds.put(R.id.update_version_layout, 6);
        sViewsWithIds.put(R.id.update_version, 7);
        sViewsWithIds.put(R.id.update_game_size_layout, 8);
        sViewsWithIds.put(R.id.update_game_size, 9);
        sViewsWithIds.put(R.id.qq_group, 10);
        sViewsWithIds.put(R.id.tv_must, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public GameContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven ID'd views, so each slot in the table
        // must stay below 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GameContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot from the table in the order of the parent's constructor
        // parameters; for example, describe_text sits in slot 2 and fills the first view
        // parameter, describeText.
        super(bindingComponent, root, 0
            , (com.ld.game.widget.allText.ShowAllTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.ld.game.widget.allText.ShowAllTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Slot 0 is the root LinearLayout, which mapBindings also fills.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the view can later be mapped back to it.
        setRootTag(root);
        // Runs after the field initializer on mDirtyFlags, so it replaces the all-ones start value
        // with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; with no variables, nothing else can become dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial all-ones value.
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
        // Returns false because there are no observed fields, which matches the local field count
        // of 0 passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as fully dirty until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
