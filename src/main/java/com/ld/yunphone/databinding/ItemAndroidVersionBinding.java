/*
 * Holds direct references to the views of the item_android_version layout so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by ID, throws on the first absent one, and otherwise wraps the root with all
 * five children.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class ItemAndroidVersionBinding implements ViewBinding {
  private final RRelativeLayout rootView;

  public final ImageView ivCheckCorner;

  public final ImageView ivCorner;

  public final RelativeLayout rlAndroidVersion;

  public final RRelativeLayout rlRoot;

  public final TextView tvAndroidVersion;

  /**
   * Private, so instances come only from bind after every lookup succeeded; none of the public
   * fields can be null.
   */
  private ItemAndroidVersionBinding(RRelativeLayout rootView, ImageView ivCheckCorner,
      ImageView ivCorner, RelativeLayout rlAndroidVersion, RRelativeLayout rlRoot,
      TextView tvAndroidVersion) {
    this.rootView = rootView;
    this.ivCheckCorner = ivCheckCorner;
    this.ivCorner = ivCorner;
    this.rlAndroidVersion = rlAndroidVersion;
    this.rlRoot = rlRoot;
    this.tvAndroidVersion = tvAndroidVersion;
  }

  @Override
  public RRelativeLayout getRoot() {
    return rootView;
  }

  public static ItemAndroidVersionBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the layout's root, so any
    // declared there are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  public static ItemAndroidVersionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent instead of the
    // layout root; attaching is done separately so bind always gets the root.
    View root = inflater.inflate(R.layout.item_android_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAndroidVersionBinding bind(View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // A break skips the return and falls through to the throw, with missingId naming the failed
    // lookup; when several views are absent, only the first checked, for example ivCheckCorner, is
    // reported.
    missingId: {
      missingId = "ivCheckCorner";
      ImageView ivCheckCorner = rootView.findViewById(R.id.iv_check_corner);
      if (ivCheckCorner == null) {
        break missingId;
      }

      missingId = "ivCorner";
      ImageView ivCorner = rootView.findViewById(R.id.iv_corner);
      if (ivCorner == null) {
        break missingId;
      }

      missingId = "rlAndroidVersion";
      RelativeLayout rlAndroidVersion = rootView.findViewById(R.id.rl_android_version);
      if (rlAndroidVersion == null) {
        break missingId;
      }

      missingId = "rlRoot";
      RRelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "tvAndroidVersion";
      TextView tvAndroidVersion = rootView.findViewById(R.id.tv_android_version);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; this throws ClassCastException if rootView is not
      // an RRelativeLayout.
      return new ItemAndroidVersionBinding((RRelativeLayout) rootView, ivCheckCorner, ivCorner,
          rlAndroidVersion, rlRoot, tvAndroidVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
