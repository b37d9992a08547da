/*
 * Looks up a YunPhoneActivity's views by resource id, stores seventeen of them in the activity's
 * fields, and gives twelve a debounced click listener that forwards to the activity's
 * onViewClicked. The constructor does all the binding at once, so the layout must already be
 * inflated. unbind reverses it: it nulls the activity fields, removes every listener and drops its
 * own view references. The target field is shared by both steps, so each is meant to run once, in
 * that order.
 */
package com.ld.yunphone.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.sdk_api.LdCloudSurfaceView;
import com.ld.yunphone.R;
import com.ld.yunphone.view.DragFloatActionButton;
import com.ruffian.library.widget.RFrameLayout;

public class YunPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity stays set until unbind, whose null check on it turns a second unbind call
   * into an IllegalStateException.
   */
  private YunPhoneActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners. For menu, right menu, right
   * home, right back and both exit views they are the only reference, since the activity has no
   * field for those.
   */
  private View homeView;

  private View backView;

  private View yunSwitchView;

  private View yunShowFloatView;

  private View rightYunSwitchView;

  private View rightYunShowFloatView;

  private View menuView;

  private View rightMenuView;

  private View rightHomeView;

  private View rightBackView;

  private View yunExitView;

  private View rightYunExitView;

  public YunPhoneActivity_ViewBinding(YunPhoneActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found. Called before the content view is set, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public YunPhoneActivity_ViewBinding(final YunPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Binding runs top to bottom, and each required lookup throws when the id is absent or has the
    // wrong type. The quoted description only feeds that error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", LdCloudSurfaceView.class);
    // A clickable field is found as a plain View and cast afterwards, because the same object
    // serves the typed activity field, the listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", RFrameLayout.class);
    homeView = view;
    // All twelve listeners call the same onViewClicked, so clickView is the only thing that tells
    // the sources apart. The debouncing base class filters rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RFrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yun_switch, "field 'yunSwitch' and method 'onViewClicked'");
    target.yunSwitch = Utils.castView(view, R.id.yun_switch, "field 'yunSwitch'", RFrameLayout.class);
    yunSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yun_show_float, "field 'yunShowFloat' and method 'onViewClicked'");
    target.yunShowFloat = Utils.castView(view, R.id.yun_show_float, "field 'yunShowFloat'", RFrameLayout.class);
    yunShowFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_yun_switch, "field 'rightYunSwitch' and method 'onViewClicked'");
    target.rightYunSwitch = Utils.castView(view, R.id.right_yun_switch, "field 'rightYunSwitch'", RFrameLayout.class);
    rightYunSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_yun_show_float, "field 'rightYunShowFloat' and method 'onViewClicked'");
    target.rightYunShowFloat = Utils.castView(view, R.id.right_yun_show_float, "field 'rightYunShowFloat'", RFrameLayout.class);
    rightYunShowFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // From here to video_content, views are only stored in activity fields with no click handling,
    // so unbind just nulls them.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
    target.manageBottom = Utils.findRequiredViewAsType(source, R.id.manage_bottom, "field 'manageBottom'", DragFloatActionButton.class);
    target.manageRight = Utils.findRequiredViewAsType(source, R.id.manage_right, "field 'manageRight'", DragFloatActionButton.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.loadingStatus = Utils.findRequiredViewAsType(source, R.id.loadingStatus, "field 'loadingStatus'", LinearLayout.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'etText'", EditText.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.rightView, "field 'rightView'", LinearLayout.class);
    target.statusBarRight = Utils.findRequiredView(source, R.id.status_bar_right, "field 'statusBarRight'");
    target.content_rl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'content_rl'", RelativeLayout.class);
    target.video_content = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'video_content'", LinearLayout.class);
    // The remaining views need only a click handler, so they are found without a cast and never
    // written into the activity.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onViewClicked'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_menu, "method 'onViewClicked'");
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_home, "method 'onViewClicked'");
    rightHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_back, "method 'onViewClicked'");
    rightBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yun_exit, "method 'onViewClicked'");
    yunExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_yun_exit, "method 'onViewClicked'");
    rightYunExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before anything else, so a repeated call fails at
    // the null check instead of touching views already released.
    YunPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.home = null;
    target.back = null;
    target.yunSwitch = null;
    target.yunShowFloat = null;
    target.rightYunSwitch = null;
    target.rightYunShowFloat = null;
    target.bottomView = null;
    target.manageBottom = null;
    target.manageRight = null;
    target.tip = null;
    target.loadingStatus = null;
    target.etText = null;
    target.rightView = null;
    target.statusBarRight = null;
    target.content_rl = null;
    target.video_content = null;

    // Each listener is an inner class that holds the final target, so removing it breaks the path
    // from a view back to the activity. These fields are non-null here because the constructor
    // either set all of them or threw.
    homeView.setOnClickListener(null);
    homeView = null;
    backView.setOnClickListener(null);
    backView = null;
    yunSwitchView.setOnClickListener(null);
    yunSwitchView = null;
    yunShowFloatView.setOnClickListener(null);
    yunShowFloatView = null;
    rightYunSwitchView.setOnClickListener(null);
    rightYunSwitchView = null;
    rightYunShowFloatView.setOnClickListener(null);
    rightYunShowFloatView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    rightHomeView.setOnClickListener(null);
    rightHomeView = null;
    rightBackView.setOnClickListener(null);
    rightBackView = null;
    yunExitView.setOnClickListener(null);
    yunExitView = null;
    rightYunExitView.setOnClickListener(null);
    rightYunExitView = null;
  }
}
