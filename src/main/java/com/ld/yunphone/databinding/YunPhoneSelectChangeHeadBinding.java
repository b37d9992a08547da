/*
 * Binds the yun_phone_select_change_head layout, whose root is itself an AndroidVersionView, to a
 * single systemVersion field. inflate creates the view and passes it to bind. bind does one lookup
 * and throws at once if it fails.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ld.purchase.view.AndroidVersionView;

public final class YunPhoneSelectChangeHeadBinding implements ViewBinding {
  @NonNull
  private final AndroidVersionView rootView;

  @NonNull
  public final AndroidVersionView systemVersion;

  private YunPhoneSelectChangeHeadBinding(@NonNull AndroidVersionView rootView,
      @NonNull AndroidVersionView systemVersion) {
    this.rootView = rootView;
    this.systemVersion = systemVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public AndroidVersionView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static YunPhoneSelectChangeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneSelectChangeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_select_change_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneSelectChangeHeadBinding bind(@NonNull View rootView) {
    // findViewById checks the root's own id before its children, so if the root carries this id,
    // systemVersion and rootView refer to the same view.
    int id = R.id.systemVersion;
    AndroidVersionView systemVersion = (AndroidVersionView) rootView.findViewById(id);
    // With only one view, the error is thrown directly instead of through a labeled block.
    if (systemVersion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("systemVersion"));
    }

    // The cast requires the layout root to be an AndroidVersionView.
    return new YunPhoneSelectChangeHeadBinding((AndroidVersionView) rootView, systemVersion);
  }
}
