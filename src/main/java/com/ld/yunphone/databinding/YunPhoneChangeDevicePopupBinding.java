/*
 * Binds the change-device popup layout to typed fields. inflate builds the view tree from
 * yun_phone_change_device_popup and passes it to bind. bind looks up twelve child views by ID and
 * hands them, with the root, to the private constructor. Every field is final and set once, so an
 * instance always reflects the one tree it was bound to. bind stops at the first view it cannot
 * find and throws a NullPointerException naming it, so a dropped or renamed ID fails at bind time
 * instead of at first use.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneChangeDevicePopupBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView rvDeviceGrid;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final RTextView tvGroup;

  @NonNull
  public final RTextView tvLandscapeNext;

  @NonNull
  public final RTextView tvLandscapePrevious;

  @NonNull
  public final RTextView tvPortraitNext;

  @NonNull
  public final RTextView tvPortraitPrevious;

  @NonNull
  public final RTextView tvViewType;

  private YunPhoneChangeDevicePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGroup, @NonNull RecyclerView rvDeviceGrid,
      @NonNull RecyclerView rvDeviceList, @NonNull RTextView tvGroup,
      @NonNull RTextView tvLandscapeNext, @NonNull RTextView tvLandscapePrevious,
      @NonNull RTextView tvPortraitNext, @NonNull RTextView tvPortraitPrevious,
      @NonNull RTextView tvViewType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.llGroup = llGroup;
    this.rvDeviceGrid = rvDeviceGrid;
    this.rvDeviceList = rvDeviceList;
    this.tvGroup = tvGroup;
    this.tvLandscapeNext = tvLandscapeNext;
    this.tvLandscapePrevious = tvLandscapePrevious;
    this.tvPortraitNext = tvPortraitNext;
    this.tvPortraitPrevious = tvPortraitPrevious;
    this.tvViewType = tvViewType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneChangeDevicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once something attaches it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneChangeDevicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the attach to the next step. This way the returned view is always the
    // inflated root, never the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.yun_phone_change_device_popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneChangeDevicePopupBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so when a break leaves the labeled block it holds the
    // field name of the first view that was not found.
    String missingId;
    // Any failed lookup breaks to the throw after this block, and views later in the sequence are
    // not searched. For example, if barrier resolves but cl_root does not, the message ends in
    // "clRoot".
    missingId: {
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llGroup";
      LinearLayout llGroup = rootView.findViewById(R.id.ll_group);
      if (llGroup == null) {
        break missingId;
      }

      missingId = "rvDeviceGrid";
      RecyclerView rvDeviceGrid = rootView.findViewById(R.id.rv_device_grid);
      if (rvDeviceGrid == null) {
        break missingId;
      }

      missingId = "rvDeviceList";
      RecyclerView rvDeviceList = rootView.findViewById(R.id.rv_device_list);
      if (rvDeviceList == null) {
        break missingId;
      }

      missingId = "tvGroup";
      RTextView tvGroup = rootView.findViewById(R.id.tv_group);
      if (tvGroup == null) {
        break missingId;
      }

      missingId = "tvLandscapeNext";
      RTextView tvLandscapeNext = rootView.findViewById(R.id.tv_landscape_next);
      if (tvLandscapeNext == null) {
        break missingId;
      }

      missingId = "tvLandscapePrevious";
      RTextView tvLandscapePrevious = rootView.findViewById(R.id.tv_landscape_previous);
      if (tvLandscapePrevious == null) {
        break missingId;
      }

      missingId = "tvPortraitNext";
      RTextView tvPortraitNext = rootView.findViewById(R.id.tv_portrait_next);
      if (tvPortraitNext == null) {
        break missingId;
      }

      missingId = "tvPortraitPrevious";
      RTextView tvPortraitPrevious = rootView.findViewById(R.id.tv_portrait_previous);
      if (tvPortraitPrevious == null) {
        break missingId;
      }

      missingId = "tvViewType";
      RTextView tvViewType = rootView.findViewById(R.id.tv_view_type);
      if (tvViewType == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new YunPhoneChangeDevicePopupBinding((ConstraintLayout) rootView, barrier, clRoot,
          ivClose, llGroup, rvDeviceGrid, rvDeviceList, tvGroup, tvLandscapeNext,
          tvLandscapePrevious, tvPortraitNext, tvPortraitPrevious, tvViewType);
    }
    // Reached only through a break, so missingId always names a real field at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
