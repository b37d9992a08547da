/*
 * Typed view binding for the act_bath_phone layout. It covers an add button, a list inside a
 * refresh container, a title, a toolbar and an edit-group button. inflate creates the tree without
 * attaching, then optionally adds it to the parent. bind resolves each view by id, stopping at the
 * first one absent. The root is expected to be a LinearLayout, which bind casts it to.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActBathPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView add;

  @NonNull
  public final RecyclerView rcyBath;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvEditGroup;

  private ActBathPhoneBinding(@NonNull LinearLayout rootView, @NonNull RTextView add,
      @NonNull RecyclerView rcyBath, @NonNull SmartRefreshLayout refresh, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull RTextView tvEditGroup) {
    this.rootView = rootView;
    this.add = add;
    this.rcyBath = rcyBath;
    this.refresh = refresh;
    this.title = title;
    this.toolbar = toolbar;
    this.tvEditGroup = tvEditGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBathPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBathPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand, so the binding wraps the inflated root.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_bath_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActBathPhoneBinding.bind(root);
  }

  @NonNull
  public static ActBathPhoneBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets every failed lookup share one throw: the name is recorded and break
    // skips both the remaining lookups and the constructor.
    missingId: {
      // The add and tvEditGroup lookups are typed as RTextView, so a plain view under those ids
      // throws ClassCastException rather than returning null.
      RTextView add = rootView.findViewById(R.id.add);
      if (add == null) {
        missingId = "add";
        break missingId;
      }
      RecyclerView rcyBath = rootView.findViewById(R.id.rcy_bath);
      if (rcyBath == null) {
        missingId = "rcyBath";
        break missingId;
      }
      SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        missingId = "refresh";
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      RTextView tvEditGroup = rootView.findViewById(R.id.tv_edit_group);
      if (tvEditGroup == null) {
        missingId = "tvEditGroup";
        break missingId;
      }
      // Runs only when none of the six lookups returned null. A root that is not a LinearLayout
      // fails the cast.
      return new ActBathPhoneBinding((LinearLayout) rootView, add, rcyBath, refresh, title, toolbar,
          tvEditGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
