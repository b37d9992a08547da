/*
 * Carries a reply's URL, body, status code and a small header map, and derives an expiry time from
 * those headers. HttpClient fills in the body, the status and the expires and cache-control
 * headers. getExpireTime then prefers Cache-Control max-age, falls back to the Expires date and
 * stores whichever result it gets.
 */
package app.http2;

import java.util.HashMap;
import java.util.Map;

public class HttpResponse {
    private boolean cached;
    private long expireTime;
    private Map<String, Object> headers;
    /**
     * -1 until HttpClient stores the real code, and -1 again if reading it failed.
     */
    private int statusCode;
    private String url;
    private String body;
    private int type;
    /**
     * Marks expireTime as already computed or set, so computation runs at most once.
     */
    private boolean expireResolved;

    /**
     * Leaves url null; type and the flags keep their Java defaults.
     */
    public HttpResponse() {
        this.statusCode = -1;
        this.headers = new HashMap<String, Object>();
    }

    public HttpResponse(final String url) {
        this.statusCode = -1;
        this.url = url;
        this.type = 0;
        this.cached = false;
        this.expireResolved = false;
        this.headers = new HashMap<String, Object>();
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(final String body) {
        this.body = body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    private Map<String, Object> getHeaders() {
        return this.headers;
    }

    public void setHeaders(final Map<String, Object> headers) {
        this.headers = headers;
    }

    public int getType() {
        return this.type;
    }

    public void setType(final int type) {
        if (type < 0) {
            throw new IllegalArgumentException("The type of HttpResponse cannot be smaller than 0.");
        }
        this.type = type;
    }

    /**
     * An explicit value wins over the headers, because getExpireTime then skips computation.
     */
    public void setExpireTime(final long expireTime) {
        this.expireResolved = true;
        this.expireTime = expireTime;
    }

    // Computed lazily from the response headers on first access.
    public long getExpireTime() {
        if (this.expireResolved) {
            return this.expireTime;
        }
        // The flag is set before computing, so even a -1 result is reused rather than computed
        // again.
        this.expireResolved = true;
        return this.expireTime = this.computeExpireTime();
    }

    public boolean isCached() {
        return this.cached;
    }

    public HttpResponse setCached(final boolean cached) {
        this.cached = cached;
        return this;
    }

    public String getExpires() {
        try {
            return (String) ((this.headers != null) ? this.headers.get("expires") : null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Reads the max-age value (in seconds) from the Cache-Control header, or -1 if absent.
    private long parseMaxAge() {
        long maxAge = -1L;
        try {
            final Object value = this.headers.get("cache-control");
            // For "public, max-age=60, private" the text between "max-age=" and the next comma is
            // "60", giving 60. "max-age= 60" fails parseLong, and the catch keeps -1.
            if (!StringUtils2.isEmpty((CharSequence) value)) {
                final String cacheControl = (String) value;
                final int start = cacheControl.indexOf("max-age=");
                if (start != -1) {
                    final int end = cacheControl.indexOf(",", start);
                    String maxage;
                    if (end != -1) {
                        maxage = cacheControl.substring(start + "max-age=".length(), end);
                    } else {
                        maxage = cacheControl.substring(start + "max-age=".length());
                    }
                    maxAge = Long.parseLong(maxage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxAge;
    }

    /**
     * With max-age 60 this returns now plus 60000 ms; otherwise it returns the Expires date in
     * epoch ms, or -1 when neither header gives a value.
     */
    private long computeExpireTime() {
        final long maxAge = this.parseMaxAge();
        if (maxAge != -1L) {
            return System.currentTimeMillis() + maxAge * 1000L;
        }
        if (!StringUtils2.isEmpty(this.getExpires())) {
            return HttpClient.parseHttpDate(this.getExpires());
        }
        return -1L;
    }

    /**
     * Silently ignored if setHeaders replaced the map with null.
     */
    public void putHeader(final String name, final String value) {
        if (this.headers != null) {
            this.headers.put(name, value);
        }
    }

    private Object getHeaderValue(final String name) {
        return (this.headers == null) ? null : this.headers.get(name);
    }
}
