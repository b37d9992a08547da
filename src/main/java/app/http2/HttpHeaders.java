/*
 * Lower-case keys under which HttpClient stores response headers.
 */
package app.http2;

public class HttpHeaders {
    public static final String CACHE_CONTROL = "cache-control";
    public static final String EXPIRES = "expires";
}
