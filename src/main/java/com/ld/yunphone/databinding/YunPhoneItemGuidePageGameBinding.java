/*
 * Binds the game entry shown on a guide page. inflate builds the layout with a LinearLayout root
 * and passes it to bind, which needs an RImageView icon and a TextView name. Both are looked up in
 * that order, and the first one missing is named in a NullPointerException.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RImageView;

public final class YunPhoneItemGuidePageGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView gameIcon;

  @NonNull
  public final TextView gameName;

  private YunPhoneItemGuidePageGameBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView gameIcon, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemGuidePageGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneItemGuidePageGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so the returned root is the item view even when a parent
    // is given.
    View root = inflater.inflate(R.layout.yun_phone_item_guide_page_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneItemGuidePageGameBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivGameIcon";
      RImageView gameIcon = rootView.findViewById(R.id.iv_game_icon);
      if (gameIcon == null) {
        break missingId;
      }

      missingId = "tvGameName";
      TextView gameName = rootView.findViewById(R.id.tv_game_name);
      if (gameName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw, even when both children were
      // found.
      return new YunPhoneItemGuidePageGameBinding((LinearLayout) rootView, gameIcon, gameName);
    }
    // Because the icon is looked up first, a layout missing both views reports only "ivGameIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
