/*
 * Binds the act_push_device layout, whose root is a LinearLayout, to final typed fields for its
 * eight identified child views. The inflate overloads inflate the resource without letting the
 * inflater attach it, add the root to the parent only on request, and pass it to bind. bind looks
 * up each ID in turn and throws with the field name of the first one that is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActPushDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCheckBox checkBox;

  @NonNull
  public final LinearLayout lineTab;

  @NonNull
  public final RecyclerView rcyAdd;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvYunPhoneTab;

  @NonNull
  public final RTextView sure;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final TextView tvDefaultNum;

  /**
   * Only bind calls this; rcyAdd and rvYunPhoneTab are both RecyclerView, so swapping them in the
   * argument list would compile and bind each list to the other's field.
   */
  private ActPushDeviceBinding(@NonNull LinearLayout rootView, @NonNull RCheckBox checkBox,
      @NonNull LinearLayout lineTab, @NonNull RecyclerView rcyAdd,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvYunPhoneTab,
      @NonNull RTextView sure, @NonNull TopBarLayout topBar, @NonNull TextView tvDefaultNum) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.lineTab = lineTab;
    this.rcyAdd = rcyAdd;
    this.refresh = refresh;
    this.rvYunPhoneTab = rvYunPhoneTab;
    this.sure = sure;
    this.topBar = topBar;
    this.tvDefaultNum = tvDefaultNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActPushDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added with
   * parent.addView after inflation; the inflater itself is told not to attach, so it returns the
   * new root rather than parent.
   */
  @NonNull
  public static ActPushDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_push_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: it is cast to one only after all eight lookups succeed, and a
   * root of another type throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActPushDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Binding field name of the view currently looked up, reported if it is missing
    String missingName;
    missingId: {
      id = R.id.check_box;
      missingName = "checkBox";
      RCheckBox checkBox = (RCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.line_tab;
      missingName = "lineTab";
      LinearLayout lineTab = (LinearLayout) rootView.findViewById(id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.rcy_add;
      missingName = "rcyAdd";
      RecyclerView rcyAdd = (RecyclerView) rootView.findViewById(id);
      if (rcyAdd == null) {
        break missingId;
      }

      // Field, ID and reported name are all refresh here, so a failed lookup produces the message
      // "Missing required view with ID: refresh".
      id = R.id.refresh;
      missingName = "refresh";
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_yun_phone_tab;
      missingName = "rvYunPhoneTab";
      RecyclerView rvYunPhoneTab = (RecyclerView) rootView.findViewById(id);
      if (rvYunPhoneTab == null) {
        break missingId;
      }

      id = R.id.sure;
      missingName = "sure";
      RTextView sure = (RTextView) rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.top_bar;
      missingName = "topBar";
      TopBarLayout topBar = (TopBarLayout) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_default_num;
      missingName = "tvDefaultNum";
      TextView tvDefaultNum = (TextView) rootView.findViewById(id);
      if (tvDefaultNum == null) {
        break missingId;
      }

      return new ActPushDeviceBinding((LinearLayout) rootView, checkBox, lineTab, rcyAdd, refresh,
          rvYunPhoneTab, sure, topBar, tvDefaultNum);
    }
    // Only the first absent view is named, because each failed lookup breaks out of the block at
    // once without trying the rest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
