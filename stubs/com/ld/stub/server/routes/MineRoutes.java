// Stand-in backend (see StubServer): the mine tab's server side — message list, activation codes,
// help-centre articles, push settings, cloud-message app configs, welfare code redemption (a 10 yuan coupon).
// Activation codes: one valid unused code per the seed (VALID_CODE, 30 days: on the device sent, else a new device);
// anything else is answered with INVALID_CODE, a used one with USED_CODE.
package com.ld.stub.server.routes;

import com.ld.stub.server.Reply;
import com.ld.stub.server.StubRequest;
import com.ld.stub.server.StubServer;
import com.ld.stub.server.StubState;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MineRoutes {
    public static final String VALID_CODE = "LDACTIVE0001";
    public static final int INVALID_CODE = 2001;
    public static final int USED_CODE = 2002;
    public static final String INVALID_MSG = "激活码不存在";
    public static final String USED_MSG = "激活码已被使用";
    /** Help article seeded with id 1 (text) and 2 (video). */
    public static final String ARTICLE_TITLE = "如何使用云手机";
    /** Welfare (coupon) redemption code valid once per user; the activity server answers {code, message} bare. */
    public static final String WELFARE_CODE = "WELFARE2026";
    public static final String WELFARE_OK_MSG = "兑换成功，获得10元优惠券";
    public static final String WELFARE_BAD_MSG = "兑换码无效或已使用";

    private MineRoutes() {
    }

    public static void install() {
        StubServer.route("api/rest/sys/msg/list", r -> withUser(r, u -> messages(u, r.intParam("msgType", 0))));
        StubServer.route("api/rest/active-code/check", r -> withUser(r, u -> checkCode(r)));
        StubServer.route("api/rest/active-code/confirm", r -> withUser(r, u -> {
            Object checked = checkCode(r);
            if (checked instanceof Reply) return checked;
            // The code gives what its check answers: durationHour more on the device sent, or without one
            // a new device of the code's cardType for durationHour.
            Map<?, ?> code = (Map<?, ?>) checked;
            long millis = ((Integer) code.get("durationHour")) * 3_600_000L;
            StubState state = StubServer.state();
            int deviceId = r.intParam("deviceId", 0);
            if (deviceId != 0) {
                StubState.Device d = state.devices.get((long) deviceId);
                if (d == null || d.uid != u.uid) return Reply.fail(INVALID_CODE, "设备不存在");
                d.expiry = Math.max(d.expiry, System.currentTimeMillis()) + millis;
            } else {
                long group = state.groups.values().stream().filter(g -> g.uid == u.uid).map(g -> g.id).findFirst().orElse(0L);
                StubState.Device d = state.addDevice(u.uid, "Cloud phone " + (state.devicesOf(u.uid).size() + 1), group,
                        System.currentTimeMillis() + millis);
                d.cardType = (Integer) code.get("cardType");
            }
            usedCodes().add(r.param("activeCode"));
            return null;
        }));
        StubServer.route("api/active-code/page-history", r -> page(new ArrayList<>(), 1));
        StubServer.route("api/rest/content/article/list", r -> page(articleList(), r.intParam("current", 1)));
        StubServer.route("api/rest/content/article", r -> {
            Map<String, Object> a = article(r.intParam("id", 0));
            return a == null ? Reply.fail(404, "文章不存在") : a;
        });
        StubServer.route("api/rest/sys/msg/push-settings/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(map("type", 5, "name", "云消息同步", "enabled", pushSettings().getOrDefault(5, true)));
            list.add(map("type", 6, "name", "显示消息内容", "enabled", pushSettings().getOrDefault(6, false)));
            return list;
        });
        StubServer.route("api/rest/sys/msg/push-settings/update", r -> {
            JsonObject body = r.json;
            int type = body != null && body.has("type") ? body.get("type").getAsInt() : r.intParam("type", 0);
            if (type != 5 && type != 6) return Reply.fail(400, "unknown setting");
            pushSettings().put(type, body != null && body.has("enabled") && body.get("enabled").getAsBoolean());
            return null;
        });
        // Cloud message: the apps of the user's devices whose notifications are synced (an add replaces the list with
        // the picked devices x apps) and how often they are synced (minutes).
        StubServer.route("api/rest/sys/msg/push-app-message-configs/list", r -> withUser(r, u -> {
            List<String> ids = r.param("deviceIds") == null ? null : java.util.Arrays.asList(r.param("deviceIds").split(","));
            List<Map<String, Object>> configs = new ArrayList<>();
            for (Map<String, Object> c : appMessageConfigs(u)) {
                if (ids == null || ids.contains(String.valueOf(c.get("deviceId")))) configs.add(c);
            }
            return map("configs", configs);
        }));
        StubServer.route("api/rest/sys/msg/push-app-message-configs/add", r -> withUser(r, u -> {
            if (r.json == null || !r.json.has("configs") || !r.json.get("configs").isJsonArray()) return Reply.fail(400, "configs");
            List<Map<String, Object>> configs = appMessageConfigs(u);
            configs.clear();
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray("configs")) {
                JsonObject c = e.getAsJsonObject();
                configs.add(map("deviceId", c.get("deviceId").getAsInt(), "packageName", c.get("packageName").getAsString(),
                        "appName", c.has("appName") && !c.get("appName").isJsonNull() ? c.get("appName").getAsString() : null,
                        "enabled", !c.has("enabled") || c.get("enabled").isJsonNull() || c.get("enabled").getAsBoolean()));
            }
            return configs.size();
        }));
        StubServer.route("api/rest/sys/msg/push-app-message-configs/frequency/list", r -> withUser(r, u ->
                map("frequencyMinutes", u.extra.getOrDefault("mine.appMessageFrequency", 5))));
        StubServer.route("api/rest/sys/msg/push-app-message-configs/frequency/update", r -> withUser(r, u -> {
            int minutes = r.json != null && r.json.has("frequencyMinutes") ? r.json.get("frequencyMinutes").getAsInt() : 0;
            if (minutes < 1) return Reply.fail(400, "同步频率无效");
            u.extra.put("mine.appMessageFrequency", minutes);
            return null;
        }));
        StubServer.route("api/external/exchange/coupon", r -> {
            String key = "mine.welfare." + r.param("uid");
            StubState.User u = StubServer.state().userById(r.param("uid"));
            boolean ok = WELFARE_CODE.equals(r.param("redemptionCode")) && u != null
                    && StubServer.state().extra.putIfAbsent(key, Boolean.TRUE) == null;
            if (ok) {
                // The 10 yuan coupon the answer tells of, in the user's coupons for 30 days.
                StubState.Coupon c = new StubState.Coupon();
                c.id = StubServer.state().nextId();
                c.uid = u.uid;
                c.name = "10元优惠券";
                c.amountCents = 1000;
                c.expiry = System.currentTimeMillis() + 30L * 24 * 3_600_000L;
                StubServer.state().coupons.put(c.id, c);
            }
            return Reply.raw(map("code", ok ? 0 : 1, "message", ok ? WELFARE_OK_MSG : WELFARE_BAD_MSG));
        });
    }

    private static Object withUser(StubRequest r, java.util.function.Function<StubState.User, Object> f) {
        StubState.User u = r.user();
        if (u == null) u = StubServer.state().userByToken(r.header("x-token")); // the app's HeaderInterceptor
        if (u == null) u = StubServer.state().userById(r.param("uid"));
        return u == null ? Reply.fail(AccountRoutes.NOT_SIGNED_IN, "请先登录") : f.apply(u);
    }

    /** Push settings by type (5 cloud message sync, 6 show message content) as the user last set them. */
    @SuppressWarnings("unchecked")
    public static Map<Integer, Boolean> pushSettings() {
        return (Map<Integer, Boolean>) StubServer.state().extra.computeIfAbsent("mine.pushSettings", k -> new LinkedHashMap<Integer, Boolean>());
    }

    /** The user's cloud-message app configs: {deviceId, packageName, appName, enabled}. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> appMessageConfigs(StubState.User u) {
        return (List<Map<String, Object>>) u.extra.computeIfAbsent("mine.appMessageConfigs", k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static List<String> usedCodes() {
        return (List<String>) StubServer.state().extra.computeIfAbsent("mine.usedCodes", k -> new ArrayList<String>());
    }

    private static Object checkCode(StubRequest r) {
        String code = r.param("activeCode");
        if (!VALID_CODE.equals(code)) return Reply.fail(INVALID_CODE, INVALID_MSG);
        if (usedCodes().contains(code)) return Reply.fail(USED_CODE, USED_MSG);
        return map("alias", "", "deviceId", null, "remainHours", 0, "cardType", 1,
                "cardTypeDesc", "标准版", "durationHour", 30 * 24);
    }

    private static List<Map<String, Object>> messages(StubState.User u, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubState.Message m : StubServer.state().messages.values()) {
            if (m.uid != u.uid && m.uid != 0) continue;
            list.add(map("id", m.id, "category", m.type, "msgTitle", m.title, "msgContent", m.content,
                    "createTime", StubState.formatTime(m.time), "linkType", 0, "msgLink", "", "msgImgUrl", ""));
        }
        return list;
    }

    private static List<Map<String, Object>> articleList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            Map<String, Object> a = article(id);
            list.add(map("id", String.valueOf(id), "title", a.get("title"), "type", a.get("type"), "ctime", a.get("ctime")));
        }
        return list;
    }

    private static Map<String, Object> article(int id) {
        if (id == 1) {
            return map("id", 1, "title", ARTICLE_TITLE, "author", "客服", "ctime", "2026-01-01", "type", "RTEXT",
                    "content", "<p>打开云手机列表，点击设备即可进入。</p>", "thumbup", 3, "isThumbup", 0, "isFavorite", 0, "comments", 0);
        }
        if (id == 2) {
            return map("id", 2, "title", "视频教程", "author", "客服", "ctime", "2026-01-02", "type", "VIDEO",
                    "content", "http://127.0.0.1/video.mp4", "thumbup", 0, "isThumbup", 0, "isFavorite", 0, "comments", 0);
        }
        return null;
    }

    private static Map<String, Object> page(List<?> records, int current) {
        return map("records", records, "current", current, "pages", 1, "total", records.size());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
