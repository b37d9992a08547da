/*
 * Wraps the yun_phone_normal_empty layout so callers reach its root RelativeLayout, icon and text
 * view as typed fields instead of repeated lookups. Both inflate overloads lead to bind, which
 * looks up the two child views and fails at once with the name of the first one it cannot find.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class YunPhoneNormalEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final TextView tvContent;

  private YunPhoneNormalEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icEmpty,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneNormalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneNormalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind can check the view first; when attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.yun_phone_normal_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneNormalEmptyBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found.
    String missingId;
    // Each lookup stores its name before searching, so breaking out of the block leaves the name
    // of the first missing view for the exception below.
    missingId: {
      missingId = "icEmpty";
      ImageView icEmpty = rootView.findViewById(R.id.ic_empty);
      if (icEmpty == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new YunPhoneNormalEmptyBinding((RelativeLayout) rootView, icEmpty, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
