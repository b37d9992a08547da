/*
 * Binds item_pc_game_search_item to typed fields. bind resolves ten child views by id, and the
 * item field is taken from the ConstraintLayout root itself, so item and rootView are the same
 * object. inflate builds the tree detached, attaches it when asked, then calls bind. The first
 * missing id aborts with a NullPointerException naming it, so a binding never holds a null field.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.game.widget.PcGameButton;
import com.ld.gamemodel.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemPcGameSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clDiscount;

  @NonNull
  public final RImageView imageGame;

  /**
   * Same instance as rootView; it comes from the cast in bind, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout item;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final PcGameButton tvBtn;

  @NonNull
  public final RTextView tvDisCount;

  @NonNull
  public final TextView tvDisCount2;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final RTextView tvOrigin2;

  private ItemPcGameSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout clDiscount, @NonNull RImageView imageGame,
      @NonNull ConstraintLayout item, @NonNull View line, @NonNull PcGameButton tvBtn,
      @NonNull RTextView tvDisCount, @NonNull TextView tvDisCount2, @NonNull TextView tvGameName,
      @NonNull TextView tvLabel, @NonNull TextView tvOrigin, @NonNull RTextView tvOrigin2) {
    this.rootView = rootView;
    this.clDiscount = clDiscount;
    this.imageGame = imageGame;
    this.item = item;
    this.line = line;
    this.tvBtn = tvBtn;
    this.tvDisCount = tvDisCount;
    this.tvDisCount2 = tvDisCount2;
    this.tvGameName = tvGameName;
    this.tvLabel = tvLabel;
    this.tvOrigin = tvOrigin;
    this.tvOrigin2 = tvOrigin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPcGameSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPcGameSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_pc_game_search_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPcGameSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order; only the first missing id reaches the exception message.
      id = R.id.clDiscount;
      RConstraintLayout clDiscount = rootView.findViewById(id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.imageGame;
      RImageView imageGame = rootView.findViewById(id);
      if (imageGame == null) {
        break missingId;
      }

      // No lookup for the root; throws ClassCastException if the passed view is not a
      // ConstraintLayout.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      // findViewById is generic, so a view with this id that is not a PcGameButton fails with
      // ClassCastException at this assignment rather than with the missing-id error.
      PcGameButton tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvDisCount;
      RTextView tvDisCount = rootView.findViewById(id);
      if (tvDisCount == null) {
        break missingId;
      }

      id = R.id.tvDisCount2;
      TextView tvDisCount2 = rootView.findViewById(id);
      if (tvDisCount2 == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvOrigin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tvOrigin2;
      RTextView tvOrigin2 = rootView.findViewById(id);
      if (tvOrigin2 == null) {
        break missingId;
      }

      return new ItemPcGameSearchItemBinding((ConstraintLayout) rootView, clDiscount, imageGame,
          item, line, tvBtn, tvDisCount, tvDisCount2, tvGameName, tvLabel, tvOrigin, tvOrigin2);
    }
    // id holds the id whose lookup returned null, for example R.id.tvLabel when every earlier view
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
