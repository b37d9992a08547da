/*
 * Holds typed references to the act_ld_look_photo layout: a LdViewPagerFixed pager and an
 * indicator TextView under a RelativeLayout root. inflate builds the layout and passes it to bind,
 * which finds both children by id. bind throws if either is absent, so both fields are non-null
 * afterwards.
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
import com.ld.lib_common.ui.view.LdViewPagerFixed;

public final class ActLdLookPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LdViewPagerFixed ldVpLookPhoto;

  @NonNull
  public final TextView tvIndicator;

  private ActLdLookPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LdViewPagerFixed ldVpLookPhoto, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.ldVpLookPhoto = ldVpLookPhoto;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLdLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLdLookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned; attaching to the parent
    // happens in the next step.
    View root = inflater.inflate(R.layout.act_ld_look_photo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLdLookPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first view not found, used in the exception message
    String missingName;
    // Each failed lookup breaks to the throw with missingName set; the pager is checked before the
    // indicator.
    missingId: {
      id = R.id.ld_vp_look_photo;
      missingName = "ldVpLookPhoto";
      LdViewPagerFixed ldVpLookPhoto = rootView.findViewById(id);
      if (ldVpLookPhoto == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      missingName = "tvIndicator";
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActLdLookPhotoBinding((RelativeLayout) rootView, ldVpLookPhoto, tvIndicator);
    }
    // Reached only through a break, naming the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
