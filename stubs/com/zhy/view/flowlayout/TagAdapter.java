// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), not served here: makes one view
// per item of its list for a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mData;
    private Runnable mOnChanged;

    public TagAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    @SafeVarargs
    public TagAdapter(T... data) {
        this(new ArrayList<>(Arrays.asList(data)));
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (mOnChanged != null) {
            mOnChanged.run();
        }
    }

    void setOnDataChanged(Runnable onChanged) {
        mOnChanged = onChanged;
    }
}
