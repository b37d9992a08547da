/*
 * Binds the yun_phone_diagnosis_check_status layout, whose RLinearLayout root holds a
 * CommonDiagnosisCheckStatusView and a nested RLinearLayout. inflate creates the tree and calls
 * bind. bind resolves check_status before diagnosis_status and throws NullPointerException naming
 * the first one that is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonDiagnosisCheckStatusView;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;

public final class YunPhoneDiagnosisCheckStatusBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final CommonDiagnosisCheckStatusView checkStatus;

  @NonNull
  public final RLinearLayout diagnosisStatus;

  private YunPhoneDiagnosisCheckStatusBinding(@NonNull RLinearLayout rootView,
      @NonNull CommonDiagnosisCheckStatusView checkStatus,
      @NonNull RLinearLayout diagnosisStatus) {
    this.rootView = rootView;
    this.checkStatus = checkStatus;
    this.diagnosisStatus = diagnosisStatus;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneDiagnosisCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneDiagnosisCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so bind receives the layout root. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.yun_phone_diagnosis_check_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneDiagnosisCheckStatusBinding bind(@NonNull View rootView) {
    String missingId;
    // If check_status is found but diagnosis_status is not, missingId has already been reassigned
    // and the message ends in diagnosisStatus.
    missingId: {
      missingId = "checkStatus";
      CommonDiagnosisCheckStatusView checkStatus = rootView.findViewById(R.id.check_status);
      if (checkStatus == null) {
        break missingId;
      }

      missingId = "diagnosisStatus";
      // findViewById also matches the view it is called on, so if the root carries
      // diagnosis_status, this field and the root are the same object.
      RLinearLayout diagnosisStatus = rootView.findViewById(R.id.diagnosis_status);
      if (diagnosisStatus == null) {
        break missingId;
      }

      return new YunPhoneDiagnosisCheckStatusBinding((RLinearLayout) rootView, checkStatus,
          diagnosisStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
