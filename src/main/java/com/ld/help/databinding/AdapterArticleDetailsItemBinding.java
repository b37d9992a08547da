/*
 * Holds typed references to the adapter_article_details_item layout: a cover image, a read-count
 * TextView and a title TextView under an RLinearLayout root. inflate builds the layout and bind
 * finds each child by id, throwing on the first one missing. After bind returns, all three fields
 * are non-null.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.help.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class AdapterArticleDetailsItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * An RImageView from the widget library; the layout's cover view must be that class.
   */
  @NonNull
  public final RImageView cover;

  @NonNull
  public final TextView readNumber;

  @NonNull
  public final TextView title;

  private AdapterArticleDetailsItemBinding(@NonNull RLinearLayout rootView,
      @NonNull RImageView cover, @NonNull TextView readNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.readNumber = readNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_article_details_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first view not found, used in the exception message
    String missingName;
    missingId: {
      id = R.id.cover;
      missingName = "cover";
      RImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // The field is named readNumber, but the id is tv_read_number and the error text uses
      // tvReadNumber.
      id = R.id.tv_read_number;
      missingName = "tvReadNumber";
      TextView readNumber = rootView.findViewById(id);
      if (readNumber == null) {
        break missingId;
      }

      // Likewise, the title field is looked up under tv_title and reported as tvTitle.
      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be an RLinearLayout or this cast throws ClassCastException.
      return new AdapterArticleDetailsItemBinding((RLinearLayout) rootView, cover, readNumber,
          title);
    }
    // Reached only through a break, with the id-based name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
