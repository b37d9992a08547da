/*
 * Binds a search screen layout that declares no binding variables, so this binding only exposes
 * its views and tracks a dirty flag. The constructor collects sixteen view slots with mapBindings,
 * using the static id-to-index table, and hands them to the superclass in a fixed order. It then
 * marks everything dirty so that a first rebind is scheduled. invalidateAll, hasPendingBindings
 * and executeBindings all read or write dirtyFlags while holding the lock on this. A rebind does
 * no view work; it only clears the flag.
 */
package com.ld.gamemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ld.gamemodel.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 has no entry here,
     * yet it is read in the constructor as the LinearLayout passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_search_button, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.container_ll, 3);
        sViewsWithIds.put(R.id.search_et, 4);
        sViewsWithIds.put(R.id.clear_search_content_img, 5);
        sViewsWithIds.put(R.id.search_tv, 6);
        sViewsWithIds.put(R.id.search_default_layout, 7);
        sViewsWithIds.put(R.id.search_history_layout, 8);
        sViewsWithIds.put(R.id.search_history_tv, 9);
        sViewsWithIds.put(R.id.clear_history_layout, 10);
        sViewsWithIds.put(R.id.id_flowlayout, 11);
        sViewsWithIds.put(R.id.search_recommend_rv, 12);
        sViewsWithIds.put(R.id.search_result_layout, 13);
        sViewsWithIds.put(R.id.tab, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty even before invalidateAll narrows the
     * value to 0x1.
     */
    private long dirtyFlags = -1;


    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the length of the bindings array, one more than the highest index (15) in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.ld.game.widget.MyRecyclerView) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[15]
        );
        // Clears the data binding tag on the root layout view now that mapBindings has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to track separately.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here and now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId without storing the value anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs binding, so resetting to 0 is the whole pass, and hasPendingBindings
            // then reports false.
            this.dirtyFlags = 0;
        }
    }
}
