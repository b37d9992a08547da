/*
 * Binds the twelve child views of the item_authorize_device layout to public final fields on a
 * ShadowLayout root. inflate creates the tree and hands its root to bind. bind resolves each child
 * by ID in a fixed order and stops at the first absent one with a NullPointerException naming it.
 * Callers therefore get either a fully populated binding or an exception, never a partly filled
 * one.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemAuthorizeDeviceBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view that was passed to bind.
   */
  private final ShadowLayout rootView;

  public final RCheckBox checkBox;

  public final ImageView deviceIcon;

  public final RLinearLayout titleLayout;

  public final TextView deviceId;

  public final TextView deviceName;

  public final TextView endTime;

  public final TextView remainTime;

  public final TextView replacePolicy;

  public final TextView resetPolicy;

  public final TextView startTime;

  public final TextView totalTime;

  public final TextView authorizedUid;

  /**
   * Private; bind is the only caller, so each field is set once and is non-null.
   */
  private ItemAuthorizeDeviceBinding(ShadowLayout rootView, RCheckBox checkBox,
      ImageView deviceIcon, RLinearLayout titleLayout, TextView deviceId, TextView deviceName,
      TextView endTime, TextView remainTime, TextView replacePolicy, TextView resetPolicy,
      TextView startTime, TextView totalTime, TextView authorizedUid) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.deviceIcon = deviceIcon;
    this.titleLayout = titleLayout;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.endTime = endTime;
    this.remainTime = remainTime;
    this.replacePolicy = replacePolicy;
    this.resetPolicy = resetPolicy;
    this.startTime = startTime;
    this.totalTime = totalTime;
    this.authorizedUid = authorizedUid;
  }

  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  public static ItemAuthorizeDeviceBinding inflate(LayoutInflater inflater) {
    // Without a parent the root's declared layout parameters are dropped, so this form suits views
    // that the caller adds to a container later.
    return inflate(inflater, null, false);
  }

  public static ItemAuthorizeDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned root is the layout itself and not
    // the parent it would otherwise return.
    View root = inflater.inflate(R.layout.item_authorize_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAuthorizeDeviceBinding bind(View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Each break leaves this block and reaches the throw below, so the exception names the most
    // recently recorded view.
    missingId: {
      // The recorded names do not always match the field names: this one reports "cbCheck" for the
      // checkBox field, and "llTitle" stands for titleLayout, so search for the reported string
      // when tracing a failure.
      missingId = "cbCheck";
      RCheckBox checkBox = rootView.findViewById(R.id.cb_check);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "ivAuthDeviceIcon";
      ImageView deviceIcon = rootView.findViewById(R.id.iv_auth_device_icon);
      if (deviceIcon == null) {
        break missingId;
      }

      missingId = "llTitle";
      RLinearLayout titleLayout = rootView.findViewById(R.id.ll_title);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "tvAuthDeviceId";
      TextView deviceId = rootView.findViewById(R.id.tv_auth_device_id);
      if (deviceId == null) {
        break missingId;
      }

      missingId = "tvAuthDeviceName";
      TextView deviceName = rootView.findViewById(R.id.tv_auth_device_name);
      if (deviceName == null) {
        break missingId;
      }

      missingId = "tvAuthEndTime";
      TextView endTime = rootView.findViewById(R.id.tv_auth_end_time);
      if (endTime == null) {
        break missingId;
      }

      missingId = "tvAuthRemainTime";
      TextView remainTime = rootView.findViewById(R.id.tv_auth_remain_time);
      if (remainTime == null) {
        break missingId;
      }

      missingId = "tvAuthReplacePolicy";
      TextView replacePolicy = rootView.findViewById(R.id.tv_auth_replace_policy);
      if (replacePolicy == null) {
        break missingId;
      }

      missingId = "tvAuthResetPolicy";
      TextView resetPolicy = rootView.findViewById(R.id.tv_auth_reset_policy);
      if (resetPolicy == null) {
        break missingId;
      }

      missingId = "tvAuthStartTime";
      TextView startTime = rootView.findViewById(R.id.tv_auth_start_time);
      if (startTime == null) {
        break missingId;
      }

      missingId = "tvAuthTotalTime";
      TextView totalTime = rootView.findViewById(R.id.tv_auth_total_time);
      if (totalTime == null) {
        break missingId;
      }

      missingId = "tvAuthorizedUid";
      TextView authorizedUid = rootView.findViewById(R.id.tv_authorized_uid);
      if (authorizedUid == null) {
        break missingId;
      }

      // All twelve lookups passed; the cast requires the inflated root to be a ShadowLayout,
      // otherwise ClassCastException is thrown here.
      return new ItemAuthorizeDeviceBinding((ShadowLayout) rootView, checkBox, deviceIcon,
          titleLayout, deviceId, deviceName, endTime, remainTime, replacePolicy, resetPolicy,
          startTime, totalTime, authorizedUid);
    }
    // For example, if the layout lacks tv_auth_end_time but has every view checked before it, the
    // message ends with "tvAuthEndTime" and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
