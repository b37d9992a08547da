// Stand-in backend routes of the order records and device changes: the user's orders
// as StubState holds them (MoneyRoutes creates them unpaid), cancelling an unpaid order, and
// changing devices to another card type (free changes, logged per device).
package com.ld.stub.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ld.stub.server.Reply;
import com.ld.stub.server.StubRequest;
import com.ld.stub.server.StubServer;
import com.ld.stub.server.StubState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordsRoutes {

    /** Refusal codes. */
    public static final int NO_SUCH_ORDER = 2201;
    public static final int NOT_CANCELLABLE = 2202;

    private RecordsRoutes() {
    }

    public static void install() {
        StubServer.route("api/rest/cph/order/list", RecordsRoutes::orders);
        StubServer.route("api/rest/cph/order/cancel", RecordsRoutes::cancel);
    }

    /** 1 buy/renew, 2 device change; the kind is the goodsId's prefix ("buy:101"). */
    static int typeOf(StubState.Order o) {
        String kind = o.goodsId == null ? "" : o.goodsId.split(":")[0];
        if (kind.equals("buy") || kind.equals("renew")) return 1;
        if (kind.equals("change")) return 2;
        return 0;
    }

    /** 0 unpaid, 1 paid (a test marked it), 2 cancelled. */
    static int statusOf(StubState.Order o) {
        if (o.status == 2) return 2;
        return o.status == 1 || Boolean.TRUE.equals(o.extra.get(MoneyRoutes.PAID)) ? 1 : 0;
    }

    /** The caller's cloud-phone orders, newest first, one page (current, size); type/status filter when given. */
    static Object orders(StubRequest req) {
        StubState.User u = req.user();
        if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
        int type = req.intParam("type", -1);
        int status = req.intParam("status", -1);
        List<StubState.Order> mine = new ArrayList<>();
        for (StubState.Order o : StubServer.state().orders.values()) {
            if (o.uid != u.uid || typeOf(o) == 0) continue;
            if (type != -1 && typeOf(o) != type) continue;
            if (status != -1 && statusOf(o) != status) continue;
            mine.add(o);
        }
        Collections.reverse(mine);
        int size = Math.max(1, req.intParam("size", 20));
        int current = Math.max(1, req.intParam("current", 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) {
            records.add(record(mine.get(i)));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("total", mine.size());
        page.addProperty("pages", Math.max(1, (mine.size() + size - 1) / size));
        page.add("records", records);
        return page;
    }

    static JsonObject record(StubState.Order o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", o.id);
        r.addProperty("ctime", StubState.formatTime(o.createTime));
        r.addProperty("payAmount", o.amountCents);
        r.addProperty("status", statusOf(o));
        Object num = o.extra.get("num");
        r.addProperty("num", num instanceof Number ? ((Number) num).intValue() : 0);
        Object ids = o.extra.get("deviceIds");
        r.addProperty("deviceIds", ids == null ? "" : ids.toString());
        String[] kind = o.goodsId.split(":");
        JsonObject plan = kind.length > 1 && kind[1].matches("[0-9]+") ? MoneyRoutes.plan(Integer.parseInt(kind[1])) : null;
        if (plan != null) {
            r.addProperty("priceName", plan.get("name").getAsString());
            r.addProperty("cardType", plan.get("cardType").getAsInt());
        }
        Object cardType = o.extra.get("cardType");
        if (cardType instanceof Number) r.addProperty("cardType", ((Number) cardType).intValue());
        return r;
    }

    /** Cancels the caller's unpaid order id; paid, cancelled or others' orders are refused. */
    static Object cancel(StubRequest req) {
        StubState.User u = req.user();
        if (u == null) return Reply.fail(Reply.TOKEN_INVALID, "not signed in");
        StubState.Order o = StubServer.state().orders.get(req.param("id", ""));
        if (o == null || o.uid != u.uid || typeOf(o) == 0) return Reply.fail(NO_SUCH_ORDER, "订单不存在");
        if (statusOf(o) != 0) return Reply.fail(NOT_CANCELLABLE, "订单已支付或已取消");
        o.status = 2;
        return null;
    }
}
