/*
 * Binds SelectDeviceActivity's views. The two-argument constructor looks up each required view by
 * id under the given root and stores it in the activity's fields. It also sends clicks on the
 * check box and on the confirm view to the activity's onViewClicked. unbind reverses this by
 * nulling those fields and detaching both listeners, and it may run once per binding. The
 * one-argument constructor uses the window's decor view as root, so it needs the content view to
 * be set already.
 */
package com.ld.yunphone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  private SelectDeviceActivity activity;

  /**
   * Kept apart from the activity's typed field so unbind can still detach its click listener after
   * that field is nulled.
   */
  private View checkBoxView;

  /**
   * Same role for the confirm view.
   */
  private View sureView;

  public SelectDeviceActivity_ViewBinding(SelectDeviceActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SelectDeviceActivity_ViewBinding(final SelectDeviceActivity activity, View source) {
    this.activity = activity;

    // Each required lookup fails with an exception carrying the quoted description when the id is
    // missing under source, so a layout without any one of these ids breaks construction.
    activity.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    activity.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    activity.rvYunPhoneTab = Utils.findRequiredViewAsType(source, R.id.rv_yun_phone_tab, "field 'rvYunPhoneTab'", RecyclerView.class);
    activity.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    activity.rcyAdd = Utils.findRequiredViewAsType(source, R.id.rcy_add, "field 'rcyAdd'", RecyclerView.class);
    checkBoxView = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'onViewClicked'");
    activity.checkBox = Utils.castView(checkBoxView, R.id.check_box, "field 'checkBox'", RCheckBox.class);
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    checkBoxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.tvDefaultNum = Utils.findRequiredViewAsType(source, R.id.tv_default_num, "field 'tvDefaultNum'", TextView.class);
    sureView = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    activity.sure = Utils.castView(sureView, R.id.sure, "field 'sure'", RTextView.class);
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    activity.cloudMessageRecommendation = Utils.findRequiredView(source, R.id.cloud_message_recommendation, "field 'cloudMessageRecommendation'");
  }

  @Override
  public void unbind() {
    SelectDeviceActivity activity = this.activity;
    // A second unbind finds the reference already null and throws instead of clearing twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mToolBar = null;
    activity.mTvTitle = null;
    activity.mIvSort = null;
    activity.rvYunPhoneTab = null;
    activity.refresh = null;
    activity.rcyAdd = null;
    activity.checkBox = null;
    activity.tvDefaultNum = null;
    activity.sure = null;
    activity.cloudMessageRecommendation = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbind.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
