/*
 * Binds the message-management layout, nine children in all: a cloud message sync row, a
 * notification permission row, a push settings container and a toolbar. inflate builds the tree
 * and delegates to bind. bind resolves the nine children one after another, and each step first
 * sets missingId so that a failure reports the field it was on. The constructor is private, so
 * bind is the only way a binding is created, and every field it sets has already passed its null
 * check.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class MineActivityMessageManagerBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns the LinearLayout type
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RRelativeLayout cloudMessageSyncAction;

  @NonNull
  public final ImageView cloudMessageSyncArrow;

  @NonNull
  public final TextView cloudMessageSyncName;

  @NonNull
  public final TextView cloudMessageSyncStatus;

  @NonNull
  public final RRelativeLayout notificationPermissionAction;

  @NonNull
  public final LinearLayout notificationPermissionOpen;

  @NonNull
  public final TextView notificationPermissionStatus;

  @NonNull
  public final LinearLayout pushSettingContainer;

  @NonNull
  public final Toolbar toolbar;

  private MineActivityMessageManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RRelativeLayout cloudMessageSyncAction, @NonNull ImageView cloudMessageSyncArrow,
      @NonNull TextView cloudMessageSyncName, @NonNull TextView cloudMessageSyncStatus,
      @NonNull RRelativeLayout notificationPermissionAction,
      @NonNull LinearLayout notificationPermissionOpen,
      @NonNull TextView notificationPermissionStatus, @NonNull LinearLayout pushSettingContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cloudMessageSyncAction = cloudMessageSyncAction;
    this.cloudMessageSyncArrow = cloudMessageSyncArrow;
    this.cloudMessageSyncName = cloudMessageSyncName;
    this.cloudMessageSyncStatus = cloudMessageSyncStatus;
    this.notificationPermissionAction = notificationPermissionAction;
    this.notificationPermissionOpen = notificationPermissionOpen;
    this.notificationPermissionStatus = notificationPermissionStatus;
    this.pushSettingContainer = pushSettingContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMessageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMessageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets the inflater apply the parent's
    // layout parameters to the root without adding it. Adding happens once, below.
    View root = inflater.inflate(R.layout.mine_activity_message_manager, parent, false);
    if (attachToParent) {
      // This is a precondition: attachToParent set to true with a null parent throws here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMessageManagerBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a failed lookup can report it.
    String missingId;
    // Each lookup casts its result to the declared widget type. A view with the right ID but the
    // wrong class therefore fails with ClassCastException rather than the missing-view message.
    missingId: {
      missingId = "cloudMessageSyncAction";
      RRelativeLayout cloudMessageSyncAction =
          (RRelativeLayout) rootView.findViewById(R.id.cloud_message_sync_action);
      if (cloudMessageSyncAction == null) {
        break missingId;
      }

      missingId = "cloudMessageSyncArrow";
      ImageView cloudMessageSyncArrow = (ImageView) rootView.findViewById(R.id.cloud_message_sync_arrow);
      if (cloudMessageSyncArrow == null) {
        break missingId;
      }

      missingId = "cloudMessageSyncName";
      TextView cloudMessageSyncName = (TextView) rootView.findViewById(R.id.cloud_message_sync_name);
      if (cloudMessageSyncName == null) {
        break missingId;
      }

      missingId = "cloudMessageSyncStatus";
      TextView cloudMessageSyncStatus = (TextView) rootView.findViewById(R.id.cloud_message_sync_status);
      if (cloudMessageSyncStatus == null) {
        break missingId;
      }

      missingId = "notificationPermissionAction";
      RRelativeLayout notificationPermissionAction =
          (RRelativeLayout) rootView.findViewById(R.id.notification_permission_action);
      if (notificationPermissionAction == null) {
        break missingId;
      }

      // notificationPermissionOpen is a LinearLayout, while the action rows are RRelativeLayouts.
      // Each cast must match the class the layout resource declares for that ID.
      missingId = "notificationPermissionOpen";
      LinearLayout notificationPermissionOpen =
          (LinearLayout) rootView.findViewById(R.id.notification_permission_open);
      if (notificationPermissionOpen == null) {
        break missingId;
      }

      missingId = "notificationPermissionStatus";
      TextView notificationPermissionStatus =
          (TextView) rootView.findViewById(R.id.notification_permission_status);
      if (notificationPermissionStatus == null) {
        break missingId;
      }

      missingId = "pushSettingContainer";
      LinearLayout pushSettingContainer = (LinearLayout) rootView.findViewById(R.id.push_setting_container);
      if (pushSettingContainer == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments go in constructor parameter order. Three of them are TextViews and two are
      // LinearLayouts, so a swap would still compile but bind the wrong views.
      return new MineActivityMessageManagerBinding((LinearLayout) rootView, cloudMessageSyncAction,
          cloudMessageSyncArrow, cloudMessageSyncName, cloudMessageSyncStatus,
          notificationPermissionAction, notificationPermissionOpen, notificationPermissionStatus,
          pushSettingContainer, toolbar);
    }
    // Example: with every view present except pushSettingContainer, lookups one to seven succeed
    // and the eighth breaks out. The message then ends in pushSettingContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
