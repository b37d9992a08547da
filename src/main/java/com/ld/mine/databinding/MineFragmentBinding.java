/*
 * Gives typed access to the views of the R.layout.mine_fragment layout, so callers do not have to
 * call findViewById themselves. A caller either inflates the layout with one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up 43
 * child views by ID and then either builds the binding or throws. Every field is final and is set
 * once in the private constructor, so a binding never re-queries the tree after it is built.
 */
package com.ld.mine.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Instances exist only through bind, because the constructor is private. A binding is therefore
 * never created with a view missing, unless a caller bypasses the lookups.
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and getRoot returns
   * it. It is not the same as contentRootLayout, which bind finds inside this view under
   * R.id.rl_root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView activeCodeText;

  @NonNull
  public final RTextView authorizeManageText;

  @NonNull
  public final RTextView autoRenewManageText;

  /**
   * Found under R.id.ll_big_customers. It is the container for the bigCustomersTitle and
   * bigCustomersSubtitle texts, which have their own IDs.
   */
  @NonNull
  public final LinearLayout bigCustomersLayout;

  @NonNull
  public final TextView bigCustomersSubtitle;

  @NonNull
  public final TextView bigCustomersTitle;

  @NonNull
  public final TextView cdKeyText;

  @NonNull
  public final RTextView changeDeviceRetainDataText;

  @NonNull
  public final RTextView changeSystemText;

  @NonNull
  public final RTextView cloudDiskText;

  /**
   * Comes from R.id.rl_root, a child found by ID. Do not confuse it with the private rootView
   * field, which is the tree's top-level view.
   */
  @NonNull
  public final RelativeLayout contentRootLayout;

  @NonNull
  public final RTextView deviceCloneText;

  @NonNull
  public final RTextView deviceManageText;

  @NonNull
  public final TextView downloadCenterText;

  /**
   * headLayout (R.id.rl_head) and miniLayout (R.id.rl_mini) are separate containers. The "Mini"
   * fields, such as headPortraitMini, messageIconMini, scanCodeIconMini and nickNameMiniText, are
   * bound to their own IDs with a _mini suffix.
   */
  @NonNull
  public final RelativeLayout headLayout;

  /**
   * Declared as RImageView rather than ImageView. The layout must use that widget class under
   * R.id.iv_head_portrait, or the cast in bind fails with ClassCastException.
   */
  @NonNull
  public final RImageView headPortrait;

  @NonNull
  public final RImageView headPortraitMini;

  @NonNull
  public final RTextView helpCenterText;

  /**
   * Bound to R.id.iv_ios_yunphone.
   */
  @NonNull
  public final ImageView iosYunphoneIcon;

  @NonNull
  public final TextView inviteFriendsText;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView messageIconMini;

  @NonNull
  public final RelativeLayout miniLayout;

  @NonNull
  public final TextView moreFunctionText;

  @NonNull
  public final RTextView myCouponText;

  @NonNull
  public final RTextView myOrderText;

  @NonNull
  public final TextView networkTestSpeedText;

  @NonNull
  public final TextView nickNameMiniText;

  @NonNull
  public final TextView nickNameText;

  /**
   * Found under R.id.cl_online_customer. The logo, title and content views for this block are
   * looked up separately by their own IDs.
   */
  @NonNull
  public final RConstraintLayout onlineCustomerLayout;

  @NonNull
  public final TextView onlineCustomerContentText;

  @NonNull
  public final ImageView onlineCustomerLogo;

  @NonNull
  public final TextView onlineCustomerTitleText;

  @NonNull
  public final RTextView renewDeviceText;

  @NonNull
  public final ImageView scanCodeIcon;

  @NonNull
  public final ImageView scanCodeIconMini;

  /**
   * Holds the NestedScrollView with R.id.sv_mine. The field name follows the view's role rather
   * than its ID, so a search for "sv_mine" will not find this name.
   */
  @NonNull
  public final NestedScrollView mineScrollView;

  @NonNull
  public final TextView settingText;

  /**
   * Typed as plain View, so any widget class under R.id.status_bar is accepted and bind does no
   * cast for it.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final RTextView transferDeviceText;

  @NonNull
  public final TextView userIdText;

  /**
   * FrameLayout found under R.id.fl_welfare_center. It is separate from welfareCenterText
   * (R.id.tv_welfare_center), which is an RTextView.
   */
  @NonNull
  public final FrameLayout welfareCenterFrame;

  @NonNull
  public final RTextView welfareCenterText;

  /**
   * Stores each argument unchanged and does no null checks of its own. Callers must pass non-null
   * views, as bind does after checking each lookup. The parameter order is not the order in which
   * bind looks the views up.
   */
  private MineFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RTextView activeCodeText,
      @NonNull RTextView authorizeManageText, @NonNull RTextView autoRenewManageText,
      @NonNull LinearLayout bigCustomersLayout, @NonNull TextView bigCustomersSubtitle,
      @NonNull TextView bigCustomersTitle, @NonNull TextView cdKeyText,
      @NonNull RTextView changeDeviceRetainDataText, @NonNull RTextView changeSystemText,
      @NonNull RTextView cloudDiskText, @NonNull RelativeLayout contentRootLayout,
      @NonNull RTextView deviceCloneText, @NonNull RTextView deviceManageText,
      @NonNull TextView downloadCenterText, @NonNull RelativeLayout headLayout,
      @NonNull RImageView headPortrait, @NonNull RImageView headPortraitMini,
      @NonNull RTextView helpCenterText, @NonNull ImageView iosYunphoneIcon,
      @NonNull TextView inviteFriendsText, @NonNull ImageView messageIcon,
      @NonNull ImageView messageIconMini, @NonNull RelativeLayout miniLayout,
      @NonNull TextView moreFunctionText, @NonNull RTextView myCouponText,
      @NonNull RTextView myOrderText, @NonNull TextView networkTestSpeedText,
      @NonNull TextView nickNameMiniText, @NonNull TextView nickNameText,
      @NonNull RConstraintLayout onlineCustomerLayout, @NonNull TextView onlineCustomerContentText,
      @NonNull ImageView onlineCustomerLogo, @NonNull TextView onlineCustomerTitleText,
      @NonNull RTextView renewDeviceText, @NonNull ImageView scanCodeIcon,
      @NonNull ImageView scanCodeIconMini, @NonNull NestedScrollView mineScrollView,
      @NonNull TextView settingText, @NonNull View statusBar,
      @NonNull RTextView transferDeviceText, @NonNull TextView userIdText,
      @NonNull FrameLayout welfareCenterFrame, @NonNull RTextView welfareCenterText) {
    this.rootView = rootView;
    this.activeCodeText = activeCodeText;
    this.authorizeManageText = authorizeManageText;
    this.autoRenewManageText = autoRenewManageText;
    this.bigCustomersLayout = bigCustomersLayout;
    this.bigCustomersSubtitle = bigCustomersSubtitle;
    this.bigCustomersTitle = bigCustomersTitle;
    this.cdKeyText = cdKeyText;
    this.changeDeviceRetainDataText = changeDeviceRetainDataText;
    this.changeSystemText = changeSystemText;
    this.cloudDiskText = cloudDiskText;
    this.contentRootLayout = contentRootLayout;
    this.deviceCloneText = deviceCloneText;
    this.deviceManageText = deviceManageText;
    this.downloadCenterText = downloadCenterText;
    this.headLayout = headLayout;
    this.headPortrait = headPortrait;
    this.headPortraitMini = headPortraitMini;
    this.helpCenterText = helpCenterText;
    this.iosYunphoneIcon = iosYunphoneIcon;
    this.inviteFriendsText = inviteFriendsText;
    this.messageIcon = messageIcon;
    this.messageIconMini = messageIconMini;
    this.miniLayout = miniLayout;
    this.moreFunctionText = moreFunctionText;
    this.myCouponText = myCouponText;
    this.myOrderText = myOrderText;
    this.networkTestSpeedText = networkTestSpeedText;
    this.nickNameMiniText = nickNameMiniText;
    this.nickNameText = nickNameText;
    this.onlineCustomerLayout = onlineCustomerLayout;
    this.onlineCustomerContentText = onlineCustomerContentText;
    this.onlineCustomerLogo = onlineCustomerLogo;
    this.onlineCustomerTitleText = onlineCustomerTitleText;
    this.renewDeviceText = renewDeviceText;
    this.scanCodeIcon = scanCodeIcon;
    this.scanCodeIconMini = scanCodeIconMini;
    this.mineScrollView = mineScrollView;
    this.settingText = settingText;
    this.statusBar = statusBar;
    this.transferDeviceText = transferDeviceText;
    this.userIdText = userIdText;
    this.welfareCenterFrame = welfareCenterFrame;
    this.welfareCenterText = welfareCenterText;
  }

  /**
   * Returns the outermost view of the inflated layout, which is what a fragment or container
   * should add to its hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no LayoutParams derived from a container, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, lets the inflater build LayoutParams for the root. attachToParent
   * decides whether the root is also added to that parent.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater returns
    // the parent instead of the inflated view, and bind would then search and cast the wrong root.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    // Attaching is done by hand here, after inflation, so a caller that passes true must also pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree is validated only here. A layout missing any required ID fails at this
    // point, not later when a field is used.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required IDs. findViewById also matches rootView
   * itself, and rootView must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Set just before each break. It names the first required ID that was not found, in the form
    // used in the exception message.
    String missingId;
    // The labeled block lets every failed lookup jump to a single throw after the block. Only a
    // successful run of all 43 lookups reaches the return inside it.
    missingId: {
      // Lookups go in ID order (cl_, fl_, iv_, ll_, rl_, status_bar, sv_, tv_), and the first miss
      // stops the search. For example, if both R.id.iv_message and R.id.tv_setting are absent,
      // only "ivMessage" is reported.
      RConstraintLayout onlineCustomerLayout =
          (RConstraintLayout) rootView.findViewById(R.id.cl_online_customer);
      if (onlineCustomerLayout == null) {
        missingId = "clOnlineCustomer";
        break missingId;
      }

      FrameLayout welfareCenterFrame = (FrameLayout) rootView.findViewById(R.id.fl_welfare_center);
      if (welfareCenterFrame == null) {
        missingId = "flWelfareCenter";
        break missingId;
      }

      RImageView headPortrait = (RImageView) rootView.findViewById(R.id.iv_head_portrait);
      if (headPortrait == null) {
        missingId = "ivHeadPortrait";
        break missingId;
      }

      RImageView headPortraitMini = (RImageView) rootView.findViewById(R.id.iv_head_portrait_mini);
      if (headPortraitMini == null) {
        missingId = "ivHeadPortraitMini";
        break missingId;
      }

      ImageView iosYunphoneIcon = (ImageView) rootView.findViewById(R.id.iv_ios_yunphone);
      if (iosYunphoneIcon == null) {
        missingId = "ivIosYunphone";
        break missingId;
      }

      ImageView messageIcon = (ImageView) rootView.findViewById(R.id.iv_message);
      if (messageIcon == null) {
        missingId = "ivMessage";
        break missingId;
      }

      ImageView messageIconMini = (ImageView) rootView.findViewById(R.id.iv_message_mini);
      if (messageIconMini == null) {
        missingId = "ivMessageMini";
        break missingId;
      }

      ImageView onlineCustomerLogo = (ImageView) rootView.findViewById(R.id.iv_online_customer_logo);
      if (onlineCustomerLogo == null) {
        missingId = "ivOnlineCustomerLogo";
        break missingId;
      }

      ImageView scanCodeIcon = (ImageView) rootView.findViewById(R.id.iv_scan_code);
      if (scanCodeIcon == null) {
        missingId = "ivScanCode";
        break missingId;
      }

      ImageView scanCodeIconMini = (ImageView) rootView.findViewById(R.id.iv_scan_code_mini);
      if (scanCodeIconMini == null) {
        missingId = "ivScanCodeMini";
        break missingId;
      }

      LinearLayout bigCustomersLayout = (LinearLayout) rootView.findViewById(R.id.ll_big_customers);
      if (bigCustomersLayout == null) {
        missingId = "llBigCustomers";
        break missingId;
      }

      RelativeLayout headLayout = (RelativeLayout) rootView.findViewById(R.id.rl_head);
      if (headLayout == null) {
        missingId = "rlHead";
        break missingId;
      }

      RelativeLayout miniLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mini);
      if (miniLayout == null) {
        missingId = "rlMini";
        break missingId;
      }

      RelativeLayout contentRootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_root);
      if (contentRootLayout == null) {
        missingId = "rlRoot";
        break missingId;
      }

      // No cast is applied here, unlike the other lookups, because the field type is View.
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        missingId = "statusBar";
        break missingId;
      }

      NestedScrollView mineScrollView = (NestedScrollView) rootView.findViewById(R.id.sv_mine);
      if (mineScrollView == null) {
        missingId = "svMine";
        break missingId;
      }

      // From here on, the lookups cover the text views. Each one is cast to the exact class
      // declared on its field, so a TextView in the layout where RTextView is expected throws
      // ClassCastException.
      RTextView activeCodeText = (RTextView) rootView.findViewById(R.id.tv_active_code);
      if (activeCodeText == null) {
        missingId = "tvActiveCode";
        break missingId;
      }

      RTextView authorizeManageText = (RTextView) rootView.findViewById(R.id.tv_authorize_manage);
      if (authorizeManageText == null) {
        missingId = "tvAuthorizeManage";
        break missingId;
      }

      RTextView autoRenewManageText = (RTextView) rootView.findViewById(R.id.tv_auto_renew_manage);
      if (autoRenewManageText == null) {
        missingId = "tvAutoRenewManage";
        break missingId;
      }

      TextView bigCustomersSubtitle =
          (TextView) rootView.findViewById(R.id.tv_big_customers_subtitle);
      if (bigCustomersSubtitle == null) {
        missingId = "tvBigCustomersSubtitle";
        break missingId;
      }

      TextView bigCustomersTitle = (TextView) rootView.findViewById(R.id.tv_big_customers_title);
      if (bigCustomersTitle == null) {
        missingId = "tvBigCustomersTitle";
        break missingId;
      }

      TextView cdKeyText = (TextView) rootView.findViewById(R.id.tv_cd_key);
      if (cdKeyText == null) {
        missingId = "tvCdKey";
        break missingId;
      }

      RTextView changeDeviceRetainDataText =
          (RTextView) rootView.findViewById(R.id.tv_change_device_retain_data);
      if (changeDeviceRetainDataText == null) {
        missingId = "tvChangeDeviceRetainData";
        break missingId;
      }

      RTextView changeSystemText = (RTextView) rootView.findViewById(R.id.tv_change_system);
      if (changeSystemText == null) {
        missingId = "tvChangeSystem";
        break missingId;
      }

      RTextView cloudDiskText = (RTextView) rootView.findViewById(R.id.tv_cloud_disk);
      if (cloudDiskText == null) {
        missingId = "tvCloudDisk";
        break missingId;
      }

      RTextView deviceCloneText = (RTextView) rootView.findViewById(R.id.tv_device_clone);
      if (deviceCloneText == null) {
        missingId = "tvDeviceClone";
        break missingId;
      }

      RTextView deviceManageText = (RTextView) rootView.findViewById(R.id.tv_device_manage);
      if (deviceManageText == null) {
        missingId = "tvDeviceManage";
        break missingId;
      }

      TextView downloadCenterText = (TextView) rootView.findViewById(R.id.tv_download_center);
      if (downloadCenterText == null) {
        missingId = "tvDownloadCenter";
        break missingId;
      }

      RTextView helpCenterText = (RTextView) rootView.findViewById(R.id.tv_help_center);
      if (helpCenterText == null) {
        missingId = "tvHelpCenter";
        break missingId;
      }

      TextView inviteFriendsText = (TextView) rootView.findViewById(R.id.tv_invite_friends);
      if (inviteFriendsText == null) {
        missingId = "tvInviteFriends";
        break missingId;
      }

      TextView moreFunctionText = (TextView) rootView.findViewById(R.id.tv_more_function);
      if (moreFunctionText == null) {
        missingId = "tvMoreFunction";
        break missingId;
      }

      RTextView myCouponText = (RTextView) rootView.findViewById(R.id.tv_my_coupon);
      if (myCouponText == null) {
        missingId = "tvMyCoupon";
        break missingId;
      }

      RTextView myOrderText = (RTextView) rootView.findViewById(R.id.tv_my_order);
      if (myOrderText == null) {
        missingId = "tvMyOrder";
        break missingId;
      }

      TextView networkTestSpeedText = (TextView) rootView.findViewById(R.id.tv_network_test_speed);
      if (networkTestSpeedText == null) {
        missingId = "tvNetworkTestSpeed";
        break missingId;
      }

      TextView nickNameText = (TextView) rootView.findViewById(R.id.tv_nick_name);
      if (nickNameText == null) {
        missingId = "tvNickName";
        break missingId;
      }

      TextView nickNameMiniText = (TextView) rootView.findViewById(R.id.tv_nick_name_mini);
      if (nickNameMiniText == null) {
        missingId = "tvNickNameMini";
        break missingId;
      }

      TextView onlineCustomerContentText =
          (TextView) rootView.findViewById(R.id.tv_online_customer_content);
      if (onlineCustomerContentText == null) {
        missingId = "tvOnlineCustomerContent";
        break missingId;
      }

      TextView onlineCustomerTitleText =
          (TextView) rootView.findViewById(R.id.tv_online_customer_title);
      if (onlineCustomerTitleText == null) {
        missingId = "tvOnlineCustomerTitle";
        break missingId;
      }

      RTextView renewDeviceText = (RTextView) rootView.findViewById(R.id.tv_renew_device);
      if (renewDeviceText == null) {
        missingId = "tvRenewDevice";
        break missingId;
      }

      TextView settingText = (TextView) rootView.findViewById(R.id.tv_setting);
      if (settingText == null) {
        missingId = "tvSetting";
        break missingId;
      }

      RTextView transferDeviceText = (RTextView) rootView.findViewById(R.id.tv_transfer_device);
      if (transferDeviceText == null) {
        missingId = "tvTransferDevice";
        break missingId;
      }

      TextView userIdText = (TextView) rootView.findViewById(R.id.tv_user_id);
      if (userIdText == null) {
        missingId = "tvUserId";
        break missingId;
      }

      RTextView welfareCenterText = (RTextView) rootView.findViewById(R.id.tv_welfare_center);
      if (welfareCenterText == null) {
        missingId = "tvWelfareCenter";
        break missingId;
      }

      // The unchecked cast of rootView means a root that is not a RelativeLayout throws
      // ClassCastException even when all 43 children were found.
      return new MineFragmentBinding((RelativeLayout) rootView, activeCodeText, authorizeManageText,
          autoRenewManageText, bigCustomersLayout, bigCustomersSubtitle, bigCustomersTitle,
          cdKeyText, changeDeviceRetainDataText, changeSystemText, cloudDiskText, contentRootLayout,
          deviceCloneText, deviceManageText, downloadCenterText, headLayout, headPortrait,
          headPortraitMini, helpCenterText, iosYunphoneIcon, inviteFriendsText, messageIcon,
          messageIconMini, miniLayout, moreFunctionText, myCouponText, myOrderText,
          networkTestSpeedText, nickNameMiniText, nickNameText, onlineCustomerLayout,
          onlineCustomerContentText, onlineCustomerLogo, onlineCustomerTitleText, renewDeviceText,
          scanCodeIcon, scanCodeIconMini, mineScrollView, settingText, statusBar, transferDeviceText,
          userIdText, welfareCenterFrame, welfareCenterText);
    }
    // Reached only through a break. For example, a layout without R.id.tv_user_id produces
    // "Missing required view with ID: tvUserId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
