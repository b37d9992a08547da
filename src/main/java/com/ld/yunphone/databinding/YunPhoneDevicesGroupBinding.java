/*
 * Binds the yun_phone_devices_group layout: a FrameLayout root holding an inner FrameLayout, a
 * content layout, a title text and a RecyclerView. Instances come from inflate, which builds the
 * tree and calls bind, or from bind on an existing tree. bind checks the four children in a fixed
 * order and throws NullPointerException naming the first missing one.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;

public final class YunPhoneDevicesGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RLinearLayout rlContent;

  @NonNull
  public final TextView title;

  private YunPhoneDevicesGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull RecyclerView recyclerView,
      @NonNull RLinearLayout rlContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneDevicesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneDevicesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root proper layout params but
    // returns the layout's own root. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.yun_phone_devices_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneDevicesGroupBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "flRootView";
      FrameLayout flRootView = rootView.findViewById(R.id.fl_root_view);
      if (flRootView == null) {
        break missingId;
      }

      // Both the reported name and the id are recycleview, unlike the field recyclerView. A
      // missing list therefore yields a message ending in recycleview.
      missingId = "recycleview";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycleview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlContent";
      RLinearLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast needs a FrameLayout root.
      return new YunPhoneDevicesGroupBinding((FrameLayout) rootView, flRootView, recyclerView,
          rlContent, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
