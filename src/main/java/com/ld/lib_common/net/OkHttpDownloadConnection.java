/*
 * Adapts FileDownloader's connection interface to OkHttp. Headers and the method collect in a
 * Request.Builder. The first call to getRequestHeaderFields or execute builds the Request once,
 * and execute runs it synchronously and keeps the Response. The code, headers and body stream are
 * then read from that Response, and ending() closes it and clears both. Creator builds one
 * OkHttpClient the first time a connection is asked for and hands it to every connection it makes.
 */
package com.ld.lib_common.net;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * FileDownloader's connection over OkHttp, so downloads use the app's OkHttp set-up (its DNS).
 * {@link Creator} is handed to FileDownloader at start.
 */
public class OkHttpDownloadConnection implements FileDownloadConnection {

    private final OkHttpClient client;
    private final Request.Builder requestBuilder;
    /**
     * Built lazily from requestBuilder, so addHeader or setRequestMethod calls made after the
     * first build are not in it until ending() clears it.
     */
    private Request request;
    /**
     * Null before execute() and again after ending(), which is why the header getters return null
     * then.
     */
    private Response response;

    OkHttpDownloadConnection(String url, OkHttpClient client) {
        this.client = client;
        this.requestBuilder = new Request.Builder().url(url);
    }

    @Override
    public void addHeader(String name, String value) {
        requestBuilder.addHeader(name, value);
    }

    @Override
    public boolean dispatchAddResumeOffset(String etag, long offset) {
        // Resume offsets are not applied by this connection; it always reports false.
        return false;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // A missing response (execute() not yet run) or a missing body both end as an IOException
        // rather than a null dereference.
        ResponseBody body = response == null ? null : response.body();
        if (body == null) throw new IOException("no response body");
        return body.byteStream();
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        if (request == null) request = requestBuilder.build();
        return request.headers().toMultimap();
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return response == null ? null : response.headers().toMultimap();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return response == null ? null : response.header(name);
    }

    @Override
    public boolean setRequestMethod(String method) {
        requestBuilder.method(method, null);
        return true;
    }

    @Override
    public void execute() throws IOException {
        if (request == null) request = requestBuilder.build();
        response = client.newCall(request).execute();
    }

    @Override
    public int getResponseCode() throws IOException {
        // Unlike the other getters, this one throws an IllegalStateException rather than returning
        // a default before execute().
        if (response == null) throw new IllegalStateException("execute() first");
        return response.code();
    }

    @Override
    public void ending() {
        // Clearing the request lets a later build pick up the builder's current headers and
        // method.
        request = null;
        if (response != null) {
            // Closing the response also closes its body, so any stream from getInputStream is
            // finished after this.
            response.close();
            response = null;
        }
    }

    /** Makes the connections from one OkHttpClient built from the given builder. */
    public static class Creator implements FileDownloadHelper.ConnectionCreator {
        private final OkHttpClient.Builder builder;
        private OkHttpClient client;

        public Creator(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        @Override
        public FileDownloadConnection create(String url) throws IOException {
            // The client is built from the builder on the first create() and then reused by every
            // later connection.
            if (client == null) {
                synchronized (this) {
                    if (client == null) client = builder.build();
                }
            }
            return new OkHttpDownloadConnection(url, client);
        }
    }
}
