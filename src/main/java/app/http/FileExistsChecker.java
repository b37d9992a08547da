/*
 * Issues asynchronous HTTP HEAD requests through one shared OkHttpClient and reports results
 * through FileExistsCallback. getInstance must run first because it creates the client that
 * checkFileExists reads; without it, the request is built but never sent. Responses arrive on
 * OkHttp's dispatcher thread, not the caller's.
 */
package app.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileExistsChecker {
    private static OkHttpClient httpClient;
    private static FileExistsChecker instance;

    public static FileExistsChecker getInstance() {
        if (instance == null) {
            synchronized (FileExistsChecker.class) {
                instance = new FileExistsChecker();
                httpClient = new OkHttpClient();
            }
        }
        return instance;
    }

    public void checkFileExists(String url, final FileExistsCallback fileExistsCallback) {
        // Request.Builder.url throws on a malformed URL, so that error surfaces on the caller's
        // thread before any network call.
        Request request = new Request.Builder().head().url(url).build();
        OkHttpClient okHttpClient = httpClient;
        if (okHttpClient != null) {
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException iOException) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The status is kept before close so the connection is released without
                    // reading the body; only status 429 reaches the callback, with false.
                    int code = response.code();
                    response.close();
                    if (code == 429) {
                        fileExistsCallback.onFileExistsCheckComplete(false);
                    }
                }
            });
        }
    }

    public interface FileExistsCallback {
        void onFileExistsCheckComplete(boolean exists);
    }
}
