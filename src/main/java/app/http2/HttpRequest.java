/*
 * Holds the URL, parameters, headers and timeouts of one POST for HttpClient; the body is produced
 * from params on each getBody call.
 */
package app.http2;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private Map<String, Object> headers;
    /**
     * Both timeouts start at -1, meaning unset; the setters reject negatives, so once set they
     * cannot go back to unset.
     */
    private int connectTimeout;
    /**
     * Stays null when built with the URL-only constructor.
     */
    private Map<String, Object> params;
    private int readTimeout;
    private String url;

    public HttpRequest(final String url) {
        this.url = url;
        this.connectTimeout = -1;
        this.readTimeout = -1;
        this.headers = new HashMap<String, Object>();
    }

    public HttpRequest(final String url, final Map<String, Object> params) {
        this.url = url;
        this.params = params;
        this.connectTimeout = -1;
        this.readTimeout = -1;
        this.headers = new HashMap<String, Object>();
    }

    public String getUrl() {
        return this.url;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public void setConnectTimeout(final int connectTimeout) {
        if (connectTimeout < 0) {
            throw new IllegalArgumentException("timeout can not be negative");
        }
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public void setReadTimeout(final int readTimeout) {
        if (readTimeout < 0) {
            throw new IllegalArgumentException("timeout can not be negative");
        }
        this.readTimeout = readTimeout;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public void setParams(final Map<String, Object> params) {
        this.params = params;
    }

    /**
     * Serializes params through HttpClient.toJson on every call, so later changes to the map show
     * up in the next body.
     */
    public String getBody() {
        return HttpClient.toJson(this.params);
    }

    public void addHeader(final String key, final String value) {
        this.headers.put(key, value);
    }

    public Object getHeader(final String key) {
        return this.headers.get(key);
    }

    public void setUserAgent(final String userAgent) {
        this.headers.put("User-Agent", userAgent);
    }

    /**
     * Returns the live map, so changes by callers reach the headers that HttpClient.post applies.
     */
    public Map<String, Object> getHeaders() {
        return this.headers;
    }

    /**
     * Replaces the map that addHeader and setUserAgent write into.
     */
    public void setHeaders(final Map<String, Object> headers) {
        this.headers = headers;
    }
}
