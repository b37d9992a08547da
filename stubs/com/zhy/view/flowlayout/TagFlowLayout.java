// Stand-in for TagFlowLayout (com.zhy.view.flowlayout), not served here: a FlowLayout filled from
// a TagAdapter; a tap on a tag goes to the OnTagClickListener; tapped tags toggle selected, at most
// maxSelectCount at a time (-1: no limit, 0: none).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> mAdapter;
    private OnTagClickListener mListener;
    private int mMaxSelectCount = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChanged(this::fill);
        }
        fill();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fill() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        TagAdapter adapter = mAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                toggle(tag);
                if (mListener != null) {
                    mListener.onTagClick(tag, position, this);
                }
            });
            // The adapter's view is added as it is; the real layout wraps each tag in a checkable
            // TagView, so the view passed to the listener and the children here are not wrapped.
            addView(tag);
        }
    }

    private void toggle(View tag) {
        if (tag.isSelected()) {
            tag.setSelected(false);
            return;
        }
        if (mMaxSelectCount == 0) {
            return;
        }
        int selected = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected++;
            }
        }
        // With a limit of 1 and one tag already selected, tapping another tag does nothing here,
        // while the real layout moves the selection to the tapped tag.
        if (mMaxSelectCount < 0 || selected < mMaxSelectCount) {
            tag.setSelected(true);
        }
    }
}
