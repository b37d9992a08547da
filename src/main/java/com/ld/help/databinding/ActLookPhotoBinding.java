/*
 * Binds the act_look_photo layout: a RelativeLayout root holding an indicator TextView and a
 * ViewPagerFixed pager. inflate creates the tree and passes its root to bind. bind finds both
 * children by ID and builds the binding only when every lookup succeeds. The fields are final, so
 * a binding keeps pointing at the views it was built with.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;
import com.ld.lib_common.ui.view.ViewPagerFixed;

public final class ActLookPhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final ViewPagerFixed vpLookPhoto;

  public ActLookPhotoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIndicator,
      @NonNull ViewPagerFixed vpLookPhoto) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.vpLookPhoto = vpLookPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_look_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLookPhotoBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found.
    String missingId;
    // A break leaves the labeled block before the return, so control reaches the throw with
    // missingId naming the view that failed. For example, if tv_indicator is found but
    // vp_look_photo is not, the message ends in vpLookPhoto.
    missingId: {
      missingId = "tvIndicator";
      TextView tvIndicator = rootView.findViewById(R.id.tv_indicator);
      if (tvIndicator == null) {
        break missingId;
      }

      missingId = "vpLookPhoto";
      ViewPagerFixed vpLookPhoto = rootView.findViewById(R.id.vp_look_photo);
      if (vpLookPhoto == null) {
        break missingId;
      }

      return new ActLookPhotoBinding((RelativeLayout) rootView, tvIndicator, vpLookPhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
