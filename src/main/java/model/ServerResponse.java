package model;

import org.json.JSONObject;

/** An api.ApiClient answer: code, msg and data (as text). Unreadable answers give code -1. */
public class ServerResponse {
    public int code = -1;
    public String msg;
    public String data;

    public static ServerResponse parse(String json) {
        ServerResponse r = new ServerResponse();
        try {
            JSONObject o = new JSONObject(json);
            r.code = o.optInt("code", -1);
            r.msg = o.optString("msg", o.optString("message"));
            r.data = o.isNull("data") ? null : o.optString("data");
        } catch (Exception ignored) {
            // empty or not JSON
        }
        return r;
    }
}
