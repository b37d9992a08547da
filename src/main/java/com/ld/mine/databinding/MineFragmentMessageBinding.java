/*
 * Binds the R.layout.mine_fragment_message layout, whose only required child is a RecyclerView,
 * and exposes it together with the LinearLayout root. The inflate overloads create the view tree,
 * and bind checks for the list and builds the binding.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;

public final class MineFragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageList;

  private MineFragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the inflated view as the returned root. The
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.mine_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMessageBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: a missing list throws right away, naming
    // "rcyMessageList".
    RecyclerView messageList = (RecyclerView) rootView.findViewById(R.id.rcy_message_list);
    if (messageList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rcyMessageList"));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new MineFragmentMessageBinding((LinearLayout) rootView, messageList);
  }
}
