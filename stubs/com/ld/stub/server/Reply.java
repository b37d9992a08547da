// Stand-in backend (see StubServer): the JSON envelope the code's ApiResponse/BaseBean read:
// {"code":0,"msg":"success","data":...}; code 0 is success for the cloud-phone API (com.ld.network
// Result.isOk), other codes are errors whose msg the app shows.
package com.ld.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Reply {
    public static final int OK = 0;
    /** Code the app reads as an expired/invalid token. */
    public static final int TOKEN_INVALID = 401;

    final int status;
    private final JsonElement body;
    /** A body that is not JSON (text(...)), else null. */
    private final String text;
    /** A binary body (bytes(...)), else null. */
    private byte[] data;
    final String contentType;

    private Reply(int status, JsonElement body) {
        this(status, body, null, "application/json; charset=utf-8");
    }

    private Reply(int status, JsonElement body, String text, String contentType) {
        this.status = status;
        this.body = body;
        this.text = text;
        this.contentType = contentType;
    }

    /** A plain body of the given content type (XML, HTML, text ...). */
    public static Reply text(String body, String contentType) {
        return new Reply(200, null, body, contentType);
    }

    /** A binary body of the given content type (a stored object, a download). */
    public static Reply bytes(byte[] data, String contentType) {
        Reply r = new Reply(200, null, null, contentType);
        r.data = data;
        return r;
    }

    public static Reply ok(Object data) {
        return of(OK, "success", data);
    }

    public static Reply fail(int code, String msg) {
        return of(code, msg, null);
    }

    /** The envelope with any code; data may be null. Also sets "message" for readers of that name. */
    public static Reply of(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", data == null ? null : data instanceof JsonElement ? (JsonElement) data : StubServer.GSON.toJsonTree(data));
        return new Reply(200, o);
    }

    /** A body of any shape (for clients that parse something other than the envelope). */
    public static Reply raw(Object body) {
        return new Reply(200, body instanceof JsonElement ? (JsonElement) body : StubServer.GSON.toJsonTree(body));
    }

    /** A plain HTTP error status with the envelope. */
    public static Reply http(int status, String msg) {
        Reply r = fail(status, msg);
        return new Reply(status, r.body);
    }

    byte[] body() {
        return data != null ? data : json().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    String json() {
        if (text != null) return text;
        return StubServer.GSON.toJson(body);
    }
}
