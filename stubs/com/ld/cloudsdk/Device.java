// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// one connected cloud phone. The stand-in has no screen and no network (but for fetching the http(s)
// url of a file pushed to it, as the phone downloads it): it reports ready after
// connect, keeps a record of every input it receives (received(), so tests can check that a tap
// reached the device), echoes input as the events the client listens for (clipboard -> onCLipData,
// text -> onImeStatus, rotation -> onOrientationChange + onScreenChange),
// reports onNoOperation after the play's idle timeout without input, stores transferred files in a
// temp folder, and lets its AVPlayerView draw a plain frame while playing. Events are delivered
// on the main thread. Every request returns 0 on success.
package com.ld.cloudsdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ld.cloudsdk.callback.DeviceNotifies;
import com.ld.cloudsdk.callback.GetPackagesCallback;
import com.ld.cloudsdk.callback.PreviewCallback;
import com.ld.cloudsdk.callback.QueryDiskCallback;
import com.ld.cloudsdk.callback.RequestCallback;
import com.ld.cloudsdk.callback.StreamNotifies;
import com.ld.cloudsdk.entity.ClipData;
import com.ld.cloudsdk.entity.DeviceParam;
import com.ld.cloudsdk.entity.FunctionKey;
import com.ld.cloudsdk.entity.IMEStatus;
import com.ld.cloudsdk.entity.KickOut;
import com.ld.cloudsdk.entity.MoveEvent;
import com.ld.cloudsdk.entity.NetStatistic;
import com.ld.cloudsdk.entity.PackageType;
import com.ld.cloudsdk.entity.PreviewData;
import com.ld.cloudsdk.entity.PreviewParam;
import com.ld.cloudsdk.entity.QueryDiskRes;
import com.ld.cloudsdk.entity.RealPlayParam;
import com.ld.cloudsdk.entity.Size;
import com.ld.cloudsdk.entity.StreamVideoInfo;
import com.ld.cloudsdk.entity.TouchEvent;
import com.ld.cloudsdk.entity.TransferFileParam;
import com.ld.cloudsdk.entity.TransferType;
import com.ld.cloudsdk.entity.VideoCodecType;
import com.ld.cloudsdk.view.AVPlayerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class Device {
    /** Answers of the stand-in. */
    public static final long OK = 0L;
    public static final long ERR_NOT_READY = 10002L;
    public static final long ERR_ALREADY_PLAYING = 10005L;
    public static final long ERR_DESTROYED = 10006L;
    public static final long ERR_PARAM = 10003L;

    /** Disk of a stand-in device; the alarm is raised when less than a tenth is free. */
    public static final long DISK_TOTAL = 32L * 1024 * 1024 * 1024;

    private static final AtomicLong HANDLES = new AtomicLong(1);

    final Client client;
    private final long handle = HANDLES.getAndIncrement();
    private final DeviceParam param;
    private final DeviceNotifies notifies;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> packages = Collections.synchronizedSet(new LinkedHashSet<>());

    private volatile boolean ready;
    private volatile boolean destroyed;
    private volatile boolean playing;
    private AVPlayerView renderView;
    private RealPlayParam playParam;
    private Size screen = new Size(720, 1280);
    private int rotation;
    private String clipboard = "";
    private final StringBuilder imeText = new StringBuilder();
    private String token;
    private long lastInputAt;
    private long storedBytes;
    private File storage;
    private final Runnable idleCheck = this::checkIdle;

    Device(Client client, DeviceParam param, DeviceNotifies notifies) {
        this.client = client;
        this.param = param;
        this.notifies = notifies;
        this.token = param.token;
        packages.add("com.android.settings");
        packages.add("com.android.chrome");
    }

    public long getHandle() {
        return handle;
    }

    public String getDeviceId() {
        return param.deviceId;
    }

    public String getAddress() {
        return param.address;
    }

    public int getPort() {
        return param.port;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public boolean isPlaying() {
        return playing;
    }

    public RealPlayParam getPlayParam() {
        return playParam;
    }

    public Size getScreen() {
        return screen;
    }

    public int getRotation() {
        return rotation;
    }

    public String getClipboard() {
        return clipboard;
    }

    public String getToken() {
        return token;
    }

    public boolean isResetting() {
        return false;
    }

    /** What this device received, oldest first: "touch:down", "move:0.50,0.50", "text:abc", "key:kHome", ... */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The folder transferred files are kept in. */
    public File getStorage() {
        if (storage == null) {
            storage = new File(System.getProperty("java.io.tmpdir"), "ldcloud-standin/" + param.deviceId);
            storage.mkdirs();
        }
        return storage;
    }

    // ---- session ----

    void connected() {
        if (destroyed) {
            return;
        }
        ready = true;
        notifies.onDeviceReady(handle);
        notifies.onScreenChange(handle, screen);
    }

    void fail(long code, String msg) {
        if (destroyed) {
            return;
        }
        notifies.onDeviceError(handle, code, msg);
    }

    void kickOut(int reason) {
        stopRealPlay();
        main.post(() -> {
            KickOut kick = new KickOut();
            kick.reason = reason;
            notifies.onKickOut(handle, kick);
        });
    }

    /** What the server does when the session is taken away (reason: KickOut constants). */
    public void serverKickOut(int reason) {
        record("kickout:" + reason);
        kickOut(reason);
    }

    /** What the server does when it pushes a message to this session. */
    public void serverPush(String json) {
        main.post(() -> notifies.onServerPushMsg(handle, json));
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        stopRealPlay();
        unbindRenderView();
        destroyed = true;
        ready = false;
        client.remove(this);
    }

    // ---- stream ----

    public long bindRenderView(AVPlayerView view) {
        if (destroyed) {
            return ERR_DESTROYED;
        }
        if (view == null) {
            return ERR_PARAM;
        }
        if (renderView != null && renderView != view) {
            renderView.detachDevice(this);
        }
        renderView = view;
        view.attachDevice(this);
        return OK;
    }

    public long unbindRenderView() {
        if (renderView != null) {
            renderView.detachDevice(this);
            renderView = null;
        }
        return OK;
    }

    public AVPlayerView getRenderView() {
        return renderView;
    }

    public long startRealPlay(RealPlayParam realPlayParam) {
        if (destroyed) {
            return ERR_DESTROYED;
        }
        if (!ready) {
            return ERR_NOT_READY;
        }
        if (playing) {
            return ERR_ALREADY_PLAYING;
        }
        if (realPlayParam == null) {
            return ERR_PARAM;
        }
        playing = true;
        playParam = realPlayParam;
        lastInputAt = SystemClock.uptimeMillis();
        record("play:" + realPlayParam.capture_size + "@" + realPlayParam.bit_rate);
        Client.claimStream(this);
        main.post(() -> {
            StreamNotifies stream = realPlayParam.streamNotifies;
            if (!playing || playParam != realPlayParam) {
                return;
            }
            if (renderView != null) {
                renderView.showFrame(this);
            }
            if (stream != null) {
                stream.onStreamReady();
                stream.onVideoInfoChange(videoInfo());
                stream.onFirstVideoFrame();
                NetStatistic net = new NetStatistic();
                net.rtt = 20;
                stream.onNetStatistic(net);
            }
        });
        scheduleIdleCheck();
        return OK;
    }

    public long stopRealPlay() {
        if (!playing) {
            return OK;
        }
        playing = false;
        main.removeCallbacks(idleCheck);
        Client.releaseStream(this);
        if (renderView != null) {
            AVPlayerView view = renderView;
            main.post(view::clearFrame);
        }
        return OK;
    }

    private StreamVideoInfo videoInfo() {
        StreamVideoInfo info = new StreamVideoInfo();
        RealPlayParam p = playParam;
        info.codec_id = p != null ? p.video_codec_id : VideoCodecType.kH265.value;
        info.codec = info.codec_id == VideoCodecType.kH264.value ? "h264" : "h265";
        info.fps = p != null ? p.fps : 30;
        Size capture = p != null && p.capture_size != null ? p.capture_size : screen;
        info.video_size = rotation % 2 == 0 ? new Size(capture.width, capture.height) : new Size(capture.height, capture.width);
        info.original_size = screen;
        return info;
    }

    /** Changes the bitrate of the running play; the video info (no bitrate in it) stays, so no onVideoInfoChange. */
    public long switchVideoQuality(int bitRate) {
        record("quality:" + bitRate);
        RealPlayParam p = playParam;
        if (p == null) {
            return ERR_NOT_READY;
        }
        p.bit_rate = bitRate;
        return OK;
    }

    // ---- input ----

    private void input(String what) {
        record(what);
        lastInputAt = SystemClock.uptimeMillis();
    }

    private void record(String what) {
        received.add(what);
        Logger.info("Device", param.deviceId + " <- " + what);
    }

    public long sendTouchEvent(TouchEvent event) {
        if (!isReady()) {
            return ERR_NOT_READY;
        }
        String status = event.keyStatus == TouchEvent.KeyStatus.kKeyDown.value ? "down"
                : event.keyStatus == TouchEvent.KeyStatus.kKeyUp.value ? "up" : "auto";
        input("touch:" + status);
        return OK;
    }

    public long sendMoveEvent(MoveEvent[] events) {
        if (!isReady()) {
            return ERR_NOT_READY;
        }
        if (events == null || events.length == 0) {
            return ERR_PARAM;
        }
        StringBuilder sb = new StringBuilder("move:");
        for (int i = 0; i < events.length; i++) {
            if (i > 0) {
                sb.append(';');
            }
            sb.append(String.format(java.util.Locale.US, "%.2f,%.2f", events[i].x, events[i].y));
        }
        input(sb.toString());
        return OK;
    }

    /** Types text into the focused field; echoed as onImeStatus with the field's content. */
    public long sendText(String text) {
        if (!isReady()) {
            return ERR_NOT_READY;
        }
        input("text:" + text);
        imeText.append(text);
        echoIme();
        return OK;
    }

    public long sendFunctionKey(FunctionKey key) {
        if (!isReady()) {
            return ERR_NOT_READY;
        }
        input("key:" + key.name());
        if (key == FunctionKey.kBackspace && imeText.length() > 0) {
            imeText.deleteCharAt(imeText.length() - 1);
            echoIme();
        }
        return OK;
    }

    public long sendSystemKey(int keyCode) {
        if (!isReady()) {
            return ERR_NOT_READY;
        }
        input("syskey:" + keyCode);
        return OK;
    }

    /** Shakes the device (the older render SDK's SimulateShake). */
    public long simulateShake() {
        if (!isReady()) {
            return ERR_NOT_READY;
        }
        input("shake");
        return OK;
    }

    private void echoIme() {
        String content = imeText.toString();
        main.post(() -> {
            IMEStatus status = new IMEStatus();
            status.pkg_name = "com.android.settings";
            status.show_soft_input = true;
            status.content = content;
            notifies.onImeStatus(handle, status);
        });
    }

    /** Puts text on the device clipboard; echoed as onCLipData. */
    public long clipData(String text) {
        if (!isReady()) {
            return ERR_NOT_READY;
        }
        input("clip:" + text);
        clipboard = text;
        main.post(() -> {
            ClipData data = new ClipData();
            data.content = text;
            notifies.onCLipData(handle, data);
        });
        return OK;
    }

    /** Turns the device screen (0..3); echoed as onOrientationChange and onScreenChange. */
    public long setRotation(int value) {
        if (!isReady()) {
            return ERR_NOT_READY;
        }
        if (value < 0 || value > 3) {
            return ERR_PARAM;
        }
        input("rotate:" + value);
        rotation = value;
        Size now = value % 2 == 0 ? new Size(720, 1280) : new Size(1280, 720);
        screen = now;
        main.post(() -> {
            notifies.onOrientationChange(handle, value);
            notifies.onScreenChange(handle, now);
        });
        postStream(stream -> stream.onVideoInfoChange(videoInfo()));
        return OK;
    }

    public long updateToken(String newToken) {
        record("token");
        token = newToken;
        return OK;
    }

    // ---- requests ----

    public void adbCommand(String command, RequestCallback callback) {
        if (!isReady()) {
            answer(callback, ERR_NOT_READY, "device not ready");
            return;
        }
        input("adb:" + command);
        answer(callback, OK, "ok");
    }

    /**
     * Fetches the file at param.url (a local path, file: or http(s) URL; anything else is kept as
     * its address) into the device's storage. An install transfer adds the package (the file's name
     * without extension) to the device's packages.
     */
    public void transferFile(TransferFileParam transfer, RequestCallback callback) {
        if (!isReady()) {
            answer(callback, ERR_NOT_READY, "device not ready");
            return;
        }
        if (transfer == null || transfer.url == null || transfer.url.isEmpty()) {
            answer(callback, ERR_PARAM, "url is empty");
            return;
        }
        input("transfer:" + transfer.type + ":" + transfer.url);
        String path = transfer.url.startsWith("file:") ? transfer.url.substring(5).replaceFirst("^//", "") : transfer.url;
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = "file" + received.size();
        }
        File target = new File(getStorage(), name);
        try {
            File source = new File(path);
            try (OutputStream out = new FileOutputStream(target)) {
                boolean web = transfer.url.startsWith("http://") || transfer.url.startsWith("https://");
                if (source.isFile() || web) {
                    try (InputStream in = web ? new java.net.URL(transfer.url).openStream() : new FileInputStream(source)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                } else {
                    out.write(transfer.url.getBytes("UTF-8"));
                }
            }
            storedBytes += target.length();
        } catch (Exception e) {
            answer(callback, ERR_PARAM, e.getMessage());
            return;
        }
        if (transfer.type == TransferType.kInstall.value || transfer.type == TransferType.kInstall.ordinal()) {
            int dot = name.lastIndexOf('.');
            packages.add(dot > 0 ? name.substring(0, dot) : name);
        }
        answer(callback, OK, target.getAbsolutePath());
    }

    public List<String> storedFiles() {
        String[] names = getStorage().list();
        List<String> list = new ArrayList<>();
        if (names != null) {
            Collections.addAll(list, names);
        }
        Collections.sort(list);
        return list;
    }

    public void queryDisk(QueryDiskCallback callback) {
        QueryDiskRes res = new QueryDiskRes();
        res.total = DISK_TOTAL;
        res.free = Math.max(0, DISK_TOTAL - storedBytes);
        res.alarm = res.free < DISK_TOTAL / 10;
        main.post(() -> callback.onQueryDisk(isReady() ? OK : ERR_NOT_READY, "ok", res));
    }

    /**
     * The installed packages in msg, as the entries "type|packageName|appName" joined by ',' (the app name is
     * the package's last part, capitalised), with the device id as the third argument.
     */
    public void getPackages(PackageType type, GetPackagesCallback callback) {
        StringBuilder entries = new StringBuilder();
        synchronized (packages) {
            for (String p : packages) {
                if (entries.length() > 0) {
                    entries.append(',');
                }
                String name = p.substring(p.lastIndexOf('.') + 1);
                name = name.isEmpty() ? p : Character.toUpperCase(name.charAt(0)) + name.substring(1);
                entries.append(type == null ? PackageType.kAll.value : type.value).append('|').append(p).append('|').append(name);
            }
        }
        String list = entries.toString();
        main.post(() -> callback.onPackages(isReady() ? OK : ERR_NOT_READY, list, param.deviceId));
    }

    /** A plain frame (a filled picture of the screen's shape) as a screenshot. */
    public void getPreview(PreviewParam previewParam, PreviewCallback callback) {
        main.post(() -> {
            if (!isReady()) {
                callback.onPreview(-ERR_NOT_READY, "device not ready", null);
                return;
            }
            int w = previewParam != null && previewParam.size != null && previewParam.size.width > 0 ? previewParam.size.width : 90;
            int h = previewParam != null && previewParam.size != null && previewParam.size.height > 0 ? previewParam.size.height : 160;
            Logger.info("Device", param.deviceId + " <- preview " + w + "x" + h + " q" + (previewParam != null ? previewParam.quality : 0));
            byte[] bytes;
            try {
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(Color.rgb(40, 44, 52));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                bytes = out.toByteArray();
            } catch (Throwable t) {
                bytes = new byte[0];
            }
            PreviewData data = new PreviewData();
            data.buffer = ByteBuffer.wrap(bytes);
            data.format = previewParam != null ? previewParam.format : 0;
            data.size = new Size(w, h);
            callback.onPreview(OK, "ok", data);
        });
    }

    // ---- helpers ----

    private interface StreamEvent {
        void send(StreamNotifies stream);
    }

    private void postStream(StreamEvent event) {
        main.post(() -> {
            RealPlayParam p = playParam;
            if (playing && p != null && p.streamNotifies != null) {
                event.send(p.streamNotifies);
            }
        });
    }

    private void answer(RequestCallback callback, long code, String msg) {
        if (callback != null) {
            main.post(() -> callback.onResult(code, msg));
        }
    }

    private void scheduleIdleCheck() {
        main.removeCallbacks(idleCheck);
        RealPlayParam p = playParam;
        if (playing && p != null && p.noOperationTimeoutMs > 0) {
            long due = lastInputAt + p.noOperationTimeoutMs;
            main.postAtTime(idleCheck, Math.max(due, SystemClock.uptimeMillis()));
        }
    }

    /** No input for the play's noOperationTimeoutMs: onNoOperation, then the count starts again. */
    private void checkIdle() {
        RealPlayParam p = playParam;
        if (!playing || p == null || p.noOperationTimeoutMs <= 0) {
            return;
        }
        long idle = SystemClock.uptimeMillis() - lastInputAt;
        if (idle >= p.noOperationTimeoutMs) {
            lastInputAt = SystemClock.uptimeMillis();
            if (p.streamNotifies != null) {
                p.streamNotifies.onNoOperation();
            }
        }
        scheduleIdleCheck();
    }
}
