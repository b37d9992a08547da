// Stand-in backend (see StubServer): the in-memory state every route reads and changes.
// Seed: user 13800000000 / 123456 (uid 10001) with two devices in one group, one coupon, one message;
// the custom-machine family's games (a machine made for one game) the purchase tab sells.
package com.ld.stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class StubState {
    public static final String SEED_PHONE = "13800000000";
    public static final String SEED_PASSWORD = "123456";
    /** The SMS code every phone "receives" (of every type but one: smsCode). */
    public static final String SMS_CODE = "123456";

    /**
     * The SMS code a phone "receives" for a code type (the type field, VerifyCodeType.type): SMS_CODE; for
     * unbinding the phone, whose page has four cells, its first four digits.
     */
    public static String smsCode(String type) {
        return String.valueOf(com.ld.sdk.account.entry.VerifyCodeType.TYPE_UNBIND_PHONE_CODE.type).equals(type)
                ? SMS_CODE.substring(0, 4) : SMS_CODE;
    }

    public static final class User {
        public long uid;
        public String phone;
        public String password;
        public String nickName;
        public String token;
        public String tradePassword;
        public boolean deleted;
        /** Free-form fields a part wants to keep per user. */
        public final Map<String, Object> extra = new LinkedHashMap<>();
    }

    public static final class Group {
        public long id;
        public long uid;
        public String name;
    }

    public static final class Device {
        public long id;
        public long uid;
        public String name;
        public long groupId;
        /** Rental end, epoch millis. */
        public long expiry;
        /** deviceStatus as the app reads it (PhoneRsp.RecordsBean): 2 running, 4 restarting, 3 resetting, -1 fault. */
        public int status = 2;
        public int cardType = 1;
        public String publicIp = "127.0.0.1";
        public final Map<String, Object> extra = new LinkedHashMap<>();
    }

    public static final class Order {
        public String id;
        public long uid;
        public String goodsId;
        public long amountCents;
        /** 0 unpaid, 2 cancelled. Orders are never paid by the stand-in. */
        public int status;
        public long createTime;
        public final Map<String, Object> extra = new LinkedHashMap<>();
    }

    public static final class Coupon {
        public long id;
        public long uid;
        public String name;
        public long amountCents;
        public long expiry;
        public boolean used;
    }

    public static final class CustomApp {
        public String name;
        public String description;
        public String icon = "";
        public int cardType = 1;
        public int priceId;
    }

    public static final class Message {
        public long id;
        public long uid;
        public int type;
        public String title;
        public String content;
        public long time;
        public boolean read;
    }

    private final AtomicLong ids = new AtomicLong(10000);
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Group> groups = new LinkedHashMap<>();
    public final Map<Long, Device> devices = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    public final Map<Long, Message> messages = new LinkedHashMap<>();
    /** The games of the custom-machine family, each with its own plans (priceId: one day, priceId + 1: 30 days). */
    public final List<CustomApp> customApps = new ArrayList<>();
    /** Valid sign-in tokens -> uid; a user may hold several (one per signed-in client). */
    public final Map<String, Long> sessions = new LinkedHashMap<>();
    /** Free-form state a part keeps (by its own key). */
    public final Map<String, Object> extra = new LinkedHashMap<>();

    public StubState() {
        User u = addUser(SEED_PHONE, SEED_PASSWORD);
        u.nickName = "User" + u.uid;
        Group g = addGroup(u.uid, "Default group");
        long day = 24L * 3600 * 1000;
        addDevice(u.uid, "Cloud phone 1", g.id, System.currentTimeMillis() + 30 * day);
        addDevice(u.uid, "Cloud phone 2", g.id, System.currentTimeMillis() + 7 * day);
        Coupon c = new Coupon();
        c.id = nextId();
        c.uid = u.uid;
        c.name = "10 off";
        c.amountCents = 1000;
        c.expiry = System.currentTimeMillis() + 30 * day;
        coupons.put(c.id, c);
        Message m = new Message();
        m.id = nextId();
        m.uid = u.uid;
        m.type = 1;
        m.title = "Welcome";
        m.content = "Your cloud phones are ready.";
        m.time = System.currentTimeMillis();
        messages.put(m.id, m);
        String[] games = {"Star Farm", "Star Racer", "Dragon Tale"};
        for (int i = 0; i < games.length; i++) {
            CustomApp app = new CustomApp();
            app.name = games[i];
            app.description = "A cloud phone made for " + games[i];
            app.priceId = 201 + 10 * i;
            customApps.add(app);
        }
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    public User addUser(String phone, String password) {
        User u = new User();
        u.uid = nextId();
        u.phone = phone;
        u.password = password;
        u.nickName = phone;
        users.put(u.uid, u);
        return u;
    }

    public Group addGroup(long uid, String name) {
        Group g = new Group();
        g.id = nextId();
        g.uid = uid;
        g.name = name;
        groups.put(g.id, g);
        return g;
    }

    public Device addDevice(long uid, String name, long groupId, long expiry) {
        Device d = new Device();
        d.id = nextId();
        d.uid = uid;
        d.name = name;
        d.groupId = groupId;
        d.expiry = expiry;
        devices.put(d.id, d);
        return d;
    }

    /** A new order, left unpaid (status 0). */
    public Order addOrder(long uid, String goodsId, long amountCents) {
        Order o = new Order();
        o.id = "O" + nextId();
        o.uid = uid;
        o.goodsId = goodsId;
        o.amountCents = amountCents;
        o.createTime = System.currentTimeMillis();
        orders.put(o.id, o);
        return o;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) if (!u.deleted && u.phone != null && u.phone.equals(phone)) return u;
        return null;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        if (token.startsWith("Bearer ")) token = token.substring(7);
        Long uid = sessions.get(token);
        User u = uid == null ? null : users.get(uid);
        return u == null || u.deleted ? null : u;
    }

    public User userById(String uid) {
        try {
            return users.get(Long.parseLong(uid.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Signs the user in: a fresh token (the latest is also kept in u.token). */
    public String newSession(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.token, u.uid);
        return u.token;
    }

    /** Ends one session, or every session of the user when token is null. */
    public void endSession(User u, String token) {
        if (token != null) sessions.remove(token);
        else sessions.values().removeIf(uid -> uid == u.uid);
        if (token == null || token.equals(u.token)) u.token = null;
    }

    public List<Device> devicesOf(long uid) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) if (d.uid == uid) out.add(d);
        return out;
    }

    public List<Group> groupsOf(long uid) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) if (g.uid == uid) out.add(g);
        return out;
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
