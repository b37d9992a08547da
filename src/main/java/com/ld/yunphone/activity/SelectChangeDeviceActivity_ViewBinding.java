/*
 * Binds the views of SelectChangeDeviceActivity: looks each one up by resource id under a root
 * view, stores it in the activity's fields, and sends clicks on four views to the activity's
 * single onViewClicked handler. The constructor does all lookups and listener setup in one pass.
 * unbind reverses it by nulling the activity's fields and detaching the four listeners. It is
 * meant to be called once per binding, since a second call throws.
 */
package com.ld.yunphone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.yunphone.R;
import com.ld.purchase.view.AndroidVersionView;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

public class SelectChangeDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private SelectChangeDeviceActivity target;

  /**
   * The clickable views are held here because tv_to_buy and cb_check_no_authorize have no activity
   * field, so unbind needs these references to remove their listeners.
   */
  private View checkAllView;

  private View nextView;

  private View toBuyView;

  private View checkNoAuthorizeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public SelectChangeDeviceActivity_ViewBinding(SelectChangeDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectChangeDeviceActivity_ViewBinding(final SelectChangeDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // under source or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.mRcyMealType = Utils.findRequiredViewAsType(source, R.id.rcy_meal_type, "field 'mRcyMealType'", RecyclerView.class);
    target.androidVersion = Utils.findRequiredViewAsType(source, R.id.android_version, "field 'androidVersion'", AndroidVersionView.class);
    target.rcyDeviceList = Utils.findRequiredViewAsType(source, R.id.rcy_device_list, "field 'rcyDeviceList'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mLlNoAuthorize = Utils.findRequiredViewAsType(source, R.id.ll_no_authorize, "field 'mLlNoAuthorize'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // Found and cast in two steps because the same view both fills cbCheckAll and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll' and method 'onViewClicked'");
    target.cbCheckAll = Utils.castView(view, R.id.cb_check_all, "field 'cbCheckAll'", RCheckBox.class);
    checkAllView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart,
        // for example by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", RTextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectChangeDeviceContent = Utils.findRequiredViewAsType(source, R.id.ll_select_change_device_content, "field 'llSelectChangeDeviceContent'", LinearLayout.class);
    target.llWelfareGameSupport = Utils.findRequiredViewAsType(source, R.id.ll_welfare_game_support, "field 'llWelfareGameSupport'", LinearLayout.class);
    target.ivWelfareGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_welfare_game_icon, "field 'ivWelfareGameIcon'", ImageView.class);
    target.tvWelfareGameSupportText = Utils.findRequiredViewAsType(source, R.id.tv_welfare_game_support_text, "field 'tvWelfareGameSupportText'", TextView.class);
    target.ivWelfareGameSupportExpand = Utils.findRequiredViewAsType(source, R.id.iv_welfare_game_support_expand, "field 'ivWelfareGameSupportExpand'", ImageView.class);
    target.llWelfareBottomTip = Utils.findRequiredViewAsType(source, R.id.ll_welfare_bottom_tip, "field 'llWelfareBottomTip'", LinearLayout.class);
    // Bound only for its click, with no activity field, so its reference lives solely in
    // toBuyView.
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "method 'onViewClicked'");
    toBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like tv_to_buy, this view is wired only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.cb_check_no_authorize, "method 'onViewClicked'");
    checkNoAuthorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectChangeDeviceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step fails.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.ivSort = null;
    target.mRcyMealType = null;
    target.androidVersion = null;
    target.rcyDeviceList = null;
    target.llEmpty = null;
    target.mTvEmpty = null;
    target.mLlNoAuthorize = null;
    target.mLlBottom = null;
    target.cbCheckAll = null;
    target.tvCheckNum = null;
    target.tvNext = null;
    target.llSelectChangeDeviceContent = null;
    target.llWelfareGameSupport = null;
    target.ivWelfareGameIcon = null;
    target.tvWelfareGameSupportText = null;
    target.ivWelfareGameSupportExpand = null;
    target.llWelfareBottomTip = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    toBuyView.setOnClickListener(null);
    toBuyView = null;
    checkNoAuthorizeView.setOnClickListener(null);
    checkNoAuthorizeView = null;
  }
}
