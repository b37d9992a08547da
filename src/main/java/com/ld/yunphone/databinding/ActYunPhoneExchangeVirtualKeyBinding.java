/*
 * Binds the views of the act_yun_phone_exchange_virtual_key layout to typed final fields, so
 * callers reach them without their own findViewById calls. Callers use one of the two inflate
 * methods, which inflate the layout and pass the new root to bind, or they call bind directly on a
 * root they already hold. bind looks up each required child in a fixed order. It either builds the
 * binding through the private constructor or throws at the first lookup that returns null. Once
 * built, the instance holds references that are never reassigned, and getRoot hands back the
 * top-level RelativeLayout.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.cloudsdk.view.AVPlayerView;
import com.ld.yunphone.R;
import com.ld.yunphone.view.DragFloatActionButton;
import com.ruffian.library.widget.RFrameLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * built instance has already been checked for null.
 */
public final class ActYunPhoneExchangeVirtualKeyBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot. It is the same object passed to bind
   * and is never looked up by id.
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
  public final EditText edit;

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
   * Typed as a plain View, so bind stores its lookup result without a cast.
   */
  @NonNull
  public final View statusBarRight;

  @NonNull
  public final TextView tip;

  @NonNull
  public final LinearLayout videoContent;

  @NonNull
  public final AVPlayerView videoView;

  @NonNull
  public final RFrameLayout yunExit;

  @NonNull
  public final RFrameLayout yunShowFloat;

  @NonNull
  public final RFrameLayout yunSwitch;

  /**
   * Only stores the references. bind has already null-checked each one, so no checks are repeated
   * here.
   */
  private ActYunPhoneExchangeVirtualKeyBinding(@NonNull RelativeLayout rootView,
      @NonNull RFrameLayout back, @NonNull LinearLayout bottomView,
      @NonNull RelativeLayout contentRl, @NonNull EditText edit, @NonNull RFrameLayout home,
      @NonNull LinearLayout loadingStatus, @NonNull DragFloatActionButton manageBottom,
      @NonNull DragFloatActionButton manageRight, @NonNull RFrameLayout menu,
      @NonNull RFrameLayout rightBack, @NonNull RFrameLayout rightHome,
      @NonNull RFrameLayout rightMenu, @NonNull LinearLayout rightView,
      @NonNull RFrameLayout rightYunExit, @NonNull RFrameLayout rightYunShowFloat,
      @NonNull RFrameLayout rightYunSwitch, @NonNull View statusBarRight, @NonNull TextView tip,
      @NonNull LinearLayout videoContent, @NonNull AVPlayerView videoView,
      @NonNull RFrameLayout yunExit, @NonNull RFrameLayout yunShowFloat,
      @NonNull RFrameLayout yunSwitch) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.contentRl = contentRl;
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
    this.videoContent = videoContent;
    this.videoView = videoView;
    this.yunExit = yunExit;
    this.yunShowFloat = yunShowFloat;
    this.yunSwitch = yunSwitch;
  }

  /**
   * Returns the narrower RelativeLayout type rather than View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYunPhoneExchangeVirtualKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYunPhoneExchangeVirtualKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent can still supply layout params
    // while inflate returns the layout's own root rather than the parent. Attaching is then done
    // explicitly below, which keeps the view passed to bind the layout root in both cases.
    View root = inflater.inflate(R.layout.act_yun_phone_exchange_virtual_key, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYunPhoneExchangeVirtualKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can report which view is missing.
    String missingId;
    // Labelled block: any null lookup breaks out of it, which skips the return and lands on the
    // throw. Lookups therefore stop at the first missing view, and later ones are never attempted.
    missing: {
      missingId = "back";
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view under this id has a different type, which is a separate failure from the null
      // case.
      RFrameLayout back = (RFrameLayout) rootView.findViewById(R.id.back);
      if (back == null) {
        break missing;
      }

      missingId = "bottomView";
      LinearLayout bottomView = (LinearLayout) rootView.findViewById(R.id.bottomView);
      if (bottomView == null) {
        break missing;
      }

      missingId = "contentRl";
      // Field names are camelCase forms of the ids, so content_rl becomes contentRl, while ids
      // already written as bottomView, loadingStatus, rightView or videoView keep their spelling.
      RelativeLayout contentRl = (RelativeLayout) rootView.findViewById(R.id.content_rl);
      if (contentRl == null) {
        break missing;
      }

      missingId = "edit";
      EditText edit = (EditText) rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missing;
      }

      missingId = "home";
      RFrameLayout home = (RFrameLayout) rootView.findViewById(R.id.home);
      if (home == null) {
        break missing;
      }

      missingId = "loadingStatus";
      LinearLayout loadingStatus = (LinearLayout) rootView.findViewById(R.id.loadingStatus);
      if (loadingStatus == null) {
        break missing;
      }

      missingId = "manageBottom";
      DragFloatActionButton manageBottom =
          (DragFloatActionButton) rootView.findViewById(R.id.manage_bottom);
      if (manageBottom == null) {
        break missing;
      }

      missingId = "manageRight";
      DragFloatActionButton manageRight =
          (DragFloatActionButton) rootView.findViewById(R.id.manage_right);
      if (manageRight == null) {
        break missing;
      }

      missingId = "menu";
      RFrameLayout menu = (RFrameLayout) rootView.findViewById(R.id.menu);
      if (menu == null) {
        break missing;
      }

      missingId = "rightBack";
      RFrameLayout rightBack = (RFrameLayout) rootView.findViewById(R.id.right_back);
      if (rightBack == null) {
        break missing;
      }

      missingId = "rightHome";
      RFrameLayout rightHome = (RFrameLayout) rootView.findViewById(R.id.right_home);
      if (rightHome == null) {
        break missing;
      }

      missingId = "rightMenu";
      RFrameLayout rightMenu = (RFrameLayout) rootView.findViewById(R.id.right_menu);
      if (rightMenu == null) {
        break missing;
      }

      missingId = "rightView";
      LinearLayout rightView = (LinearLayout) rootView.findViewById(R.id.rightView);
      if (rightView == null) {
        break missing;
      }

      missingId = "rightYunExit";
      RFrameLayout rightYunExit = (RFrameLayout) rootView.findViewById(R.id.right_yun_exit);
      if (rightYunExit == null) {
        break missing;
      }

      missingId = "rightYunShowFloat";
      RFrameLayout rightYunShowFloat =
          (RFrameLayout) rootView.findViewById(R.id.right_yun_show_float);
      if (rightYunShowFloat == null) {
        break missing;
      }

      missingId = "rightYunSwitch";
      RFrameLayout rightYunSwitch = (RFrameLayout) rootView.findViewById(R.id.right_yun_switch);
      if (rightYunSwitch == null) {
        break missing;
      }

      missingId = "statusBarRight";
      // No cast is needed because the field type is plain View.
      View statusBarRight = rootView.findViewById(R.id.status_bar_right);
      if (statusBarRight == null) {
        break missing;
      }

      missingId = "tip";
      TextView tip = (TextView) rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missing;
      }

      missingId = "videoContent";
      LinearLayout videoContent = (LinearLayout) rootView.findViewById(R.id.video_content);
      if (videoContent == null) {
        break missing;
      }

      missingId = "videoView";
      AVPlayerView videoView = (AVPlayerView) rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missing;
      }

      missingId = "yunExit";
      RFrameLayout yunExit = (RFrameLayout) rootView.findViewById(R.id.yun_exit);
      if (yunExit == null) {
        break missing;
      }

      missingId = "yunShowFloat";
      RFrameLayout yunShowFloat = (RFrameLayout) rootView.findViewById(R.id.yun_show_float);
      if (yunShowFloat == null) {
        break missing;
      }

      missingId = "yunSwitch";
      RFrameLayout yunSwitch = (RFrameLayout) rootView.findViewById(R.id.yun_switch);
      if (yunSwitch == null) {
        break missing;
      }

      // Reached only after all 23 lookups succeed. The cast throws ClassCastException if bind was
      // given a root that is not a RelativeLayout.
      return new ActYunPhoneExchangeVirtualKeyBinding((RelativeLayout) rootView, back, bottomView,
          contentRl, edit, home, loadingStatus, manageBottom, manageRight, menu, rightBack,
          rightHome, rightMenu, rightView, rightYunExit, rightYunShowFloat, rightYunSwitch,
          statusBarRight, tip, videoContent, videoView, yunExit, yunShowFloat, yunSwitch);
    }
    // missingId holds the name set just before the failed lookup. For example, if back is found
    // but bottomView is not, the message reads "Missing required view with ID: bottomView". It is
    // assigned before every break, so it is always definitely assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
