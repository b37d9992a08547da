/*
 * Binds the dating_gitf_item layout to typed fields for its two text views, two image views and
 * progress bar under a LinearLayout root. Both inflate overloads end in bind, and bind looks up
 * all five children before construction, so every field of a returned binding is non-null.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class DatingGitfItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView numTv;

  /**
   * Holds the ProgressBar with id progress; like the other fields, it is set once at construction
   * and never reassigned.
   */
  @NonNull
  public final ProgressBar progress;

  private DatingGitfItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView headImage, @NonNull ImageView image, @NonNull TextView numTv,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.headImage = headImage;
    this.image = image;
    this.numTv = numTv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatingGitfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatingGitfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView attaches the
    // root afterwards when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dating_gitf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatingGitfItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      // The id named image is matched exactly, so a view with id head_image cannot satisfy this
      // lookup, and the reverse holds too.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new DatingGitfItemBinding((LinearLayout) rootView, contentTv, headImage, image, numTv,
          progress);
    }
    // Runs only after a break; id still holds the id of the failed lookup, which getResourceName
    // turns into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
