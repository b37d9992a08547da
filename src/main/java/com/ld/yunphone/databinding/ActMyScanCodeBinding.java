/*
 * Holds typed references to a code-scanning screen, whose root is a RelativeLayout with three
 * required children: a SurfaceView, a top bar and a ZXing ViewfinderView. Both inflate overloads
 * reach bind. bind finds each child by id in order and either builds the binding or throws, naming
 * the first missing id. The instance only exposes these references and the root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;

public final class ActMyScanCodeBinding implements ViewBinding {
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private, so the root is reachable only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  private ActMyScanCodeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull SurfaceView surfaceView, @NonNull TopBarLayout topBarLayout,
      @NonNull ViewfinderView viewfinderView) {
    this.rootLayout = rootLayout;
    this.surfaceView = surfaceView;
    this.topBarLayout = topBarLayout;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActMyScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params without attaching it; attachment happens only
    // through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.act_my_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyScanCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Holds the reported name for the current lookup. For R.id.surfaceView and R.id.viewfinderView
    // it matches the id as written, while R.id.top_bar becomes "topBar".
    String missingId;
    // A break here ends the lookups early. For example, a missing R.id.top_bar means the
    // viewfinder is never searched for, and the message ends with "topBar".
    missingId: {
      id = R.id.surfaceView;
      missingId = "surfaceView";
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      missingId = "topBar";
      TopBarLayout topBarLayout = (TopBarLayout) rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      missingId = "viewfinderView";
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast assumes rootView is the RelativeLayout root of the layout; any other type throws
      // ClassCastException.
      return new ActMyScanCodeBinding((RelativeLayout) rootView, surfaceView, topBarLayout,
          viewfinderView);
    }
    // Reached only through a break, so the message always names a view that findViewById returned
    // null for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
