/*
 * Wraps one inflated instance of the three_items_layout2 layout and holds a typed, final reference
 * to each of its named child views, so callers read fields instead of repeating findViewById.
 * Views come in by two routes. inflate builds the view tree from the layout resource and hands it
 * to bind, while bind alone accepts a tree that other code already inflated. bind is the only
 * caller of the private constructor, so a successful bind sets every field to a non-null view.
 * Most view kinds come in three numbered copies with suffixes 1, 2 and 3, and each copy is looked
 * up separately by its own ID.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ThreeItemsLayout2Binding implements ViewBinding {
  /**
   * Top-level view of the bound tree, returned by getRoot. It is the same object as the public
   * root field, because bind casts the one rootView it was given and passes it to both constructor
   * slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three ConstraintLayout children, cl1 to cl3, each resolved by its own ID. Like every
   * public field here it is final and, once bind succeeds, never null.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final BlueDownloadButton downloadButton1;

  @NonNull
  public final BlueDownloadButton downloadButton2;

  @NonNull
  public final BlueDownloadButton downloadButton3;

  @NonNull
  public final RoundedImageView iconImg1;

  @NonNull
  public final RoundedImageView iconImg2;

  @NonNull
  public final RoundedImageView iconImg3;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final TextView numberTv1;

  @NonNull
  public final TextView numberTv2;

  @NonNull
  public final TextView numberTv3;

  @NonNull
  public final TextView oneText1;

  @NonNull
  public final TextView oneText2;

  @NonNull
  public final TextView oneText3;

  /**
   * Same object as rootView, exposed publicly. bind takes it by casting the view it was handed
   * rather than by an ID lookup, so it has no null check of its own.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView threeText1;

  @NonNull
  public final TextView threeText2;

  @NonNull
  public final TextView threeText3;

  @NonNull
  public final TextView titleTextId1;

  @NonNull
  public final TextView titleTextId2;

  @NonNull
  public final TextView titleTextId3;

  @NonNull
  public final ImageView twoLine1;

  @NonNull
  public final ImageView twoLine2;

  @NonNull
  public final ImageView twoLine3;

  @NonNull
  public final TextView twoText1;

  @NonNull
  public final TextView twoText2;

  @NonNull
  public final TextView twoText3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument unchanged and
   * checks nothing, relying on bind to have rejected any null view first. Many adjacent parameters
   * share a type, such as twoText1 to twoText3, so a swapped argument in bind would still compile;
   * keep the order in step with the call there.
   */
  private ThreeItemsLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull BlueDownloadButton downloadButton1, @NonNull BlueDownloadButton downloadButton2,
      @NonNull BlueDownloadButton downloadButton3, @NonNull RoundedImageView iconImg1,
      @NonNull RoundedImageView iconImg2, @NonNull RoundedImageView iconImg3,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull ImageView line1, @NonNull ImageView line2, @NonNull ImageView line3,
      @NonNull TextView numberTv1, @NonNull TextView numberTv2, @NonNull TextView numberTv3,
      @NonNull TextView oneText1, @NonNull TextView oneText2, @NonNull TextView oneText3,
      @NonNull ConstraintLayout root, @NonNull TextView threeText1, @NonNull TextView threeText2,
      @NonNull TextView threeText3, @NonNull TextView titleTextId1, @NonNull TextView titleTextId2,
      @NonNull TextView titleTextId3, @NonNull ImageView twoLine1, @NonNull ImageView twoLine2,
      @NonNull ImageView twoLine3, @NonNull TextView twoText1, @NonNull TextView twoText2,
      @NonNull TextView twoText3, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.downloadButton1 = downloadButton1;
    this.downloadButton2 = downloadButton2;
    this.downloadButton3 = downloadButton3;
    this.iconImg1 = iconImg1;
    this.iconImg2 = iconImg2;
    this.iconImg3 = iconImg3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.numberTv1 = numberTv1;
    this.numberTv2 = numberTv2;
    this.numberTv3 = numberTv3;
    this.oneText1 = oneText1;
    this.oneText2 = oneText2;
    this.oneText3 = oneText3;
    this.root = root;
    this.threeText1 = threeText1;
    this.threeText2 = threeText2;
    this.threeText3 = threeText3;
    this.titleTextId1 = titleTextId1;
    this.titleTextId2 = titleTextId2;
    this.titleTextId3 = titleTextId3;
    this.twoLine1 = twoLine1;
    this.twoLine2 = twoLine2;
    this.twoLine3 = twoLine3;
    this.twoText1 = twoText1;
    this.twoText2 = twoText2;
    this.twoText3 = twoText3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form. The root's layout attributes get no parent to build layout params from, and
   * the tree is not attached anywhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ThreeItemsLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. The parent is passed to
   * LayoutInflater.inflate even when attachToParent is false, so the root's layout attributes
   * become layout params suited to that parent.
   */
  @NonNull
  public static ThreeItemsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. This way inflate
    // returns the layout's own root view rather than the parent, and that root is what bind must
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.three_items_layout2, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, and by then the tree may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required child by ID under rootView and builds the binding, or throws if one is
   * absent. findViewById searches rootView and its descendants and returns the first match, so if
   * an ID appears twice the first one found is bound. rootView must itself be a ConstraintLayout,
   * or the casts below throw ClassCastException.
   */
  @NonNull
  public static ThreeItemsLayout2Binding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before the lookup, so when a null result breaks out of this
    // labelled block, id still names the view that failed. For example, if cl1 through label3 are
    // found but line1 is not, the block exits with id equal to R.id.line1 and the later IDs are
    // never checked.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.download_button1;
      BlueDownloadButton downloadButton1 = rootView.findViewById(id);
      if (downloadButton1 == null) {
        break missingId;
      }

      id = R.id.download_button2;
      BlueDownloadButton downloadButton2 = rootView.findViewById(id);
      if (downloadButton2 == null) {
        break missingId;
      }

      id = R.id.download_button3;
      BlueDownloadButton downloadButton3 = rootView.findViewById(id);
      if (downloadButton3 == null) {
        break missingId;
      }

      id = R.id.icon_img1;
      RoundedImageView iconImg1 = rootView.findViewById(id);
      if (iconImg1 == null) {
        break missingId;
      }

      id = R.id.icon_img2;
      RoundedImageView iconImg2 = rootView.findViewById(id);
      if (iconImg2 == null) {
        break missingId;
      }

      id = R.id.icon_img3;
      RoundedImageView iconImg3 = rootView.findViewById(id);
      if (iconImg3 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.number_tv1;
      TextView numberTv1 = rootView.findViewById(id);
      if (numberTv1 == null) {
        break missingId;
      }

      id = R.id.number_tv2;
      TextView numberTv2 = rootView.findViewById(id);
      if (numberTv2 == null) {
        break missingId;
      }

      id = R.id.number_tv3;
      TextView numberTv3 = rootView.findViewById(id);
      if (numberTv3 == null) {
        break missingId;
      }

      id = R.id.one_text1;
      TextView oneText1 = rootView.findViewById(id);
      if (oneText1 == null) {
        break missingId;
      }

      id = R.id.one_text2;
      TextView oneText2 = rootView.findViewById(id);
      if (oneText2 == null) {
        break missingId;
      }

      id = R.id.one_text3;
      TextView oneText3 = rootView.findViewById(id);
      if (oneText3 == null) {
        break missingId;
      }

      // The root is not looked up by ID. It is the view passed in, cast here, so this cast runs
      // only after every lookup above it has succeeded, and a missing earlier view is reported
      // before a wrong root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.three_text1;
      TextView threeText1 = rootView.findViewById(id);
      if (threeText1 == null) {
        break missingId;
      }

      id = R.id.three_text2;
      TextView threeText2 = rootView.findViewById(id);
      if (threeText2 == null) {
        break missingId;
      }

      id = R.id.three_text3;
      TextView threeText3 = rootView.findViewById(id);
      if (threeText3 == null) {
        break missingId;
      }

      id = R.id.title_text_id1;
      TextView titleTextId1 = rootView.findViewById(id);
      if (titleTextId1 == null) {
        break missingId;
      }

      id = R.id.title_text_id2;
      TextView titleTextId2 = rootView.findViewById(id);
      if (titleTextId2 == null) {
        break missingId;
      }

      id = R.id.title_text_id3;
      TextView titleTextId3 = rootView.findViewById(id);
      if (titleTextId3 == null) {
        break missingId;
      }

      id = R.id.two_line1;
      ImageView twoLine1 = rootView.findViewById(id);
      if (twoLine1 == null) {
        break missingId;
      }

      id = R.id.two_line2;
      ImageView twoLine2 = rootView.findViewById(id);
      if (twoLine2 == null) {
        break missingId;
      }

      id = R.id.two_line3;
      ImageView twoLine3 = rootView.findViewById(id);
      if (twoLine3 == null) {
        break missingId;
      }

      id = R.id.two_text1;
      TextView twoText1 = rootView.findViewById(id);
      if (twoText1 == null) {
        break missingId;
      }

      id = R.id.two_text2;
      TextView twoText2 = rootView.findViewById(id);
      if (twoText2 == null) {
        break missingId;
      }

      id = R.id.two_text3;
      TextView twoText3 = rootView.findViewById(id);
      if (twoText3 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments line up one for one with the
      // constructor's parameter list.
      return new ThreeItemsLayout2Binding((ConstraintLayout) rootView, cl1, cl2, cl3,
          downloadButton1, downloadButton2, downloadButton3, iconImg1, iconImg2, iconImg3, label1,
          label2, label3, line1, line2, line3, numberTv1, numberTv2, numberTv3, oneText1, oneText2,
          oneText3, root, threeText1, threeText2, threeText3, titleTextId1, titleTextId2,
          titleTextId3, twoLine1, twoLine2, twoLine3, twoText1, twoText2, twoText3, view1, view2,
          view3);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
