package com.ld.lib_base.constants;

import kotlin.Metadata;

@Metadata(
   mv = {1, 6, 0},
   k = 1,
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\b\u0018\u00002\u00020\u0001:\u0006\u0003\u0004\u0005\u0006\u0007\bB\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\t"},
   d2 = {"Lcom/ld/lib_base/constants/LdStorageConstants;", "", "()V", "APP", "Channel", "CloudPhone", "Common", "Login", "Mine", "lib_base_release"},
   xi = 48
)
public final class LdStorageConstants {
   @Metadata(
      mv = {1, 6, 0},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"},
      d2 = {"Lcom/ld/lib_base/constants/LdStorageConstants$Channel;", "", "()V", "KEY_CHANNEL_ID", "", "KEY_SUN_CHANNEL_ID", "lib_base_release"},
      xi = 48
   )
   public static final class ChannelKeys {
      public static final String KEY_CHANNEL_ID = "channel_id";

      public static final String KEY_SUN_CHANNEL_ID = "sun_channel_id";
      public static final ChannelKeys INSTANCE;

      private ChannelKeys() {
      }

      static {
         ChannelKeys instance = new ChannelKeys();
         INSTANCE = instance;
      }
   }

   @Metadata(
      mv = {1, 6, 0},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n"},
      d2 = {"Lcom/ld/lib_base/constants/LdStorageConstants$CloudPhone;", "", "()V", "KEY_FROM_TO_MY_COUPON_PAGE", "", "KEY_HAS_TRADE_PWD", "KEY_IS_SHOW_GUIDE", "KEY_PAY_COUPON_LIST", "KEY_SEARCH_HISTORY", "KYE_MY_COUPON_IS_AVAILABLE", "lib_base_release"},
      xi = 48
   )
   public static final class CloudPhoneKeys {
      public static final String KEY_MY_COUPON_IS_AVAILABLE = "key_my_coupon_is_available";
      public static final String KEY_PAY_COUPON_LIST = "key_pay_coupon_list";
      public static final String KEY_FROM_TO_MY_COUPON_PAGE = "key_from_to_my_coupon_page";
      public static final String KEY_IS_SHOW_GUIDE = "key_is_show_guide_1";
      public static final String KEY_HAS_TRADE_PWD = "key_has_trade_pwd";
      public static final String KEY_SEARCH_HISTORY = "key_search_history";
      public static final CloudPhoneKeys INSTANCE;

      private CloudPhoneKeys() {
      }

      static {
         CloudPhoneKeys instance = new CloudPhoneKeys();
         INSTANCE = instance;
      }
   }

   @Metadata(
      mv = {1, 6, 0},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"},
      d2 = {"Lcom/ld/lib_base/constants/LdStorageConstants$Mine;", "", "()V", "KEY_ALREADY_READ_MESSAGE", "", "KEY_DOWNLOAD_CENTER_MESSAGE", "lib_base_release"},
      xi = 48
   )
   public static final class MineKeys {
      public static final String KEY_ALREADY_READ_MESSAGE = "key_already_read_message";

      public static final String KEY_DOWNLOAD_CENTER_MESSAGE = "key_download_center_message";
      public static final MineKeys INSTANCE;

      private MineKeys() {
      }

      static {
         MineKeys instance = new MineKeys();
         INSTANCE = instance;
      }
   }

   @Metadata(
      mv = {1, 6, 0},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\n\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e"},
      d2 = {"Lcom/ld/lib_base/constants/LdStorageConstants$Login;", "", "()V", "KEY_IS_GUIDE", "", "KEY_IS_SHOW_PERMISSION_DIALOG", "KEY_LOGIN_INSTALL_CONTENT", "KEY_LOGIN_IS_REGISTER", "KEY_LOGIN_PHONE_NUMBER", "KEY_SIGN_EXPIRE_TIME", "KEY_USER_ID", "KEY_USER_NAME", "KEY_USER_SKIP_SAFETY_VERIFY", "KEY_USER_TOKEN", "lib_base_release"},
      xi = 48
   )
   public static final class LoginKeys {
      public static final String KEY_IS_GUIDE = "key_is_guide";

      public static final String KEY_USER_ID = "key_user_id";

      // 是否显示权限授权弹窗
      public static final String KEY_IS_SHOW_PERMISSION_DIALOG = "key_is_show_permission_dialog";

      public static final String KEY_USER_TOKEN = "key_user_token";

      public static final String KEY_USER_NAME = "key_user_name";

      public static final String KEY_SIGN_EXPIRE_TIME = "key_sign_expire_time";

      // 是否跳过二次验证
      public static final String KEY_SKIP_SAFETY_VERIFY = "key_skip_safety_verify";
      public static final String KEY_LOGIN_PHONE_NUMBER = "key_login_phone_number";

      public static final String KEY_INSTALL_CONTENT = "key_install_content";

      public static final String KEY_LOGIN_IS_REGISTER = "key_login_is_register";
      public static final LoginKeys INSTANCE;

      private LoginKeys() {
      }

      static {
         LoginKeys instance = new LoginKeys();
         INSTANCE = instance;
      }
   }

   @Metadata(
      mv = {1, 6, 0},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t"},
      d2 = {"Lcom/ld/lib_base/constants/LdStorageConstants$Common;", "", "()V", "KET_URL", "", "KEY_ID", "KEY_IS_FILTER_AD", "KEY_TITLE", "KEY_TYPE", "lib_base_release"},
      xi = 48
   )
   public static final class CommonKeys {
      public static final String KEY_URL = "key_url";

      // 过滤广告
      public static final String KEY_IS_FILTER_AD = "key_is_filter_ad";

      public static final String KEY_TITLE = "key_title";

      public static final String KEY_ID = "key_id";

      public static final String KEY_TYPE = "key_type";
      public static final CommonKeys INSTANCE;

      private CommonKeys() {
      }

      static {
         CommonKeys instance = new CommonKeys();
         INSTANCE = instance;
      }
   }

   @Metadata(
      mv = {1, 6, 0},
      k = 1,
      d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007"},
      d2 = {"Lcom/ld/lib_base/constants/LdStorageConstants$APP;", "", "()V", "KEY_GAME_LIBRARY_TAB_THRESHOLD", "", "KEY_GAME_LIBRARY_TAB_VISIBLE", "KEY_SPLASH_AD", "lib_base_release"},
      xi = 48
   )
   public static final class AppKeys {
      public static final String KEY_SPLASH_AD = "splash_ad";

      // 游戏库tab栏显示的阈值
      public static final String KEY_GAME_LIBRARY_TAB_THRESHOLD = "game_library_tab_threshold";

      // 游戏库tab栏是否可见
      public static final String KEY_GAME_LIBRARY_TAB_VISIBLE = "game_library_tab_visible";
      public static final AppKeys INSTANCE;

      private AppKeys() {
      }

      static {
         AppKeys instance = new AppKeys();
         INSTANCE = instance;
      }
   }
}
