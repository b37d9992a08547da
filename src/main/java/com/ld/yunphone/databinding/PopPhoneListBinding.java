/*
 * Wraps the pop_phone_list layout, a LinearLayout root holding an RTextView named keyboard and the
 * RecyclerView phoneRv. The inflate overloads build the tree and hand it to bind. bind finds both
 * children by id and throws a NullPointerException that names the first one it cannot find.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class PopPhoneListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView keyboard;

  @NonNull
  public final RecyclerView phoneRv;

  public PopPhoneListBinding(@NonNull LinearLayout rootView, @NonNull RTextView keyboard,
      @NonNull RecyclerView phoneRv) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.phoneRv = phoneRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root element are not applied to the inflated
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_phone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPhoneListBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in a fixed order, keyboard first and then phoneRv. If both views are
    // missing, the message names keyboard only.
    missingId: {
      missingId = "keyboard";
      RTextView keyboard = rootView.findViewById(R.id.keyboard);
      if (keyboard == null) {
        break missingId;
      }

      missingId = "phoneRv";
      RecyclerView phoneRv = rootView.findViewById(R.id.phone_rv);
      if (phoneRv == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout. A view of any other type throws
      // ClassCastException here.
      return new PopPhoneListBinding((LinearLayout) rootView, keyboard, phoneRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
