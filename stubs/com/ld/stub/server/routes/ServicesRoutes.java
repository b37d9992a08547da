// Stand-in backend routes of the device services: device transfer to another account (checked
// like the real service: trade password, recipient, 24 h left, not lent, not under maintenance; SMS
// verification of the seller), its history, the trade (security) password, and data clone (backups of
// a cloud phone and clones of a backup onto other devices; done at once, since no device data lives here),
// and downloads of the object store's files (the drive's files a cloud phone fetches when one is pushed to it).
package com.ld.stub.server.routes;

import com.google.gson.JsonObject;
import com.ld.stub.server.Reply;
import com.ld.stub.server.StubRequest;
import com.ld.stub.server.StubServer;
import com.ld.stub.server.StubState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ServicesRoutes {
    /** state.extra keys: backup id -> backup, clone record id -> record (JsonObjects, as answered, plus "uid"). */
    public static final String BACKUPS = "services.backups";
    public static final String CLONES = "services.clones";
    public static final int NO_SUCH_RECORD = 2101;

    private ServicesRoutes() {
    }

    public static final int WRONG_PWD2ND = 2102;
    public static final int NO_SUCH_BUYER = 2103;
    public static final int NOT_TRANSFERABLE = 2104;
    public static final int WRONG_CODE = 1003;
    /** The number the seller texts the verification content to. */
    public static final String VERIFY_PHONE = "10690000";
    /** state.extra key: verifyTaskId -> pending transfer {uid, deviceIds, buyer}; transfer history records. */
    public static final String PENDING = "services.pendingTransfers";
    public static final String TRANSFERS = "services.transfers";

    public static void install() {
        installTransfer();
        installClone();
        // Devices friends lend the caller now (YunrestRoutes' lends), as the push page lists them.
        StubServer.route("api/rest/cph/device/borrow-device", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            List<Object> records = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Map<String, Object> lend : YunrestRoutes.lends()) {
                StubState.Device d = StubServer.state().devices.get(((Number) lend.get("deviceId")).longValue());
                if (d != null && String.valueOf(u.uid).equals(String.valueOf(lend.get("borrowerUid")))
                        && ((Number) lend.get("end")).longValue() > now) records.add(MainRoutes.deviceRecord(d));
            }
            return MainRoutes.map("current", 1, "size", records.size(), "pages", 1, "total", records.size(), "records", records);
        });
        // Downloads of the object store's files at the urls the OBS stand-in gives (endpoint
        // <server>/obs, then bucket/key): a drive file pushed to a cloud phone is fetched from there.
        StubServer.route("obs/*", r -> {
            java.io.File root = com.obs.services.ObsClient.rootDir();
            java.io.File file = new java.io.File(root, r.path.substring("obs/".length()));
            if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath() + java.io.File.separator)) {
                return Reply.http(404, "no such object");
            }
            return Reply.bytes(java.nio.file.Files.readAllBytes(file.toPath()), "application/octet-stream");
        });
    }

    static void installTransfer() {
        StubServer.route("api/rest/cph/device/transfer", ServicesRoutes::transfer);
        // Replaces MoneyRoutes' empty history (installed before this class).
        StubServer.route("api/rest/cph/transfer/history", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            return page(u, TRANSFERS, r);
        });
        // Replaces MoneyRoutes' answer: how the verification of a task stands (0 the seller's SMS not
        // received yet, 2 verified, -1 failed, with a note); a task it never gave answers no data.
        StubServer.route("api/rest/cph/transfer/verify/status", r -> {
            Integer status = MoneyRoutes.transferTasks().get(r.param("verifyTaskId", ""));
            if (status == null) return null;
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            if (status == -1) o.addProperty("note", "短信验证失败");
            return o;
        });
        // The trade password: set or changed with the SMS code of the account's phone.
        StubServer.route("api/rest/cph/user/pwd2nd/set", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            if (!StubState.SMS_CODE.equals(r.param("smsCode"))) return Reply.fail(WRONG_CODE, "验证码错误");
            String pwd = r.param("pwd2nd", "");
            if (pwd.length() < 6) return Reply.fail(1, "安全密码格式错误");
            u.tradePassword = pwd;
            return null;
        });
    }

    /**
     * Transfers the caller's devices to the account named by buyer (its phone). The seller confirms by
     * SMS: the answer is the verification (verifyTaskId, targetPhone, contentUp) and the devices move
     * when that SMS arrives (smsReceived).
     */
    static Object transfer(StubRequest r) {
        StubState.User u = DeviceRoutes.user(r);
        if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
        if (u.tradePassword == null) return Reply.fail(WRONG_PWD2ND, "请先设置安全密码");
        if (!u.tradePassword.equals(r.param("pwd2nd"))) return Reply.fail(WRONG_PWD2ND, "安全密码错误");
        StubState.User buyer = StubServer.state().userByPhone(r.param("buyer", ""));
        if (buyer == null || buyer.uid == u.uid) return Reply.fail(NO_SUCH_BUYER, "接收账号不存在");
        List<StubState.Device> devices = DeviceRoutes.devices(u, r.param("deviceIds"));
        if (devices == null || devices.isEmpty()) return Reply.fail(DeviceRoutes.NO_SUCH_DEVICE, "设备不存在");
        long now = System.currentTimeMillis();
        for (StubState.Device d : devices) {
            if (d.expiry - now < 24L * 3600 * 1000) return Reply.fail(NOT_TRANSFERABLE, "剩余时长不能低于24小时");
            Object lend = d.extra.get("lendEndTime");
            if (lend != null && parseTime(String.valueOf(lend)) > now) return Reply.fail(NOT_TRANSFERABLE, "设备授权中，无法进行转移操作");
            Object maintain = d.extra.get("maintainStatus");
            if (maintain != null && !"0".equals(String.valueOf(maintain))) return Reply.fail(NOT_TRANSFERABLE, "设备维护中，无法进行转移操作");
        }
        String task = "T" + StubServer.state().nextId();
        JsonObject pending = new JsonObject();
        pending.addProperty("uid", u.uid);
        pending.addProperty("deviceIds", r.param("deviceIds"));
        pending.addProperty("buyer", buyer.phone);
        pending.addProperty("contentUp", "ZR" + task.substring(1));
        pendingTransfers().put(task, pending);
        MoneyRoutes.transferTasks().put(task, 0);
        JsonObject verify = new JsonObject();
        verify.addProperty("verifyTaskId", task);
        verify.addProperty("targetPhone", VERIFY_PHONE);
        verify.add("contentUp", pending.get("contentUp"));
        verify.addProperty("deviceIds", r.param("deviceIds"));
        verify.addProperty("buyer", buyer.phone);
        return verify;
    }

    @SuppressWarnings("unchecked")
    static Map<String, JsonObject> pendingTransfers() {
        return (Map<String, JsonObject>) StubServer.state().extra.computeIfAbsent(PENDING, k -> new LinkedHashMap<String, JsonObject>());
    }

    /**
     * An SMS with [text] reached the service's number [to] (start.sh's sms: step): the transfer whose
     * verification text it is gets verified (smsReceived); any other SMS is ignored.
     */
    public static void smsSent(String to, String text) {
        if (!VERIFY_PHONE.equals(to)) return;
        String task = null;
        for (Map.Entry<String, JsonObject> e : pendingTransfers().entrySet()) {
            if (e.getValue().get("contentUp").getAsString().equals(text.trim())) task = e.getKey();
        }
        if (task != null) smsReceived(task);
    }

    /**
     * The seller's verification SMS reached the service (what the stand-in cannot see by itself; tests
     * and smsSent call it): the task is verified and the devices move to the buyer, who keeps their
     * expiry; the seller's history gets the transfer.
     */
    public static void smsReceived(String verifyTaskId) {
        JsonObject pending = pendingTransfers().remove(verifyTaskId);
        if (pending == null) return;
        StubState.User seller = StubServer.state().users.get(pending.get("uid").getAsLong());
        StubState.User buyer = StubServer.state().userByPhone(pending.get("buyer").getAsString());
        List<StubState.Device> devices = DeviceRoutes.devices(seller, pending.get("deviceIds").getAsString());
        if (buyer == null || devices == null) {
            MoneyRoutes.transferTasks().put(verifyTaskId, -1);
            return;
        }
        for (StubState.Device d : devices) {
            d.uid = buyer.uid;
            d.groupId = 0;
            long id = StubServer.state().nextId();
            JsonObject h = new JsonObject();
            h.addProperty("id", id);
            h.addProperty("uid", seller.uid);
            h.addProperty("deviceId", String.valueOf(d.id));
            h.addProperty("buyer", buyer.phone);
            h.addProperty("status", 2);
            h.addProperty("createTime", now());
            records(TRANSFERS).put(id, h);
        }
        MoneyRoutes.transferTasks().put(verifyTaskId, 2);
    }

    @SuppressWarnings("unchecked")
    static Map<Long, JsonObject> records(String key) {
        return (Map<Long, JsonObject>) StubServer.state().extra.computeIfAbsent(key, k -> new LinkedHashMap<Long, JsonObject>());
    }

    static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The caller's records of that key, newest first, as a page {current, size, pages, total, records}. */
    static JsonObject page(StubState.User u, String key, StubRequest r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : records(key).values()) {
            if (o.get("uid").getAsLong() == u.uid) mine.add(0, o);
        }
        int size = Math.max(1, r.intParam("size", 10));
        int current = Math.max(1, r.intParam("current", 1));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) list.add(mine.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", mine.size());
        page.addProperty("pages", Math.max(1, (mine.size() + size - 1) / size));
        page.add("records", list);
        return page;
    }

    /** The caller's record of that key named by the id parameter, or null. */
    static JsonObject own(StubState.User u, String key, String id) {
        try {
            JsonObject o = records(key).get(Long.parseLong(id));
            return o != null && o.get("uid").getAsLong() == u.uid ? o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void installClone() {
        StubServer.route("api/rest/cph/backup/create", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            StubState.Device d = DeviceRoutes.device(u, r.param("deviceId"));
            if (d == null) return Reply.fail(DeviceRoutes.NO_SUCH_DEVICE, "设备不存在");
            if (DeviceRoutes.expired(d)) return Reply.fail(DeviceRoutes.DEVICE_EXPIRED, "设备已到期");
            String name = r.param("name", "").trim();
            if (name.isEmpty()) return Reply.fail(1, "请输入备份名称");
            long id = StubServer.state().nextId();
            JsonObject b = new JsonObject();
            b.addProperty("id", id);
            b.addProperty("uid", u.uid);
            b.addProperty("name", name);
            b.addProperty("deviceId", d.id);
            b.addProperty("deviceName", d.name);
            b.addProperty("cardType", d.cardType);
            b.addProperty("ctime", now());
            b.addProperty("sizeBytes", 1024 * (d.extra.size() + 1));
            b.addProperty("status", 2);
            records(BACKUPS).put(id, b);
            return null;
        });
        StubServer.route("api/rest/cph/backup/delete", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            JsonObject b = own(u, BACKUPS, r.param("backupId"));
            if (b == null) return Reply.fail(NO_SUCH_RECORD, "备份不存在");
            records(BACKUPS).remove(b.get("id").getAsLong());
            return null;
        });
        StubServer.route("api/rest/cph/backup/rename", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            JsonObject b = own(u, BACKUPS, r.param("backupId"));
            if (b == null) return Reply.fail(NO_SUCH_RECORD, "备份不存在");
            String name = r.param("name", "").trim();
            if (name.isEmpty()) return Reply.fail(1, "请输入备份名称");
            b.addProperty("name", name);
            return null;
        });
        StubServer.route("api/rest/cph/backup/page", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            return page(u, BACKUPS, r);
        });
        // A finished backup onto the caller's other, unexpired devices (not its own source device).
        StubServer.route("api/rest/cph/backup/clone", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            JsonObject b = own(u, BACKUPS, r.param("backupId"));
            if (b == null || b.get("status").getAsInt() != 2) return Reply.fail(NO_SUCH_RECORD, "备份不存在");
            List<StubState.Device> targets = DeviceRoutes.devices(u, r.param("targetDeviceIds"));
            if (targets == null || targets.isEmpty()) return Reply.fail(DeviceRoutes.NO_SUCH_DEVICE, "设备不存在");
            for (StubState.Device t : targets) {
                if (t.id == b.get("deviceId").getAsLong()) return Reply.fail(1, "不能克隆到备份的设备");
                if (DeviceRoutes.expired(t)) return Reply.fail(DeviceRoutes.DEVICE_EXPIRED, "设备已到期");
            }
            com.google.gson.JsonArray started = new com.google.gson.JsonArray();
            for (StubState.Device t : targets) {
                long id = StubServer.state().nextId();
                JsonObject c = new JsonObject();
                c.addProperty("id", id);
                c.addProperty("uid", u.uid);
                c.addProperty("backupId", b.get("id").getAsLong());
                c.add("deviceId", b.get("deviceId"));
                c.add("deviceName", b.get("deviceName"));
                c.add("cardType", b.get("cardType"));
                c.addProperty("targetDeviceId", t.id);
                c.addProperty("targetDeviceName", t.name);
                c.addProperty("ctime", now());
                c.add("sizeBytes", b.get("sizeBytes"));
                c.addProperty("status", 2);
                records(CLONES).put(id, c);
                t.extra.put("clonedFrom", b.get("id").getAsLong());
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("backupId", b.get("id").getAsLong());
                s.addProperty("targetDeviceId", t.id);
                s.addProperty("status", 2);
                started.add(s);
            }
            return started;
        });
        StubServer.route("api/rest/cph/clone/page", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            return page(u, CLONES, r);
        });
        StubServer.route("api/rest/cph/clone/delete", r -> {
            StubState.User u = DeviceRoutes.user(r);
            if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            JsonObject c = own(u, CLONES, r.param("id"));
            if (c == null) return Reply.fail(NO_SUCH_RECORD, "克隆记录不存在");
            records(CLONES).remove(c.get("id").getAsLong());
            return null;
        });
    }
}
