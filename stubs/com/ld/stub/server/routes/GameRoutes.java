// Stand-in routes of the game part: the game store's backend (a small catalogue of games, every "more" and category list shows it, in
// StubServer.state().extra "game.catalogue", "more" pages, store entries by package, the packages
// themselves under api/game/apk/<id>) and the cloud drive's backend (file list, space, md5 check, save,
// delete, absent, object-storage credentials). Files live in StubServer.state().extra under
// "drive.files"; the bytes themselves go to the object-storage stand-in (com.obs.services.ObsClient).
package com.ld.stub.server.routes;

import com.ld.stub.server.Reply;
import com.ld.stub.server.StubRequest;
import com.ld.stub.server.StubServer;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class GameRoutes {
    /** Drive quota of every user: 10 GiB. */
    public static final long DRIVE_SIZE = 10L * 1024 * 1024 * 1024;
    /** The drive's RSA key: its modulus is published as the setting the app reads (ld.drive.rsaModulus). */
    private static KeyPair driveKey;

    private GameRoutes() {
    }

    /** Size in bytes of every game package the store stand-in serves. */
    public static final int APK_SIZE = 256 * 1024;

    public static void install() {
        publishDriveKey();
        StubServer.route("api/game/more", req -> {
            List<Map<String, Object>> games = catalogue();
            int from = Math.max(0, req.intParam("from", 0));
            int to = Math.max(0, req.intParam("to", 20));
            Map<String, Object> block = new LinkedHashMap<>();
            block.put("id", req.intParam("id", 0));
            block.put("attr", req.param("attr", ""));
            block.put("games", new ArrayList<>(games.subList(Math.min(from, games.size()), Math.min(from + to, games.size()))));
            return block;
        });
        StubServer.route("api/game/category", req -> {
            List<Map<String, Object>> games = catalogue();
            int from = Math.max(0, req.intParam("from", 0));
            int to = Math.max(0, req.intParam("to", 20));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("games", new ArrayList<>(games.subList(Math.min(from, games.size()), Math.min(from + to, games.size()))));
            return page;
        });
        StubServer.route("api/game/by-package", req -> {
            List<String> names = Arrays.asList(req.param("packageNames", "").split(","));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : catalogue()) {
                if (names.contains((String) g.get("app_package_name"))) {
                    found.add(g);
                }
            }
            return found;
        });
        StubServer.route("api/game/detail", req -> {
            Map<String, Object> game = game(req.intParam("id", 0));
            if (game == null) {
                return Reply.fail(404, "游戏不存在");
            }
            List<Map<String, Object>> one = new ArrayList<>();
            one.add(game);
            return one;
        });
        StubServer.route("api/game/related", req -> {
            String type = req.param("type", "");
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> g : catalogue()) {
                if (Arrays.asList(((String) g.get("app_type_list")).split(",")).contains(type) && games.size() < 4) {
                    games.add(g);
                }
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("games", games);
            return list;
        });
        StubServer.route("api/game/benefit", req -> new ArrayList<>());
        StubServer.route("api/game/share/url", req -> StubServer.url() + "share/" + req.param("type", "") + "/" + req.param("id", ""));
        // The search page: hot-game ranking tabs, a search by name (mode 1/2: phone games; mode 3: PC games, none here),
        // and the page's game list.
        StubServer.route("search/game/game-rankings", req -> {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("tagId", 1);
            tab.put("tagName", "热门");
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> g : catalogue().subList(0, 6)) {
                games.add(searchGameInfo(g));
            }
            tab.put("gameInfoList", games);
            List<Map<String, Object>> tabs = new ArrayList<>();
            tabs.add(tab);
            return tabs;
        });
        StubServer.route("search/game/search-game", req -> {
            String name = req.param("searchName", "").trim().toLowerCase();
            int current = Math.max(1, req.intParam("current", 1));
            int size = Math.max(1, req.intParam("size", 20));
            List<Map<String, Object>> found = new ArrayList<>();
            if (req.intParam("mode", 1) != 3 && !name.isEmpty()) {
                for (Map<String, Object> g : catalogue()) {
                    if (((String) g.get("gamename")).toLowerCase().contains(name)) {
                        found.add(searchRecord(g));
                    }
                }
            }
            int from = Math.min((current - 1) * size, found.size());
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("records", new ArrayList<>(found.subList(from, Math.min(from + size, found.size()))));
            vo.put("type", 1);
            vo.put("total", found.size());
            vo.put("pages", (found.size() + size - 1) / size);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("gameSearchVO", vo);
            answer.put("miniGameVo", new ArrayList<>());
            return answer;
        });
        StubServer.route("api/game/search-new", req -> {
            String name = req.param("name", "").trim().toLowerCase();
            int from = Math.max(0, req.intParam("from", 0));
            int to = Math.max(0, req.intParam("to", 20));
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> g : catalogue()) {
                if (((String) g.get("gamename")).toLowerCase().contains(name)) {
                    games.add(searchGameInfo(g));
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("gameInfos", new ArrayList<>(games.subList(Math.min(from, games.size()), Math.min(from + to, games.size()))));
            return info;
        });
        StubServer.route("api/game/apk/*", req -> {
            char[] body = new char[APK_SIZE];
            Arrays.fill(body, 'x');
            return Reply.text(new String(body), "application/vnd.android.package-archive");
        });
        StubServer.route("api/rest/cloud-disk/file/list", GameRoutes::fileList);
        StubServer.route("api/rest/cloud-disk/space", req -> {
            Map<String, Object> space = new LinkedHashMap<>();
            long used = 0;
            for (Map<String, Object> f : files(uid(req))) {
                used += ((Number) f.get("size")).longValue();
            }
            space.put("size", DRIVE_SIZE);
            space.put("used", used);
            return space;
        });
        StubServer.route("api/rest/cloud-disk/file/check", req -> {
            String md5 = req.param("md5");
            for (Map<String, Object> f : files(uid(req))) {
                if (md5 != null && md5.equalsIgnoreCase((String) f.get("md5"))) {
                    Map<String, Object> apk = new LinkedHashMap<>();
                    apk.put("md5", f.get("md5"));
                    apk.put("path", f.get("path"));
                    apk.put("appName", f.get("appName"));
                    apk.put("packageName", f.get("packageName"));
                    apk.put("icon", f.get("icon"));
                    apk.put("size", f.get("size"));
                    return apk;
                }
            }
            return null;
        });
        StubServer.route("api/rest/cloud-disk/file/save", GameRoutes::save);
        StubServer.route("api/rest/cloud-disk/file/delete", req -> {
            List<String> ids = Arrays.asList(req.param("ids", "").split(","));
            files(uid(req)).removeIf(f -> ids.contains(String.valueOf(f.get("id"))));
            return null;
        });
        StubServer.route("api/rest/cloud-disk/file/absent", req -> {
            for (Map<String, Object> f : files(uid(req))) {
                if (String.valueOf(f.get("md5")).equalsIgnoreCase(req.param("md5"))) {
                    f.put("status", 2);
                }
            }
            return null;
        });
        StubServer.route("api/rest/cloud-disk/obs/credential", GameRoutes::obsCredential);
    }

    private static synchronized void publishDriveKey() {
        try {
            if (driveKey == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                driveKey = generator.generateKeyPair();
            }
            System.setProperty("ld.drive.rsaModulus", ((RSAPublicKey) driveKey.getPublic()).getModulus().toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String uid(StubRequest req) {
        if (req.user() != null) {
            return String.valueOf(req.user().uid);
        }
        return req.param("uid", "");
    }

    /** The store's games: ids 1..25, "Game n" (com.example.game<n>), version 2. */
    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, Object>> catalogue() {
        return (List<Map<String, Object>>) StubServer.state().extra.computeIfAbsent("game.catalogue", k -> {
            List<Map<String, Object>> games = new ArrayList<>();
            for (int i = 1; i <= 25; i++) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", i);
                g.put("gamename", "Game " + i);
                g.put("app_package_name", "com.example.game" + i);
                g.put("app_download_url", StubServer.url() + "api/game/apk/" + i);
                g.put("game_slt_url", "");
                g.put("app_type_list", "角色扮演,动作");
                g.put("game_size", APK_SIZE);
                g.put("game_download_num", 1000 * i);
                g.put("version_code", 2);
                g.put("app_version", "1.0." + i);
                g.put("status", 0);
                g.put("packageInfos", new ArrayList<>());
                g.put("couponConfigs", new ArrayList<>());
                g.put("app_context", "Game " + i + " description");
                g.put("update_time", "2026-12-01T08:00:00");
                games.add(g);
            }
            return games;
        });
    }

    /** A catalogue game as the search page's game lists carry it. */
    private static Map<String, Object> searchGameInfo(Map<String, Object> g) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", g.get("id"));
        info.put("gamename", g.get("gamename"));
        info.put("game_slt_url", g.get("game_slt_url"));
        info.put("app_package_name", g.get("app_package_name"));
        info.put("app_download_url", g.get("app_download_url"));
        info.put("appTypeList", Arrays.asList(((String) g.get("app_type_list")).split(",")));
        return info;
    }

    /** A catalogue game as a search result record (a phone game, platformType 1). */
    private static Map<String, Object> searchRecord(Map<String, Object> g) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", g.get("id"));
        r.put("gameName", g.get("gamename"));
        r.put("icon", g.get("game_slt_url"));
        r.put("appPackageName", g.get("app_package_name"));
        r.put("appDownloadUrl", g.get("app_download_url"));
        r.put("gameSize", g.get("game_size"));
        r.put("gameDownloadNum", g.get("game_download_num"));
        r.put("versionCode", g.get("version_code"));
        r.put("status", g.get("status"));
        r.put("labels", new ArrayList<>(Arrays.asList(((String) g.get("app_type_list")).split(","))));
        r.put("platformType", 1);
        return r;
    }

    /** The catalogue's game of that id, or null. */
    public static Map<String, Object> game(int id) {
        for (Map<String, Object> g : catalogue()) {
            if (((Number) g.get("id")).intValue() == id) {
                return g;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static synchronized List<Map<String, Object>> files(String uid) {
        Map<String, Object> all = (Map<String, Object>) StubServer.state().extra
                .computeIfAbsent("drive.files", k -> new LinkedHashMap<String, Object>());
        return (List<Map<String, Object>>) all.computeIfAbsent(uid, k -> new ArrayList<Map<String, Object>>());
    }

    private static Object fileList(StubRequest req) {
        int fileType = req.intParam("fileType", 0);
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> f : files(uid(req))) {
            if (fileType == 0 || fileType == ((Number) f.get("fileType")).intValue()) {
                records.add(f);
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", records.size());
        page.put("current", req.intParam("current", 1));
        page.put("size", req.intParam("size", 1000));
        page.put("records", records);
        return page;
    }

    private static Object save(StubRequest req) {
        String uid = uid(req);
        String md5 = req.param("md5");
        String path = req.param("path");
        if (md5 == null || md5.isEmpty() || path == null || path.isEmpty()) {
            return Reply.fail(1, "md5 and path are required");
        }
        List<Map<String, Object>> files = files(uid);
        for (Map<String, Object> f : files) {
            if (md5.equalsIgnoreCase((String) f.get("md5"))) {
                return null;
            }
        }
        long size = Long.parseLong(req.param("size", "0"));
        if (usedBytes(files) + size > DRIVE_SIZE) {
            return Reply.fail(2, "not enough space");
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", System.nanoTime() % 1_000_000_000L + files.size());
        f.put("uid", uid);
        f.put("md5", md5);
        f.put("path", path);
        f.put("fileType", Integer.parseInt(req.param("fileType", "3")));
        f.put("fileName", req.param("fileName", req.param("appName")));
        f.put("appName", req.param("appName"));
        f.put("packageName", req.param("packageName"));
        f.put("version", req.param("version"));
        f.put("icon", req.param("icon"));
        f.put("size", size);
        f.put("status", 1);
        files.add(f);
        return null;
    }

    private static long usedBytes(List<Map<String, Object>> files) {
        long used = 0;
        for (Map<String, Object> f : files) {
            used += ((Number) f.get("size")).longValue();
        }
        return used;
    }

    /**
     * Unwraps the AES key sent in x-key with the drive's RSA key (the iv is the key's first 16
     * bytes) and answers the storage credentials encrypted with it.
     */
    private static Object obsCredential(StubRequest req) throws Exception {
        String wrapped = req.header("x-key");
        if (wrapped == null) {
            return Reply.fail(1, "missing key");
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, driveKey.getPrivate());
        byte[] key = rsa.doFinal(Base64.getDecoder().decode(wrapped));
        Map<String, Object> credential = new LinkedHashMap<>();
        credential.put("bucket", "cloud-disk");
        credential.put("token", "stub-token");
        credential.put("ak", "stub-ak");
        credential.put("sk", "stub-sk");
        credential.put("endPoint", StubServer.url() + "obs");
        credential.put("validSecond", 3600);
        credential.put("expiredAt", String.valueOf(System.currentTimeMillis() + 3600_000L));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(key, 16)));
        byte[] encrypted = aes.doFinal(StubServer.GSON.toJson(credential).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }
}
