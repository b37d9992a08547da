/*
 * Wraps an inflated diagnosis-recommend layout whose root is a LinearLayout and exposes thirteen
 * of its child views as final fields, so callers can reach them without repeated lookups. Either
 * inflate method turns the layout resource into a view tree and hands its root to bind. bind looks
 * up each child by id, and only when every lookup succeeds does the private constructor store the
 * views. A missing child aborts with a NullPointerException naming it, so a returned binding never
 * holds a null view; the root itself is reached through getRoot.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneDiagnosisRecommendBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout; it is not one of the looked-up children and
   * is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView igDiagnosisIconNet;

  @NonNull
  public final AppCompatImageView igDiagnosisIconNoAvailable;

  @NonNull
  public final AppCompatImageView igDiagnosisIconPerformance;

  @NonNull
  public final RRelativeLayout rlDiagnosisNet;

  @NonNull
  public final RRelativeLayout rlDiagnosisNoAvailable;

  @NonNull
  public final RRelativeLayout rlDiagnosisPerformance;

  @NonNull
  public final RTextView tvChangeDevices;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvDiagnosisBottomTitle;

  @NonNull
  public final TextView tvDiagnosisTopTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final RTextView tvRightRestart;

  @NonNull
  public final TextView tvRightStatus;

  /**
   * Private, so instances arise only from bind, which has already checked every argument for null;
   * it only stores references and does no lookup of its own.
   */
  private YunPhoneDiagnosisRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView igDiagnosisIconNet,
      @NonNull AppCompatImageView igDiagnosisIconNoAvailable,
      @NonNull AppCompatImageView igDiagnosisIconPerformance,
      @NonNull RRelativeLayout rlDiagnosisNet, @NonNull RRelativeLayout rlDiagnosisNoAvailable,
      @NonNull RRelativeLayout rlDiagnosisPerformance, @NonNull RTextView tvChangeDevices,
      @NonNull TextView tvContactService, @NonNull TextView tvDiagnosisBottomTitle,
      @NonNull TextView tvDiagnosisTopTitle, @NonNull TextView tvRecommendTitle,
      @NonNull RTextView tvRightRestart, @NonNull TextView tvRightStatus) {
    this.rootView = rootView;
    this.igDiagnosisIconNet = igDiagnosisIconNet;
    this.igDiagnosisIconNoAvailable = igDiagnosisIconNoAvailable;
    this.igDiagnosisIconPerformance = igDiagnosisIconPerformance;
    this.rlDiagnosisNet = rlDiagnosisNet;
    this.rlDiagnosisNoAvailable = rlDiagnosisNoAvailable;
    this.rlDiagnosisPerformance = rlDiagnosisPerformance;
    this.tvChangeDevices = tvChangeDevices;
    this.tvContactService = tvContactService;
    this.tvDiagnosisBottomTitle = tvDiagnosisBottomTitle;
    this.tvDiagnosisTopTitle = tvDiagnosisTopTitle;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRightRestart = tvRightRestart;
    this.tvRightStatus = tvRightStatus;
  }

  /**
   * Returns the same root view that bind received, which is the view to add to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static YunPhoneDiagnosisRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static YunPhoneDiagnosisRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attach true it would return the parent
    // instead of the inflated root, and bind would look up and cast the wrong view. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.yun_phone_diagnosis_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView in a fixed order and stops at the first one
   * absent. rootView must be a LinearLayout, but that cast runs only after all lookups pass, so a
   * wrong root type shows up as ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static YunPhoneDiagnosisRecommendBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block used as an early exit: each failed lookup breaks past the return to the throw
    // below, with missingId already naming the view that failed.
    missingId: {
      // Set before the lookup so the name is in place if the break fires.
      missingId = "igDiagnosisIconNet";
      AppCompatImageView igDiagnosisIconNet =
          (AppCompatImageView) rootView.findViewById(R.id.ig_diagnosis_icon_net);
      if (igDiagnosisIconNet == null) {
        break missingId;
      }

      missingId = "igDiagnosisIconNoAvailable";
      AppCompatImageView igDiagnosisIconNoAvailable =
          (AppCompatImageView) rootView.findViewById(R.id.ig_diagnosis_icon_no_available);
      if (igDiagnosisIconNoAvailable == null) {
        break missingId;
      }

      missingId = "igDiagnosisIconPerformance";
      AppCompatImageView igDiagnosisIconPerformance =
          (AppCompatImageView) rootView.findViewById(R.id.ig_diagnosis_icon_performance);
      if (igDiagnosisIconPerformance == null) {
        break missingId;
      }

      // Example: if rl_diagnosis_net is absent, the three icon lookups have passed, the break
      // fires here and the message ends in "rlDiagnosisNet".
      missingId = "rlDiagnosisNet";
      RRelativeLayout rlDiagnosisNet = (RRelativeLayout) rootView.findViewById(R.id.rl_diagnosis_net);
      if (rlDiagnosisNet == null) {
        break missingId;
      }

      missingId = "rlDiagnosisNoAvailable";
      RRelativeLayout rlDiagnosisNoAvailable =
          (RRelativeLayout) rootView.findViewById(R.id.rl_diagnosis_no_available);
      if (rlDiagnosisNoAvailable == null) {
        break missingId;
      }

      missingId = "rlDiagnosisPerformance";
      RRelativeLayout rlDiagnosisPerformance =
          (RRelativeLayout) rootView.findViewById(R.id.rl_diagnosis_performance);
      if (rlDiagnosisPerformance == null) {
        break missingId;
      }

      missingId = "tvChangeDevices";
      RTextView tvChangeDevices = (RTextView) rootView.findViewById(R.id.tv_change_devices);
      if (tvChangeDevices == null) {
        break missingId;
      }

      missingId = "tvContactService";
      TextView tvContactService = (TextView) rootView.findViewById(R.id.tv_contact_service);
      if (tvContactService == null) {
        break missingId;
      }

      missingId = "tvDiagnosisBottomTitle";
      TextView tvDiagnosisBottomTitle =
          (TextView) rootView.findViewById(R.id.tv_diagnosis_bottom_title);
      if (tvDiagnosisBottomTitle == null) {
        break missingId;
      }

      missingId = "tvDiagnosisTopTitle";
      TextView tvDiagnosisTopTitle = (TextView) rootView.findViewById(R.id.tv_diagnosis_top_title);
      if (tvDiagnosisTopTitle == null) {
        break missingId;
      }

      missingId = "tvRecommendTitle";
      TextView tvRecommendTitle = (TextView) rootView.findViewById(R.id.tv_recommend_title);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      missingId = "tvRightRestart";
      RTextView tvRightRestart = (RTextView) rootView.findViewById(R.id.tv_right_restart);
      if (tvRightRestart == null) {
        break missingId;
      }

      missingId = "tvRightStatus";
      TextView tvRightStatus = (TextView) rootView.findViewById(R.id.tv_right_status);
      if (tvRightStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the argument order must match
      // the constructor's parameter order.
      return new YunPhoneDiagnosisRecommendBinding((LinearLayout) rootView, igDiagnosisIconNet,
          igDiagnosisIconNoAvailable, igDiagnosisIconPerformance, rlDiagnosisNet,
          rlDiagnosisNoAvailable, rlDiagnosisPerformance, tvChangeDevices, tvContactService,
          tvDiagnosisBottomTitle, tvDiagnosisTopTitle, tvRecommendTitle, tvRightRestart,
          tvRightStatus);
    }
    // Example: "Missing required view with ID: tvRightStatus" when only the last lookup fails; the
    // name appended is the field-style name, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
