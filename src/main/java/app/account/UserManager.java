package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.ld.lib_base.utils.ToastUtils2;
import com.ld.lib_common.utils.DeviceUtil;
import com.ld.lib_common.utils.SdkManageUtils;
import com.ld.lib_sdk.LDCloudSDK;
import com.ld.network.entity.ApiResponse;
import com.ld.network.entity.HttpError;


import event.EventBuilder;
import network.NetApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.MmkvStore;

/**
 * The signed-in user of the app: who it is (userId, token, user name) and the sign-in, refresh
 * and sign-out calls to the account server. The session is kept in MmkvStore, so it survives a
 * restart. A sign-in posts event {@link #EVENT_LOGIN_SUCCESS} (payload the uid) on EventBuilder and sets the JPush
 * alias and tags to the uid; a sign-out clears them.
 */
public class UserManager {

    private static final String TAG = "UserManager";
    private static final String KEY_SESSION = "key_user_session";
    private static final String KEY_LAST_SESSION = "key_user_last_session";

    /** Read by AutoLoginInterceptor: millis at which the sign expires. */
    public static final String KEY_SIGN_EXPIRE_TIME = "key_sign_expire_time";

    /** Event code sent after a sign-in (payload: the uid); sign-in flow screens close on it. */
    public static final int EVENT_LOGIN_SUCCESS = 32;

    /** clearSession reason when the server said the token is invalid. */
    public static final String REASON_TOKEN_INVALID = "-3";

    private static final int CODE_NOT_SIGNED_IN = 401;

    private static final Gson GSON = new Gson();
    private static volatile UserManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile UserSession session;
    /** The session signed out by logout(), kept so restoreSession() can bring it back. */
    private volatile UserSession lastSession;
    private volatile String lastLogoutReason;

    private UserManager() {
        session = readSession(KEY_SESSION);
        lastSession = readSession(KEY_LAST_SESSION);
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /** Same as getInstance(). */
    public static UserManager get() {
        return getInstance();
    }

    /** Forgets the in-memory user, as a new process would (the stored session is read again). */
    public static void resetForTest() {
        instance = null;
    }

    // ---- who is signed in ----

    public UserSession getSession() {
        return session;
    }

    public String getUserId() {
        UserSession s = session;
        return s == null ? null : s.getUid();
    }

    /** Same as getUserId(). */
    public String getUid() {
        return getUserId();
    }

    /** The sign-in token (the session id the account server gave). */
    public String getToken() {
        UserSession s = session;
        if (s == null) return null;
        if (!TextUtils.isEmpty(s.getToken())) return s.getToken();
        return !TextUtils.isEmpty(s.getSessionId()) ? s.getSessionId() : s.getSign();
    }

    /** The token the cloud-phone API takes as userToken (the session token). */
    public String getUserToken() {
        return getToken();
    }

    /** The user name, or the uid when the server gives none. */
    public String getUserName() {
        UserSession s = session;
        if (s == null) return null;
        return s.getUserName() != null ? s.getUserName() : s.getUid();
    }

    public String getNickName() {
        UserSession s = session;
        return s == null ? null : s.getNickName();
    }

    public String getMobile() {
        UserSession s = session;
        return s == null ? null : s.getMobile();
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getToken());
    }

    /** Why the last session was cleared (clearSession's reason), null if not known. */
    public String getLastLogoutReason() {
        return lastLogoutReason;
    }

    // ---- sign-in ----

    /** Signs in with phone (or user name) and password. */
    public void loginByAccount(String phone, String password) {
        loginByAccount(phone, password, null);
    }

    public void loginByAccount(String phone, String password, LoginCallback callback) {
        login(service().login("username", phone, phone, password, null, null, DeviceUtil.getDeviceId(),
                DeviceUtil.getDeviceBrand(), DeviceUtil.getDeviceModel()), callback);
    }

    /** Signs in with phone and the SMS code sent to it. */
    public void loginByPhoneCode(String phone, String code, LoginCallback callback) {
        login(service().login("phone", null, phone, null, null, code, DeviceUtil.getDeviceId(),
                DeviceUtil.getDeviceBrand(), DeviceUtil.getDeviceModel()), callback);
    }

    /** Signs in with a QQ / WeChat identity (type LoginManager.TYPE_QQ / TYPE_WX, its openid) and the phone it binds, by the SMS code. */
    public void loginByThird(String type, String openId, String phone, String code, LoginCallback callback) {
        login(service().loginByThird(type, openId, phone, code, DeviceUtil.getDeviceId(),
                DeviceUtil.getDeviceBrand(), DeviceUtil.getDeviceModel()), callback);
    }

    /** Renews the session with the stored uid + token; a rejected token signs the user out. */
    public void autoLogin() {
        autoLogin(null);
    }

    public void autoLogin(LoginCallback callback) {
        UserSession current = session;
        if (current == null || !isLoggedIn()) {
            if (callback != null) callback.onResult(false, null);
            return;
        }
        login(service().login("auto", null, null, null, current.getUid(), getToken(), null, null, null), callback,
                () -> clearSession(null, REASON_TOKEN_INVALID));
    }

    /** Keeps a session the account SDK or a sign-in screen obtained (null signs out). */
    public void setSession(UserSession newSession) {
        if (newSession == null || TextUtils.isEmpty(newSession.getUid())) {
            clearSession(null, null);
            return;
        }
        session = newSession;
        lastLogoutReason = null;
        // a new sign-in (a QQ / WeChat one ends on the bind-phone page) leaves no earlier session for restoreSession()
        lastSession = null;
        MmkvStore.getInstance().removeKey(KEY_LAST_SESSION);
        writeSession(KEY_SESSION, newSession);
        if (newSession.getSignExpireTime() != null) {
            MmkvStore.getInstance().putString(KEY_SIGN_EXPIRE_TIME, String.valueOf(newSession.getSignExpireTime()));
        }
        LDCloudSDK.getInstance().setUid(getUserId()).setToken(getToken());
        // Pushes addressed to this user (alias and tag = uid) reach this device from now on.
        SdkManageUtils.updateJPushAliasAndTags(Utils.getApp(), newSession.getUid());
        EventBuilder.getInstance().post(EVENT_LOGIN_SUCCESS, newSession.getUid());
    }

    /** Replaces the token of the current session (after the server renewed it). */
    public void setToken(String newToken) {
        UserSession current = session;
        if (current == null || TextUtils.isEmpty(newToken)) return;
        UserSession renewed = new UserSession(current.getUid(), current.getUserName(), current.getNickName(),
                current.getMobile(), newToken, newToken, newToken, current.getSignExpireTime(), current.getLoginInfo(), current.getIsbindwxqq());
        session = renewed;
        writeSession(KEY_SESSION, renewed);
        LDCloudSDK.getInstance().setToken(getToken());
    }

    /** Keeps the nickname the account server accepted, so every reader of the session shows it at once. */
    public void setNickName(String nickName) {
        UserSession current = session;
        if (current == null) return;
        UserSession renamed = new UserSession(current.getUid(), current.getUserName(), nickName, current.getMobile(),
                current.getSessionId(), current.getToken(), current.getSign(), current.getSignExpireTime(),
                current.getLoginInfo(), current.getIsbindwxqq());
        session = renamed;
        writeSession(KEY_SESSION, renamed);
    }

    // ---- sign-out ----

    /**
     * Signs out on this device only: the session is cleared but kept for restoreSession() (the
     * bind-phone step of a sign-in uses this while the user is not fully signed in yet).
     */
    public void logout() {
        UserSession current = session;
        if (current == null) return;
        lastSession = current;
        writeSession(KEY_LAST_SESSION, current);
        dropSession();
    }

    /** Brings back the session logout() cleared; false when there is none. */
    public boolean restoreSession() {
        UserSession last = lastSession;
        if (last == null) return false;
        lastSession = null;
        MmkvStore.getInstance().removeKey(KEY_LAST_SESSION);
        setSession(last);
        return true;
    }

    /**
     * Full sign-out: tells the account server (the token stops working), clears the session and
     * closes the activity.
     */
    public void logoutWithActivity(Activity activity) {
        logoutFromServer();
        clearSession(activity, null);
        if (activity != null) activity.finish();
    }

    /** Full sign-out for callers holding a Context. */
    public void logoutWithContext(Context context) {
        logoutFromServer();
        clearSession(context, null);
    }

    /**
     * Clears the session (also the one kept for restore); reason is why, e.g. "-3" when the
     * server said the token is invalid.
     */
    public void clearSession(Context context, String reason) {
        lastSession = null;
        MmkvStore.getInstance().removeKey(KEY_LAST_SESSION);
        lastLogoutReason = reason;
        dropSession();
    }

    /**
     * Reacts to an error code of a backend answer: the token-invalid codes sign the user out
     * (reason "-3"); the message is shown.
     */
    public void handleErrorCode(String code, String message) {
        int numeric;
        try {
            numeric = code == null ? 0 : Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            numeric = 0;
        }
        if (numeric == HttpError.TOKEN_EXPIRE.getCode() || numeric == CODE_NOT_SIGNED_IN) {
            clearSession(null, REASON_TOKEN_INVALID);
        }
        if (!TextUtils.isEmpty(message)) {
            try {
                ToastUtils2.showShort(message);
            } catch (RuntimeException e) {
                Log.d(TAG, "toast failed: " + e.getMessage());
            }
        }
    }

    // ---- internals ----

    private void dropSession() {
        session = null;
        LDCloudSDK.getInstance().clearUidToken();
        SdkManageUtils.clearJPushAliasAndTags(Utils.getApp());
        MmkvStore.getInstance().removeKey(KEY_SESSION);
        MmkvStore.getInstance().removeKey(KEY_SIGN_EXPIRE_TIME);
    }

    private void logoutFromServer() {
        if (!isLoggedIn()) return;
        service().logout(getUserId(), getToken()).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                Log.d(TAG, "logout request failed: " + t.getMessage());
            }
        });
    }

    private void login(Call<ApiResponse<UserSession>> call, LoginCallback callback) {
        login(call, callback, null);
    }

    /** onRejected runs when the server answered and refused the sign-in (not on a network failure). */
    private void login(Call<ApiResponse<UserSession>> call, LoginCallback callback, Runnable onRejected) {
        call.enqueue(new Callback<ApiResponse<UserSession>>() {
            @Override
            public void onResponse(Call<ApiResponse<UserSession>> call, Response<ApiResponse<UserSession>> response) {
                ApiResponse<UserSession> body = response.body();
                UserSession newSession = body == null ? null : body.getData();
                if (response.isSuccessful() && body != null && body.isSuccess()
                        && newSession != null && newSession.getUid() != null) {
                    // the session's listeners (event 32: the tabs show the user) run on the main thread
                    mainHandler.post(() -> {
                        setSession(newSession);
                        deliver(callback, true, body.getMsg());
                    });
                } else {
                    if (onRejected != null && (response.code() == CODE_NOT_SIGNED_IN
                            || (response.isSuccessful() && body != null))) onRejected.run();
                    deliver(callback, false, body != null ? body.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<UserSession>> call, Throwable t) {
                deliver(callback, false, t.getMessage());
            }
        });
    }

    private void deliver(LoginCallback callback, boolean ok, String msg) {
        if (callback == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(ok, msg);
        } else {
            mainHandler.post(() -> callback.onResult(ok, msg));
        }
    }

    private static AccountService service() {
        return NetApi.instance().getService(AccountService.class);
    }

    private static UserSession readSession(String key) {
        try {
            String json = MmkvStore.getInstance().getString(key);
            return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, UserSession.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void writeSession(String key, UserSession value) {
        MmkvStore.getInstance().putString(key, GSON.toJson(value));
    }
}
