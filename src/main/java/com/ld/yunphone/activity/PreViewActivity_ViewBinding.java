/*
 * ButterKnife binder for a device preview activity. The constructor looks up views in a source
 * view, assigns fifteen of them to the activity's fields, and puts debounced click listeners on
 * fourteen views that all forward to target.onViewClicked(v). It keeps its own reference to each
 * clickable view so that unbind can detach every listener, including those on views that have no
 * field. unbind reverses the work once: it nulls the activity's fields and listeners, and a second
 * call throws.
 */
package com.ld.yunphone.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.yunphone.R;
import com.ld.yunphone.view.ScreenImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class PreViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null, and that null marks the binder
   * as already cleared.
   */
  private PreViewActivity target;

  /**
   * Each of these View fields keeps a clicked view only so that unbind can remove its listener.
   */
  private View backView;

  private View imgView;

  private View rootView;

  private View renewView;

  private View screenshotView;

  private View changeNameView;

  private View intoDeviceView;

  private View restartView;

  private View resetView;

  private View replaceDeviceView;

  private View refreshView;

  private View authorizeManageView;

  private View lineCopyView;

  private View uploadView;

  public PreViewActivity_ViewBinding(PreViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PreViewActivity_ViewBinding(final PreViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text names the field in the
    // error raised when the view is missing or has the wrong type.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", RelativeLayout.class);
    // A view that has both a field and a click handler is found untyped first, so the same View
    // can be kept for the listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, which lets the single shared handler tell the fourteen clickable
        // views apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ScreenImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RTextView.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renew, "field 'renew' and method 'onViewClicked'");
    target.renew = Utils.castView(view, R.id.renew, "field 'renew'", TextView.class);
    renewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipTitleTv = Utils.findRequiredViewAsType(source, R.id.tip_title_tv, "field 'tipTitleTv'", TextView.class);
    target.tipSubTitleTv = Utils.findRequiredViewAsType(source, R.id.tip_subtitle_tv, "field 'tipSubTitleTv'", TextView.class);
    target.rlAuthorize = Utils.findRequiredViewAsType(source, R.id.rl_authorize, "field 'rlAuthorize'", RLinearLayout.class);
    target.igAuthorize = Utils.findRequiredViewAsType(source, R.id.ig_authorize, "field 'igAuthorize'", ImageView.class);
    target.tvAuthorize = Utils.findRequiredViewAsType(source, R.id.tv_authorize, "field 'tvAuthorize'", TextView.class);
    target.refresh_group = Utils.findRequiredViewAsType(source, R.id.refresh_group, "field 'refresh_group'", FrameLayout.class);
    target.img_refresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'img_refresh'", ImageView.class);
    // This view has only a click handler and no field on the activity, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.screenshot, "method 'onViewClicked'");
    screenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_name, "method 'onViewClicked'");
    changeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_device, "method 'onViewClicked'");
    intoDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart, "method 'onViewClicked'");
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.replace_device, "method 'onViewClicked'");
    replaceDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authorize_manage, "method 'onViewClicked'");
    authorizeManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_copy, "method 'onViewClicked'");
    lineCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreViewActivity target = this.target;
    // Guards against a second unbind; by then the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the state check above rejects any later call.
    this.target = null;

    // Nulling the fields releases the activity's references to the view hierarchy.
    target.viewGroup = null;
    target.back = null;
    target.img = null;
    target.deviceName = null;
    target.root = null;
    target.deviceId = null;
    target.time = null;
    target.renew = null;
    target.tipTitleTv = null;
    target.tipSubTitleTv = null;
    target.rlAuthorize = null;
    target.igAuthorize = null;
    target.tvAuthorize = null;
    target.refresh_group = null;
    target.img_refresh = null;

    // Removing each listener drops the anonymous class that holds the activity, before the view
    // reference itself is released.
    backView.setOnClickListener(null);
    backView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    renewView.setOnClickListener(null);
    renewView = null;
    screenshotView.setOnClickListener(null);
    screenshotView = null;
    changeNameView.setOnClickListener(null);
    changeNameView = null;
    intoDeviceView.setOnClickListener(null);
    intoDeviceView = null;
    restartView.setOnClickListener(null);
    restartView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    replaceDeviceView.setOnClickListener(null);
    replaceDeviceView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    authorizeManageView.setOnClickListener(null);
    authorizeManageView = null;
    lineCopyView.setOnClickListener(null);
    lineCopyView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
