/*
 * Binds a list screen layout rooted at a LinearLayout to its SmartRefreshLayout and RecyclerView.
 * inflate inflates the layout and passes the root to bind. bind finds both children by id and
 * throws on the first missing one, so both public fields are non-null in any instance.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragAuthorizePhoneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id refresh; reported as "refresh" when missing.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragAuthorizePhoneListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragAuthorizePhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAuthorizePhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the root that bind needs. parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.frag_authorize_phone_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAuthorizePhoneListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refresh";
        break missingId;
      }

      // If only this list view is absent, the error reads "Missing required view with ID:
      // rvAuthorizePhoneList".
      id = R.id.rv_authorize_phone_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "rvAuthorizePhoneList";
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragAuthorizePhoneListBinding((LinearLayout) rootView, refreshLayout, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
