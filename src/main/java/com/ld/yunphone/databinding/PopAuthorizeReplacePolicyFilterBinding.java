/*
 * Binds the sixteen views of a filter popup: a close icon, four titles, three remainTime options
 * (asc, default, desc), two groups of three filter options, and reset and confirm views. inflate
 * builds the layout and passes its root to bind, which resolves each view by ID in order and
 * throws naming the first one missing. An instance exists only when all sixteen were found, and it
 * holds view references only, with no selection state of its own.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PopAuthorizeReplacePolicyFilterBinding implements ViewBinding {
  /**
   * Root of the popup layout; bind casts the passed view to RLinearLayout, so the layout's top
   * view must be one.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The three remainTime options are adjacent RTextView parameters in the constructor, so their
   * order there must match the order of bind's arguments.
   */
  @NonNull
  public final RTextView remainTimeAsc;

  @NonNull
  public final RTextView remainTimeDefault;

  @NonNull
  public final RTextView remainTimeDesc;

  @NonNull
  public final TextView remainTimeTitle;

  @NonNull
  public final RTextView confirm;

  /**
   * filterAll, filterSupport and filterUnsupported map to the tv_filter_* IDs, and the filterReset
   * trio to the tv_filter_reset_* IDs; all six share one type.
   */
  @NonNull
  public final RTextView filterAll;

  @NonNull
  public final RTextView filterResetAll;

  @NonNull
  public final RTextView filterResetSupport;

  @NonNull
  public final RTextView filterResetUnsupported;

  @NonNull
  public final RTextView filterSupport;

  @NonNull
  public final RTextView filterUnsupported;

  @NonNull
  public final TextView replacePolicyTitle;

  @NonNull
  public final RTextView reset;

  @NonNull
  public final TextView resetPolicyTitle;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, after every lookup succeeded. Eleven of its sixteen view
   * parameters are RTextView, so a swapped argument would compile and quietly cross-wire two
   * fields.
   */
  private PopAuthorizeReplacePolicyFilterBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RTextView remainTimeAsc,
      @NonNull RTextView remainTimeDefault, @NonNull RTextView remainTimeDesc,
      @NonNull TextView remainTimeTitle, @NonNull RTextView confirm, @NonNull RTextView filterAll,
      @NonNull RTextView filterResetAll, @NonNull RTextView filterResetSupport,
      @NonNull RTextView filterResetUnsupported, @NonNull RTextView filterSupport,
      @NonNull RTextView filterUnsupported, @NonNull TextView replacePolicyTitle,
      @NonNull RTextView reset, @NonNull TextView resetPolicyTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.remainTimeAsc = remainTimeAsc;
    this.remainTimeDefault = remainTimeDefault;
    this.remainTimeDesc = remainTimeDesc;
    this.remainTimeTitle = remainTimeTitle;
    this.confirm = confirm;
    this.filterAll = filterAll;
    this.filterResetAll = filterResetAll;
    this.filterResetSupport = filterResetSupport;
    this.filterResetUnsupported = filterResetUnsupported;
    this.filterSupport = filterSupport;
    this.filterUnsupported = filterUnsupported;
    this.replacePolicyTitle = replacePolicyTitle;
    this.reset = reset;
    this.resetPolicyTitle = resetPolicyTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not applied as LayoutParams.
   */
  @NonNull
  public static PopAuthorizeReplacePolicyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAuthorizeReplacePolicyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching LayoutParams while
    // still returning the layout's own root.
    View root = inflater.inflate(R.layout.pop_authorize_replace_policy_filter, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAuthorizeReplacePolicyFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // A failed check breaks out of this block to the throw; lookups run top to bottom, so with
    // tv_confirm and tv_reset both missing, the report names tvConfirm.
    missingId: {
      missingId = "ivClose";
      ImageView closeIcon = (ImageView) rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      missingId = "tvAuthorizeRemainTimeAsc";
      // If the view with this ID is not an RTextView, the cast throws ClassCastException rather
      // than the missing-view report.
      RTextView remainTimeAsc = (RTextView) rootView.findViewById(R.id.tv_authorize_remain_time_asc);
      if (remainTimeAsc == null) {
        break missingId;
      }

      missingId = "tvAuthorizeRemainTimeDefault";
      RTextView remainTimeDefault = (RTextView) rootView.findViewById(R.id.tv_authorize_remain_time_default);
      if (remainTimeDefault == null) {
        break missingId;
      }

      missingId = "tvAuthorizeRemainTimeDesc";
      RTextView remainTimeDesc = (RTextView) rootView.findViewById(R.id.tv_authorize_remain_time_desc);
      if (remainTimeDesc == null) {
        break missingId;
      }

      missingId = "tvAuthorizeRemainTimeTitle";
      TextView remainTimeTitle = (TextView) rootView.findViewById(R.id.tv_authorize_remain_time_title);
      if (remainTimeTitle == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      RTextView confirm = (RTextView) rootView.findViewById(R.id.tv_confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "tvFilterAll";
      RTextView filterAll = (RTextView) rootView.findViewById(R.id.tv_filter_all);
      if (filterAll == null) {
        break missingId;
      }

      missingId = "tvFilterResetAll";
      RTextView filterResetAll = (RTextView) rootView.findViewById(R.id.tv_filter_reset_all);
      if (filterResetAll == null) {
        break missingId;
      }

      missingId = "tvFilterResetSupport";
      RTextView filterResetSupport = (RTextView) rootView.findViewById(R.id.tv_filter_reset_support);
      if (filterResetSupport == null) {
        break missingId;
      }

      missingId = "tvFilterResetUnsupported";
      RTextView filterResetUnsupported = (RTextView) rootView.findViewById(R.id.tv_filter_reset_unsupported);
      if (filterResetUnsupported == null) {
        break missingId;
      }

      missingId = "tvFilterSupport";
      RTextView filterSupport = (RTextView) rootView.findViewById(R.id.tv_filter_support);
      if (filterSupport == null) {
        break missingId;
      }

      missingId = "tvFilterUnsupported";
      RTextView filterUnsupported = (RTextView) rootView.findViewById(R.id.tv_filter_unsupported);
      if (filterUnsupported == null) {
        break missingId;
      }

      missingId = "tvReplacePolicyTitle";
      TextView replacePolicyTitle = (TextView) rootView.findViewById(R.id.tv_replace_policy_title);
      if (replacePolicyTitle == null) {
        break missingId;
      }

      missingId = "tvReset";
      RTextView reset = (RTextView) rootView.findViewById(R.id.tv_reset);
      if (reset == null) {
        break missingId;
      }

      missingId = "tvResetPolicyTitle";
      TextView resetPolicyTitle = (TextView) rootView.findViewById(R.id.tv_reset_policy_title);
      if (resetPolicyTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = (TextView) rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views.
      return new PopAuthorizeReplacePolicyFilterBinding((RLinearLayout) rootView, closeIcon,
          remainTimeAsc, remainTimeDefault, remainTimeDesc, remainTimeTitle, confirm, filterAll,
          filterResetAll, filterResetSupport, filterResetUnsupported, filterSupport,
          filterUnsupported, replacePolicyTitle, reset, resetPolicyTitle, title);
    }
    // missingId here names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
