/*
 * Binds the views of R.layout.mine_activity_renew_active to typed final fields, so callers can
 * reach them without their own findViewById calls. Creation always ends in bind: the one-argument
 * inflate delegates to the three-argument inflate, which inflates the layout, optionally adds it
 * to a parent and passes the root to bind. bind resolves twelve child views by id and calls the
 * private constructor only when all of them were found. A binding therefore exists only for a
 * complete view tree, and getRoot returns the same root that bind received.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.mine.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MineActivityRenewActiveBinding implements ViewBinding {

  /**
   * Holds the root passed to bind and is exposed through getRoot; it is a LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSelectDevices;

  @NonNull
  public final RLinearLayout llInput;

  @NonNull
  public final RLinearLayout llSelectYunPhone;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvChange;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvSelectDevices;

  @NonNull
  public final TextView tvUsageInstructionContent;

  @NonNull
  public final TextView tvUsageInstructionTitle;

  /**
   * Private, so bind is the only caller, and bind passes views only after each of its twelve
   * lookups returned non-null; this is what keeps every public field non-null as annotated.
   */
  private MineActivityRenewActiveBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etInput, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivSelectDevices, @NonNull RLinearLayout llInput,
      @NonNull RLinearLayout llSelectYunPhone, @NonNull ShadowLayout shadow,
      @NonNull Toolbar toolbar, @NonNull RTextView tvChange, @NonNull RTextView tvConfirm,
      @NonNull TextView tvSelectDevices, @NonNull TextView tvUsageInstructionContent,
      @NonNull TextView tvUsageInstructionTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivRightArrow = ivRightArrow;
    this.ivSelectDevices = ivSelectDevices;
    this.llInput = llInput;
    this.llSelectYunPhone = llSelectYunPhone;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvConfirm = tvConfirm;
    this.tvSelectDevices = tvSelectDevices;
    this.tvUsageInstructionContent = tvUsageInstructionContent;
    this.tvUsageInstructionTitle = tvUsageInstructionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRenewActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and has no layout params taken
    // from a parent, so the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRenewActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match the parent's type,
    // while false stops it from attaching; with true it would return the parent instead of the
    // layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.mine_activity_renew_active, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown while the
    // root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static MineActivityRenewActiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its binding name.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below, and reaching the
    // return means all lookups succeeded. For example, if et_input is found but iv_right_arrow is
    // not, the message ends in "ivRightArrow" and the ten later ids are never looked up.
    missingView: {
      missingId = "etInput";
      ClearEditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingView;
      }

      missingId = "ivRightArrow";
      ImageView ivRightArrow = rootView.findViewById(R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        break missingView;
      }

      missingId = "ivSelectDevices";
      ImageView ivSelectDevices = rootView.findViewById(R.id.iv_select_devices);
      if (ivSelectDevices == null) {
        break missingView;
      }

      missingId = "llInput";
      RLinearLayout llInput = rootView.findViewById(R.id.ll_input);
      if (llInput == null) {
        break missingView;
      }

      missingId = "llSelectYunPhone";
      RLinearLayout llSelectYunPhone = rootView.findViewById(R.id.ll_select_yun_phone);
      if (llSelectYunPhone == null) {
        break missingView;
      }

      missingId = "shadow";
      ShadowLayout shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingView;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingView;
      }

      missingId = "tvChange";
      RTextView tvChange = rootView.findViewById(R.id.tv_change);
      if (tvChange == null) {
        break missingView;
      }

      missingId = "tvConfirm";
      RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingView;
      }

      missingId = "tvSelectDevices";
      TextView tvSelectDevices = rootView.findViewById(R.id.tv_select_devices);
      if (tvSelectDevices == null) {
        break missingView;
      }

      missingId = "tvUsageInstructionContent";
      TextView tvUsageInstructionContent = rootView.findViewById(R.id.tv_usage_instruction_content);
      if (tvUsageInstructionContent == null) {
        break missingView;
      }

      missingId = "tvUsageInstructionTitle";
      TextView tvUsageInstructionTitle = rootView.findViewById(R.id.tv_usage_instruction_title);
      if (tvUsageInstructionTitle == null) {
        break missingView;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new MineActivityRenewActiveBinding((LinearLayout) rootView, etInput, ivRightArrow,
          ivSelectDevices, llInput, llSelectYunPhone, shadow, toolbar, tvChange, tvConfirm,
          tvSelectDevices, tvUsageInstructionContent, tvUsageInstructionTitle);
    }
    // Reached only through a break, so missingId still holds the name assigned just before the
    // lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
