/*
 * Binds the views of R.layout.yun_phone_test to typed final fields under a LinearLayout root.
 * inflate builds the layout, adds it to a parent when asked and passes the root to bind, and the
 * one-argument inflate delegates with no parent. bind looks up twenty-eight child views in a fixed
 * order and calls the private constructor only after each one is found. On the first failed lookup
 * it throws, naming that view. Callers keep the binding, use getRoot as the content view and work
 * with the public fields.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneTestBinding implements ViewBinding {

  /**
   * Exposed through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBuy;

  @NonNull
  public final FrameLayout flInviteFriends;

  @NonNull
  public final FrameLayout flMyCoupon;

  @NonNull
  public final FrameLayout flNetworkTest;

  @NonNull
  public final FrameLayout flOrder;

  @NonNull
  public final FrameLayout flRenewal;

  @NonNull
  public final RImageView igHead;

  @NonNull
  public final ImageView igIcBuy;

  @NonNull
  public final ImageView igIcNetwork;

  @NonNull
  public final ImageView igIcOrder;

  @NonNull
  public final ImageView igIcRenewal;

  @NonNull
  public final ImageView igInviteFriends;

  @NonNull
  public final ImageView igMyCoupon;

  /**
   * Bound from R.id.left; a failed lookup names it "left", not by this field's name.
   */
  @NonNull
  public final RRelativeLayout leftLayout;

  @NonNull
  public final LinearLayout lineHead;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RRelativeLayout rrBuyYunPhone;

  @NonNull
  public final RRelativeLayout rrInviteFriends;

  @NonNull
  public final RRelativeLayout rrMyCoupon;

  @NonNull
  public final RRelativeLayout rrNetworkTest;

  @NonNull
  public final RRelativeLayout rrOrderRecord;

  @NonNull
  public final RRelativeLayout rrRenewal;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final RTextView tvLoginOut;

  @NonNull
  public final TextView tvMyCoupon;

  @NonNull
  public final TextView tvNickName;

  /**
   * Bound from R.id.tv_seting; a failed lookup names it "tvSeting", spelled like the id rather
   * than like this field.
   */
  @NonNull
  public final RTextView tvSetting;

  @NonNull
  public final RTextView tvUserId;

  private YunPhoneTestBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBuy,
      @NonNull FrameLayout flInviteFriends, @NonNull FrameLayout flMyCoupon,
      @NonNull FrameLayout flNetworkTest, @NonNull FrameLayout flOrder,
      @NonNull FrameLayout flRenewal, @NonNull RImageView igHead, @NonNull ImageView igIcBuy,
      @NonNull ImageView igIcNetwork, @NonNull ImageView igIcOrder, @NonNull ImageView igIcRenewal,
      @NonNull ImageView igInviteFriends, @NonNull ImageView igMyCoupon,
      @NonNull RRelativeLayout leftLayout, @NonNull LinearLayout lineHead,
      @NonNull RelativeLayout rlHead, @NonNull RRelativeLayout rrBuyYunPhone,
      @NonNull RRelativeLayout rrInviteFriends, @NonNull RRelativeLayout rrMyCoupon,
      @NonNull RRelativeLayout rrNetworkTest, @NonNull RRelativeLayout rrOrderRecord,
      @NonNull RRelativeLayout rrRenewal, @NonNull TextView tvInviteFriends,
      @NonNull RTextView tvLoginOut, @NonNull TextView tvMyCoupon, @NonNull TextView tvNickName,
      @NonNull RTextView tvSetting, @NonNull RTextView tvUserId) {
    this.rootView = rootView;
    this.flBuy = flBuy;
    this.flInviteFriends = flInviteFriends;
    this.flMyCoupon = flMyCoupon;
    this.flNetworkTest = flNetworkTest;
    this.flOrder = flOrder;
    this.flRenewal = flRenewal;
    this.igHead = igHead;
    this.igIcBuy = igIcBuy;
    this.igIcNetwork = igIcNetwork;
    this.igIcOrder = igIcOrder;
    this.igIcRenewal = igIcRenewal;
    this.igInviteFriends = igInviteFriends;
    this.igMyCoupon = igMyCoupon;
    this.leftLayout = leftLayout;
    this.lineHead = lineHead;
    this.rlHead = rlHead;
    this.rrBuyYunPhone = rrBuyYunPhone;
    this.rrInviteFriends = rrInviteFriends;
    this.rrMyCoupon = rrMyCoupon;
    this.rrNetworkTest = rrNetworkTest;
    this.rrOrderRecord = rrOrderRecord;
    this.rrRenewal = rrRenewal;
    this.tvInviteFriends = tvInviteFriends;
    this.tvLoginOut = tvLoginOut;
    this.tvMyCoupon = tvMyCoupon;
    this.tvNickName = tvNickName;
    this.tvSetting = tvSetting;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind; when inflate attaches, it is also the child added to
    // the parent.
    return rootView;
  }

  @NonNull
  public static YunPhoneTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout params derived from a
    // parent, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create layout params of the parent's type;
    // attaching is done by hand so inflate returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.yun_phone_test, parent, false);
    // Attaching needs a non-null parent: a true flag with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after attaching, a missing child view throws only after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static YunPhoneTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its binding name.
    String missingId;
    // Each failed lookup breaks out of this labeled block straight to the throw, skipping all
    // later lookups. For example, if the six fl_ ids and ig_head resolve but ig_ic_buy does not,
    // the message ends in "igIcBuy" and the remaining twenty-one ids are never searched.
    missingView: {
      // Each name is set before its lookup, so at any break it identifies the view that was just
      // missing.
      missingId = "flBuy";
      FrameLayout flBuy = rootView.findViewById(R.id.fl_buy);
      if (flBuy == null) {
        break missingView;
      }

      missingId = "flInviteFriends";
      FrameLayout flInviteFriends = rootView.findViewById(R.id.fl_invite_friends);
      if (flInviteFriends == null) {
        break missingView;
      }

      missingId = "flMyCoupon";
      FrameLayout flMyCoupon = rootView.findViewById(R.id.fl_my_coupon);
      if (flMyCoupon == null) {
        break missingView;
      }

      missingId = "flNetworkTest";
      FrameLayout flNetworkTest = rootView.findViewById(R.id.fl_network_test);
      if (flNetworkTest == null) {
        break missingView;
      }

      missingId = "flOrder";
      FrameLayout flOrder = rootView.findViewById(R.id.fl_order);
      if (flOrder == null) {
        break missingView;
      }

      missingId = "flRenewal";
      FrameLayout flRenewal = rootView.findViewById(R.id.fl_renewal);
      if (flRenewal == null) {
        break missingView;
      }

      missingId = "igHead";
      RImageView igHead = rootView.findViewById(R.id.ig_head);
      if (igHead == null) {
        break missingView;
      }

      missingId = "igIcBuy";
      ImageView igIcBuy = rootView.findViewById(R.id.ig_ic_buy);
      if (igIcBuy == null) {
        break missingView;
      }

      missingId = "igIcNetwork";
      ImageView igIcNetwork = rootView.findViewById(R.id.ig_ic_network);
      if (igIcNetwork == null) {
        break missingView;
      }

      missingId = "igIcOrder";
      ImageView igIcOrder = rootView.findViewById(R.id.ig_ic_order);
      if (igIcOrder == null) {
        break missingView;
      }

      missingId = "igIcRenewal";
      ImageView igIcRenewal = rootView.findViewById(R.id.ig_ic_renewal);
      if (igIcRenewal == null) {
        break missingView;
      }

      missingId = "igInviteFriends";
      ImageView igInviteFriends = rootView.findViewById(R.id.ig_invite_friends);
      if (igInviteFriends == null) {
        break missingView;
      }

      missingId = "igMyCoupon";
      ImageView igMyCoupon = rootView.findViewById(R.id.ig_my_coupon);
      if (igMyCoupon == null) {
        break missingView;
      }

      // The reported name follows the id: a missing R.id.left appears as "left", although the
      // field is named leftLayout.
      missingId = "left";
      RRelativeLayout leftLayout = rootView.findViewById(R.id.left);
      if (leftLayout == null) {
        break missingView;
      }

      missingId = "lineHead";
      LinearLayout lineHead = rootView.findViewById(R.id.line_head);
      if (lineHead == null) {
        break missingView;
      }

      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingView;
      }

      missingId = "rrBuyYunPhone";
      RRelativeLayout rrBuyYunPhone = rootView.findViewById(R.id.rr_buy_yun_phone);
      if (rrBuyYunPhone == null) {
        break missingView;
      }

      missingId = "rrInviteFriends";
      RRelativeLayout rrInviteFriends = rootView.findViewById(R.id.rr_invite_friends);
      if (rrInviteFriends == null) {
        break missingView;
      }

      missingId = "rrMyCoupon";
      RRelativeLayout rrMyCoupon = rootView.findViewById(R.id.rr_my_coupon);
      if (rrMyCoupon == null) {
        break missingView;
      }

      missingId = "rrNetworkTest";
      RRelativeLayout rrNetworkTest = rootView.findViewById(R.id.rr_network_test);
      if (rrNetworkTest == null) {
        break missingView;
      }

      missingId = "rrOrderRecord";
      RRelativeLayout rrOrderRecord = rootView.findViewById(R.id.rr_order_record);
      if (rrOrderRecord == null) {
        break missingView;
      }

      missingId = "rrRenewal";
      RRelativeLayout rrRenewal = rootView.findViewById(R.id.rr_renewal);
      if (rrRenewal == null) {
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

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingView;
      }

      // A failed lookup of R.id.tv_seting is reported as "tvSeting", while the value is stored in
      // the field tvSetting.
      missingId = "tvSeting";
      RTextView tvSetting = rootView.findViewById(R.id.tv_seting);
      if (tvSetting == null) {
        break missingView;
      }

      missingId = "tvUserId";
      RTextView tvUserId = rootView.findViewById(R.id.tv_user_id);
      if (tvUserId == null) {
        break missingView;
      }

      // The root element must be a LinearLayout; any other type throws ClassCastException here,
      // after all twenty-eight lookups have already succeeded.
      return new YunPhoneTestBinding((LinearLayout) rootView, flBuy, flInviteFriends, flMyCoupon,
          flNetworkTest, flOrder, flRenewal, igHead, igIcBuy, igIcNetwork, igIcOrder, igIcRenewal,
          igInviteFriends, igMyCoupon, leftLayout, lineHead, rlHead, rrBuyYunPhone,
          rrInviteFriends, rrMyCoupon, rrNetworkTest, rrOrderRecord, rrRenewal, tvInviteFriends,
          tvLoginOut, tvMyCoupon, tvNickName, tvSetting, tvUserId);
    }
    // Only reachable by a break, so missingId holds the name set just before the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
