/*
 * Wires ChangeDeviceResultActivity's view fields and its to_bottom_home click handler with
 * ButterKnife, and clears them again in unbind. The one-argument constructor looks the views up in
 * the activity window's decor view, so it needs the content view to be set already. Each lookup
 * throws if the id is missing or the view has the wrong type.
 */
package com.ld.yunphone.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;

public class ChangeDeviceResultActivity_ViewBinding implements Unbinder {
  private ChangeDeviceResultActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other bound views are reached through
   * the target's fields.
   */
  private View toBottomHomeView;

  public ChangeDeviceResultActivity_ViewBinding(ChangeDeviceResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDeviceResultActivity_ViewBinding(final ChangeDeviceResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvChangeDeviceResult = Utils.findRequiredViewAsType(source, R.id.rv_change_device_result, "field 'rvChangeDeviceResult'", RecyclerView.class);
    target.flChangeDeviceResult = Utils.findRequiredViewAsType(source, R.id.fl_change_device_result, "field 'flChangeDeviceResult'", FrameLayout.class);
    target.lineRootView = Utils.findRequiredViewAsType(source, R.id.line_root_view, "field 'lineRootView'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarLayout.class);
    target.lineBackBottom = Utils.findRequiredViewAsType(source, R.id.line_back_bottom, "field 'lineBackBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_bottom_home, "method 'onViewClicked'");
    toBottomHomeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeDeviceResultActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChangeDeviceResult = null;
    target.flChangeDeviceResult = null;
    target.lineRootView = null;
    target.topBar = null;
    target.lineBackBottom = null;

    toBottomHomeView.setOnClickListener(null);
    toBottomHomeView = null;
  }
}
