package com.ld.yunphone.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of BathPhoneActivity from its root view into the activity's package-private
 * fields, and wires the add button to onViewClicked. unbind nulls those fields and detaches the
 * listener, and it may run only once.
 */
public class BathPhoneActivity_ViewBinding implements Unbinder {
    private BathPhoneActivity target;

    private View addView;

    public BathPhoneActivity_ViewBinding(BathPhoneActivity target) {
        // With no explicit source, the window's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public BathPhoneActivity_ViewBinding(final BathPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception thrown when the view is missing or
        // has the wrong type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
        target.rcyBath = Utils.findRequiredViewAsType(source, R.id.rcy_bath, "field 'rcyBath'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", RTextView.class);
        // The add view is kept so that unbind can remove its click listener later.
        addView = view;
        // Repeated taps in quick succession are debounced before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvEditGroup = Utils.findRequiredViewAsType(source, R.id.tv_edit_group, "field 'tvEditGroup'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BathPhoneActivity target = this.target;
        // A second unbind call throws, because the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.rcyBath = null;
        target.refresh = null;
        target.add = null;
        target.tvEditGroup = null;
        target.tvTitle = null;

        // Clearing the listener drops the anonymous class's reference to the activity.
        addView.setOnClickListener(null);
        addView = null;
    }
}
