/*
 * Wraps the Unicorn customer-service SDK around a set of static config fields on BaseApplication,
 * which act as shared state. init first restores persisted values from MMKV into those fields,
 * then configures the SDK with options built here and a permission handler. startChat uploads the
 * current session's user data and, only on success, opens the service screen with the group, robot
 * and robot-first values. saveConfig persists the fields so a later init can restore them.
 * PermissionEventHandler turns the SDK's permission events into dialogs and reports the user's
 * choice back through the SDK's EventCallback.
 */
package app.image2;

import storage.MmkvStore;

import app.route.PhoneOperationHelper;

import app.account.UserManager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.utils.ChannelUtils2;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_base.utils.ToastUtils2;
import com.ld.lib_common.bean.QyBean;
import com.ld.lib_common.qiyu.dialog.PermissionDialog;
import com.ld.lib_common.utils.DeviceUtil;
import com.ld.sdk.account.AccountApiImpl;
import com.ld.sdk.account.entry.info.Session;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UnicornUtil {

    private final static String TAG = "UnicornUtil";

    /**
     * Calls Unicorn.initSdk with no arguments; the app key, options and event handler are supplied
     * separately by init through Unicorn.config.
     */
    public static void initSdk() {
        Unicorn.initSdk();
    }

    /**
     * loadConfig runs before the empty check, so a key saved in MMKV replaces the static default
     * first. Unicorn.config is skipped only when neither source gives a non-empty key.
     * buildOptions reads the template id at this point, so it sees the restored value.
     */
    public static void init(Context context) {
        loadConfig();
        String appKey = BaseApplication.qiyu_app_key;
        if (TextUtils.isEmpty(appKey)) {
            LogUtils.debug(TAG, "七鱼appKey为空，跳过初始化");
            return;
        }
        Unicorn.config(context, appKey, buildOptions(context), new PermissionEventHandler(context));
    }

    /**
     * Writes the current static values under the same keys loadConfig reads, so a saved value is
     * restored on the next init. Ids of 0 or less are written but are ignored again when loaded.
     */
    public static void saveConfig() {
        MmkvStore.getInstance().putString(KEY_APP_KEY, BaseApplication.qiyu_app_key);
        MmkvStore.getInstance().putLong(KEY_TEMPLATE_ID, BaseApplication.qiyu_template_id);
        MmkvStore.getInstance().putLong(KEY_GROUP_ID, BaseApplication.qiyu_group_id);
        MmkvStore.getInstance().putLong(KEY_ROBOT_ID, BaseApplication.qiyu_robot_id);
        MmkvStore.getInstance().putBoolean(KEY_ROBOT_FIRST, BaseApplication.qiyu_robot_first);
    }

    /**
     * These keys are shared by saveConfig and loadConfig; renaming one leaves earlier stored
     * values unread.
     */
    private final static String KEY_APP_KEY = "key_qiyu_app_key";
    private final static String KEY_GROUP_ID = "key_qiyu_group_id";
    private final static String KEY_TEMPLATE_ID = "key_qiyu_template_id";
    private final static String KEY_ROBOT_ID = "key_qiyu_robot_id";
    private final static String KEY_ROBOT_FIRST = "key_qiyu_robot_first";

    /**
     * The app key falls back to the current static value when nothing is stored, and it is applied
     * only when non-empty. Each id is applied only when the stored value is above 0: a stored
     * group id of 0 with qiyu_group_id at 42 leaves 42 in place. The robot-first flag is always
     * reassigned, using the current value as the default.
     */
    private static void loadConfig() {
        String savedKey = MmkvStore.getInstance().getStringOrDefault(KEY_APP_KEY, BaseApplication.qiyu_app_key);
        if (!TextUtils.isEmpty(savedKey)) {
            BaseApplication.qiyu_app_key = savedKey;
        }
        long savedTemplateId = MmkvStore.getInstance().getLong(KEY_TEMPLATE_ID);
        if (savedTemplateId > 0) {
            BaseApplication.qiyu_template_id = savedTemplateId;
        }
        long savedGroupId = MmkvStore.getInstance().getLong(KEY_GROUP_ID);
        if (savedGroupId > 0) {
            BaseApplication.qiyu_group_id = savedGroupId;
        }
        long savedRobotId = MmkvStore.getInstance().getLong(KEY_ROBOT_ID);
        if (savedRobotId > 0) {
            BaseApplication.qiyu_robot_id = savedRobotId;
        }
        BaseApplication.qiyu_robot_first = MmkvStore.getInstance().getBooleanOrDefault(KEY_ROBOT_FIRST, BaseApplication.qiyu_robot_first);
    }

    /**
     * The null session check must come before buildUserData, which reads session fields without
     * checking them. The title is used both as the activity title and as the ConsultSource title.
     * The service screen opens only after Unicorn.setUserInfo reports success.
     */
    public static void startChat(Context context, String title) {
        if (AccountApiImpl.getInstance().getCurSession() == null) {
            ToastUtils2.showShort( "登录信息已失效， 请重新登录");
            return;
        }

        YSFUserInfo userInfo = new YSFUserInfo();

        userInfo.userId = UserManager.getInstance().getUserId();

        userInfo.data = buildUserData();
        // openService is a helper on the anonymous callback and is called only from onSuccess; its
        // Void argument is not used.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                openService(aVoid);
            }

            public void openService(Void aVoid) {
                // The routing ids come from the static config at the moment the chat opens, so
                // values restored by loadConfig or changed afterwards take effect here.
                ConsultSource source = new ConsultSource("https://8.163.com/", title, null);
                source.groupId = BaseApplication.qiyu_group_id;
                source.robotId = BaseApplication.qiyu_robot_id;
                source.robotFirst = BaseApplication.qiyu_robot_first;
                Unicorn.openServiceActivity(context, title, source);
                LogUtils.debug(TAG, "拉起客服界面");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.debug(TAG, "" + code);
                if (code == 310) {
                    ToastUtils2.showShort( "登录IP或MAC被禁，稍后重试");
                } else if (code == 315) {
                    ToastUtils2.showShort( "不允许在该地址登陆，稍后重试");
                } else if (code == 403) {
                    ToastUtils2.showShort( "您被封禁，稍后重试");
                } else if (code == 408) {
                    ToastUtils2.showShort( "操作超时，稍后重试");
                } else if (code == 414) {
                    ToastUtils2.showShort( "参数错误，稍后重试");
                } else if (code == 415) {
                    ToastUtils2.showShort( "网络连接出现问题，稍后重试");
                }else if (code == 701) {
                    ToastUtils2.showShort( "登录信息已失效， 请重新登录");
                }else if (code == 702) {
                    ToastUtils2.showShort( "请退出客服界面，稍后重试");
                }else if (code == 1001) {
                    ToastUtils2.showShort( "appkey不存在");
                }else if (code == 1002) {
                    ToastUtils2.showShort( "deviceId错误");
                }else if (code == 1004) {
                    ToastUtils2.showShort( "authToken校验错误");
                }else if (code == 1003) {
                    ToastUtils2.showShort( "发生错误，请稍后重试");
                } else {
                    ToastUtils2.showShort( "请检查网络环境，请稍后重试");
                }
            }

            @Override
            public void onException(Throwable throwable) {
                // The exception message is logged and also shown directly to the user, with a
                // retry suffix appended.
                LogUtils.debug( TAG, "" + throwable.getMessage());
                ToastUtils2.showShort(throwable.getMessage() + "，稍后重试");
            }
        });
    }


    /**
     * Builds the options passed to Unicorn.config. These are a default status-bar notification
     * config, a URL-click listener, the template id read from the static field at build time,
     * folded robot replies, and an event factory. The factory returns a new PermissionEventHandler
     * only for event type 5 and null for every other type.
     */
    private static YSFOptions buildOptions(Context context) {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        // 链接跳转监听器
        options.onMessageItemClickListener = new OnMessageItemClickListener(){
            @Override
            public void onURLClicked(Context context, String s) {
                // The listener's own Context parameter shadows buildOptions' context and is not
                // used; every clicked URL opens through PhoneOperationHelper with the same fixed
                // title.
                PhoneOperationHelper.openWebPage(s,"详情");
            }
        };
        options.uiCustomization = new UICustomization();
        // 模板样式
        options.templateId = BaseApplication.qiyu_template_id;
        options.uiCustomization.isRobotMessageFold = true;// 机器人回复的消息折叠

        // 其他事件监听
        options.sdkEvents = new SDKEvents();
        options.sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                if (eventType == 5) {
                    return new PermissionEventHandler(context);
                }
                return null;
            }
        };
        return options;
    }

    /**
     * key and value are always written. The other fields are added only when they carry something:
     * hidden only when true, index only when 0 or more, label and href only when non-empty. For
     * index -1 and a null label the item holds just key and value. If put throws, the error is
     * logged and the partly filled object is still returned.
     */
    private static JSONObject buildItemJson(String key, Object value, boolean hide, int index, String label, String href) {
        JSONObject item = new JSONObject();
        try {
            item.put("key", key);
            item.put("value", value);
            if (hide) {
                item.put("hidden", true);
            }
            if (index >= 0) {
                item.put("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                item.put("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                item.put("href", href);
            }
        } catch (Exception e) {
            LogUtils.debug(TAG, e.getMessage());
        }
        return item;
    }

    /**
     * Requires a non-null current session, which startChat checks before calling here. It builds
     * QyBean rows and serializes the list with Gson into the string set as YSFUserInfo.data. The
     * first two rows pass a null index; the remaining nine use indexes 0 to 8 in list order.
     */
    private static String buildUserData() {
        Session session = AccountApiImpl.getInstance().getCurSession();
        List<QyBean> infoList = new ArrayList();
        infoList.add(new QyBean("real_name", session.userName, false, null, "用户账号",null));
        infoList.add(new QyBean("mobile_phone", session.mobile, false, null, "手机号",null));
        infoList.add(new QyBean("uid", session.sessionId, false, 0, "用户uid",null));
        infoList.add(new QyBean("nickname", session.nickName, false, 1, "用户昵称",null));
        int phone = BaseApplication.totalPhoneNumber;
        // Clamps the device count so a negative total, such as -1, is sent as "0".
        phone = Math.max(phone,0);
        infoList.add(new QyBean("device_number", String.valueOf(phone), false, 2, "设备数量",null));
        infoList.add(new QyBean("createTime", session.createTime, false, 3, "注册日期",null));
        infoList.add(new QyBean("origin", "Android", false, 4, "客户端类型",null));
        // The client version is a fixed literal here rather than being read at runtime.
        infoList.add(new QyBean("version", "4.0.10", false, 5, "客户端版本号",null));
        // Joins brand and model with an underscore, so brand "X" and model "Y" are sent as "X_Y".
        infoList.add(new QyBean("client", DeviceUtil.getDeviceBrand() + "_" + DeviceUtil.getDeviceModel(), false, 6, "设备型号",null));
        infoList.add(new QyBean("channelid", String.valueOf(ChannelUtils2.getChannelId()), false, 7, "主渠道号",null));
        infoList.add(new QyBean("pchannelid", String.valueOf(ChannelUtils2.getSubChannelId()), false, 8, "子渠道号",null));
        return GsonUtils.toJson(infoList);
    }


    public static void logout() {
        Unicorn.logout();
    }



    /**
     * The constructor stores a context in a field, but every callback below uses the Context
     * passed to it instead. Each instance builds its own label map, and buildOptions creates a new
     * handler for each factory call.
     */
    static class PermissionEventHandler implements UnicornEventBase {
        private Context context;

        public PermissionEventHandler(Context context) {
            this.context = context;
            // Several permissions share one label: both storage permissions, and all three media
            // permissions. joinPermissionNames merges these duplicates.
            permissionLabels.put(Manifest.permission.RECORD_AUDIO,"麦克风");
            permissionLabels.put(Manifest.permission.CAMERA,"相机");
            permissionLabels.put(Manifest.permission.READ_EXTERNAL_STORAGE,"存储");
            permissionLabels.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,"存储");
            permissionLabels.put(Manifest.permission.READ_MEDIA_AUDIO,"多媒体文件");
            permissionLabels.put(Manifest.permission.READ_MEDIA_IMAGES,"多媒体文件");
            permissionLabels.put(Manifest.permission.READ_MEDIA_VIDEO,"多媒体文件");
            permissionLabels.put(Manifest.permission.POST_NOTIFICATIONS,"通知栏权限");
        }

        // 此处监听SDK拒绝你的后的操作
        @Override
        public boolean onDenyEvent(Context context, Object eventObj) {
            // eventObj is cast to RequestPermissionEventEntry without a check, so the SDK must
            // pass that type. The result is always true because showSettingsDialog returns true
            // unconditionally.
            return showSettingsDialog(context, (RequestPermissionEventEntry) eventObj);
        }


        @Override
        public void onEvent(Object eventObj, Context context, EventCallback callback) {
            // The same unchecked cast applies. The callback is passed on, and the choice made in
            // the dialog later drives it.
            showPermissionDialog((RequestPermissionEventEntry) eventObj, context, callback);

        }


        /**
         * Although declared after the constructor, the field initializer runs before the
         * constructor body, so the map already exists when the labels are put.
         */
        private Map<String,String> permissionLabels = new HashMap<>();

        /**
         * Returns "" for a null or empty list, and also when no permission has a label. Labels are
         * collected in a HashSet, so duplicates collapse and the output order is not the input
         * order. For READ and WRITE external storage plus CAMERA, the result is the storage label
         * and the camera label joined once by "、". The trailing separator is then removed; the
         * builder is non-empty here because labels was checked above.
         */
        private String joinPermissionNames(List<String> permissions) {
            if(permissions == null || permissions.size() == 0){
                return "";
            }
            HashSet<String> labels = new HashSet<>();
            for (int i = 0; i < permissions.size(); i++) {
                if(!TextUtils.isEmpty(permissionLabels.get(permissions.get(i)))){
                    labels.add(permissionLabels.get(permissions.get(i)));
                }
            }
            if(labels.isEmpty()){
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (String label : labels) {
                sb.append(label).append("、");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }



        // 此处监听SDK的请求权限的操作
        public void showPermissionDialog(final RequestPermissionEventEntry entry, Context context, final EventCallback<RequestPermissionEventEntry> callback) {
            // The dialog is chosen by scene type. Camera applies for scene 7, or scene 1 with
            // CAMERA. Storage applies for scenes 4, 5 and 6. Microphone applies for scene 8, or
            // scene 1 with RECORD_AUDIO. Anything else gets a generic dialog. Scene 1 with both
            // CAMERA and RECORD_AUDIO takes the camera branch because it is tested first.
            PermissionDialog.PermissionDialogBuilder builder;
            // sceneType 参考com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry#getScenesType()
            int scenesType = entry.getScenesType();

            // 联系客服使用照片和视频
            if (scenesType == 7 || (scenesType == 1 && entry.getPermissionList() != null && entry.getPermissionList().contains(Manifest.permission.CAMERA))) {
                builder = new PermissionDialog.PermissionDialogBuilder();
                builder
                        .setTitle("需要开启以下权限")
                        .setPermissionTypes(PermissionDialog.TYPE_CAMERA)
                        .putDescription(PermissionDialog.TYPE_CAMERA, "小滴云手机需要申请相机权限，用于使用扫一扫、在线客服、云手机摄像头服务时，拍摄照片和录制视频。拒绝或取消授权不影响使用其他服务。")
                        .setCancelText("取消")
                        .setConfirmText("去授权")
                        .setListener(new PermissionDialog.PermissionCallback() {
                            @Override public void onConfirm() {
                                // In every branch, confirm calls onInterceptEvent and cancel calls
                                // onProcessEventSuccess with the same entry; the dialog only
                                // forwards the user's choice to the SDK.
                                callback.onInterceptEvent();
                            }

                            @Override public void onCancel() {
                                callback.onProcessEventSuccess(entry);
                            }
                        });
            } else if (scenesType == 6 || scenesType == 5 || scenesType == 4) {
                // Scenes 4, 5 and 6 share this storage dialog, whatever permissions the entry
                // actually lists.
                builder = new PermissionDialog.PermissionDialogBuilder();
                builder
                        .setTitle("需要开启以下权限")
                        .setPermissionTypes(PermissionDialog.TYPE_STORAGE)
                        .putDescription(PermissionDialog.TYPE_STORAGE, "小滴云手机需要申请存储权限，用于使用文件上传、在线客服功能时，上传图片或本地文件。拒绝或取消授权不影响使用其他服务。")
                        .setCancelText("取消")
                        .setConfirmText("去授权")
                        .setListener(new PermissionDialog.PermissionCallback() {

                            @Override public void onConfirm() {
                                callback.onInterceptEvent();
                            }

                            @Override public void onCancel() {
                                callback.onProcessEventSuccess(entry);
                            }
                        });
            } else if (scenesType == 8 || (scenesType == 1 && entry.getPermissionList() != null && entry.getPermissionList().contains(Manifest.permission.RECORD_AUDIO))) {
                // Reached for scene 1 only when CAMERA was absent, since the camera test runs
                // earlier.
                builder = new PermissionDialog.PermissionDialogBuilder();
                builder
                        .setTitle("需要开启以下权限")
                        .setPermissionTypes(PermissionDialog.TYPE_MICROPHONE)
                        .putDescription(PermissionDialog.TYPE_MICROPHONE, "小滴云手机需要申请麦克风权限，用于在线客服功能、云手机录音服务，拒绝或取消授权不影响使用其他服务。")
                        .setCancelText("取消")
                        .setConfirmText("去授权")
                        .setListener(new PermissionDialog.PermissionCallback() {

                            @Override public void onConfirm() {
                                callback.onInterceptEvent();
                            }

                            @Override public void onCancel() {
                                callback.onProcessEventSuccess(entry);
                            }
                        });
            } else {
                // The generic dialog sets no permission type or description, only a title built
                // from the mapped labels. If nothing maps, the name between the prefix and "权限" is
                // empty.
                builder = new PermissionDialog.PermissionDialogBuilder();
                builder
                        .setTitle("需要开启" + joinPermissionNames(entry.getPermissionList()) +"权限")
                        .setCancelText("取消")
                        .setConfirmText("去授权")
                        .setListener(new PermissionDialog.PermissionCallback() {

                            @Override public void onConfirm() {
                                callback.onInterceptEvent();
                            }

                            @Override public void onCancel() {
                                callback.onProcessEventSuccess(entry);
                            }
                        });


            }

            // 防止Show相关dialog的时候Activity已经Destroy
            PermissionDialog.PermissionDialogBuilder finalBuilder = builder;
            // Posting to the main looper shows the dialog on the UI thread. The Activity state is
            // checked when the post runs, not when the event arrives.
            new Handler(Looper.getMainLooper()).post(() -> showDialogIfAlive(context, finalBuilder));
        }

        /**
         * Returns without showing anything when the context is not an Activity, or when that
         * Activity is finishing or destroyed.
         */
        private static void showDialogIfAlive(Context context, PermissionDialog.PermissionDialogBuilder builder) {
            if (!(context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            builder.show2(context);
        }


        /**
         * Unlike showPermissionDialog, this shows its dialog at once on the calling thread, with
         * no Activity check, and always returns true to onDenyEvent.
         */
        public boolean showSettingsDialog(Context context, RequestPermissionEventEntry entry) {
            new PermissionDialog.PermissionDialogBuilder()
                    .setTitle("开启权限失败")
                    .setMessage("你未开启权限，请前往设置界面进行设置")
                    .setCancelText("取消")
                    .setConfirmText("去设置")
                    .setListener(new PermissionDialog.PermissionCallback() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {
                            Intent intent = new Intent();
                            // FLAG_ACTIVITY_NEW_TASK allows startActivity to be called from a
                            // Context that may not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // The "package" URI built from this app's package name points the
                            // settings action at this app's own details page.
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            context.startActivity(intent);
                        }
                    }).show2(context);

            return true;
        }
    }
}
