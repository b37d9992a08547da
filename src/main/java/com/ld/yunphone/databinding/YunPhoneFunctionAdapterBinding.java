/*
 * Binds a layout whose root is an RTextView and which contains one looked-up RTextView,
 * tvFunction. inflate turns the layout resource into the view and passes it to bind, which throws
 * a NullPointerException if that child is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneFunctionAdapterBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tvFunction;

  private YunPhoneFunctionAdapterBinding(@NonNull RTextView rootView,
      @NonNull RTextView tvFunction) {
    this.rootView = rootView;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneFunctionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; the inflater does not attach, so it returns
   * the layout root for bind.
   */
  @NonNull
  public static YunPhoneFunctionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_function_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup, so the view name goes straight into the message with no labeled block; a root
   * that is not an RTextView fails the cast.
   */
  @NonNull
  public static YunPhoneFunctionAdapterBinding bind(@NonNull View rootView) {
    RTextView tvFunction = (RTextView) rootView.findViewById(R.id.tv_function);
    if (tvFunction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvFunction"));
    }

    return new YunPhoneFunctionAdapterBinding((RTextView) rootView, tvFunction);
  }
}
