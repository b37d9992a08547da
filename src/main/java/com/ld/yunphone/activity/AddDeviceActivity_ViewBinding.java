/*
 * Connects AddDeviceActivity's fields to views found by id under a root view, which is the
 * window's decor view by default, and sends add-button clicks to onViewClicked. Each view is
 * required, so a missing id fails at bind time. unbind nulls the fields and detaches the listener,
 * and it can run only once: a second call throws IllegalStateException.
 */
package com.ld.yunphone.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  public AddDeviceActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  public View addButtonView;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View view) {
    this.target = target;

    target.rcyAdd = Utils.findRequiredViewAsType(view, R.id.rcy_add, "field 'rcyAdd'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View addButton = Utils.findRequiredView(view, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(addButton, R.id.add, "field 'add'", TextView.class);
    addButtonView = addButton;
    // The debouncing listener ignores rapid repeated clicks, so a double tap calls onViewClicked
    // once.
    addButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", TopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyAdd = null;
    target.refresh = null;
    target.add = null;
    target.topBar = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
