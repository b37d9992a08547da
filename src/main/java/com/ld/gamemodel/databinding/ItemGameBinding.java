/*
 * Binds the item_game layout to typed fields. bind looks up a download button, two image views and
 * four text views by id, and takes the item field straight from the root. inflate always inflates
 * detached, attaches only on request, then passes the layout root to bind. A missing child id ends
 * construction with a NullPointerException naming that id, so a binding never holds a null field.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RImageView;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueDownloadButton btn;

  @NonNull
  public final RImageView imageGame;

  @NonNull
  public final RoundedImageView imageWechat;

  /**
   * The root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTitle;

  private ItemGameBinding(@NonNull LinearLayout rootView, @NonNull BlueDownloadButton btn,
      @NonNull RImageView imageGame, @NonNull RoundedImageView imageWechat,
      @NonNull LinearLayout item, @NonNull TextView tv, @NonNull TextView tvSec,
      @NonNull TextView tvThird, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.imageGame = imageGame;
    this.imageWechat = imageWechat;
    this.item = item;
    this.tv = tv;
    this.tvSec = tvSec;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root and not the parent, giving
    // bind the view it casts.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in field order, and only the first absent id is reported even if several are
      // missing.
      id = R.id.btn;
      BlueDownloadButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.imageGame;
      RImageView imageGame = rootView.findViewById(id);
      if (imageGame == null) {
        break missingId;
      }

      id = R.id.imageWechat;
      RoundedImageView imageWechat = rootView.findViewById(id);
      if (imageWechat == null) {
        break missingId;
      }

      // Taken from the argument with no lookup or null check; throws ClassCastException if that
      // view is not a LinearLayout.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvSec;
      TextView tvSec = rootView.findViewById(id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGameBinding((LinearLayout) rootView, btn, imageGame, imageWechat, item, tv,
          tvSec, tvThird, tvTitle);
    }
    // id still holds the failed lookup's id, for example R.id.tvSec when btn through tv were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
