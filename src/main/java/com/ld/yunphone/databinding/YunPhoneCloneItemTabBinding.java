/*
 * Binds a layout whose root is itself a TextView. inflate builds yun_phone_clone_item_tab, and
 * bind finds tv_title and stores it together with the root.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class YunPhoneCloneItemTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private YunPhoneCloneItemTabBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneCloneItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build params from until
    // it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneCloneItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_clone_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneCloneItemTabBinding bind(@NonNull View rootView) {
    // findViewById also checks the view it is called on, so tvTitle is the root itself when the
    // root carries the tv_title ID.
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
    }
    // The cast requires a TextView root; any other root type throws ClassCastException.
    return new YunPhoneCloneItemTabBinding((TextView) rootView, tvTitle);
  }
}
