/*
 * Binds the yun_phone_act_exchange layout, rooted at an RRelativeLayout, to five required
 * children, including a Toolbar and a ClearEditText. The inflate overloads build the view tree and
 * delegate to bind. bind looks up each child by ID in field order and returns a binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneActExchangeBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RTextView btnExchange;

  @NonNull
  public final ClearEditText edExchange;

  @NonNull
  public final ImageView igPicture;

  @NonNull
  public final LinearLayout lineExchange;

  @NonNull
  public final Toolbar toolbar;

  private YunPhoneActExchangeBinding(@NonNull RRelativeLayout rootView,
      @NonNull RTextView btnExchange, @NonNull ClearEditText edExchange,
      @NonNull ImageView igPicture, @NonNull LinearLayout lineExchange, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.edExchange = edExchange;
    this.igPicture = igPicture;
    this.lineExchange = lineExchange;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneActExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneActExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as the layout's root so bind can
    // cast it; the root is then added to parent by hand, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yun_phone_act_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneActExchangeBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId, and a null result breaks out of the
    // labelled block; for example, a layout without ig_picture throws with "igPicture" after
    // btnExchange and edExchange were found.
    missingId: {
      missingId = "btnExchange";
      RTextView btnExchange = rootView.findViewById(R.id.btn_exchange);
      if (btnExchange == null) {
        break missingId;
      }

      missingId = "edExchange";
      ClearEditText edExchange = rootView.findViewById(R.id.ed_exchange);
      if (edExchange == null) {
        break missingId;
      }

      missingId = "igPicture";
      ImageView igPicture = rootView.findViewById(R.id.ig_picture);
      if (igPicture == null) {
        break missingId;
      }

      missingId = "lineExchange";
      LinearLayout lineExchange = rootView.findViewById(R.id.line_exchange);
      if (lineExchange == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be an RRelativeLayout; all five children
      // are non-null at this point.
      return new YunPhoneActExchangeBinding((RRelativeLayout) rootView, btnExchange, edExchange,
          igPicture, lineExchange, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
