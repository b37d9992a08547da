/*
 * Binds MultiOperationActivity's top bar, device info view and description text with ButterKnife.
 * It routes tv_operation clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor searches the window's decor view, and a missing or mistyped view throws; unbind
 * nulls the fields and detaches the click listener.
 */
package com.ld.yunphone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.lib_common.ui.view.CommonSelectDevicesInfoView;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;

public class MultiOperationActivity_ViewBinding implements Unbinder {
  private MultiOperationActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View operationView;

  public MultiOperationActivity_ViewBinding(MultiOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiOperationActivity_ViewBinding(final MultiOperationActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarLayout.class);
    target.mSelectDevicesInfoView = Utils.findRequiredViewAsType(source, R.id.select_devices_info_view, "field 'mSelectDevicesInfoView'", CommonSelectDevicesInfoView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "method 'onViewClicked'");
    operationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MultiOperationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mSelectDevicesInfoView = null;
    target.mTvDesc = null;

    operationView.setOnClickListener(null);
    operationView = null;
  }
}
