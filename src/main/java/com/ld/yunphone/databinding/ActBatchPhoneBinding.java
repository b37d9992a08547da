/*
 * Typed view binding for the act_batch_phone layout. It holds the root, a devices-info view, a top
 * bar, description and subtitle texts and an operation button. inflate creates the tree and hands
 * its root to bind. bind resolves each child by id and returns a binding only when all five exist.
 * The root is expected to be a RelativeLayout.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonSelectDevicesInfoView;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ActBatchPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonSelectDevicesInfoView selectDevicesInfoView;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RTextView tvOperation;

  @NonNull
  public final TextView tvSubtitle;

  private ActBatchPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonSelectDevicesInfoView selectDevicesInfoView, @NonNull TopBarLayout topBar,
      @NonNull TextView tvDesc, @NonNull RTextView tvOperation, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.selectDevicesInfoView = selectDevicesInfoView;
    this.topBar = topBar;
    this.tvDesc = tvDesc;
    this.tvOperation = tvOperation;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBatchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout parameters from the XML are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBatchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added afterwards instead, which
    // keeps root pointing at the inflated view itself. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.act_batch_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActBatchPhoneBinding.bind(root);
  }

  @NonNull
  public static ActBatchPhoneBinding bind(@NonNull View rootView) {
    String missingId;
    // Each null lookup stores the property name and breaks out of the block to the throw, so the
    // first absent view in lookup order is the one named in the message.
    missingId: {
      CommonSelectDevicesInfoView selectDevicesInfoView = rootView.findViewById(R.id.select_devices_info_view);
      if (selectDevicesInfoView == null) {
        missingId = "selectDevicesInfoView";
        break missingId;
      }
      TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        missingId = "topBar";
        break missingId;
      }
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }
      // The lookup is typed as RTextView, so a plain TextView under this id fails with
      // ClassCastException on assignment rather than returning null.
      RTextView tvOperation = rootView.findViewById(R.id.tv_operation);
      if (tvOperation == null) {
        missingId = "tvOperation";
        break missingId;
      }
      TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
      if (tvSubtitle == null) {
        missingId = "tvSubtitle";
        break missingId;
      }
      // Reached only when all five lookups are non-null. The cast requires the passed root to be a
      // RelativeLayout.
      return new ActBatchPhoneBinding((RelativeLayout) rootView, selectDevicesInfoView, topBar,
          tvDesc, tvOperation, tvSubtitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
