/*
 * Binds the orgin_blue_download_btn_layout2 layout, a FrameLayout root holding a Button and a
 * ProgressBar, to typed fields. The inflate overloads hand the inflated root to bind. bind finds
 * both children by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class OrginBlueDownloadBtnLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final ProgressBar downloadProgressBar2;

  private OrginBlueDownloadBtnLayout2Binding(@NonNull FrameLayout rootView,
      @NonNull Button downloadBtn, @NonNull ProgressBar downloadProgressBar2) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadProgressBar2 = downloadProgressBar2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrginBlueDownloadBtnLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrginBlueDownloadBtnLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens through addView, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.orgin_blue_download_btn_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrginBlueDownloadBtnLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadBtn;
      Button downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      // Reached only after downloadBtn was found; if this lookup fails, the thrown message names
      // downloadProgressBar2.
      id = R.id.downloadProgressBar2;
      ProgressBar downloadProgressBar2 = rootView.findViewById(id);
      if (downloadProgressBar2 == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout rather than looked up, so a root of another type
      // throws ClassCastException here.
      return new OrginBlueDownloadBtnLayout2Binding((FrameLayout) rootView, downloadBtn,
          downloadProgressBar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
