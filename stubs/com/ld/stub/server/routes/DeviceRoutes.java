// Stand-in backend (see StubServer): the cloud-phone device endpoints of the home module (device list,
// device card, rename, restart, reset, batch operations, groups, stream address). Devices and groups
// live in StubState; an expired device refuses operations as the real service does.
package com.ld.stub.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ld.stub.server.Reply;
import com.ld.stub.server.StubRequest;
import com.ld.stub.server.StubServer;
import com.ld.stub.server.StubState;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.ld.stub.server.routes.MainRoutes.map;

public final class DeviceRoutes {
    /** Code of a refused operation on an expired device. */
    public static final int DEVICE_EXPIRED = 2001;
    /** Code of a device id that is not the caller's. */
    public static final int NO_SUCH_DEVICE = 2002;
    /** Code of a group name already taken or empty. */
    public static final int BAD_GROUP = 2003;
    /** Devices whose rent ends within this many millis count as expiring soon. */
    static final long SOON = 3L * 24 * 3600 * 1000;

    private DeviceRoutes() {
    }

    public static void install() {
        StubServer.route("api/rest/cph/device/page-my-device", DeviceRoutes::page);
        StubServer.route("api/rest/cph/device/my-device", DeviceRoutes::page);
        StubServer.route("api/rest/cph/device/list", DeviceRoutes::page);
        StubServer.route("api/rest/cph/device/info", r -> withDevice(r, false, d -> MainRoutes.deviceRecord(d)));
        StubServer.route("api/rest/cph/device/replace", r -> withDevice(r, false, d -> MainRoutes.deviceRecord(d)));
        StubServer.route("api/rest/cph/device/address", r -> withDevice(r, true, d ->
                map("deviceId", d.id, "publicIp", d.publicIp, "ip", d.publicIp, "accessPort", "9000", "port", 9000)));
        StubServer.route("api/rest/cph/device/remark", DeviceRoutes::remark);
        StubServer.route("api/rest/cph/device/batch/remark", DeviceRoutes::remark);
        StubServer.route("api/rest/cph/device/restart", r -> operate(r, "restarts"));
        StubServer.route("api/rest/cph/device/batch/reboot", r -> operate(r, "restarts"));
        StubServer.route("api/rest/cph/device/reset", r -> operate(r, "resets"));
        StubServer.route("api/rest/cph/device/batch/reset", r -> operate(r, "resets"));
        StubServer.route("api/rest/cph/device/msg/detail", r -> map("total", 0, "records", new ArrayList<>()));
        StubServer.route("api/rest/cph/sale/info", r -> map("id", 0, "title", "", "content", ""));
        StubServer.route("api/rest/cph/device/group/list", DeviceRoutes::groups);
        StubServer.route("api/rest/cph/device/group/save", DeviceRoutes::saveGroup);
        StubServer.route("api/rest/cph/device/group/delete", DeviceRoutes::deleteGroup);
        StubServer.route("api/rest/cph/device/group/set", DeviceRoutes::setGroup);
        StubServer.route("api/rest/sys/guide/page", r -> guidePage());
    }

    /** The beginner guide's tier cards (GuidePageInfo: type, title, contentList, tagList, gameList). */
    static List<Object> guidePage() {
        List<Object> tiers = new ArrayList<>();
        tiers.add(map("type", "VIP", "title", "VIP 云手机", "contentList", List.of("8 核 4G 内存 64G 存储", "24 小时在线挂机"),
                "tagList", List.of("挂机", "多开"), "gameList", List.of("Game A", "Game B")));
        tiers.add(map("type", "GVIP", "title", "GVIP 云手机", "contentList", List.of("8 核 8G 内存 128G 存储", "大型游戏流畅运行"),
                "tagList", List.of("高帧率", "大型游戏"), "gameList", List.of("Game C")));
        return tiers;
    }

    /**
     * One page of the caller's devices: groupId (-1/absent = all), lendStatus 3 = expiring soon,
     * orders [{asc, column}] (column endTime, note, startTime or cardType), current, size.
     */
    static Object page(StubRequest r) {
        StubState.User u = user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        List<StubState.Device> all = StubServer.state().devicesOf(u.uid);
        long now = System.currentTimeMillis();
        int soon = 0;
        for (StubState.Device d : all) if (d.expiry - now < SOON) soon++;
        int groupId = r.intParam("groupId", -1);
        int lend = r.intParam("lendStatus", 0);
        List<StubState.Device> chosen = new ArrayList<>();
        for (StubState.Device d : all) {
            if (groupId > 0 && d.groupId != groupId) continue;
            if (lend == 3 && d.expiry - now >= SOON) continue;
            chosen.add(d);
        }
        Comparator<StubState.Device> order = order(r.json.get("orders"));
        if (order != null) chosen.sort(order);
        int size = Math.max(1, r.intParam("size", 100));
        int current = Math.max(1, r.intParam("current", 1));
        int from = Math.min(chosen.size(), (current - 1) * size);
        int to = Math.min(chosen.size(), from + size);
        List<Object> records = new ArrayList<>();
        for (StubState.Device d : chosen.subList(from, to)) records.add(MainRoutes.deviceRecord(d));
        int pages = (chosen.size() + size - 1) / size;
        return map("current", current, "size", size, "pages", pages, "total", chosen.size(), "records", records,
                "deviceStats", map("totalCount", all.size(), "lendCount", 0, "borrowCount", 0, "expiringSoonCount", soon));
    }

    /** The sort of the request's first order key, or null for server order (id). */
    static Comparator<StubState.Device> order(JsonElement orders) {
        if (orders == null || !orders.isJsonArray() || orders.getAsJsonArray().size() == 0) return null;
        JsonObject first = orders.getAsJsonArray().get(0).getAsJsonObject();
        boolean asc = !first.has("asc") || first.get("asc").getAsBoolean();
        String column = first.has("column") ? first.get("column").getAsString() : "";
        Comparator<StubState.Device> c;
        switch (column) {
            case "endTime":
                c = Comparator.comparingLong(d -> d.expiry);
                break;
            case "note":
                c = Comparator.comparing(DeviceRoutes::name);
                break;
            case "cardType":
                c = Comparator.comparingInt(d -> d.cardType);
                break;
            case "startTime":
                c = Comparator.comparingLong(d -> d.id);
                break;
            default:
                return null;
        }
        return asc ? c : c.reversed();
    }

    static String name(StubState.Device d) {
        Object note = d.extra.get("note");
        return note != null ? String.valueOf(note) : d.name;
    }

    interface DeviceAnswer {
        Object answer(StubState.Device d);
    }

    /** Runs the answer for the caller's device "deviceId"; expired ones are refused when asked. */
    static Object withDevice(StubRequest r, boolean refuseExpired, DeviceAnswer answer) {
        StubState.User u = user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        StubState.Device d = device(u, r.param("deviceId"));
        if (d == null) return Reply.fail(NO_SUCH_DEVICE, "设备不存在");
        if (refuseExpired && expired(d)) return Reply.fail(DEVICE_EXPIRED, "设备已过期");
        return answer.answer(d);
    }

    /** Rename (alias) and/or note of one device, or the note of several (deviceIds). */
    static Object remark(StubRequest r) {
        StubState.User u = user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        List<StubState.Device> targets = devices(u, r.param("deviceIds") != null ? r.param("deviceIds") : r.param("deviceId"));
        if (targets == null) return Reply.fail(NO_SUCH_DEVICE, "设备不存在");
        for (StubState.Device d : targets) if (expired(d)) return Reply.fail(DEVICE_EXPIRED, "设备已过期");
        for (StubState.Device d : targets) {
            String alias = r.param("alias");
            if (alias != null && !alias.isEmpty()) {
                d.name = alias;
                d.extra.put("alias", alias);
            }
            String note = r.param("note");
            if (note != null && !note.isEmpty()) d.extra.put("note", note);
        }
        return null;
    }

    /** Restart or reset: each device's counter under key goes up by one; all or none. */
    static Object operate(StubRequest r, String key) {
        StubState.User u = user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        List<StubState.Device> targets = devices(u, r.param("deviceIds"));
        if (targets == null || targets.isEmpty()) return Reply.fail(NO_SUCH_DEVICE, "设备不存在");
        for (StubState.Device d : targets) if (expired(d)) return Reply.fail(DEVICE_EXPIRED, "设备已过期");
        for (StubState.Device d : targets) d.extra.put(key, count(d, key) + 1);
        return null;
    }

    /** How many times the device got the operation counted under key ("restarts", "resets"). */
    public static int count(StubState.Device d, String key) {
        Object v = d.extra.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    static Object groups(StubRequest r) {
        StubState.User u = user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        String filter = r.param("groupName", "");
        List<Object> out = new ArrayList<>();
        for (StubState.Group g : StubServer.state().groupsOf(u.uid)) {
            if (!filter.isEmpty() && !g.name.contains(filter)) continue;
            int n = 0;
            for (StubState.Device d : StubServer.state().devicesOf(u.uid)) if (d.groupId == g.id) n++;
            out.add(map("id", g.id, "groupName", g.name, "deviceNum", n));
        }
        return out;
    }

    /** New group, or rename of group "id". */
    static Object saveGroup(StubRequest r) {
        StubState.User u = user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        String name = r.param("groupName", "").trim();
        if (name.isEmpty()) return Reply.fail(BAD_GROUP, "分组名称不能为空");
        long id = r.intParam("id", 0);
        for (StubState.Group g : StubServer.state().groupsOf(u.uid)) {
            if (g.name.equals(name) && g.id != id) return Reply.fail(BAD_GROUP, "分组名称已存在");
        }
        if (id > 0) {
            StubState.Group g = StubServer.state().groups.get(id);
            if (g == null || g.uid != u.uid) return Reply.fail(BAD_GROUP, "分组不存在");
            g.name = name;
            return map("id", g.id, "groupName", g.name);
        }
        StubState.Group g = StubServer.state().addGroup(u.uid, name);
        return map("id", g.id, "groupName", g.name);
    }

    /** Deletes a group; its devices become ungrouped (groupId 0). */
    static Object deleteGroup(StubRequest r) {
        StubState.User u = user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        long id = r.intParam("groupId", 0);
        StubState.Group g = StubServer.state().groups.get(id);
        if (g == null || g.uid != u.uid) return Reply.fail(BAD_GROUP, "分组不存在");
        StubServer.state().groups.remove(id);
        for (StubState.Device d : StubServer.state().devicesOf(u.uid)) if (d.groupId == id) d.groupId = 0;
        return null;
    }

    /** Moves devices (ids joined by ',' or a JSON array) into group "groupId" (0 = ungrouped). */
    static Object setGroup(StubRequest r) {
        StubState.User u = user(r);
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        long groupId = r.intParam("groupId", 0);
        if (groupId > 0) {
            StubState.Group g = StubServer.state().groups.get(groupId);
            if (g == null || g.uid != u.uid) return Reply.fail(BAD_GROUP, "分组不存在");
        }
        List<StubState.Device> targets = devices(u, r.param("deviceIds"));
        if (targets == null) return Reply.fail(NO_SUCH_DEVICE, "设备不存在");
        for (StubState.Device d : targets) d.groupId = groupId;
        return null;
    }

    /** The caller: the token of StubRequest.user(), or the app's X-Token header (HeaderInterceptor). */
    static StubState.User user(StubRequest r) {
        StubState.User u = r.user();
        return u != null ? u : StubServer.state().userByToken(r.header("x-token"));
    }

    static boolean expired(StubState.Device d) {
        return d.expiry <= System.currentTimeMillis();
    }

    static StubState.Device device(StubState.User u, String id) {
        if (id == null) return null;
        try {
            StubState.Device d = StubServer.state().devices.get(Long.parseLong(id.trim()));
            return d != null && d.uid == u.uid ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The caller's devices named by "1,2", "[1,2]" or [{"deviceId":1}]; null if any is not theirs. */
    static List<StubState.Device> devices(StubState.User u, String ids) {
        List<StubState.Device> out = new ArrayList<>();
        if (ids == null || ids.trim().isEmpty()) return out;
        List<String> parts = new ArrayList<>();
        String text = ids.trim();
        if (text.startsWith("[")) {
            JsonArray array = JsonParser.parseString(text).getAsJsonArray();
            for (JsonElement e : array) {
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    parts.add(o.has("deviceId") ? o.get("deviceId").getAsString() : o.get("id").getAsString());
                } else {
                    parts.add(e.getAsString());
                }
            }
        } else {
            for (String p : text.split(",")) if (!p.trim().isEmpty()) parts.add(p);
        }
        for (String p : parts) {
            StubState.Device d = device(u, p);
            if (d == null) return null;
            out.add(d);
        }
        return out;
    }
}
