/*
 * Gives typed, non-null references to the root RelativeLayout and twenty-eight child views of the
 * act_yun_phone layout. Both inflate methods end in bind, which looks up each child by resource ID
 * in declaration order. It stops at the first child not found and throws a NullPointerException
 * naming its field; otherwise it passes everything to the private constructor. Several controls
 * come in pairs, one plain and one with a right prefix, such as back and rightBack or yunSwitch
 * and rightYunSwitch. bind requires both members of every pair, so neither set can be removed from
 * the layout alone.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.cloudsdk.view.AVPlayerView;
import com.ld.lib_sdk.view.DeviceIdOverlayView;
import com.ld.yunphone.R;
import com.ld.yunphone.view.DragFloatActionButton;
import com.ld.yunphone.view.YunPhoneInputEditText;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The constructor is private, so instances come only from bind; getRoot fulfils the ViewBinding
 * contract.
 */
public final class ActYunPhoneBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout when it builds the object, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RFrameLayout back;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final DeviceIdOverlayView deviceIdOverlay;

  @NonNull
  public final YunPhoneInputEditText edit;

  @NonNull
  public final RFrameLayout home;

  @NonNull
  public final LinearLayout loadingStatus;

  @NonNull
  public final DragFloatActionButton manageBottom;

  @NonNull
  public final DragFloatActionButton manageRight;

  @NonNull
  public final RFrameLayout menu;

  @NonNull
  public final RFrameLayout rightBack;

  @NonNull
  public final RFrameLayout rightHome;

  @NonNull
  public final RFrameLayout rightMenu;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final RFrameLayout rightYunExit;

  @NonNull
  public final RFrameLayout rightYunShowFloat;

  @NonNull
  public final RFrameLayout rightYunSwitch;

  /**
   * Declared as a plain View, so any view type under status_bar_right satisfies bind.
   */
  @NonNull
  public final View statusBarRight;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RTextView tvExitPhone;

  @NonNull
  public final RTextView tvRightExit;

  @NonNull
  public final RTextView tvRightSwitch;

  @NonNull
  public final RTextView tvSwitchPhone;

  @NonNull
  public final LinearLayout videoContent;

  /**
   * Typed as the player view class, so callers reach its methods directly; a view of another type
   * under videoView makes bind throw a ClassCastException.
   */
  @NonNull
  public final AVPlayerView videoView;

  @NonNull
  public final RFrameLayout yunExit;

  @NonNull
  public final RFrameLayout yunShowFloat;

  @NonNull
  public final RFrameLayout yunSwitch;

  /**
   * Only stores the references bind found and does no checking. Most parameters share RFrameLayout
   * or RTextView types, so an argument out of order in bind would still compile and bind the wrong
   * view.
   */
  private ActYunPhoneBinding(@NonNull RelativeLayout rootView, @NonNull RFrameLayout back,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout contentRl,
      @NonNull DeviceIdOverlayView deviceIdOverlay, @NonNull YunPhoneInputEditText edit,
      @NonNull RFrameLayout home, @NonNull LinearLayout loadingStatus,
      @NonNull DragFloatActionButton manageBottom, @NonNull DragFloatActionButton manageRight,
      @NonNull RFrameLayout menu, @NonNull RFrameLayout rightBack, @NonNull RFrameLayout rightHome,
      @NonNull RFrameLayout rightMenu, @NonNull LinearLayout rightView,
      @NonNull RFrameLayout rightYunExit, @NonNull RFrameLayout rightYunShowFloat,
      @NonNull RFrameLayout rightYunSwitch, @NonNull View statusBarRight, @NonNull TextView tip,
      @NonNull RTextView tvExitPhone, @NonNull RTextView tvRightExit, @NonNull RTextView tvRightSwitch,
      @NonNull RTextView tvSwitchPhone, @NonNull LinearLayout videoContent,
      @NonNull AVPlayerView videoView, @NonNull RFrameLayout yunExit,
      @NonNull RFrameLayout yunShowFloat, @NonNull RFrameLayout yunSwitch) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.contentRl = contentRl;
    this.deviceIdOverlay = deviceIdOverlay;
    this.edit = edit;
    this.home = home;
    this.loadingStatus = loadingStatus;
    this.manageBottom = manageBottom;
    this.manageRight = manageRight;
    this.menu = menu;
    this.rightBack = rightBack;
    this.rightHome = rightHome;
    this.rightMenu = rightMenu;
    this.rightView = rightView;
    this.rightYunExit = rightYunExit;
    this.rightYunShowFloat = rightYunShowFloat;
    this.rightYunSwitch = rightYunSwitch;
    this.statusBarRight = statusBarRight;
    this.tip = tip;
    this.tvExitPhone = tvExitPhone;
    this.tvRightExit = tvRightExit;
    this.tvRightSwitch = tvRightSwitch;
    this.tvSwitchPhone = tvSwitchPhone;
    this.videoContent = videoContent;
    this.videoView = videoView;
    this.yunExit = yunExit;
    this.yunShowFloat = yunShowFloat;
    this.yunSwitch = yunSwitch;
  }

  /**
   * Narrowed to RelativeLayout so callers can use its layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ActYunPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYunPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind expects,
    // while still using parent to build that root's layout params.
    View root = inflater.inflate(R.layout.act_yun_phone, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if binding then fails, the root is already in parent when the
    // exception escapes.
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout that contains all twenty-eight IDs at any depth, because
   * findViewById searches the view and every descendant.
   */
  @NonNull
  public static ActYunPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // A break from any lookup skips the return and reaches the throw below, leaving missingId at
    // the name of the first absent view; later lookups are skipped.
    missingId: {
      missingId = "back";
      // A view with this ID but another type causes a ClassCastException here instead of the
      // missing-view exception.
      RFrameLayout back = (RFrameLayout) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "bottomView";
      // This ID and loadingStatus, rightView and videoView are written in camel case like their
      // fields, so for these the error message shows the exact resource name.
      LinearLayout bottomView = (LinearLayout) rootView.findViewById(R.id.bottomView);
      if (bottomView == null) {
        break missingId;
      }

      missingId = "contentRl";
      RelativeLayout contentRl = (RelativeLayout) rootView.findViewById(R.id.content_rl);
      if (contentRl == null) {
        break missingId;
      }

      missingId = "deviceIdOverlay";
      DeviceIdOverlayView deviceIdOverlay = (DeviceIdOverlayView) rootView.findViewById(R.id.device_id_overlay);
      if (deviceIdOverlay == null) {
        break missingId;
      }

      missingId = "edit";
      YunPhoneInputEditText edit = (YunPhoneInputEditText) rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missingId;
      }

      missingId = "home";
      RFrameLayout home = (RFrameLayout) rootView.findViewById(R.id.home);
      if (home == null) {
        break missingId;
      }

      missingId = "loadingStatus";
      LinearLayout loadingStatus = (LinearLayout) rootView.findViewById(R.id.loadingStatus);
      if (loadingStatus == null) {
        break missingId;
      }

      missingId = "manageBottom";
      DragFloatActionButton manageBottom = (DragFloatActionButton) rootView.findViewById(R.id.manage_bottom);
      if (manageBottom == null) {
        break missingId;
      }

      missingId = "manageRight";
      DragFloatActionButton manageRight = (DragFloatActionButton) rootView.findViewById(R.id.manage_right);
      if (manageRight == null) {
        break missingId;
      }

      missingId = "menu";
      RFrameLayout menu = (RFrameLayout) rootView.findViewById(R.id.menu);
      if (menu == null) {
        break missingId;
      }

      missingId = "rightBack";
      RFrameLayout rightBack = (RFrameLayout) rootView.findViewById(R.id.right_back);
      if (rightBack == null) {
        break missingId;
      }

      missingId = "rightHome";
      RFrameLayout rightHome = (RFrameLayout) rootView.findViewById(R.id.right_home);
      if (rightHome == null) {
        break missingId;
      }

      missingId = "rightMenu";
      RFrameLayout rightMenu = (RFrameLayout) rootView.findViewById(R.id.right_menu);
      if (rightMenu == null) {
        break missingId;
      }

      missingId = "rightView";
      LinearLayout rightView = (LinearLayout) rootView.findViewById(R.id.rightView);
      if (rightView == null) {
        break missingId;
      }

      missingId = "rightYunExit";
      RFrameLayout rightYunExit = (RFrameLayout) rootView.findViewById(R.id.right_yun_exit);
      if (rightYunExit == null) {
        break missingId;
      }

      missingId = "rightYunShowFloat";
      RFrameLayout rightYunShowFloat = (RFrameLayout) rootView.findViewById(R.id.right_yun_show_float);
      if (rightYunShowFloat == null) {
        break missingId;
      }

      missingId = "rightYunSwitch";
      RFrameLayout rightYunSwitch = (RFrameLayout) rootView.findViewById(R.id.right_yun_switch);
      if (rightYunSwitch == null) {
        break missingId;
      }

      missingId = "statusBarRight";
      // No cast is applied, so this lookup can fail only by returning null.
      View statusBarRight = rootView.findViewById(R.id.status_bar_right);
      if (statusBarRight == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = (TextView) rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      missingId = "tvExitPhone";
      RTextView tvExitPhone = (RTextView) rootView.findViewById(R.id.tv_exit_phone);
      if (tvExitPhone == null) {
        break missingId;
      }

      missingId = "tvRightExit";
      RTextView tvRightExit = (RTextView) rootView.findViewById(R.id.tv_right_exit);
      if (tvRightExit == null) {
        break missingId;
      }

      missingId = "tvRightSwitch";
      RTextView tvRightSwitch = (RTextView) rootView.findViewById(R.id.tv_right_switch);
      if (tvRightSwitch == null) {
        break missingId;
      }

      missingId = "tvSwitchPhone";
      RTextView tvSwitchPhone = (RTextView) rootView.findViewById(R.id.tv_switch_phone);
      if (tvSwitchPhone == null) {
        break missingId;
      }

      missingId = "videoContent";
      LinearLayout videoContent = (LinearLayout) rootView.findViewById(R.id.video_content);
      if (videoContent == null) {
        break missingId;
      }

      // Its ID shares the field's spelling, so a missing player view is reported as videoView.
      missingId = "videoView";
      AVPlayerView videoView = (AVPlayerView) rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      missingId = "yunExit";
      RFrameLayout yunExit = (RFrameLayout) rootView.findViewById(R.id.yun_exit);
      if (yunExit == null) {
        break missingId;
      }

      missingId = "yunShowFloat";
      RFrameLayout yunShowFloat = (RFrameLayout) rootView.findViewById(R.id.yun_show_float);
      if (yunShowFloat == null) {
        break missingId;
      }

      missingId = "yunSwitch";
      RFrameLayout yunSwitch = (RFrameLayout) rootView.findViewById(R.id.yun_switch);
      if (yunSwitch == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds, so a root that is not a
      // RelativeLayout fails with a ClassCastException even when all children exist.
      return new ActYunPhoneBinding((RelativeLayout) rootView, back, bottomView, contentRl,
          deviceIdOverlay, edit, home, loadingStatus, manageBottom, manageRight, menu, rightBack,
          rightHome, rightMenu, rightView, rightYunExit, rightYunShowFloat, rightYunSwitch,
          statusBarRight, tip, tvExitPhone, tvRightExit, tvRightSwitch, tvSwitchPhone, videoContent,
          videoView, yunExit, yunShowFloat, yunSwitch);
    }
    // The message names the field, not the resource. If right_yun_switch is absent but the sixteen
    // views before it exist, the text reads Missing required view with ID: rightYunSwitch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
