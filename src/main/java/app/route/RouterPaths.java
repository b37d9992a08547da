package app.route;

import kotlin.Metadata;

@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\n\u0018\u00002\u00020\u0001:\b\u0003\u0004\u0005\u0006\u0007\b\t\nB\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u000b"}, d2 = {"Lcom/ld/lib_common/aroute/RouterActivityPath;", "", "()V", "Common", "Discovery", "Home", "Login", "Mine", "Pay", "Purchase", "YunPhone", "lib_common_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class RouterPaths {

    @Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"}, d2 = {"Lcom/ld/lib_common/aroute/RouterActivityPath$Home;", "", "()V", "HOME", "", "PAGER_HOME", "lib_common_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class HomePaths {
        private static final String module = "/module_home";

        public static final String home = "/module_home/home";

        public static final HomePaths INSTANCE = new HomePaths();

        private HomePaths() {
        }
    }

    @Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007"}, d2 = {"Lcom/ld/lib_common/aroute/RouterActivityPath$Pay;", "", "()V", "PAGER_BUY", "", "PAGER_LD_PAY", "PAY", "lib_common_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class PayPaths {
        private static final String module = "/module_pay";

        public static final String buy = "/module_pay/buy";

        public static final String ldPay = "/module_pay/buy/ld_pay";

        public static final PayPaths INSTANCE = new PayPaths();

        private PayPaths() {
        }
    }

    @Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0013\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017"}, d2 = {"Lcom/ld/lib_common/aroute/RouterActivityPath$Login;", "", "()V", "LOGIN", "", "PAGER_ABOUT_US", "PAGER_AUTHENTICATION", "PAGER_CHANGE_BIND_ONE", "PAGER_CHANGE_BIND_TWO", "PAGER_CHANGE_NICK_NAME", "PAGER_LOGIN", "PAGER_LOGIN_ACCOUNT_SAFETY", "PAGER_LOGIN_BIND_PHONE", "PAGER_LOGIN_CHANGE_PWD", "PAGER_LOGIN_FIND_PWD_WD", "PAGER_LOGIN_INSTALL_STATUS", "PAGER_LOGIN_MODIFY_LOGIN_PWD", "PAGER_LOGIN_MODIFY_PWD_BY_CODE", "PAGER_LOGIN_MODIFY_PWD_BY_OLD", "PAGER_LOGIN_REGISTER_FIND_PWD_SETTING_PWD", "PAGER_LOGIN_REGISTER_RESULT", "PAGER_LOGIN_SAFETY_VERIFY", "PAGER_REGISTER", "lib_common_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class LoginPaths {
        private static final String module = "/module_login";

        public static final String login = "/module_login/login";

        public static final String installStatus = "/module_login/login_install_status";

        public static final String register = "/module_login/register";

        public static final String registerFindPwdSettingPwd = "/module_login/login_register_find_pwd_setting_pwd";

        public static final String findPwdPwd = "/module_login/login_find_pwd_pwd";

        public static final String registerResult = "/module_login/login_register_result";

        public static final String changePwd = "/module_login/login_change_pwd";

        public static final String modifyLoginPwd = "/module_login/login_modify_login_pwd";

        public static final String bindPhone = "/module_login/login_bind_phone";

        public static final String modifyPwdByOld = "/module_login/login_modify_pwd_by_old";

        public static final String modifyPwdByCode = "/module_login/login_modify_pwd_by_code";

        public static final String safetyVerify = "/module_login/login_safety_verify";

        public static final String aboutUs = "/module_login/about_us";

        public static final String changeNickName = "/module_login/change_nick_name";

        public static final String changeBindOne = "/module_login/change_bind_one";

        public static final String changeBindTwo = "/module_login/change_bind_two";

        public static final String authentication = "/module_login/authentication";

        public static final String loginAccountSafety = "/module_login/login_account_safety";

        public static final LoginPaths INSTANCE = new LoginPaths();

        private LoginPaths() {
        }
    }

    @Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b"}, d2 = {"Lcom/ld/lib_common/aroute/RouterActivityPath$Common;", "", "()V", "COMMON", "", "PAGER_FACE_VERIFY", "PAGER_ONLINE_CUSTOMER", "PAGER_WEB_VIEW", "lib_common_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class CommonPaths {
        private static final String module = "/module_common";

        public static final String review = "/module_common/Review";

        public static final String faceVerify = "/module_common/face_verify";

        public static final String onlineCustomer = "/module_common/online_customer";

        public static final CommonPaths INSTANCE = new CommonPaths();

        private CommonPaths() {
        }
    }

    @Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b!\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006%"}, d2 = {"Lcom/ld/lib_common/aroute/RouterActivityPath$YunPhone;", "", "()V", "PAGER_APP_SETTING", "", "PAGER_AUTHORIZE_MANAGE", "PAGER_AUTHORIZE_RECORD", "PAGER_BUY_RECORD", "PAGER_CHANGE_DEVICE_DETAIL", "PAGER_CHANGE_DEVICE_RECORD", "PAGER_CHANGE_SYSTEM", "PAGER_DEVICES_MANAGE", "PAGER_DEVICE_CLONE", "PAGER_DEVICE_MANAGE", "PAGER_DEVICE_TRANSFER", "PAGER_EXCHANGE_TIME", "PAGER_EXCHANGE_TIME_HISTORY", "PAGER_EXCHANGE_TIME_RESULT", "PAGER_MUL_OPERATION", "PAGER_MY_COUPON", "PAGER_MY_SCAN_CODE", "PAGER_RECHARGE_DEVICE_ID_DETAIL", "PAGER_SECURITY_PWD", "PAGER_SELECT_CHANGE_DEVICE", "PAGER_SELECT_CHANGE_SYSTEM_DEVICE", "PAGER_SELECT_DEVICE", "PAGER_SELECT_SYNC_DEVICE", "PAGER_SELF_DIAGNOSIS", "PAGER_SHARE_RESULT", "PAGER_SYNC_OPERATION", "PAGER_TRANSFER_HISTORY", "PAGER_TRANSFER_RESULT", "PAGER_TRANSFER_VERIFY", "PAGER_WEB_VIEW", "PAGER_YUN_PHONE", "PAGER_YUN_PHONE_SHARE", "YUNPHONE", "lib_common_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class YunPhonePaths {
        private static final String module = "/module_yun_phone";

        public static final String yunPhone = "/module_yun_phone/yun_phone";

        public static final String operation = "/module_yun_phone/operation";

        public static final String select = "/module_yun_phone/select";

        public static final String selectSyncDevice = "/module_yun_phone/select_sync_device";

        public static final String syncOperation = "/module_yun_phone/sync_operation";

        public static final String deviceTransfer = "/module_yun_phone/device_transfer";

        public static final String transferVerify = "/module_yun_phone/transfer_verify";

        public static final String transferHistory = "/module_yun_phone/transfer_history";

        public static final String securityPwd = "/module_yun_phone/security_pwd";

        public static final String yunPhoneShare = "/module_yun_phone/yun_phone_share";

        public static final String authorizeManage = "/module_yun_phone/authorize_manage";

        public static final String changeDeviceRecord = "/module_yun_phone/change_device_record";

        public static final String transferResult = "/module_yun_phone/transfer_result";

        public static final String authorizeRecord = "/module_yun_phone/authorize_record";

        public static final String shareResult = "/module_yun_phone/share_result";

        public static final String buyRecord = "/module_yun_phone/buy_record";

        public static final String rechargeDeviceIdDetail = "/module_yun_phone/recharge_device_id_detail";

        public static final String changeDeviceDetail = "/module_yun_phone/change_device_detail";

        public static final String appSetting = "/module_yun_phone/app_setting";

        public static final String myCoupon = "/module_yun_phone/my_coupon";

        public static final String exchangeTimeHistory = "/module_yun_phone/exchange_time_history";

        public static final String exchangeTime = "/module_yun_phone/exchange_time";

        public static final String exchangeTimeResult = "/module_yun_phone/exchange_time_result";

        public static final String myScanCode = "/module_yun_phone/my_scan_code";

        public static final String deviceManage = "/module_yun_phone/device_manage";

        public static final String webView = "/module_yun_phone/web_view";

        public static final String selectDevice = "/module_yun_phone/select_device";

        public static final String deviceClone = "/module_yun_phone/device_clone";

        public static final String changeSystem = "/module_yun_phone/change_system";

        public static final String selectChangeSystemDevice = "/module_yun_phone/select_change_system_device";

        public static final String devicesManage = "/module_yun_phone/devices_manage";

        public static final String selfDiagnosis = "/module_yun_phone/self_diagnosis";

        public static final YunPhonePaths INSTANCE = new YunPhonePaths();

        private YunPhonePaths() {
        }
    }

    @Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\t"}, d2 = {"Lcom/ld/lib_common/aroute/RouterActivityPath$Purchase;", "", "()V", "PAGER_CUSTOM_GAME_SEARCH", "", "PAGER_IOS_PERMISSION", "PAGER_MEAL", "PAGER_PAY", "PURCHASE", "lib_common_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class PurchasePaths {
        private static final String module = "/module_purchase";

        public static final String pay = "/module_purchase/pay";

        public static final String iosPermission = "/module_purchase/ios_permission";

        public static final String meal = "/module_purchase/meal";

        public static final String customGameSearch = "/module_purchase/custom_game_search";

        public static final PurchasePaths INSTANCE = new PurchasePaths();

        private PurchasePaths() {
        }
    }

    @Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n"}, d2 = {"Lcom/ld/lib_common/aroute/RouterActivityPath$Mine;", "", "()V", "MINE", "", "PAGER_ARTICLE_DETAILS", "PAGER_CLOUD_MESSAGE_MANAGER", "PAGER_DOWNLOAD_CENTER", "PAGER_MESSAGE_CENTER", "PAGER_MESSAGE_MANAGER", "lib_common_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class MinePaths {
        private static final String module = "/module_mine";

        public static final String messageCenter = "/module_mine/message_center";

        public static final String cloudMessageManager = "/module_mine/cloud_message_manager";

        public static final String messageManager = "/module_mine/message_manager";

        public static final String downloadCenter = "/module_mine/download_center";

        public static final String articleDetails = "/module_mine/article_details";

        public static final MinePaths INSTANCE = new MinePaths();

        private MinePaths() {
        }
    }

    @Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007"}, d2 = {"Lcom/ld/lib_common/aroute/RouterActivityPath$Discovery;", "", "()V", "DISCOVERY", "", "PAGER_CHANGE_DEVICE", "PAGER_CHANGE_RESULT_DEVICE", "lib_common_wholeRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class DiscoveryPaths {
        private static final String module = "/module_discovery";

        public static final String changeDevice = "/module_discovery/change_device";

        public static final String changeResult = "/module_discovery/change_result";

        public static final DiscoveryPaths INSTANCE = new DiscoveryPaths();

        private DiscoveryPaths() {
        }
    }
}
