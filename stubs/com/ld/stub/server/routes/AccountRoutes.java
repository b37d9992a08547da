// Stand-in backend (see StubServer): the account server (sign-in, SMS codes, register, password,
// profile, sign-out). Sign-in never succeeds by itself: only a phone/password or token it knows, or
// a QQ / WeChat identity with the SMS code of the phone it binds.
package com.ld.stub.server.routes;

import com.ld.stub.server.Reply;
import com.ld.stub.server.StubRequest;
import com.ld.stub.server.StubServer;
import com.ld.stub.server.StubState;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountRoutes {
    public static final int WRONG_PASSWORD = 1001;
    public static final int NO_SUCH_USER = 1002;
    public static final int WRONG_CODE = 1003;
    public static final int USER_EXISTS = 1004;
    public static final int NOT_SIGNED_IN = 401;

    private AccountRoutes() {
    }

    public static void install() {
        // loginmode: username|phone (password, or auth = SMS code) | auto (uid + auth = token)
        // | qq|wx (openid: the QQ / WeChat identity, bound to the account of phone by auth = SMS code)
        StubServer.route("api/account/login", AccountRoutes::login);
        StubServer.route("api/account/sms/send", r -> phoneOk(r) ? Reply.ok(null) : Reply.fail(1004, "手机号格式错误"));
        StubServer.route("api/account/sms/verify", r -> StubState.smsCode(r.param("type")).equals(r.param("code"))
                ? Reply.ok(null) : Reply.fail(WRONG_CODE, "验证码错误"));
        StubServer.route("api/account/register", AccountRoutes::register);
        // QQ/WeChat sign-in library (api.ApiClient): a WeChat QR ticket (code 200) and the service entry.
        StubServer.route("api/account/wx/ticket", r -> Reply.of(200, "success", "ticket-" + StubServer.state().nextId()));
        StubServer.route("api/account/service-info", r -> Reply.of(200, "success", ""));
        StubServer.route("api/account/password/reset", AccountRoutes::resetPassword);
        StubServer.route("api/account/password/modify", AccountRoutes::modifyPassword);
        StubServer.route("api/account/info", r -> withUser(r, u -> session(u)));
        StubServer.route("api/account/nickname", r -> withUser(r, u -> {
            u.nickName = r.param("nickName", u.nickName);
            return session(u);
        }));
        StubServer.route("api/account/bind-phone", r -> withUser(r, u -> {
            if (!StubState.SMS_CODE.equals(r.param("code"))) return Reply.fail(WRONG_CODE, "验证码错误");
            u.phone = r.param("phone", u.phone);
            return session(u);
        }));
        StubServer.route("api/account/trust-device/list", r -> withUser(r, AccountRoutes::trustDevices));
        StubServer.route("api/account/trust-device/delete", r -> withUser(r, u ->
                trustDevices(u).remove(r.param("sign", "")) != null ? null : Reply.fail(1007, "设备不存在")));
        StubServer.route("api/account/qrcode/scan", r -> qrcode(r, null, "scanned"));
        StubServer.route("api/account/qrcode/verify", r -> qrcode(r, "scanned", "verified"));
        StubServer.route("api/account/qrcode/refuse", r -> qrcode(r, "scanned", "refused"));
        // riskTypes the account must pass (extra "riskTypes", e.g. PAY_FACE_VERIFICATION); none by default.
        StubServer.route("api/account/risk/check", r -> withUser(r, u ->
                java.util.Collections.singletonMap("riskTypes", u.extra.getOrDefault("riskTypes", new String[0]))));
        StubServer.route("api/account/logout", r -> withUser(r, u -> {
            StubServer.state().endSession(u, r.param("token", r.header("token")));
            return null;
        }));
        StubServer.route("api/account/delete", AccountRoutes::deleteAccount);
        // the same as the settings page asks for it (uid and token in the query)
        StubServer.route("api/rest/user/invalid", AccountRoutes::deleteAccount);
    }

    static Object deleteAccount(StubRequest r) {
        return withUser(r, u -> {
            u.deleted = true;
            StubServer.state().endSession(u, null);
            return null;
        });
    }

    /** Trusted devices of the user: md5 -> {deviceId, deviceBrand, deviceModel, loginTime} (extra "trustDevices"). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> trustDevices(StubState.User u) {
        return (Map<String, Object>) u.extra.computeIfAbsent("trustDevices", k -> new LinkedHashMap<String, Object>());
    }

    /** QR-code sign-in: a signed-in phone scans the code (sign), then approves or refuses it. */
    private static Object qrcode(StubRequest r, String from, String to) {
        return withUser(r, u -> {
            String sign = r.param("sign", "");
            if (sign.isEmpty()) return Reply.fail(1005, "二维码无效");
            String key = "qrcode:" + sign;
            Object state = StubServer.state().extra.get(key);
            if (from != null && !from.equals(state)) return Reply.fail(1006, "二维码已失效");
            StubServer.state().extra.put(key, to);
            return null;
        });
    }

    /** Session as the account SDK reads it; sessionId and token carry the sign-in token. */
    public static Map<String, Object> session(StubState.User u) {
        return session(u, u.token);
    }

    /** The session with the given token (the one the request signed in with). */
    public static Map<String, Object> session(StubState.User u, String token) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("uid", String.valueOf(u.uid));
        s.put("userName", String.valueOf(u.uid));
        s.put("nickName", u.nickName);
        s.put("mobile", u.phone);
        s.put("sessionId", token);
        s.put("token", token);
        s.put("sign", token);
        // 1 WeChat, 2 QQ, 3 both bound (AccountStatusUtils)
        s.put("isbindwxqq", (u.extra.containsKey("wx") ? 1 : 0) + (u.extra.containsKey("qq") ? 2 : 0));
        s.put("loginInfo", token);
        return s;
    }

    interface UserAction {
        Object apply(StubState.User u);
    }

    static Object withUser(StubRequest r, UserAction action) {
        StubState.User u = r.user();
        return u == null ? Reply.fail(NOT_SIGNED_IN, "登录已失效，请重新登录") : action.apply(u);
    }

    private static boolean phoneOk(StubRequest r) {
        String p = r.param("phone", r.param("mobile", ""));
        return p.matches("1\\d{10}");
    }

    private static Object login(StubRequest r) {
        StubState state = StubServer.state();
        String mode = r.param("loginmode", "username");
        StubState.User u;
        if ("auto".equals(mode)) {
            u = state.userByToken(r.param("auth"));
            if (u == null || !String.valueOf(u.uid).equals(r.param("uid", String.valueOf(u.uid)))) {
                return Reply.fail(NOT_SIGNED_IN, "登录已失效，请重新登录");
            }
            return session(u, r.param("auth"));
        }
        String phone = r.param("phone", r.param("username", r.param("mobile", "")));
        u = state.userByPhone(phone);
        String password = r.param("password");
        if ("qq".equals(mode) || "wx".equals(mode)) {
            // The identity is bound to the phone's account (a new one for a new phone), which it signs in to.
            if (r.param("openid", "").isEmpty()) return Reply.fail(NO_SUCH_USER, "授权失败");
            if (!phoneOk(r)) return Reply.fail(1004, "手机号格式错误");
            if (!StubState.SMS_CODE.equals(r.param("auth"))) return Reply.fail(WRONG_CODE, "验证码错误");
            if (u == null) u = state.addUser(phone, null);
            u.extra.put(mode, r.param("openid"));
        } else if (u == null) {
            return Reply.fail(NO_SUCH_USER, "账号不存在");
        } else if (password != null) {
            if (!password.equals(u.password)) return Reply.fail(WRONG_PASSWORD, "账号或密码错误");
        } else if (!StubState.SMS_CODE.equals(r.param("auth", r.param("code")))) {
            return Reply.fail(WRONG_CODE, "验证码错误");
        }
        state.newSession(u);
        // The phone signed in on becomes one of the account's trusted devices (keyed by its id).
        String deviceId = r.param("deviceId", "");
        if (!deviceId.isEmpty()) {
            trustDevices(u).put(deviceId, MainRoutes.map("deviceId", deviceId, "deviceBrand", r.param("deviceBrand"),
                    "deviceModel", r.param("deviceModel"), "loginTime", StubState.formatTime(System.currentTimeMillis())));
        }
        return session(u);
    }

    private static Object register(StubRequest r) {
        StubState state = StubServer.state();
        String phone = r.param("phone", "");
        if (!phoneOk(r)) return Reply.fail(1004, "手机号格式错误");
        if (state.userByPhone(phone) != null) return Reply.fail(USER_EXISTS, "该手机号已注册");
        if (!StubState.SMS_CODE.equals(r.param("code"))) return Reply.fail(WRONG_CODE, "验证码错误");
        StubState.User u = state.addUser(phone, r.param("password"));
        state.newSession(u);
        return session(u);
    }

    private static StubState state() {
        return StubServer.state();
    }

    private static Object resetPassword(StubRequest r) {
        StubState.User u = StubServer.state().userByPhone(r.param("phone", ""));
        if (u == null) return Reply.fail(NO_SUCH_USER, "账号不存在");
        if (!StubState.SMS_CODE.equals(r.param("code"))) return Reply.fail(WRONG_CODE, "验证码错误");
        u.password = r.param("password");
        state().endSession(u, null);
        return null;
    }

    private static Object modifyPassword(StubRequest r) {
        return withUser(r, u -> {
            String old = r.param("oldPassword");
            if (old != null && !old.equals(u.password)) return Reply.fail(WRONG_PASSWORD, "原密码错误");
            if (old == null && !StubState.SMS_CODE.equals(r.param("code"))) return Reply.fail(WRONG_CODE, "验证码错误");
            u.password = r.param("password");
            return null;
        });
    }
}
