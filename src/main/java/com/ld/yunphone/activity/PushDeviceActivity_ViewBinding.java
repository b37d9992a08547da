/*
 * Binds PushDeviceActivity's annotated fields to views found by id in the given root and routes
 * taps on check_box and sure to onViewClicked. unbind nulls the fields and detaches both
 * listeners.
 */
package com.ld.yunphone.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PushDeviceActivity_ViewBinding implements Unbinder {
  private PushDeviceActivity target;

  private View viewCheckBox;

  private View viewSure;

  public PushDeviceActivity_ViewBinding(PushDeviceActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PushDeviceActivity_ViewBinding(final PushDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.rcyAdd = Utils.findRequiredViewAsType(source, R.id.rcy_add, "field 'rcyAdd'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // findRequiredView fails when the id is absent from the layout, so a layout change that drops
    // a bound id breaks at bind time.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.check_box, "field 'checkBox'", RCheckBox.class);
    viewCheckBox = view;
    // DebouncingOnClickListener drops rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDefaultNum = Utils.findRequiredViewAsType(source, R.id.tv_default_num, "field 'tvDefaultNum'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarLayout.class);
    target.rvYunPhoneTab = Utils.findRequiredViewAsType(source, R.id.rv_yun_phone_tab, "field 'rvYunPhoneTab'", RecyclerView.class);
    target.lineTab = Utils.findRequiredViewAsType(source, R.id.line_tab, "field 'lineTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", RTextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PushDeviceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyAdd = null;
    target.refresh = null;
    target.checkBox = null;
    target.tvDefaultNum = null;
    target.topBar = null;
    target.rvYunPhoneTab = null;
    target.lineTab = null;
    target.sure = null;

    // The listeners are detached so the views no longer call into the activity after unbinding.
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
