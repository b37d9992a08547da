/*
 * Holds typed references to the views of a dialog layout: three groups named for five, four and
 * three, each made of a layout, an icon and a text, plus a close icon and a confirm view. Callers
 * get an instance either from an inflate method or from bind on a view that is already inflated;
 * inflate builds the layout and hands its root to bind. bind resolves every child before the
 * constructor runs. An instance therefore exists only when all eleven children were found and the
 * root is an RLinearLayout.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogSyncGridViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, so callers
   * cannot replace it.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView gridFiveIcon;

  @NonNull
  public final ImageView gridFourIcon;

  @NonNull
  public final ImageView gridThreeIcon;

  @NonNull
  public final LinearLayout gridFiveLayout;

  @NonNull
  public final LinearLayout gridFourLayout;

  @NonNull
  public final LinearLayout gridThreeLayout;

  @NonNull
  public final RTextView confirmView;

  @NonNull
  public final TextView gridFiveText;

  @NonNull
  public final TextView gridFourText;

  @NonNull
  public final TextView gridThreeText;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogSyncGridViewBinding(@NonNull RLinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView gridFiveIcon, @NonNull ImageView gridFourIcon,
      @NonNull ImageView gridThreeIcon, @NonNull LinearLayout gridFiveLayout,
      @NonNull LinearLayout gridFourLayout, @NonNull LinearLayout gridThreeLayout,
      @NonNull RTextView confirmView, @NonNull TextView gridFiveText,
      @NonNull TextView gridFourText, @NonNull TextView gridThreeText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.gridFiveIcon = gridFiveIcon;
    this.gridFourIcon = gridFourIcon;
    this.gridThreeIcon = gridThreeIcon;
    this.gridFiveLayout = gridFiveLayout;
    this.gridFourLayout = gridFourLayout;
    this.gridThreeLayout = gridThreeLayout;
    this.confirmView = confirmView;
    this.gridFiveText = gridFiveText;
    this.gridFourText = gridFourText;
    this.gridThreeText = gridThreeText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent; whoever adds
    // it to a window or container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the layout root that bind needs; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_sync_grid_view, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncGridViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this fixed order. If both iv_close and tv_confirm were absent, the message
      // would name only ivClose: "Missing required view with ID: ivClose".
      id = R.id.iv_close;
      // findViewById searches the root and its descendants and returns null when no view carries
      // the id, which sends control to the break.
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.iv_grid_five;
      ImageView gridFiveIcon = rootView.findViewById(id);
      if (gridFiveIcon == null) {
        missingId = "ivGridFive";
        break missingId;
      }

      id = R.id.iv_grid_four;
      ImageView gridFourIcon = rootView.findViewById(id);
      if (gridFourIcon == null) {
        missingId = "ivGridFour";
        break missingId;
      }

      id = R.id.iv_grid_three;
      ImageView gridThreeIcon = rootView.findViewById(id);
      if (gridThreeIcon == null) {
        missingId = "ivGridThree";
        break missingId;
      }

      id = R.id.ll_grid_five;
      LinearLayout gridFiveLayout = rootView.findViewById(id);
      if (gridFiveLayout == null) {
        missingId = "llGridFive";
        break missingId;
      }

      id = R.id.ll_grid_four;
      LinearLayout gridFourLayout = rootView.findViewById(id);
      if (gridFourLayout == null) {
        missingId = "llGridFour";
        break missingId;
      }

      id = R.id.ll_grid_three;
      LinearLayout gridThreeLayout = rootView.findViewById(id);
      if (gridThreeLayout == null) {
        missingId = "llGridThree";
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        missingId = "tvConfirm";
        break missingId;
      }

      id = R.id.tv_grid_five;
      TextView gridFiveText = rootView.findViewById(id);
      if (gridFiveText == null) {
        missingId = "tvGridFive";
        break missingId;
      }

      id = R.id.tv_grid_four;
      TextView gridFourText = rootView.findViewById(id);
      if (gridFourText == null) {
        missingId = "tvGridFour";
        break missingId;
      }

      id = R.id.tv_grid_three;
      TextView gridThreeText = rootView.findViewById(id);
      if (gridThreeText == null) {
        missingId = "tvGridThree";
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not an RLinearLayout, for example a view from a different layout.
      return new DialogSyncGridViewBinding((RLinearLayout) rootView, closeIcon, gridFiveIcon,
          gridFourIcon, gridThreeIcon, gridFiveLayout, gridFourLayout, gridThreeLayout, confirmView,
          gridFiveText, gridFourText, gridThreeText);
    }
    // Reached only through a break, so missingId has always been assigned here. The thrown
    // exception is a NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
