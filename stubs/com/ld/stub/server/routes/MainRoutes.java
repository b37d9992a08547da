// Stand-in backend (see StubServer): what the start and the main screen ask for (remote config,
// update check, global data, client layout, server time, device type config, the device list count).
// DeviceRoutes (installed later) may replace the device-list routes with fuller ones.
package com.ld.stub.server.routes;

import com.ld.stub.server.Reply;
import com.ld.stub.server.StubRequest;
import com.ld.stub.server.StubServer;
import com.ld.stub.server.StubState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MainRoutes {
    private MainRoutes() {
    }

    public static void install() {
        StubServer.route("api/rest/sys/config/remote", r -> Reply.raw(remoteConfig()));
        // The published latest version, CODE:NAME from the setting ld.latestVersion (start.sh passes
        // LD_LATEST_VERSION on); by default the installed one, so no update dialog.
        StubServer.route("api/rest/sys/version/check", r -> {
            String[] latest = System.getProperty("ld.latestVersion", "82:4.0.10").split(":", 2);
            return map("versionCode", Integer.parseInt(latest[0].trim()), "versionName", latest[1].trim(),
                    "updateType", "0", "updateContent", "", "downloadUrl", StubServer.url() + "api/rest/sys/version/apk/" + latest[1].trim());
        });
        // The published version's package (a stand-in file naming the version).
        StubServer.route("api/rest/sys/version/apk/*", r -> Reply.bytes(
                ("XD cloud phone " + r.path.substring(r.path.lastIndexOf('/') + 1)).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                "application/vnd.android.package-archive"));
        StubServer.route("api/rest/sys/global/custom", r -> map("customerServiceUrl", ""));
        // The client names the user by userId (no token): the account's new-user and trade-password flags.
        StubServer.route("api/rest/sys/global", r -> {
            StubState.User u = r.param("userId") != null ? StubServer.state().userById(r.param("userId")) : r.user();
            boolean fresh = u == null || StubServer.state().devicesOf(u.uid).isEmpty();
            return map("isNewUser", fresh ? 1 : 0, "hasPwd2nd", u != null && u.tradePassword != null ? 1 : 0);
        });
        // The game library's tab shows unless the state's "main.gameLibraryTab" says false.
        StubServer.route("api/rest/sys/client/layout-visibility", r -> map("game_library",
                map("game_library_tab", map("display", StubServer.state().extra.getOrDefault("main.gameLibraryTab", true),
                        "threshold", 0))));
        StubServer.route("api/rest/sys/time/millis", r -> String.valueOf(System.currentTimeMillis()));
        StubServer.route("api/rest/cph/device/type-config", r -> MoneyRoutes.deviceTypes());
        StubServer.route("api/rest/cph/device/page-my-device", MainRoutes::deviceList);
        StubServer.route("api/rest/cph/device/my-device", MainRoutes::deviceList);
    }

    /** RemoteConfigBean is read without the envelope (getRemoteConfig returns the bean itself). */
    static Map<String, Object> remoteConfig() {
        return map("qq_group_key", "", "skip_safety_verify", false, "big_customer_min_price", "",
                "qiyu_app_key", "", "preview_interval_time", 2);
    }

    /** PhoneRsp page of the caller's devices (records as PhoneRsp.RecordsBean reads them). */
    static Object deviceList(StubRequest r) {
        StubState.User u = r.user();
        if (u == null) return Reply.fail(AccountRoutes.NOT_SIGNED_IN, "登录已失效，请重新登录");
        List<Object> records = new ArrayList<>();
        String group = r.param("groupId");
        for (StubState.Device d : StubServer.state().devicesOf(u.uid)) {
            if (group == null || group.equals("-1") || group.equals(String.valueOf(d.groupId))) records.add(deviceRecord(d));
        }
        return map("current", 1, "size", records.size(), "pages", 1, "total", records.size(), "records", records,
                "deviceStats", map("totalCount", records.size(), "lendCount", 0, "borrowCount", 0, "expiringSoonCount", 0));
    }

    /** One device as PhoneRsp.RecordsBean. */
    public static Map<String, Object> deviceRecord(StubState.Device d) {
        long remainMinutes = Math.max(0, (d.expiry - System.currentTimeMillis()) / 60000);
        Map<String, Object> m = map("deviceId", d.id, "alias", d.name, "note", d.name, "groupId", d.groupId,
                "cardType", d.cardType, "deviceStatus", d.status,
                // the server's words for the state (PhoneListSimpleAdapter shows them): 2 runs
                "deviceStatusDesc", d.status == 2 ? "运行中" : "", "useStatus", 1, "publicIp", d.publicIp,
                // The port the streaming stand-in serves this device on.
                "accessPort", String.valueOf(com.ld.cloudsdk.Client.portOf(String.valueOf(d.id))), "root", 0,
                "startTime", StubState.formatTime(d.expiry - 30L * 24 * 3600 * 1000),
                "endTime", StubState.formatTime(d.expiry), "remainTime", remainMinutes,
                "osVersion", "Android 10");
        m.putAll(d.extra);
        return m;
    }

    /** map("k1", v1, "k2", v2, ...) keeping the order. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }
}
