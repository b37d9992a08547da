// Stand-in for the pay backend (pay config service + the pay host's unified-order/charge paths
// that com.ld.pay.api.PayApiClient posts to) and the cloud-phone API's buy/renew/coupon/redeem
// paths. It never takes money: every bill it creates stays unpaid (charge query answers state 1)
// unless a test marks the order paid in StubState itself.
package com.ld.stub.server.routes;

import com.google.gson.JsonObject;
import com.ld.stub.server.Reply;
import com.ld.stub.server.StubRequest;
import com.ld.stub.server.StubServer;
import com.ld.stub.server.StubState;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class MoneyRoutes {

    /** Order extra keys. */
    public static final String BILL_NO = "billno";
    public static final String PAY_TYPE = "payType";
    public static final String PAID = "paid";
    /** Refusal of a new order while one is unpaid (the buy page sends the user to the order records). */
    public static final int ORDER_NOT_FINISHED = 2103;

    private MoneyRoutes() {
    }

    public static void install() {
        installPay();
        installPurchase();
        installTransfer();
        installChange();
    }

    // ---- change of device (ChangeDeviceModel) ---------------------------------------------------

    /** The stand-in's device types: card type, name, weight (a device is changed only to a type of lower weight). */
    static final Object[][] CARD_TYPES = {{1, "VIP", 2}, {2, "Standard", 1}};

    /** The device-type config the main screen stores (DeviceTypeConfigBean). */
    public static com.google.gson.JsonArray deviceTypes() {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (Object[] t : CARD_TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("cardType", (Integer) t[0]);
            o.addProperty("name", (String) t[1]);
            o.addProperty("replaceWeight", (Integer) t[2]);
            // -Dld.adbRebootCardType=N: devices of type N restart by ADB on the phone (adbRebootFlag 1).
            if (String.valueOf(t[0]).equals(System.getProperty("ld.adbRebootCardType"))) o.addProperty("adbRebootFlag", 1);
            list.add(o);
        }
        return list;
    }

    static void installChange() {
        // The types a device of cardType can become: every other type (CardTypeOrder.TypesBean).
        StubServer.route("api/rest/cph/device/replace/card-types", req -> {
            com.google.gson.JsonArray types = new com.google.gson.JsonArray();
            for (Object[] t : CARD_TYPES) {
                if ((Integer) t[0] != req.intParam("cardType", 0)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("os", "Android 10");
                    o.addProperty("cardName", (String) t[1]);
                    o.addProperty("cardType", (Integer) t[0]);
                    types.add(o);
                }
            }
            return types;
        });
        // Changes the caller's devices to newCardType; the ids that are not the caller's devices fail.
        StubServer.route("api/rest/cph/device/replace/apply", req -> {
            StubState.User u = req.user();
            if (u == null) {
                return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            }
            com.google.gson.JsonArray failed = new com.google.gson.JsonArray();
            for (String id : req.param("deviceIds", "").split(",")) {
                StubState.Device d = id.matches("\\d+") ? StubServer.state().devices.get(Long.parseLong(id)) : null;
                if (d == null || d.uid != u.uid) {
                    JsonObject o = new JsonObject();
                    o.addProperty("deviceId", id);
                    failed.add(o);
                } else {
                    d.cardType = req.intParam("newCardType", d.cardType);
                    d.extra.put("retainData", "1".equals(req.param("backup", "0")));
                }
            }
            JsonObject rsp = new JsonObject();
            rsp.add("failedPhoneList", failed);
            return rsp;
        });
    }

    // ---- purchase tab (ApiPurchaseService) -----------------------------------------------------

    static void installPurchase() {
        // Plans grouped by card-type family; one family "VIP" with card type 1 and two plans, and (asked with
        // includeCustomPrice 1) the custom-machine family of the state's games.
        StubServer.route("api/rest/cph/price/group", req -> {
            com.google.gson.JsonArray groups = new com.google.gson.JsonArray();
            JsonObject vip = new JsonObject();
            vip.addProperty("name", "VIP");
            vip.addProperty("slogan", "stand-in plans");
            vip.addProperty("cpu", "8 cores");
            vip.addProperty("ram", "4G");
            vip.addProperty("disk", "64G");
            vip.addProperty("selected", 1);
            com.google.gson.JsonArray types = new com.google.gson.JsonArray();
            JsonObject type = new JsonObject();
            type.addProperty("os", "Android 10");
            type.addProperty("cardName", "VIP");
            type.addProperty("cardType", 1);
            type.add("cphPriceList", priceList(1));
            types.add(type);
            vip.add("types", types);
            groups.add(vip);
            // The custom-machine family: no types of its own, its games (customAppList) carry the plans.
            if (req.intParam("includeCustomPrice", 0) == 1 && !StubServer.state().customApps.isEmpty()) {
                JsonObject custom = new JsonObject();
                custom.addProperty("name", CUSTOM_FAMILY);
                custom.addProperty("slogan", "a cloud phone made for one game");
                custom.add("types", new com.google.gson.JsonArray());
                com.google.gson.JsonArray apps = new com.google.gson.JsonArray();
                for (StubState.CustomApp a : StubServer.state().customApps) {
                    JsonObject app = new JsonObject();
                    app.addProperty("name", a.name);
                    app.addProperty("description", a.description);
                    app.addProperty("icon", a.icon);
                    app.add("priceList", customPriceList(a));
                    apps.add(app);
                }
                custom.add("customAppList", apps);
                groups.add(custom);
            }
            return groups;
        });
        // group 1 asks for the plans (one entry each, its one-device price), 2 (or none) for every quantity tier
        // (the batch prices); the stand-in has no auto-renew plan, so autoRenew leaves the answer as it is.
        StubServer.route("api/rest/cph/price/list", req -> {
            com.google.gson.JsonArray all = priceList(req.intParam("cardType", 1));
            if (req.intParam("group", 2) != 1) {
                return all;
            }
            com.google.gson.JsonArray plans = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement e : all) {
                if (e.getAsJsonObject().get("minNum").getAsInt() == 1) {
                    plans.add(e);
                }
            }
            return plans;
        });
        // Placing an order: the order is created unpaid (status 0) and handed to the pay screen.
        StubServer.route("api/rest/cph/order/buy", req -> order(req, "buy", req.intParam("num", 1)));
        StubServer.route("api/rest/cph/order/renew", req -> {
            String ids = req.param("deviceIds", "");
            return order(req, "renew", ids.isEmpty() ? 0 : ids.split(",").length);
        });
        StubServer.route("api/rest/cph/ios/permission/search", req -> new com.google.gson.JsonArray());
        // The account service's coupon list (AccountMgr.getMyCoupon): the user's unused, unexpired coupons as cash coupons;
        // used or expired ones under unavailablelist.
        StubServer.route("api/rest/cph/coupon/list", req -> {
            StubState.User u = req.user();
            if (u == null) {
                return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
            }
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            com.google.gson.JsonArray unavailable = new com.google.gson.JsonArray();
            for (StubState.Coupon c : StubServer.state().coupons.values()) {
                if (c.uid != u.uid) {
                    continue;
                }
                boolean usable = !c.used && (c.expiry == 0 || c.expiry >= System.currentTimeMillis());
                JsonObject item = new JsonObject();
                item.addProperty("couponId", c.id);
                item.addProperty("couponType", 4);
                item.addProperty("couponRight", String.valueOf(c.amountCents));
                item.addProperty("couponDesc", c.name);
                item.addProperty("maxLimit", 0);
                item.addProperty("remainingAmount", String.valueOf(c.amountCents));
                item.addProperty("isDate", c.expiry == 0 ? 0 : 1);
                item.addProperty("minDate", c.expiry / 1000);
                (usable ? list : unavailable).add(item);
            }
            JsonObject info = new JsonObject();
            info.add("availablelist", list);
            info.add("unavailablelist", unavailable);
            return info;
        });
    }

    static com.google.gson.JsonArray priceList(int cardType) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(price(101, "VIP 1 day", cardType, 24, 990, 1, 0));
        list.add(price(102, "VIP 30 days", cardType, 720, 4990, 1, 0));
        list.add(price(103, "VIP 30 days", cardType, 720, 4490, 10, 0));
        return list;
    }

    /** The name of the custom-machine family's tab. */
    static final String CUSTOM_FAMILY = "Custom machine";

    /** A custom game's plans: a machine of its card type for one day or 30 days. */
    static com.google.gson.JsonArray customPriceList(StubState.CustomApp app) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(price(app.priceId, app.name + " 1 day", app.cardType, 24, 1290, 1, 0));
        list.add(price(app.priceId + 1, app.name + " 30 days", app.cardType, 720, 5990, 1, 0));
        return list;
    }

    /** The plan of this price id: a VIP plan or a custom game's, or null. */
    static JsonObject plan(int priceId) {
        com.google.gson.JsonArray all = priceList(1);
        for (StubState.CustomApp app : StubServer.state().customApps) {
            all.addAll(customPriceList(app));
        }
        for (com.google.gson.JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsInt() == priceId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject price(int id, String name, int cardType, int hours, int cents, int minNum, int autoRenew) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("cardType", cardType);
        p.addProperty("duration", hours);
        p.addProperty("price", cents);
        p.addProperty("actualPrice", cents);
        p.addProperty("originalPrice", cents + 500);
        p.addProperty("minNum", minNum);
        p.addProperty("autoRenew", autoRenew);
        p.addProperty("couponFlag", 1);
        // How many devices one user may buy at once on this plan.
        p.addProperty("userLimit", 200);
        return p;
    }

    static Object order(StubRequest req, String kind, int num) {
        StubState.User u = req.user();
        if (u == null) {
            u = StubServer.state().userById(req.param("uid", ""));
        }
        if (u == null) {
            return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
        }
        if (num <= 0) {
            return Reply.fail(1, "no device chosen");
        }
        // An earlier unpaid buy/renew order must be cancelled (order records) before the next one.
        for (StubState.Order o : StubServer.state().orders.values()) {
            if (o.uid == u.uid && RecordsRoutes.typeOf(o) == 1 && RecordsRoutes.statusOf(o) == 0) {
                return Reply.fail(ORDER_NOT_FINISHED, "上一笔订单未结束");
            }
        }
        int priceId = req.intParam("priceId", 0);
        JsonObject plan = plan(priceId);
        if (plan == null) {
            return Reply.fail(1, "no such plan");
        }
        int unit = plan.get("actualPrice").getAsInt();
        StubState.Order o = StubServer.state().addOrder(u.uid, kind + ":" + priceId, (long) unit * num);
        o.extra.put("num", num);
        o.extra.put("deviceIds", req.param("deviceIds", ""));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Integer.parseInt(o.id.replaceAll("[^0-9]", "")));
        bean.addProperty("orderId", o.id);
        bean.addProperty("payAmount", unit * num);
        bean.addProperty("priceName", plan.get("name").getAsString());
        bean.addProperty("unitPrice", unit);
        bean.addProperty("cardType", plan.get("cardType").getAsInt());
        bean.addProperty("deviceNum", num);
        bean.addProperty("num", num);
        return bean;
    }

    // ---- device transfer (MoneyApiService) ----------------------------------------------------

    /** state.extra key: verifyTaskId -> status (2 verified, 1 verifying, 0 SMS not received, -1 failed). */
    public static final String TRANSFER_TASKS = "transferTasks";

    @SuppressWarnings("unchecked")
    static java.util.Map<String, Integer> transferTasks() {
        return (java.util.Map<String, Integer>) StubServer.state().extra
                .computeIfAbsent(TRANSFER_TASKS, k -> new java.util.LinkedHashMap<String, Integer>());
    }

    static void installTransfer() {
        // No SMS ever reaches the stand-in: a task stays "not received" unless a test sets it.
        StubServer.route("api/rest/cph/transfer/verify/status", req -> {
            String task = req.param("verifyTaskId", "");
            Integer status = transferTasks().get(task);
            JsonObject o = new JsonObject();
            o.addProperty("status", status == null ? 0 : status);
            if (status != null && status == -1) {
                o.addProperty("note", "verification failed");
            }
            return o;
        });
        StubServer.route("api/rest/cph/transfer/history", req -> {
            JsonObject page = new JsonObject();
            page.addProperty("current", 1);
            page.add("records", new com.google.gson.JsonArray());
            return page;
        });
    }

    // ---- pay backend -------------------------------------------------------------------------

    static void installPay() {
        // PayApiClient.fetchPayConfigUrl: {"code":200,"data":"<pay host>"}
        StubServer.route("ext/payconfig", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("data", StubServer.url() + "pay/");
            return Reply.raw(o);
        });
        // PayApiClient.postUnifiedOrder: creates (or finds) the bill of the app's order
        StubServer.route("pay/unifiedorder", MoneyRoutes::unifiedOrder);
        // WeChat app / QR order: a prepay answer; WeChat itself never confirms it here
        StubServer.route("pay/wechat_unifiedorder", req -> xml(billOf(req) == null
                ? "<ldmnq><state value=\"1\" desc=\"no such bill\"/></ldmnq>"
                : "<ldmnq><state value=\"0\" desc=\"ok\" appid=\"wx_stand_in\" partnerid=\"1000\" prepayid=\"wx"
                + req.param("billno") + "\" package=\"Sign=WXPay\" noncestr=\"stand-in\" timestamp=\""
                + (System.currentTimeMillis() / 1000) + "\" sign=\"stand-in\" code__url=\"weixin://stand-in/"
                + req.param("billno") + "\"/></ldmnq>"));
        // Alipay order: the order string the Alipay SDK (a stand-in here) is handed
        StubServer.route("pay/alipay_unifiedorder", req -> xml(billOf(req) == null
                ? "<ldmnq><state value=\"1\" desc=\"no such bill\"/></ldmnq>"
                : "<ldmnq><state value=\"0\" desc=\"ok\" orderString=\"biz_content=stand-in&amp;out_trade_no="
                + req.param("billno") + "\"/></ldmnq>"));
        // Coupon-only order (pay type 6): refused, coupons pay nothing here
        StubServer.route("pay/cashcoupon_unifiedorder", req -> xml(
                "<ldmnq><status>0</status><billno>" + req.param("billno", "") + "</billno><msg>coupon payment is not available</msg></ldmnq>"));
        StubServer.route("pay/ldbit_unifiedorder", req -> xml("<ldmnq><state value=\"1\" desc=\"not available\"/></ldmnq>"));
        // Order state query: 0 = paid, 1 = unpaid
        StubServer.route("pay/charge", req -> {
            StubState.Order order = billOf(req);
            boolean paid = order != null && (order.status == 1 || Boolean.TRUE.equals(order.extra.get(PAID)));
            return xml("<ldmnq><state>" + (paid ? 0 : 1) + "</state><transactionID>" + req.param("billno", "")
                    + "</transactionID></ldmnq>");
        });
    }

    private static Object unifiedOrder(StubRequest req) {
        String auth = req.param("auth", "");
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(auth), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return xml("<ldmnq><state>-2</state></ldmnq>");
        }
        String uid = field(decoded, "userid");
        String gameOrderId = field(decoded, "game_order_id");
        String amount = field(decoded, "amount");
        if (uid == null || uid.isEmpty() || gameOrderId == null || gameOrderId.isEmpty()) {
            return xml("<ldmnq><state>-3</state></ldmnq>");
        }
        StubState state = StubServer.state();
        // The app names its order by the number of the order's id ("O10007" -> "10007").
        StubState.Order order = state.orders.get(gameOrderId);
        if (order == null) {
            order = state.orders.get("O" + gameOrderId);
        }
        if (order == null) {
            long cents = 0;
            try {
                cents = Math.round(Double.parseDouble(amount));
            } catch (RuntimeException ignored) {
                // amount stays 0
            }
            long uidValue = 0;
            try {
                uidValue = Long.parseLong(uid);
            } catch (RuntimeException ignored) {
                // unknown user id
            }
            order = state.addOrder(uidValue, "pay", cents);
            state.orders.remove(order.id);
            order.id = gameOrderId;
            state.orders.put(order.id, order);
        }
        String billNo = (String) order.extra.get(BILL_NO);
        if (billNo == null) {
            billNo = "B" + state.nextId();
            order.extra.put(BILL_NO, billNo);
        }
        StringBuilder sb = new StringBuilder("<ldmnq><state>0</state><billno>").append(billNo)
                .append("</billno><realamount>").append(amount == null ? "0" : amount)
                .append("</realamount><isldpay>1</isldpay><couponlist>");
        long orderCents = order.amountCents;
        for (StubState.Coupon c : state.coupons.values()) {
            if (c.used || String.valueOf(c.uid).equals(uid) == false) {
                continue;
            }
            // real_amount: what is left to pay on this order with the coupon, in the order's unit (fen).
            boolean available = c.expiry == 0 || c.expiry > System.currentTimeMillis();
            sb.append("<coupon><coupon_id>").append(c.id).append("</coupon_id><coupon_desc>").append(esc(c.name))
                    .append("</coupon_desc><coupon_type>4</coupon_type><coupon_right>").append(c.amountCents)
                    .append("</coupon_right><is_date>0</is_date><min_date>").append(c.expiry / 1000)
                    .append("</min_date><real_amount>").append(Math.max(0, orderCents - c.amountCents)).append("</real_amount><is_available>")
                    .append(available ? 1 : 0).append("</is_available><remaining_amount>").append(c.amountCents)
                    .append("</remaining_amount><coupon_log_id>").append(c.id).append("</coupon_log_id></coupon>");
        }
        sb.append("</couponlist></ldmnq>");
        return xml(sb.toString());
    }

    /** The order whose bill number the request names. */
    static StubState.Order billOf(StubRequest req) {
        String billNo = req.param("billno");
        if (billNo == null) {
            return null;
        }
        for (StubState.Order o : StubServer.state().orders.values()) {
            if (billNo.equals(o.extra.get(BILL_NO))) {
                return o;
            }
        }
        return null;
    }

    private static String field(String query, String name) {
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(name)) {
                return part.substring(eq + 1);
            }
        }
        return null;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Reply xml(String body) {
        return Reply.text(body, "text/xml; charset=utf-8");
    }
}
