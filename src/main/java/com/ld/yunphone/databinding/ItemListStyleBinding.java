/*
 * Wraps the item_list_style layout: a LinearLayout root containing an RTextView, an inner
 * LinearLayout and an image. inflate creates the tree and passes its root to bind. bind finds each
 * child by ID in order and throws on the first one missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ItemListStyleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RTextView checkBox;

  public final LinearLayout contentRl;

  public final ImageView listStyleIv;

  /**
   * bind calls this only after all three lookups returned views, so none of the fields is null.
   */
  private ItemListStyleBinding(LinearLayout rootView, RTextView checkBox, LinearLayout contentRl,
      ImageView listStyleIv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentRl = contentRl;
    this.listStyleIv = listStyleIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemListStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemListStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, which would return the parent; the addView below
    // keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.item_list_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListStyleBinding bind(View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // A failed lookup breaks to the throw; the reported name is whichever of "checkBox",
    // "contentRl" or "listStyleIv" was recorded last.
    missingId: {
      missingId = "checkBox";
      RTextView checkBox = rootView.findViewById(R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "contentRl";
      LinearLayout contentRl = rootView.findViewById(R.id.content_rl);
      if (contentRl == null) {
        break missingId;
      }

      missingId = "listStyleIv";
      ImageView listStyleIv = rootView.findViewById(R.id.list_style_iv);
      if (listStyleIv == null) {
        break missingId;
      }

      // rootView and contentRl are both LinearLayouts, but only rootView is cast; it must be a
      // LinearLayout or ClassCastException is thrown.
      return new ItemListStyleBinding((LinearLayout) rootView, checkBox, contentRl, listStyleIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
