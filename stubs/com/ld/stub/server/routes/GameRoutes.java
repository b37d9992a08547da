// Stand-in routes of the game part: the game store's backend (a small catalogue of games in
// StubServer.state().extra "game.catalogue", the home feed's blocks with their "more" pages, the categories' game lists,
// store entries by package, the packages themselves under api/game/apk/<id>, an H5 game's page) and the cloud drive's backend (file list, space, md5 check, save,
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
        // The store's home feed: each block with the first "size" of its games.
        StubServer.route("api/game/recommend", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!"LD_ZS_INDEX".equals(req.param("page", ""))) {
                return rows;
            }
            for (Map<String, Object> block : BLOCKS) {
                Map<String, Object> row = new LinkedHashMap<>(block);
                row.remove("gameIds");
                List<Map<String, Object>> games = blockGames(block);
                row.put("games", new ArrayList<>(games.subList(0, Math.min((Integer) block.get("size"), games.size()))));
                rows.add(row);
            }
            return rows;
        });
        // A block's "more" list: the block of that id and kind (attr: its listname), games [from, from + to).
        StubServer.route("api/game/more", req -> {
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> block : BLOCKS) {
                if (block.get("id").equals(req.intParam("id", 0)) && block.get("listname").equals(req.param("attr", ""))) {
                    games = blockGames(block);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("id", req.intParam("id", 0));
            page.put("attr", req.param("attr", ""));
            page.put("games", page(games, req));
            return page;
        });
        // A category's games: those whose types hold the category's name.
        StubServer.route("api/game/category", req -> {
            String name = CATEGORIES.get(req.intParam("menuId", 0));
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> g : catalogue()) {
                if (name != null && Arrays.asList(((String) g.get("app_type_list")).split(",")).contains(name)) {
                    games.add(g);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("games", page(games, req));
            return page;
        });
        StubServer.route("api/game/h5/*", req -> Reply.text("<html><body><h1>H5 game</h1></body></html>", "text/html"));
        StubServer.route("api/game/by-package", req -> {
            List<String> names = Arrays.asList(req.param("packageNames", "").split(","));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : catalogue()) {
                if (names.contains(g.get("app_package_name"))) {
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
        // The store's ad list (ads are not rebuilt): none.
        StubServer.route("api/game/ad/list", req -> new ArrayList<>());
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
            // The body is 256 KiB of the letter x served under the Android package MIME type, but
            // a real Android package is a ZIP archive, so anything that opens, verifies or
            // installs this download as a package cannot read it; only its length matches the
            // catalogue's game_size.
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

    /** The categories (menu id -> the type name its games carry); 40058 is the legend-games zone. */
    private static final Map<Integer, String> CATEGORIES = Map.of(40058, "传奇", 1, "角色扮演", 2, "休闲", 3, "策略");
    /** Each game's types, by id % 3. */
    private static final String[] TYPES = {"策略,卡牌", "角色扮演,传奇", "休闲,益智"};

    /** The home feed's blocks: id, kind (listname), title (listdesc), menu (aboutid), how many games the feed shows, and their game ids. */
    private static final List<Map<String, Object>> BLOCKS = List.of(
            block(101, "game&recommended", "新游推荐", 6, 1, 10),
            block(102, "game&popular", "热门游戏", 6, 11, 18),
            block(103, "game", "精品游戏", 4, 19, 25));

    private static Map<String, Object> block(int id, String listname, String listdesc, int size, int firstGame, int lastGame) {
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("id", id);
        block.put("listname", listname);
        block.put("menuname", listdesc);
        block.put("listdesc", listdesc);
        block.put("aboutid", String.valueOf(id));
        block.put("sort", id - 100);
        block.put("status", true);
        block.put("size", size);
        block.put("platform", "0");
        List<Integer> ids = new ArrayList<>();
        for (int i = firstGame; i <= lastGame; i++) {
            ids.add(i);
        }
        block.put("gameIds", ids);
        return block;
    }

    /** The catalogue's games of a block, in its order. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> blockGames(Map<String, Object> block) {
        List<Map<String, Object>> games = new ArrayList<>();
        for (int id : (List<Integer>) block.get("gameIds")) {
            Map<String, Object> g = game(id);
            if (g != null) {
                games.add(g);
            }
        }
        return games;
    }

    /** Games [from, from + to) of a list. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> games, StubRequest req) {
        int from = Math.min(Math.max(0, req.intParam("from", 0)), games.size());
        int to = Math.max(0, req.intParam("to", 20));
        return new ArrayList<>(games.subList(from, Math.min(from + to, games.size())));
    }

    /**
     * The store's games: ids 1..25, "Game n" (com.example.game<n>), version 2; Game 3 is also an H5
     * game (gameExtInfo: targetType 0, its page under api/game/h5/3).
     */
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
                g.put("app_type_list", TYPES[i % 3]);
                g.put("game_size", APK_SIZE);
                g.put("game_download_num", 1000 * i);
                g.put("version_code", 2);
                g.put("app_version", "1.0." + i);
                g.put("status", 0);
                g.put("packageInfos", new ArrayList<>());
                g.put("couponConfigs", new ArrayList<>());
                g.put("app_context", "Game " + i + " description");
                g.put("update_time", "2026-12-01T08:00:00");
                if (i == 3) {
                    g.put("gameExtInfo", MainRoutes.map("targetType", 0, "targetUrl", StubServer.url() + "api/game/h5/3"));
                }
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
        // The bucket, token, ak and sk are fixed strings rather than credentials issued by an
        // object-storage service, and the expiry is simply the current time plus one hour; only
        // the AES wrapping of the JSON follows the key exchange that a client performs.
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
