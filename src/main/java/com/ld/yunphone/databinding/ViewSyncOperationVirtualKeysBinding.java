/*
 * Wraps the view_sync_operation_virtual_keys layout, a LinearLayout root with three ImageView
 * children, in an object that exposes each child as a public field. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds the children by ID in a fixed order and
 * constructs the binding only if all three exist; otherwise it throws with the name of the first
 * one missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ViewSyncOperationVirtualKeysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView syncOperationKeyBack;

  @NonNull
  public final ImageView syncOperationKeyHome;

  @NonNull
  public final ImageView syncOperationKeyTask;

  /**
   * Private, so bind is the only caller, and every field is non-null once an instance exists.
   */
  private ViewSyncOperationVirtualKeysBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView syncOperationKeyBack, @NonNull ImageView syncOperationKeyHome,
      @NonNull ImageView syncOperationKeyTask) {
    this.rootView = rootView;
    this.syncOperationKeyBack = syncOperationKeyBack;
    this.syncOperationKeyHome = syncOperationKeyHome;
    this.syncOperationKeyTask = syncOperationKeyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyncOperationVirtualKeysBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSyncOperationVirtualKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent, and bind
    // needs that root. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sync_operation_virtual_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSyncOperationVirtualKeysBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its binding name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.sync_operation_key_back;
      ImageView syncOperationKeyBack = (ImageView) rootView.findViewById(id);
      if (syncOperationKeyBack == null) {
        missingId = "syncOperationKeyBack";
        break missingId;
      }

      id = R.id.sync_operation_key_home;
      ImageView syncOperationKeyHome = (ImageView) rootView.findViewById(id);
      if (syncOperationKeyHome == null) {
        missingId = "syncOperationKeyHome";
        break missingId;
      }

      id = R.id.sync_operation_key_task;
      ImageView syncOperationKeyTask = (ImageView) rootView.findViewById(id);
      if (syncOperationKeyTask == null) {
        missingId = "syncOperationKeyTask";
        break missingId;
      }

      return new ViewSyncOperationVirtualKeysBinding((LinearLayout) rootView, syncOperationKeyBack,
          syncOperationKeyHome, syncOperationKeyTask);
    }
    // Reached only by a break: if sync_operation_key_home is absent, the message ends in
    // syncOperationKeyHome and sync_operation_key_task is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
