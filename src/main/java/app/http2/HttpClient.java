/*
 * Sends HTTP POST requests through HttpURLConnection and packs each reply into an HttpResponse.
 * post applies the request's headers and timeouts and keeps the raw body. postJson sends JSON with
 * a fixed Content-Type and URL-decodes each reply line. Both copy the status code plus the Expires
 * and Cache-Control headers, and both return null on I/O failure. postAsync queues postJson on a
 * lazily built single-thread executor and passes the result to a ResponseCallback.
 */
package app.http2;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import upload.ThreadFactoryBuilder;
import app.log.Logger2;

public class HttpClient {
    public static final String QUERY_SEPARATOR = "?";
    public static final String PARAM_SEPARATOR = "&";
    public static final String KEY_VALUE_SEPARATOR = "=";
    public static final String PATH_SEPARATOR = "/";
    /**
     * The English locale keeps day and month names parseable whatever the default locale is.
     */
    private static final SimpleDateFormat HTTP_DATE_FORMAT;
    /**
     * Built on first use inside execute; it has one thread, so queued requests run one at a time
     * in submission order.
     */
    private static ThreadPoolExecutor executor;

    static {
        HTTP_DATE_FORMAT = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
    }

    /**
     * Returns at once; the callback later runs on the executor thread.
     */
    public static void postAsync(final HttpRequest httpRequest, final ResponseCallback responseCallback) {
        execute(() -> postAndNotify(httpRequest, responseCallback));
    }

    /**
     * The callback receives null when postJson fails; a null callback drops the result.
     */
    private static void postAndNotify(final HttpRequest httpRequest, final ResponseCallback responseCallback) {
        HttpResponse httpResponse = postJson(httpRequest);
        if (responseCallback != null) {
            responseCallback.onResponse(httpResponse);
        }
    }

    /**
     * Synchronized so concurrent first calls build only one executor; a null task is ignored.
     */
    public static synchronized void execute(final Runnable runnable) {
        if (runnable == null) return;
        if (HttpClient.executor == null) {
            // One core and maximum thread with an unbounded queue: tasks are not rejected for
            // capacity, they wait behind the running one.
            HttpClient.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new ThreadFactoryBuilder().setNameFormat("ld-analytics-%d").build());
        }
        HttpClient.executor.execute(runnable);
    }

    /**
     * Returns null for a null request or any I/O failure, including the IOException that
     * getInputStream throws for error statuses such as 404, so a failed reply's body and code are
     * lost.
     */
    public static HttpResponse post(final HttpRequest httpRequest) {
        if (httpRequest == null) {
            return null;
        }
        final HttpResponse response = new HttpResponse(httpRequest.getUrl());
        HttpURLConnection httpUrlConnection = null;
        BufferedReader rd = null;
        try {
            httpUrlConnection = (HttpURLConnection) new URL(httpRequest.getUrl()).openConnection();
            // Headers and timeouts must be set before the connection connects.
            configure(httpRequest, httpUrlConnection);
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setDoOutput(true);
            final String body = httpRequest.getBody();
            Logger2.log("request params:" + body);
            // A null or empty body is not written; getBytes uses the platform default charset.
            if (!StringUtils2.isEmpty(body)) {
                httpUrlConnection.getOutputStream().write(body.getBytes());
            }
            rd = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
            final StringBuilder result = new StringBuilder();
            String line;
            while ((line = rd.readLine()) != null) {
                // Every line gains a newline, so reply lines "a" and "b" become "a\nb\n".
                result.append(line).append("\n");
            }
            response.setBody(result.toString());
            readResponseHeaders(httpUrlConnection, response);
            return response;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            StringUtils2.closeQuietly(rd);
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
    }

    /**
     * The request must be non-null; unlike post, this does not apply the request's headers or
     * timeouts.
     */
    public static HttpResponse postJson(final HttpRequest httpRequest) {
        final HttpResponse response = new HttpResponse(httpRequest.getUrl());
        HttpURLConnection connection = null;
        BufferedReader br = null;
        try {
            final URL url = new URL(httpRequest.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            final String body = httpRequest.getBody();
            Logger2.log("request params:" + body);
            final DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.write(body.getBytes());
            wr.flush();
            wr.close();
            br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            final StringBuffer buffer = new StringBuffer("");
            String line;
            // Each response line is URL-decoded and joined without line breaks.
            while ((line = br.readLine()) != null) {
                // URLDecoder turns %XX into characters and '+' into a space, so "a%2Bb+c" yields
                // "a+b c".
                buffer.append(URLDecoder.decode(line, "utf-8"));
            }
            response.setBody(buffer.toString());
            readResponseHeaders(connection, response);
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            StringUtils2.closeQuietly(br);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static String toJson(final Map<String, Object> mapJson) {
        return new JSONObject(mapJson).toString();
    }

    /**
     * Returns epoch milliseconds, or -1 when the text is null or does not match the pattern.
     */
    public static long parseHttpDate(final String datestring) {
        try {
            return HttpClient.HTTP_DATE_FORMAT.parse(datestring).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * A negative timeout, which HttpRequest keeps until a setter is called, leaves the
     * connection's default in place.
     */
    private static void configure(final HttpRequest httpRequest, final HttpURLConnection httpUrlConnection) {
        if (httpRequest == null || httpUrlConnection == null) {
            return;
        }
        final Map<String, Object> headers = httpRequest.getHeaders();
        setRequestHeaders(headers, httpUrlConnection);
        if (httpRequest.getConnectTimeout() >= 0) {
            httpUrlConnection.setConnectTimeout(httpRequest.getConnectTimeout());
        }
        if (httpRequest.getReadTimeout() >= 0) {
            httpUrlConnection.setReadTimeout(httpRequest.getReadTimeout());
        }
    }

    /**
     * Keys that are null or empty are skipped; values go through String.valueOf, so 30 becomes
     * "30" and null becomes "null".
     */
    public static void setRequestHeaders(final Map<String, Object> headers, final HttpURLConnection connection) {
        if (StringUtils2.isEmptyMap(headers) || connection == null) {
            return;
        }
        for (final Map.Entry<String, Object> entry : headers.entrySet()) {
            if (!StringUtils2.isEmpty(entry.getKey())) {
                connection.setRequestProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /**
     * A failing getResponseCode leaves status -1; absent headers are stored as null under the
     * lower-case keys HttpResponse reads for expiry.
     */
    private static void readResponseHeaders(final HttpURLConnection connection, final HttpResponse response) {
        if (response == null || connection == null) {
            return;
        }
        try {
            final int statusCode = connection.getResponseCode();
            response.setStatusCode(statusCode);
        } catch (IOException e) {
            response.setStatusCode(-1);
        }
        response.putHeader("expires", connection.getHeaderField("Expires"));
        response.putHeader("cache-control", connection.getHeaderField("Cache-Control"));
    }

    /**
     * Subclasses override onResponse; the default does nothing, so a subclass that does not
     * override it ignores results.
     */
    public abstract static class ResponseCallback {
        protected void onResponse(final HttpResponse response) {
        }
    }
}
