/*
 * Binds the default_card_itme2 layout, exposing an image and two text views under a RelativeLayout
 * root. inflate creates the view and delegates to bind, which resolves the three children in order
 * and throws on the first one missing, so a returned binding has all fields set.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DefaultCardItme2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView itemImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private DefaultCardItme2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView itemImg, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultCardItme2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached and gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultCardItme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point; attaching happens below through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.default_card_itme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultCardItme2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.item_img;
      RoundedImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // Last lookup; if title_tv is absent, the message names title_tv even though item_img and
      // time_tv were found.
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DefaultCardItme2Binding((RelativeLayout) rootView, itemImg, timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
