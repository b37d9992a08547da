/*
 * OkHttp interceptor that merges headers collected in its Builder into each request and, when body
 * logging is on and the level is not NONE, logs request and response through LogPrinter. The
 * Builder collects tags, priority, level, headers and logger, and the interceptor keeps that
 * Builder and reads headers and level from it on every call. Text bodies (json, xml, plain or html
 * subtypes) are read in full, formatted and logged, and the response is rebuilt with a fresh body.
 * Other bodies get the file-style log and pass through unread.
 */
package com.ld.network.logging;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp interceptor that adds the configured headers to each request and logs requests and responses.
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * Kept by reference, so headers, level and tags changed on the Builder after build2 still
     * apply; logBody alone is copied at construction.
     */
    private LoggingInterceptor.Builder config;
    private boolean logBody;

    private LoggingInterceptor(Builder builder) {
        this.config = builder;
        this.logBody = builder.logBody;
    }

    @Override  public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // buildHeaders builds a new Headers from the builder on each call, so this runs twice per
        // request.
        if (config.buildHeaders().size() > 0) {
            Headers oldHeaders = request.headers();
            Set<String> names = oldHeaders.names();
            Iterator iterator = names.iterator();
            Request.Builder builder = request.newBuilder();
            // Configured headers replace the request's headers first, then each original name is
            // appended again, so a name present in both carries both values; per original name
            // only the one value Headers.get returns is re-added.
            builder.headers(config.buildHeaders());
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                builder.addHeader(name, oldHeaders.get(name));
            }
            request = builder.build();
        }
        // Without body logging, or with level NONE, the request (headers already merged) goes
        // straight on and nothing is logged.
        if(logBody && config.getLevel() != Level.NONE)  {
            RequestBody requestBody = request.body();
            //Request subtype
            MediaType requestMediaType = null;
            if(requestBody != null) {
                requestMediaType = request.body().contentType();
            }
            String requestSubType = null;
            if(requestMediaType != null){
                requestSubType = requestMediaType.subtype();
            }
            //Printed when the request is performed
            if (requestSubType != null
                    && (requestSubType.contains("json")||requestSubType.contains("xml")
                    ||requestSubType.contains("plain")||requestSubType.contains("html"))) {
                LogPrinter.printJsonRequest(config, request);
            } else {
                // Requests with no body, no content type or a non-text subtype such as form-data
                // use the file-style printer; subtypes match by substring, so a subtype containing
                // json counts as text.
                LogPrinter.printFileRequest(config, request);
            }
            // Timing covers only chain.proceed, the rest of the chain and the network, not the
            // request logging above.
            long st = System.nanoTime();
            Response response = 	chain.proceed(request);
            List<String> segmentList = request.url().encodedPathSegments();
            // Conversion truncates, e.g. 1,999,999 ns gives 1 ms.
            long time = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - st);
            String header = response.headers().toString();
            int code = response.code();
            boolean isSuccessful = response.isSuccessful();

            ResponseBody responseBody = response.body();
            MediaType mediaType = responseBody.contentType();
            //Response subtype
            String subtype = null;
            if (mediaType != null) {
                subtype = mediaType.subtype();
            }
            // Support for printing formatted JSON
            if (subtype != null && (subtype.contains("json")
                    ||subtype.contains("xml")||subtype.contains("plain")||subtype.contains("html"))) {
                // string() consumes the body stream, so a new body is built from the same string
                // and media type below; without it downstream code would get an exhausted body.
                String bodyString = responseBody.string();
                String nMsg = LogPrinter.formatBody(bodyString);
                LogPrinter.printJsonResponse(config, time, isSuccessful, code, header, nMsg, segmentList);
                ResponseBody resBody = ResponseBody.create(mediaType, bodyString);
                return response.newBuilder().body(resBody).build();
            } else {
                // Non-text responses are logged without reading the body, so downloads reach the
                // caller untouched.
                LogPrinter.printFileResponse(config, time, isSuccessful, code, header, segmentList);
                return response;
            }
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * Builder：Intercepting the configuration information of the log
     *
     */
    public static class Builder {
        /**
         * False by default, so nothing is logged until setLogBody(true).
         */
        private boolean logBody;
        private int priority = Log.INFO;
        /**
         * Static, so setDefaultTag on any Builder changes the fallback tag for every Builder and
         * interceptor.
         */
        private static String defaultTag = "LoggingI";
        private String requestTag;
        private String responseTag;
        private Level level = Level.BASIC;
        private Headers.Builder headers = new Headers.Builder();
        private HttpLogger logger;

        int getPriority() {
            return priority;
        }

        Level getLevel() {
            return level;
        }

        Headers buildHeaders() {
            return headers.build();
        }
        /**
         * Picks the request or response tag, falling back to defaultTag when that tag is null or
         * empty.
         */
        String getTag(boolean request) {
            if (request) {
                return TextUtils.isEmpty(requestTag) ? defaultTag :requestTag;
            }
            return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
        }

        HttpLogger getLogger() {
            return logger;
        }

        /**
         * add the header to request
         *
         */
        public LoggingInterceptor.Builder addHeader(String key, String value) {
            // set replaces an earlier value for the same key, so adding one key twice keeps only
            // the last value.
            headers.set(key, value);
            return this;
        }

        /**
         * Set to print the level
         *
         */
        public LoggingInterceptor.Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * set the default tag
         *
         */
        public LoggingInterceptor.Builder setDefaultTag(String tag) {
            this.defaultTag = tag;
            return this;
        }

        /**
         * set the request tag
         *
         */
        public LoggingInterceptor.Builder setRequestTag(String tag) {
            this.requestTag = tag;
            return this;
        }

        /**
         * set the response tag
         *
         */
        public LoggingInterceptor.Builder setResponseTag(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * set whether to print the body
         *
         */
        public LoggingInterceptor.Builder setLogBody(boolean logBody) {
            this.logBody = logBody;
            return this;
        }

        /**
         *  set priority
         *
         */
        public LoggingInterceptor.Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * set logger
         *
         */
        public LoggingInterceptor.Builder setLogger(HttpLogger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * build the instance of LoggingInterceptor
         */
        public LoggingInterceptor build2() {
            // Passes this Builder itself, not a copy; interceptors built from one Builder share
            // its headers, level and tags.
            return new LoggingInterceptor(this);
        }
    }
}
