/*
 * Binds the mine_message_item_tab layout, whose root is itself a TextView, to a typed object
 * holding that root and the view found under tv_title. inflate creates the view, adds it to the
 * given parent when asked, and passes it to bind. bind throws NullPointerException naming tvTitle
 * when the id is absent.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;

public final class MineMessageItemTabBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvTitle;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private MineMessageItemTabBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.tvTitle = textView2;
    }

    public TextView getRootView() {
        return this.rootView;
    }

    public static MineMessageItemTabBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MineMessageItemTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.mine_message_item_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MineMessageItemTabBinding bind(View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        if (textView != null) {
            // findViewById also checks the view it is called on, so tvTitle is the root itself
            // when the root TextView carries tv_title.
            return new MineMessageItemTabBinding((TextView) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
    }
}
