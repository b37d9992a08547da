package api;

import android.os.Handler;
import android.os.Looper;

import callback.ResultCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the QQ/WeChat sign-in library's server (WeChat QR ticket, customer-service info). The host
 * is the ld.baseUrl setting; answers (or "" on failure) come back on the main thread.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;
    private String appKey;
    private String channel;
    private String packageName;
    private String subChannel;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void init(String appId, String appKey, String channel, String packageName, String subChannel) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.packageName = packageName;
        this.subChannel = subChannel;
    }

    /** A WeChat SDK ticket for the QR sign-in of the given WeChat app id. */
    public void requestTicket(String wxAppId, ResultCallback callback) {
        post("api/account/wx/ticket", new FormBody.Builder().add("appid", String.valueOf(wxAppId)), callback);
    }

    /** The customer-service entry shown by the sign-in dialogs. */
    public void requestServiceInfo(ResultCallback callback) {
        post("api/account/service-info", new FormBody.Builder(), callback);
    }

    private void post(String path, FormBody.Builder form, final ResultCallback callback) {
        form.add("gameid", String.valueOf(appId)).add("channel", String.valueOf(channel))
                .add("sunchannel", String.valueOf(subChannel)).add("package", String.valueOf(packageName));
        String base = System.getProperty("ld.baseUrl", "https://api.example/");
        Request request = new Request.Builder().url(base + path).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                deliver(callback, body);
            }
        });
    }

    private void deliver(final ResultCallback callback, final String result) {
        if (callback != null) main.post(() -> callback.onResult(result));
    }
}
