package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.download.DownloadProgressButton2;
import com.ld.purchase.R;

/**
 * Binding for purchase_ios_fragment. Its root view must be a LinearLayout.
 */
public final class PurchaseIosFragmentBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  public final @NonNull DownloadProgressButton2 download;

  public final @NonNull LinearLayout llWebContain;

  public final @NonNull ProgressBar progress;

  /**
   * Returns the view backing this binding's view hierarchy.
   *
   * @return The layout root view.
   */
  @Override
  public @NonNull View getRoot() {
    // Returns the same view as getRootView(), typed as View.
    return getRootView();
  }

  private PurchaseIosFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressButton2 download, @NonNull LinearLayout llWebContain,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.download = download;
    this.llWebContain = llWebContain;
    this.progress = progress;
  }

  /**
   * Returns the layout root view.
   *
   * @return The layout root view.
   */
  public @NonNull LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates the view hierarchy and binds all views to their corresponding fields.
   *
   * @param inflater inflater for the view hierarchy.
   * @param root parent view used for layout params, may be `null` if attachToRoot is `false`.
   * @param attachToRoot whether to add the inflated view to `root`.
   * @return a new binding for the inflated views.
   */
  public static @NonNull PurchaseIosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false and adding by hand means bind() gets the inflated view,
    // not root. If attachToRoot is true, root must not be null, or addView throws.
    View view = inflater.inflate(R.layout.purchase_ios_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates the view hierarchy without a parent and binds all views.
   *
   * @param inflater inflater for the view hierarchy.
   * @return a new binding for the inflated views.
   */
  public static @NonNull PurchaseIosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are not applied.
    return PurchaseIosFragmentBinding.inflate(inflater, null, false);
  }

  /**
   * Binds each required view of the given hierarchy to its field.
   *
   * @param rootView The root view of the provided layout file.
   * @return A new binding for the provided views.
   */
  public static @NonNull PurchaseIosFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup leaves the block with the name of the first missing view. Reaching the return
    // means all three were found.
    missingId: {
      DownloadProgressButton2 download = rootView.findViewById(R.id.download);
      if (download == null) {
        missingId = "download";
        break missingId;
      }

      LinearLayout llWebContain = rootView.findViewById(R.id.ll_web_contain);
      if (llWebContain == null) {
        missingId = "llWebContain";
        break missingId;
      }

      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        missingId = "progress";
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PurchaseIosFragmentBinding((LinearLayout) rootView, download, llWebContain,
          progress);
    }
    // For example: "Missing required view with ID: llWebContain".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
