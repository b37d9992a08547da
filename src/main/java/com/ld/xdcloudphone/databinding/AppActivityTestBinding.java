/*
 * Binds the views of R.layout.app_activity_test to typed final fields on an object whose root is a
 * RelativeLayout. The three-argument inflate inflates the layout, optionally adds it to a parent
 * and passes the root to bind, and the one-argument inflate delegates to it with no parent. bind
 * looks up twenty-two child views one after another and reaches the private constructor only when
 * every lookup succeeds. Otherwise it throws, naming the first view it could not find. Callers
 * then read the public fields directly and place getRoot into their screen.
 */
package com.ld.xdcloudphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.xdcloudphone.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppActivityTestBinding implements ViewBinding {

  /**
   * Exposed through getRoot; bind casts the inflated root to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edit;

  /**
   * Bound from R.id.edit2, and a failed lookup reports it as "edit2" rather than by this field's
   * name, so a search by that message text must use the id form.
   */
  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final RImageView igHead;

  @NonNull
  public final ImageView igScan;

  @NonNull
  public final LinearLayout loadingStatus;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlInviteFriends;

  @NonNull
  public final RelativeLayout rlMyCoupon;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvCdKey;

  @NonNull
  public final TextView tvDeviceTransfer;

  @NonNull
  public final TextView tvGroupManage;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final RTextView tvLoginOut;

  @NonNull
  public final TextView tvMyCoupon;

  @NonNull
  public final TextView tvNetworkTest;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrderRecord;

  @NonNull
  public final TextView tvPurchaseYunPhone;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final RTextView tvSetting;

  @NonNull
  public final RTextView tvUserId;

  /**
   * Only bind calls this constructor, and only after all twenty-two lookups returned non-null, so
   * no field is left null despite the view tree being searched at runtime.
   */
  private AppActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull EditText edit,
      @NonNull EditText secondEdit, @NonNull RImageView igHead, @NonNull ImageView igScan,
      @NonNull LinearLayout loadingStatus, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlInviteFriends, @NonNull RelativeLayout rlMyCoupon,
      @NonNull TextView tip, @NonNull TextView tvCdKey, @NonNull TextView tvDeviceTransfer,
      @NonNull TextView tvGroupManage, @NonNull TextView tvInviteFriends,
      @NonNull RTextView tvLoginOut, @NonNull TextView tvMyCoupon, @NonNull TextView tvNetworkTest,
      @NonNull TextView tvNickName, @NonNull TextView tvOrderRecord,
      @NonNull TextView tvPurchaseYunPhone, @NonNull TextView tvRenewal, @NonNull RTextView tvSetting,
      @NonNull RTextView tvUserId) {
    this.rootView = rootView;
    this.edit = edit;
    this.secondEdit = secondEdit;
    this.igHead = igHead;
    this.igScan = igScan;
    this.loadingStatus = loadingStatus;
    this.rlHead = rlHead;
    this.rlInviteFriends = rlInviteFriends;
    this.rlMyCoupon = rlMyCoupon;
    this.tip = tip;
    this.tvCdKey = tvCdKey;
    this.tvDeviceTransfer = tvDeviceTransfer;
    this.tvGroupManage = tvGroupManage;
    this.tvInviteFriends = tvInviteFriends;
    this.tvLoginOut = tvLoginOut;
    this.tvMyCoupon = tvMyCoupon;
    this.tvNetworkTest = tvNetworkTest;
    this.tvNickName = tvNickName;
    this.tvOrderRecord = tvOrderRecord;
    this.tvPurchaseYunPhone = tvPurchaseYunPhone;
    this.tvRenewal = tvRenewal;
    this.tvSetting = tvSetting;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was passed to bind, which is also the view added to the
    // parent when inflate attaches it.
    return rootView;
  }

  @NonNull
  public static AppActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching: the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for its type; false keeps the
    // inflater from attaching, because with true it would return the parent, and bind would then
    // search and cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.app_activity_test, parent, false);
    // Attaching requires a non-null parent; a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attaching, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its binding name.
    String missingId;
    // Each null lookup breaks out of this labeled block to the throw at its end; falling through
    // every check leads to the return instead. For example, if edit and edit2 both resolve but
    // ig_head does not, the error names "igHead" and none of the nineteen later ids is searched.
    missingView: {
      missingId = "edit";
      EditText edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        break missingView;
      }

      missingId = "edit2";
      EditText secondEdit = rootView.findViewById(R.id.edit2);
      if (secondEdit == null) {
        break missingView;
      }

      missingId = "igHead";
      RImageView igHead = rootView.findViewById(R.id.ig_head);
      if (igHead == null) {
        break missingView;
      }

      missingId = "igScan";
      ImageView igScan = rootView.findViewById(R.id.ig_scan);
      if (igScan == null) {
        break missingView;
      }

      missingId = "loadingStatus";
      LinearLayout loadingStatus = rootView.findViewById(R.id.loadingStatus);
      if (loadingStatus == null) {
        break missingView;
      }

      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingView;
      }

      missingId = "rlInviteFriends";
      RelativeLayout rlInviteFriends = rootView.findViewById(R.id.rl_invite_friends);
      if (rlInviteFriends == null) {
        break missingView;
      }

      missingId = "rlMyCoupon";
      RelativeLayout rlMyCoupon = rootView.findViewById(R.id.rl_my_coupon);
      if (rlMyCoupon == null) {
        break missingView;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingView;
      }

      missingId = "tvCdKey";
      TextView tvCdKey = rootView.findViewById(R.id.tv_cd_key);
      if (tvCdKey == null) {
        break missingView;
      }

      missingId = "tvDeviceTransfer";
      TextView tvDeviceTransfer = rootView.findViewById(R.id.tv_device_transfer);
      if (tvDeviceTransfer == null) {
        break missingView;
      }

      missingId = "tvGroupManage";
      TextView tvGroupManage = rootView.findViewById(R.id.tv_group_manage);
      if (tvGroupManage == null) {
        break missingView;
      }

      missingId = "tvInviteFriends";
      TextView tvInviteFriends = rootView.findViewById(R.id.tv_invite_friends);
      if (tvInviteFriends == null) {
        break missingView;
      }

      missingId = "tvLoginOut";
      RTextView tvLoginOut = rootView.findViewById(R.id.tv_login_out);
      if (tvLoginOut == null) {
        break missingView;
      }

      missingId = "tvMyCoupon";
      TextView tvMyCoupon = rootView.findViewById(R.id.tv_my_coupon);
      if (tvMyCoupon == null) {
        break missingView;
      }

      missingId = "tvNetworkTest";
      TextView tvNetworkTest = rootView.findViewById(R.id.tv_network_test);
      if (tvNetworkTest == null) {
        break missingView;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingView;
      }

      missingId = "tvOrderRecord";
      TextView tvOrderRecord = rootView.findViewById(R.id.tv_order_record);
      if (tvOrderRecord == null) {
        break missingView;
      }

      missingId = "tvPurchaseYunPhone";
      TextView tvPurchaseYunPhone = rootView.findViewById(R.id.tv_purchase_yun_phone);
      if (tvPurchaseYunPhone == null) {
        break missingView;
      }

      missingId = "tvRenewal";
      TextView tvRenewal = rootView.findViewById(R.id.tv_renewal);
      if (tvRenewal == null) {
        break missingView;
      }

      missingId = "tvSetting";
      RTextView tvSetting = rootView.findViewById(R.id.tv_setting);
      if (tvSetting == null) {
        break missingView;
      }

      missingId = "tvUserId";
      RTextView tvUserId = rootView.findViewById(R.id.tv_user_id);
      if (tvUserId == null) {
        break missingView;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new AppActivityTestBinding((RelativeLayout) rootView, edit, secondEdit, igHead,
          igScan, loadingStatus, rlHead, rlInviteFriends, rlMyCoupon, tip, tvCdKey, tvDeviceTransfer,
          tvGroupManage, tvInviteFriends, tvLoginOut, tvMyCoupon, tvNetworkTest, tvNickName,
          tvOrderRecord, tvPurchaseYunPhone, tvRenewal, tvSetting, tvUserId);
    }
    // Only reachable by a break, so missingId still holds the name set just before the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
