// Stand-in backend (see StubServer): the authorize (lend a cloud phone to another account) endpoints.
// Lends live in StubState.extra "lends"; a lent device carries "lendEndTime" in its extra (the device
// list shows it as authorized and transfer refuses it). Like the real service it refuses lending a
// device that is not the caller's, expired or already lent, to an unknown account or the caller
// itself, or for longer than the device's remaining rent.
package com.ld.stub.server.routes;

import com.ld.stub.server.Reply;
import com.ld.stub.server.StubRequest;
import com.ld.stub.server.StubServer;
import com.ld.stub.server.StubState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ld.stub.server.routes.MainRoutes.map;

public final class YunrestRoutes {
    /** Code of a borrower account that is unknown or the caller's own. */
    public static final int BAD_BORROWER = 2101;
    /** Code of a lend that is refused for the device or the hours asked. */
    public static final int NOT_LENDABLE = 2102;
    /** StubState.extra key of the lends (a List of maps, see {@link #lend}). */
    public static final String LENDS = "lends";
    static final long HOUR = 3600L * 1000;

    private YunrestRoutes() {
    }

    public static void install() {
        StubServer.route("api/rest/cph/device/lend", YunrestRoutes::lend);
        StubServer.route("api/rest/cph/device/lend/list", YunrestRoutes::lentDevices);
        StubServer.route("api/rest/cph/device/lend/history", r -> history(r, "lenderUid"));
        StubServer.route("api/rest/cph/device/borrow/history", r -> history(r, "borrowerUid"));
        StubServer.route("api/rest/cph/device/lend/cancel", YunrestRoutes::cancel);
        StubServer.route("api/rest/cph/device/lend/add-time", YunrestRoutes::addTime);
        StubServer.route("api/rest/cph/device/lend/policy", YunrestRoutes::policy);
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> lends() {
        return (List<Map<String, Object>>) StubServer.state().extra.computeIfAbsent(LENDS, k -> new ArrayList<>());
    }

    /** Lends deviceIds to borrower (phone or uid) for hours, canReplace/canReset 1 or 0; answers {id}. */
    static Object lend(StubRequest r) {
        StubState.User u = DeviceRoutes.user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        List<StubState.Device> targets = DeviceRoutes.devices(u, r.param("deviceIds"));
        if (targets == null || targets.isEmpty()) return Reply.fail(DeviceRoutes.NO_SUCH_DEVICE, "设备不存在");
        String account = r.param("borrower", "").trim();
        boolean byPhone = StubServer.state().userByPhone(account) != null;
        StubState.User borrower = byPhone ? StubServer.state().userByPhone(account) : StubServer.state().userById(account);
        if (borrower == null || borrower.deleted) return Reply.fail(BAD_BORROWER, "授权账号不存在");
        if (borrower.uid == u.uid) return Reply.fail(BAD_BORROWER, "不能授权给自己");
        int hours = r.intParam("hours", 0);
        if (hours <= 0) return Reply.fail(NOT_LENDABLE, "请输入授权时长");
        long now = System.currentTimeMillis();
        for (StubState.Device d : targets) {
            if (DeviceRoutes.expired(d)) return Reply.fail(DeviceRoutes.DEVICE_EXPIRED, "设备已过期");
            if (lentUntil(d) > now) return Reply.fail(NOT_LENDABLE, "设备授权中");
            if (now + hours * HOUR > d.expiry) return Reply.fail(NOT_LENDABLE, "授权时长不能超过设备剩余时长");
        }
        long id = StubServer.state().nextId();
        for (StubState.Device d : targets) {
            long end = now + hours * HOUR;
            d.extra.put("lendEndTime", StubState.formatTime(end));
            lends().add(map("id", id, "deviceId", d.id, "lenderUid", u.uid, "borrowerUid", borrower.uid,
                    "borrower", account, "borrowerPhone", borrower.phone, "type", byPhone ? 2 : 1,
                    "start", now, "end", end, "canReplace", r.intParam("canReplace", 1), "canReset", r.intParam("canReset", 1)));
        }
        return map("id", id);
    }

    /** The caller's devices lent out now, with the borrower and the lend window. */
    static Object lentDevices(StubRequest r) {
        StubState.User u = DeviceRoutes.user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : lends()) {
            StubState.Device d = StubServer.state().devices.get((Long) l.get("deviceId"));
            if (!l.get("lenderUid").equals(u.uid) || (Long) l.get("end") <= now || d == null) continue;
            out.add(map("deviceId", d.id, "cardType", d.cardType, "note", DeviceRoutes.name(d), "alias", d.name,
                    "type", l.get("type"), "uid", String.valueOf(l.get("borrowerUid")), "borrowerPhone", l.get("borrowerPhone"),
                    "startTime", StubState.formatTime((Long) l.get("start")), "endTime", StubState.formatTime((Long) l.get("end")),
                    "expireTime", StubState.formatTime(d.expiry), "canReplace", l.get("canReplace"), "canReset", l.get("canReset")));
        }
        return out;
    }

    /** Every lend where the caller is the lender (lend history) or the borrower (borrow history), newest first. */
    static Object history(StubRequest r, String side) {
        StubState.User u = DeviceRoutes.user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        List<Object> records = new ArrayList<>();
        for (Map<String, Object> l : lends()) {
            if (!l.get(side).equals(u.uid)) continue;
            records.add(0, map("deviceId", l.get("deviceId"), "type", l.get("type"), "borrower", l.get("borrower"),
                    "borrowerPhone", l.get("borrowerPhone"), "lenderUid", String.valueOf(l.get("lenderUid")),
                    "ctime", StubState.formatTime((Long) l.get("start")), "endTime", StubState.formatTime((Long) l.get("end")),
                    "canReplace", l.get("canReplace"), "canReset", l.get("canReset")));
        }
        return map("total", records.size(), "records", records);
    }

    /** Ends the current lends of the caller's devices deviceIds now. */
    static Object cancel(StubRequest r) {
        StubState.User u = DeviceRoutes.user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        List<StubState.Device> targets = DeviceRoutes.devices(u, r.param("deviceIds"));
        if (targets == null || targets.isEmpty()) return Reply.fail(DeviceRoutes.NO_SUCH_DEVICE, "设备不存在");
        long now = System.currentTimeMillis();
        for (StubState.Device d : targets) {
            d.extra.remove("lendEndTime");
            for (Map<String, Object> l : lends()) {
                if (l.get("deviceId").equals(d.id) && (Long) l.get("end") > now) l.put("end", now);
            }
        }
        return null;
    }

    /** Lengthens the current lends of the caller's devices deviceIds by hours, never past a device's rent end. */
    static Object addTime(StubRequest r) {
        List<Map<String, Object>> current = currentLends(r);
        if (current == null) return Reply.fail(DeviceRoutes.NO_SUCH_DEVICE, "设备不存在");
        int hours = r.intParam("hours", 0);
        if (hours <= 0) return Reply.fail(NOT_LENDABLE, "请输入授权时长");
        for (Map<String, Object> l : current) {
            StubState.Device d = StubServer.state().devices.get((Long) l.get("deviceId"));
            if ((Long) l.get("end") + hours * HOUR > d.expiry) return Reply.fail(NOT_LENDABLE, "授权时长不能超过设备剩余时长");
        }
        for (Map<String, Object> l : current) {
            l.put("end", (Long) l.get("end") + hours * HOUR);
            StubServer.state().devices.get((Long) l.get("deviceId")).extra.put("lendEndTime", StubState.formatTime((Long) l.get("end")));
        }
        return null;
    }

    /** Sets the borrower's replace/reset rights (1 may, 0 may not) of the current lends of deviceIds. */
    static Object policy(StubRequest r) {
        List<Map<String, Object>> current = currentLends(r);
        if (current == null) return Reply.fail(DeviceRoutes.NO_SUCH_DEVICE, "设备不存在");
        for (Map<String, Object> l : current) {
            l.put("canReplace", r.intParam("canReplace", 1));
            l.put("canReset", r.intParam("canReset", 1));
        }
        return null;
    }

    /** The current lends of the caller's devices deviceIds; null if one is not the caller's or not lent. */
    static List<Map<String, Object>> currentLends(StubRequest r) {
        StubState.User u = DeviceRoutes.user(r);
        List<StubState.Device> targets = u == null ? null : DeviceRoutes.devices(u, r.param("deviceIds"));
        if (targets == null || targets.isEmpty()) return null;
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (StubState.Device d : targets) {
            Map<String, Object> found = null;
            for (Map<String, Object> l : lends()) {
                if (l.get("deviceId").equals(d.id) && (Long) l.get("end") > now) found = l;
            }
            if (found == null) return null;
            out.add(found);
        }
        return out;
    }

    /** Until when the device is lent (0 = not lent). */
    static long lentUntil(StubState.Device d) {
        long now = System.currentTimeMillis();
        long until = 0;
        for (Map<String, Object> l : lends()) {
            if (l.get("deviceId").equals(d.id) && (Long) l.get("end") > now) until = Math.max(until, (Long) l.get("end"));
        }
        return until;
    }
}
