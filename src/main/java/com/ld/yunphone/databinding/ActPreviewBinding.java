/*
 * Gives typed access to the views of the act_preview layout. Callers either inflate the layout
 * with one of the two inflate methods, which both end in bind, or pass an already inflated tree
 * straight to bind. bind finds every required child by id in a fixed order and only then calls the
 * private constructor, so a finished binding never holds a null view. The binding keeps no state
 * besides these references, so setting text or listeners through a field acts on the inflated
 * views themselves.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ld.yunphone.view.ScreenImageView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView authorizeManage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final RTextView changeName;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final RTextView deviceName;

  @NonNull
  public final ImageView igAuthorize;

  @NonNull
  public final ScreenImageView img;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final RTextView intoDevice;

  @NonNull
  public final LinearLayout lineCopy;

  @NonNull
  public final LinearLayout llDeviceIntroduceContainer;

  @NonNull
  public final LinearLayout llPreviewContainer;

  @NonNull
  public final RTextView refresh;

  @NonNull
  public final RFrameLayout refreshGroup;

  @NonNull
  public final RTextView renew;

  @NonNull
  public final RTextView replaceDevice;

  @NonNull
  public final RTextView reset;

  @NonNull
  public final RTextView restart;

  @NonNull
  public final RLinearLayout rlAuthorize;

  @NonNull
  public final RelativeLayout rlPreContainer;

  /**
   * This child view happens to have the layout id root. It is unrelated to rootView and to
   * getRoot, which refer to the outermost layout.
   */
  @NonNull
  public final RTextView root;

  @NonNull
  public final RTextView screenshot;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tipSubtitleTv;

  @NonNull
  public final TextView tipTitleTv;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final RTextView upload;

  /**
   * Bound from the layout id viewGroup, the only id in this class written in camel case rather
   * than snake case. It is a child view, not the parent passed to inflate.
   */
  @NonNull
  public final RelativeLayout viewGroup;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   * Arguments follow field declaration order, which is also the order of the bind lookups.
   */
  private ActPreviewBinding(@NonNull RelativeLayout rootView, @NonNull RTextView authorizeManage,
      @NonNull ImageView back, @NonNull RelativeLayout bar, @NonNull RTextView changeName,
      @NonNull ImageView copyIv, @NonNull TextView deviceId, @NonNull RTextView deviceName,
      @NonNull ImageView igAuthorize, @NonNull ScreenImageView img, @NonNull ImageView imgRefresh,
      @NonNull RTextView intoDevice, @NonNull LinearLayout lineCopy,
      @NonNull LinearLayout llDeviceIntroduceContainer, @NonNull LinearLayout llPreviewContainer,
      @NonNull RTextView refresh, @NonNull RFrameLayout refreshGroup, @NonNull RTextView renew,
      @NonNull RTextView replaceDevice, @NonNull RTextView reset, @NonNull RTextView restart,
      @NonNull RLinearLayout rlAuthorize, @NonNull RelativeLayout rlPreContainer,
      @NonNull RTextView root, @NonNull RTextView screenshot, @NonNull TextView time,
      @NonNull TextView tipSubtitleTv, @NonNull TextView tipTitleTv, @NonNull TextView tvAuthorize,
      @NonNull RTextView upload, @NonNull RelativeLayout viewGroup) {
    this.rootView = rootView;
    this.authorizeManage = authorizeManage;
    this.back = back;
    this.bar = bar;
    this.changeName = changeName;
    this.copyIv = copyIv;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.igAuthorize = igAuthorize;
    this.img = img;
    this.imgRefresh = imgRefresh;
    this.intoDevice = intoDevice;
    this.lineCopy = lineCopy;
    this.llDeviceIntroduceContainer = llDeviceIntroduceContainer;
    this.llPreviewContainer = llPreviewContainer;
    this.refresh = refresh;
    this.refreshGroup = refreshGroup;
    this.renew = renew;
    this.replaceDevice = replaceDevice;
    this.reset = reset;
    this.restart = restart;
    this.rlAuthorize = rlAuthorize;
    this.rlPreContainer = rlPreContainer;
    this.root = root;
    this.screenshot = screenshot;
    this.time = time;
    this.tipSubtitleTv = tipSubtitleTv;
    this.tipTitleTv = tipTitleTv;
    this.tvAuthorize = tvAuthorize;
    this.upload = upload;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent without adding the view yet. The inflater then returns the inflated root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.act_preview, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if bind then throws for a missing view, the inflated layout
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // The labeled block gives failures a single exit. Each null check breaks out to the throw
    // below, while the success path returns from inside the block, so the throw is reached only
    // when a view is missing.
    missingId: {
      missingId = "authorizeManage";
      // Lookups run in field order and stop at the first null. When several views are absent, the
      // message names only the earliest: with both back and time missing, it reports back.
      RTextView authorizeManage = rootView.findViewById(R.id.authorize_manage);
      if (authorizeManage == null) {
        break missingId;
      }

      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "bar";
      RelativeLayout bar = rootView.findViewById(R.id.bar);
      if (bar == null) {
        break missingId;
      }

      missingId = "changeName";
      RTextView changeName = rootView.findViewById(R.id.change_name);
      if (changeName == null) {
        break missingId;
      }

      missingId = "copyIv";
      ImageView copyIv = rootView.findViewById(R.id.copy_iv);
      if (copyIv == null) {
        break missingId;
      }

      missingId = "deviceId";
      TextView deviceId = rootView.findViewById(R.id.device_id);
      if (deviceId == null) {
        break missingId;
      }

      missingId = "deviceName";
      RTextView deviceName = rootView.findViewById(R.id.device_name);
      if (deviceName == null) {
        break missingId;
      }

      missingId = "igAuthorize";
      ImageView igAuthorize = rootView.findViewById(R.id.ig_authorize);
      if (igAuthorize == null) {
        break missingId;
      }

      missingId = "img";
      ScreenImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "imgRefresh";
      ImageView imgRefresh = rootView.findViewById(R.id.img_refresh);
      if (imgRefresh == null) {
        break missingId;
      }

      missingId = "intoDevice";
      RTextView intoDevice = rootView.findViewById(R.id.into_device);
      if (intoDevice == null) {
        break missingId;
      }

      missingId = "lineCopy";
      LinearLayout lineCopy = rootView.findViewById(R.id.line_copy);
      if (lineCopy == null) {
        break missingId;
      }

      missingId = "llDeviceIntroduceContainer";
      LinearLayout llDeviceIntroduceContainer = rootView.findViewById(R.id.ll_device_introduce_container);
      if (llDeviceIntroduceContainer == null) {
        break missingId;
      }

      missingId = "llPreviewContainer";
      LinearLayout llPreviewContainer = rootView.findViewById(R.id.ll_preview_container);
      if (llPreviewContainer == null) {
        break missingId;
      }

      missingId = "refresh";
      RTextView refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "refreshGroup";
      RFrameLayout refreshGroup = rootView.findViewById(R.id.refresh_group);
      if (refreshGroup == null) {
        break missingId;
      }

      missingId = "renew";
      RTextView renew = rootView.findViewById(R.id.renew);
      if (renew == null) {
        break missingId;
      }

      missingId = "replaceDevice";
      RTextView replaceDevice = rootView.findViewById(R.id.replace_device);
      if (replaceDevice == null) {
        break missingId;
      }

      missingId = "reset";
      RTextView reset = rootView.findViewById(R.id.reset);
      if (reset == null) {
        break missingId;
      }

      missingId = "restart";
      RTextView restart = rootView.findViewById(R.id.restart);
      if (restart == null) {
        break missingId;
      }

      missingId = "rlAuthorize";
      RLinearLayout rlAuthorize = rootView.findViewById(R.id.rl_authorize);
      if (rlAuthorize == null) {
        break missingId;
      }

      missingId = "rlPreContainer";
      RelativeLayout rlPreContainer = rootView.findViewById(R.id.rl_pre_container);
      if (rlPreContainer == null) {
        break missingId;
      }

      missingId = "root";
      RTextView root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "screenshot";
      RTextView screenshot = rootView.findViewById(R.id.screenshot);
      if (screenshot == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "tipSubtitleTv";
      TextView tipSubtitleTv = rootView.findViewById(R.id.tip_subtitle_tv);
      if (tipSubtitleTv == null) {
        break missingId;
      }

      missingId = "tipTitleTv";
      TextView tipTitleTv = rootView.findViewById(R.id.tip_title_tv);
      if (tipTitleTv == null) {
        break missingId;
      }

      missingId = "tvAuthorize";
      TextView tvAuthorize = rootView.findViewById(R.id.tv_authorize);
      if (tvAuthorize == null) {
        break missingId;
      }

      missingId = "upload";
      RTextView upload = rootView.findViewById(R.id.upload);
      if (upload == null) {
        break missingId;
      }

      missingId = "viewGroup";
      RelativeLayout viewGroup = rootView.findViewById(R.id.viewGroup);
      if (viewGroup == null) {
        break missingId;
      }

      // Every local passed here is non-null, because a failed check would already have left the
      // block. The cast of rootView to RelativeLayout happens only now, after all lookups
      // succeeded.
      return new ActPreviewBinding((RelativeLayout) rootView, authorizeManage, back, bar,
          changeName, copyIv, deviceId, deviceName, igAuthorize, img, imgRefresh, intoDevice,
          lineCopy, llDeviceIntroduceContainer, llPreviewContainer, refresh, refreshGroup, renew,
          replaceDevice, reset, restart, rlAuthorize, rlPreContainer, root, screenshot, time,
          tipSubtitleTv, tipTitleTv, tvAuthorize, upload, viewGroup);
    }
    // Reached only through a break. The message carries the Java field name, such as changeName,
    // rather than the XML id change_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
