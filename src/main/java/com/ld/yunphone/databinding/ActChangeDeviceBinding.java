/*
 * Typed view binding for the act_change_device layout. It exposes two option containers, one for
 * retaining data and one for not retaining it, each with a check icon, a title and a description.
 * It also exposes a device-type list, a devices-info view, a top bar, a rule text and a confirm
 * button. inflate creates the tree and always passes its root to bind. bind resolves the thirteen
 * children by id in a fixed order and returns only when all exist. Otherwise it throws an
 * exception naming the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonSelectDevicesInfoView;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ActChangeDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two RConstraintLayout fields are the option containers. The paired ImageView and TextView
   * fields below belong to them by name only; nothing here links them.
   */
  @NonNull
  public final RConstraintLayout clNoRetainData;

  @NonNull
  public final RConstraintLayout clRetainData;

  @NonNull
  public final ImageView ivNoRetainDataCheck;

  @NonNull
  public final ImageView ivRetainDataCheck;

  @NonNull
  public final RecyclerView rcyDeviceType;

  @NonNull
  public final CommonSelectDevicesInfoView selectDevicesInfoView;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final TextView tvChangeRule;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvNoRetainData;

  @NonNull
  public final TextView tvNoRetainDataDesc;

  @NonNull
  public final TextView tvRetainData;

  @NonNull
  public final TextView tvRetainDataDesc;

  /**
   * Private, so instances come only from bind, which guarantees that no field is null.
   */
  private ActChangeDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout clNoRetainData, @NonNull RConstraintLayout clRetainData,
      @NonNull ImageView ivNoRetainDataCheck, @NonNull ImageView ivRetainDataCheck,
      @NonNull RecyclerView rcyDeviceType,
      @NonNull CommonSelectDevicesInfoView selectDevicesInfoView, @NonNull TopBarLayout topBar,
      @NonNull TextView tvChangeRule, @NonNull RTextView tvConfirm,
      @NonNull TextView tvNoRetainData, @NonNull TextView tvNoRetainDataDesc,
      @NonNull TextView tvRetainData, @NonNull TextView tvRetainDataDesc) {
    this.rootView = rootView;
    this.clNoRetainData = clNoRetainData;
    this.clRetainData = clRetainData;
    this.ivNoRetainDataCheck = ivNoRetainDataCheck;
    this.ivRetainDataCheck = ivRetainDataCheck;
    this.rcyDeviceType = rcyDeviceType;
    this.selectDevicesInfoView = selectDevicesInfoView;
    this.topBar = topBar;
    this.tvChangeRule = tvChangeRule;
    this.tvConfirm = tvConfirm;
    this.tvNoRetainData = tvNoRetainData;
    this.tvNoRetainDataDesc = tvNoRetainDataDesc;
    this.tvRetainData = tvRetainData;
    this.tvRetainDataDesc = tvRetainDataDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, which drops the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled after inflation rather than by the inflater, so root is always
    // the inflated view that bind expects. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_change_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActChangeDeviceBinding.bind(root);
  }

  @NonNull
  public static ActChangeDeviceBinding bind(@NonNull View rootView) {
    String missingId;
    // Labelled block: each null lookup records the property name and breaks to the throw below,
    // skipping later lookups and the constructor. With thirteen required views, only the first
    // absent one in this order appears in the message.
    missingId: {
      // The two option containers are checked first, before their icons and texts.
      RConstraintLayout clNoRetainData = rootView.findViewById(R.id.cl_no_retain_data);
      if (clNoRetainData == null) {
        missingId = "clNoRetainData";
        break missingId;
      }
      RConstraintLayout clRetainData = rootView.findViewById(R.id.cl_retain_data);
      if (clRetainData == null) {
        missingId = "clRetainData";
        break missingId;
      }
      ImageView ivNoRetainDataCheck = rootView.findViewById(R.id.iv_no_retain_data_check);
      if (ivNoRetainDataCheck == null) {
        missingId = "ivNoRetainDataCheck";
        break missingId;
      }
      // The check icons are typed as ImageView, so a view of another type under these ids throws
      // ClassCastException instead of returning null.
      ImageView ivRetainDataCheck = rootView.findViewById(R.id.iv_retain_data_check);
      if (ivRetainDataCheck == null) {
        missingId = "ivRetainDataCheck";
        break missingId;
      }
      RecyclerView rcyDeviceType = rootView.findViewById(R.id.rcy_device_type);
      if (rcyDeviceType == null) {
        missingId = "rcyDeviceType";
        break missingId;
      }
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
      TextView tvChangeRule = rootView.findViewById(R.id.tv_change_rule);
      if (tvChangeRule == null) {
        missingId = "tvChangeRule";
        break missingId;
      }
      // The confirm lookup is typed as RTextView, so a plain TextView under this id fails with
      // ClassCastException.
      RTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        missingId = "tvConfirm";
        break missingId;
      }
      TextView tvNoRetainData = rootView.findViewById(R.id.tv_no_retain_data);
      if (tvNoRetainData == null) {
        missingId = "tvNoRetainData";
        break missingId;
      }
      TextView tvNoRetainDataDesc = rootView.findViewById(R.id.tv_no_retain_data_desc);
      if (tvNoRetainDataDesc == null) {
        missingId = "tvNoRetainDataDesc";
        break missingId;
      }
      TextView tvRetainData = rootView.findViewById(R.id.tv_retain_data);
      if (tvRetainData == null) {
        missingId = "tvRetainData";
        break missingId;
      }
      // This is the last lookup; passing it means all thirteen views were found.
      TextView tvRetainDataDesc = rootView.findViewById(R.id.tv_retain_data_desc);
      if (tvRetainDataDesc == null) {
        missingId = "tvRetainDataDesc";
        break missingId;
      }
      // The cast requires the passed root to be a LinearLayout. The fields are passed in the
      // constructor's parameter order, which matches the lookup order above.
      return new ActChangeDeviceBinding((LinearLayout) rootView, clNoRetainData, clRetainData,
          ivNoRetainDataCheck, ivRetainDataCheck, rcyDeviceType, selectDevicesInfoView, topBar,
          tvChangeRule, tvConfirm, tvNoRetainData, tvNoRetainDataDesc, tvRetainData,
          tvRetainDataDesc);
    }
    // Reached only through a break, so missingId is always set here, and the message reads
    // "Missing required view with ID: " followed by the property name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
