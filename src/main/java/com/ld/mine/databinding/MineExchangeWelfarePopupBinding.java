/*
 * Binds a popup layout rooted in an RLinearLayout that holds a title, a content text and a confirm
 * button. Callers obtain it through inflate or bind. bind confirms that all three children exist,
 * in the order btnConfirm, tvContent, tvTitle, before building the binding.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MineExchangeWelfarePopupBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MineExchangeWelfarePopupBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineExchangeWelfarePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineExchangeWelfarePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_exchange_welfare_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any of the three views fails at inflation
    // time rather than on first use.
    return bind(root);
  }

  @NonNull
  public static MineExchangeWelfarePopupBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "btnConfirm";
      // The confirm control is typed as RTextView, so the view under btn_confirm must be an
      // RTextView or a subclass of it.
      RTextView btnConfirm = (RTextView) rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineExchangeWelfarePopupBinding((RLinearLayout) rootView, btnConfirm, tvContent,
          tvTitle);
    }
    // Example: a layout without tv_content passes the first check and throws with a message ending
    // in tvContent. tvTitle is then never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
