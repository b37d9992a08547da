/*
 * Keeps one shared push client that an app initializes with a Context. It then sends bind, alias
 * and tag requests, and routes incoming push intents to app callbacks. Each outgoing request
 * checks its input, is throttled by its own two-second timestamp, and is built as a command. Its
 * listener is stored in a CallbackTask under a numeric string token, and that token travels on the
 * command. Later, notifyApp or notifyStatusChanged looks up the token, removes the task and fires
 * its listeners. Until initialize has stored a context, every request method reports 102 to its
 * listener and sends nothing.
 */
package app.push.manager;

import app.push.command.AliasCommand;
import app.push.command.AppCommand;
import app.push.command.InitCommand;
import app.push.command.KeyDeleteListener;
import app.push.command.StringIdCommand;
import app.push.command.TagCommand;

import app.push.core.PushEnvironment;

import app.push.task.ExtensionReceiveTask;
import app.push.task.ReceiveTask;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vivo.push.sdk.PushMessageCallback;
import com.vivo.push.sdk.PushExtensionCallback;
import com.vivo.push.util.ContextDelegate;
import com.vivo.push.util.ProcessUtil;
import com.vivo.push.util.SpCache;
import com.vivo.push.util.PushServiceUtil;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.VivoPushException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final, with a private constructor, so getInstance is the only way to reach the single instance.
 */
public final class PushClientManager {

    /**
     * Volatile so a thread reading the field sees the instance fully built; creation itself
     * happens inside the synchronized getInstance.
     */
    private static volatile PushClientManager instance;

    // --- Context ---
    private Context context;
    /**
     * Decides whether requests first check push support and the stored token; requests from other
     * processes skip those checks in every method below.
     */
    private boolean mainProcess;

    // --- Registration state ---
    private int state;
    /**
     * In-memory copy of the registration id; setRegId and clearRegId also write it through to the
     * cache, and initialize loads it from there.
     */
    private String regId;
    /**
     * -1 means no bind has been sent yet, which isThrottleExpired treats as expired.
     */
    private long lastBindTime = -1L;

    // --- Throttle timestamps ---
    private long lastSendTime = -1L;
    /**
     * Shared by setAlias and unsetAlias through dispatchRequest, so a call to either blocks the
     * other for two seconds.
     */
    private long lastSetAliasTime = -1L;
    /**
     * Each alias and tag operation below keeps its own stamp, so setting and deleting do not
     * throttle each other.
     */
    private long lastUnsetAliasTime = -1L;
    private long lastSetTagsTime = -1L;
    private long lastDelTagsTime = -1L;

    // --- Cached capability flags ---
    private Boolean pushSupported;
    /**
     * Null until the first read made after initialize; after that the cached value is returned
     * without asking the service again.
     */
    private Long pushVersion;
    /**
     * Only stored and returned in this class; no request method reads it.
     */
    private boolean pushEnabled = true;

    // --- Callback management ---
    private SparseArray<CallbackTask> callbacks = new SparseArray<CallbackTask>();
    /**
     * Next key to hand out; paired with the SparseArray above, which maps each key to the
     * CallbackTask still waiting for a reply.
     */
    private int tokenCounter = 0;

    // --- Phone check ---
    private boolean phoneCheckOpen = true;

    // --- Command factory (abstracted) ---
    private CommandFactory commandFactory;

    // =====================================================================
    // CallbackTask — deferred notification with listener + metadata args
    // =====================================================================

    public static final class CallbackTask {

        // --- Fields ---
        private Runnable task;
        /**
         * Listener set later through setCallback; notified before initialCallback, and either one
         * may be null.
         */
        private StateListener callback;
        /**
         * Listener passed to the constructor, usually the caller's StateListener.
         */
        private StateListener initialCallback;
        /**
         * Command this task was created for; kept with the listener until the reply arrives.
         */
        private StringIdCommand request;
        /**
         * Extra values from the most recent notifyState call, read back through getArgs.
         */
        private Object[] args;

        // --- Constructor ---
        public CallbackTask(StringIdCommand request, StateListener listener) {
            // The constructor fills only the request and the first listener; the Runnable must be
            // supplied through setTask before run does anything.
            this.request = request;
            this.initialCallback = listener;
        }

        // --- API ---
        public final void run() {
            // Calling run before setTask only logs an error; nothing is thrown.
            if (this.task == null) {
                LogUtil.e("PushClientManager", "task is null");
            } else {
                this.task.run();
            }
        }

        /**
         * Replaces any earlier Runnable, so a later setTask decides what the next run executes.
         */
        public final void setTask(Runnable runnable) {
            this.task = runnable;
        }

        public final void setCallback(StateListener stateListener) {
            this.callback = stateListener;
        }

        public final Object[] getArgs() {
            return this.args;
        }

        /**
         * The args are stored before any listener fires, so a listener that calls getArgs during
         * onStateChanged sees the values of this notification.
         */
        public final void notifyState(int code, Object... args) {
            this.args = args;
            if (this.callback != null) {
                this.callback.onStateChanged(code);
            }
            if (this.initialCallback != null) {
                this.initialCallback.onStateChanged(code);
            }
        }
    }

    // =====================================================================
    // Singleton
    // =====================================================================

    // --- Constructor ---
    private PushClientManager() {
        // Each instance gets its own default factory, which turns commands and intents into the
        // tasks that sendCommand and handleIntent run.
        this.commandFactory = new DefaultCommandFactory();
    }

    // --- API ---
    public static synchronized PushClientManager getInstance() {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new PushClientManager();
        }
        return instance;
    }

    // --- Initialization ---
    protected final void initSdk() throws VivoPushException {
        // Does nothing before initialize; afterwards any setup problem reaches the caller as a
        // VivoPushException from checkSetup.
        if (this.context != null) {
            PushServiceUtil.checkSetup(this.context);
        }
    }

    /**
     * Only the first call with a null context does work; later calls return at once, even if they
     * pass a different Context.
     */
    public final synchronized void initialize(Context context) {
        if (this.context == null) {
            // The delegate's context is kept, but the main-process check uses the package name of
            // the Context the caller passed.
            this.context = ContextDelegate.getContext(context);
            this.mainProcess = ProcessUtil.isMainProcess(context, context.getPackageName());
            SpCache.getInstance().init(this.context);
            // The InitCommand goes out before the saved registration id is loaded into regId on
            // the next line.
            sendCommand(new InitCommand());
            this.regId = PushEnvironment.get().getCache().getSavedRegId();
        }
    }

    // =====================================================================
    // Context & state accessors
    // =====================================================================

    public final Context getContext() {
        return this.context;
    }

    public final int getState() {
        return this.state;
    }

    public final String getRegId() {
        return this.regId;
    }

    public final void setRegId(String regId) {
        this.regId = regId;
        // Write-through: the field and the cache are updated together so they stay in step.
        PushEnvironment.get().getCache().saveRegId(regId);
    }

    public final void clearRegId() {
        this.regId = null;
        PushEnvironment.get().getCache().clearRegId();
    }

    /**
     * Clears the field and the cache only when the list holds the current regId. If regId is null,
     * a standard list matches only when it holds a null entry. A null list throws.
     */
    public final void clearIfListContains(List<String> list) {
        if (list.contains(this.regId)) {
            clearRegId();
        }
    }

    public final boolean isMainProcess() {
        return this.mainProcess;
    }

    // =====================================================================
    // Push enable / disable gate
    // =====================================================================

    protected final void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }

    public final boolean isPushEnabled() {
        return this.pushEnabled;
    }

    // =====================================================================
    // Capability queries
    // =====================================================================

    // --- Phone check ---
    public final void setPhoneCheckOpen(boolean open) {
        LogUtil.i("PushClientManager", "setIsOpenVivoPhoneCheck:" + open);
        this.phoneCheckOpen = open;
    }

    public final boolean isPhoneCheckOpen() {
        return this.phoneCheckOpen;
    }

    // --- Push version and support flag ---
    public final long getPushVersion() {
        // Before initialize this returns -1 without caching it, so a call made after initialize
        // still fetches the real version.
        if (this.context == null) {
            return -1L;
        }
        if (this.pushVersion == null) {
            this.pushVersion = PushServiceUtil.getPushServiceVersion(this.context);
        }
        return this.pushVersion;
    }

    public final boolean isPushSupported() {
        if (this.context == null) {
            LogUtil.w("PushClientManager", "support:context is null");
            return false;
        }
        // Reuses the value cached by checkPushSupported, so once support has been computed it is
        // not evaluated again.
        this.pushSupported = checkPushSupported();
        return this.pushSupported;
    }

    private boolean checkPushSupported() {
        if (this.pushSupported == null) {
            // The version must be at least 1230 and the service enabled. For example, version 1229
            // gives false and skips the enabled check through short-circuiting. A context of null
            // gives version -1 and also false.
            this.pushSupported = getPushVersion() >= 1230L && PushServiceUtil.isPushServiceEnabled(this.context);
        }
        return this.pushSupported;
    }

    // =====================================================================
    // App bind
    // =====================================================================

    final void bindApp(final StateListener listener, final String appId, final String appKey) {
        // --- Preconditions ---
        if (this.context == null) {
            // Each early exit reports a code to the listener and returns; when no listener is
            // given, the call ends silently.
            if (listener != null) {
                listener.onStateChanged(102);
            }
            return;
        }

        // --- Param check ---
        if (anyEmpty(appId, appKey)) {
            if (listener != null) {
                listener.onStateChanged(10001);
            }
            return;
        }

        // If the last bind was sent within two seconds, the call is rejected with 1002 and
        // lastBindTime keeps its old value.
        if (!isThrottleExpired(this.lastBindTime)) {
            if (listener != null) {
                listener.onStateChanged(1002);
            }
            return;
        }

        // --- Check token validity ---
        String token = PushEnvironment.get().getAppInfo().getToken();
        // The stored token counts as still valid only if appId and appKey match the saved pair,
        // the saved bind time and validity period are both positive, and the time since the last
        // bind is within that period.
        boolean tokenValid;
        if (TextUtils.isEmpty(token)) {
            tokenValid = false;
        } else {
            String savedAppId = PushEnvironment.get().getCache().getSavedAppId();
            String savedAppKey = PushEnvironment.get().getCache().getSavedAppKey();
            long lastSubscribeTime = PushEnvironment.get().getCache().getSavedBindTime();
            long validityPeriod = PushEnvironment.get().getCache().getBindValidityPeriod();
            // Math.abs means a saved time in the future is also measured by distance. For example,
            // a bind one hour ago with a one-day period is still valid, so 0 is reported and
            // nothing is sent.
            tokenValid = !TextUtils.isEmpty(savedAppId) && savedAppId.equals(appId)
                    && !TextUtils.isEmpty(savedAppKey) && savedAppKey.equals(appKey)
                    && lastSubscribeTime > 0L && validityPeriod > 0L
                    && Math.abs(System.currentTimeMillis() - lastSubscribeTime) <= validityPeriod;
            if (tokenValid) {
                LogUtil.w("PushClientManager", "bindApp intercepted: token is still valid, regid=" + token + ", lastSubscribeTime=" + lastSubscribeTime + ", validityPeriod=" + validityPeriod);
            }
        }
        if (tokenValid) {
            if (listener != null) {
                listener.onStateChanged(0);
            }
            return;
        }

        // Stamped only after the still-valid shortcut, so a call answered from the cached token
        // does not start a new two-second window.
        this.lastBindTime = SystemClock.elapsedRealtime();

        // --- Build and send bind request ---
        String pkg = this.context.getPackageName();
        CallbackTask task;
        if (this.context == null) {
            if (listener != null) {
                listener.onStateChanged(102);
            }
            task = null;
        } else {
            // The request carries the appId as primary and the appKey as secondary; prepare is
            // called before these setters here.
            AppCommand request = new AppCommand(true, pkg);
            request.prepare();
            request.setPrimary(appId);
            request.setSecondary(appKey);
            request.setCommandCode(100);
            // In the main process, bind also requires push support and otherwise reports 101; in
            // other processes the request is built without that check.
            if (this.mainProcess) {
                if (!checkPushSupported()) {
                    if (listener != null) {
                        listener.onStateChanged(101);
                    }
                    task = null;
                } else {
                    task = createTask(request, listener);
                }
            } else {
                task = createTask(request, listener);
            }
        }
        if (task == null) return;
        // The Runnable set inside createTask is replaced here, so this run executes the
        // BindCallbackTask. The callback still stays registered under the token that createTask
        // put on the request.
        task.setTask(new BindCallbackTask(this, task, appId, appKey));
        task.run();
    }

    /**
     * Registers the task first so the token can be written into the request. A reply carrying that
     * id then finds this task through notifyApp or notifyStatusChanged.
     */
    private CallbackTask createTask(AppCommand request, StateListener listener) {
        CallbackTask task = new CallbackTask(request, listener);
        String registeredId = registerCallback(task);
        request.setCallbackId(registeredId);
        task.setTask(new RegisterTokenTask(this, request, registeredId));
        return task;
    }

    // =====================================================================
    // Shared request pipeline
    // =====================================================================

    public final void unsetAlias(StateListener listener, String appId, String appKey) {
        // Same pipeline as setAlias, except the request gets priority 11 instead of 1.
        dispatchRequest(listener, appId, appKey, 11);
    }

    public final void setAlias(StateListener listener, String appId, String appKey) {
        dispatchRequest(listener, appId, appKey, 1);
    }

    private void dispatchRequest(StateListener listener, String appId, String appKey, int flags) {
        // --- Preconditions ---
        if (this.context == null) {
            if (listener != null) {
                listener.onStateChanged(102);
            }
            return;
        }

        // --- Param check ---
        if (anyEmpty(appId, appKey)) {
            if (listener != null) {
                listener.onStateChanged(10001);
            }
            return;
        }

        // Both entry points share lastSendTime. For example, setAlias followed by unsetAlias one
        // second later gets 1002.
        if (!isThrottleExpired(this.lastSendTime)) {
            if (listener != null) {
                listener.onStateChanged(1002);
            }
            return;
        }

        this.lastSendTime = SystemClock.elapsedRealtime();

        // The built task runs once with its token Runnable. The Runnable is then swapped for a
        // DispatchResultTask and the task runs a second time.
        CallbackTask task = buildRequest(listener, this.context.getPackageName(), appId, appKey, flags);
        if (task == null) return;
        task.run();
        task.setTask(new DispatchResultTask(this));
        task.run();
    }

    private CallbackTask buildRequest(StateListener listener, String pkg, String appId, String appKey, int flags) {
        if (this.context == null) {
            if (listener != null) {
                listener.onStateChanged(102);
            }
            return null;
        }

        CallbackTask task;

        if (this.mainProcess) {
            AppCommand request = new AppCommand(false, pkg);
            request.setPrimary(appId);
            request.setSecondary(appKey);
            // A flags value of zero or below leaves the command's priority unset.
            if (flags > 0) {
                request.setPriority(flags);
            }
            request.prepare();
            request.setCommandCode(100);
            // Main-process requests need push support. When they have it, the task is registered
            // directly with a RequestTokenTask rather than going through createTask.
            if (!checkPushSupported()) {
                if (listener != null) {
                    listener.onStateChanged(101);
                }
                task = null;
            } else {
                task = new CallbackTask(request, listener);
                String registeredToken = registerCallback(task);
                request.setCallbackId(registeredToken);
                task.setTask(new RequestTokenTask(this, request, registeredToken));
            }
        } else {
            // Outside the main process the request always goes through createTask, whatever
            // getStatus returns.
            AppCommand request = new AppCommand(false, pkg);
            request.setPrimary(appId);
            request.setSecondary(appKey);
            if (flags > 0) {
                request.setPriority(flags);
            }
            request.prepare();
            request.setCommandCode(100);
            if (request.getStatus(this.context) == 2) {
                task = createTask(request, listener);
            } else {
                task = createTask(request, listener);
            }
        }
        return task;
    }

    // =====================================================================
    // Callback notification — push to app listener
    // =====================================================================

    public final void notifyApp(String token, int stateCode, Object... args) {
        // takeCallback removes the entry, so each token is notified at most once. A second reply
        // with the same token finds nothing and only logs.
        CallbackTask call = takeCallback(token);
        if (call != null) {
            call.notifyState(stateCode, args);
        } else {
            LogUtil.w("PushClientManager", "notifyApp token is null");
        }
    }

    public final void notifyStatusChanged(String token, int stateCode) {
        CallbackTask call = takeCallback(token);
        if (call != null) {
            // Same as notifyApp but with an empty argument array, so getArgs on the task returns a
            // zero-length array instead of null.
            call.notifyState(stateCode, new Object[0]);
        } else {
            LogUtil.w("PushClientManager", "notifyStatusChanged token is null");
        }
    }

    private synchronized String registerCallback(CallbackTask call) {
        // Stores the task under the current counter and returns that number as text. For example,
        // with the counter at 0, the task goes in slot 0, "0" is returned and the counter becomes
        // 1. After Integer.MAX_VALUE the counter wraps to negative, and parseInt still reads those
        // keys back.
        this.callbacks.put(this.tokenCounter, call);
        return Integer.toString(this.tokenCounter++);
    }

    private synchronized CallbackTask takeCallback(String token) {
        // A null token returns null before the map is touched.
        if (token == null) return null;
        try {
            // Text that is not a number, such as "abc", makes parseInt throw. The catch turns that
            // into null, and no entry is removed.
            int key = Integer.parseInt(token);
            CallbackTask call = this.callbacks.get(key);
            // Removes the entry even when it was missing, so the map only shrinks as replies are
            // consumed.
            this.callbacks.delete(key);
            return call;
        } catch (Exception e) {
            return null;
        }
    }

    // =====================================================================
    // Alias management
    // =====================================================================

    final void setAliasRequest(String alias, String appId, String appKey, StateListener listener) {
        if (this.context == null) {
            if (listener != null) {
                listener.onStateChanged(102);
                return;
            }
            return;
        }

        // An empty or null alias is rejected with 30002 before any other check.
        if (TextUtils.isEmpty(alias)) {
            if (listener != null) {
                listener.onStateChanged(30002);
                return;
            }
            return;
        }
        boolean passed = true;
        // The alias checks below run only when push is not restricted. When it is restricted, the
        // call goes straight to the throttle and is sent.
        if (!PushEnvironment.get().getSwitchConfig().isPushRestricted()) {
            // --- Push allowed: validate alias preconditions ---
            if (TextUtils.isEmpty(this.regId) || !this.regId.equals(alias)) {
                // Aliases longer than 70 characters are rejected; for example, length 71 gives
                // 30003 while length 70 passes.
                if (((long) alias.length()) > 70) {
                    if (listener != null) {
                        listener.onStateChanged(30003);
                    }
                    passed = false;
                } else if (this.mainProcess) {
                    if (!checkPushSupported()) {
                        if (listener != null) {
                            listener.onStateChanged(101);
                        }
                        passed = false;
                    } else if (TextUtils.isEmpty(PushEnvironment.get().getAppInfo().getToken())) {
                        if (listener != null) {
                            listener.onStateChanged(30001);
                        }
                        passed = false;
                    }
                }
            } else {
                if (listener != null) {
                    listener.onStateChanged(0);
                }
                passed = false;
            }
        }

        if (!passed) {
            return;
        }

        // The throttle is checked after validation, and the stamp is written only when the request
        // is actually sent, so rejected calls do not start the two-second window.
        if (!isThrottleExpired(this.lastSetAliasTime)) {
            if (listener != null) {
                listener.onStateChanged(1002);
            }
            return;
        }

        ArrayList<String> aliases = new ArrayList<String>();
        aliases.add(alias);

        // The alias is wrapped in a one-element list, and the true flag on AliasCommand is what
        // separates this set from the unset below.
        StringIdCommand request = new AliasCommand(true, this.context.getPackageName(), aliases);
        request.setCommandCode(100);
        request.setPrimary(appId);
        request.setSecondary(appKey);
        this.lastSetAliasTime = SystemClock.elapsedRealtime();
        String token = registerCallback(new CallbackTask(request, listener));
        request.setCallbackId(token);
        // The callback is registered and its token set on the command before the send, so a reply
        // can already be matched when it comes back.
        sendCommand(request);
        // After each send, a RegIdUpdateTask carrying the same token is queued on the dispatcher.
        postRegIdUpdate(token);
    }

    final void unsetAliasRequest(String alias, String appId, String appKey, StateListener listener) {
        if (this.context == null) {
            if (listener != null) {
                listener.onStateChanged(102);
                return;
            }
            return;
        }

        // With no regId there is nothing to unset: 0 is reported and no command goes out.
        if (TextUtils.isEmpty(this.regId)) {
            if (listener != null) {
                listener.onStateChanged(0);
                return;
            }
            return;
        }

        if (TextUtils.isEmpty(alias)) {
            if (listener != null) {
                listener.onStateChanged(30002);
                return;
            }
            return;
        }

        if (((long) alias.length()) > 70) {
            if (listener != null) {
                listener.onStateChanged(30003);
                return;
            }
            return;
        }

        // The throttle is checked before the support and token checks here, but the stamp is still
        // written only when the command is sent.
        if (!isThrottleExpired(this.lastUnsetAliasTime)) {
            if (listener != null) {
                listener.onStateChanged(1002);
                return;
            }
            return;
        }

        if (this.mainProcess) {
            if (!checkPushSupported()) {
                if (listener != null) {
                    listener.onStateChanged(101);
                    return;
                }
                return;
            } else if (TextUtils.isEmpty(PushEnvironment.get().getAppInfo().getToken())) {
                if (listener != null) {
                    listener.onStateChanged(30001);
                    return;
                }
                return;
            }
        }

        ArrayList<String> aliases = new ArrayList<String>();
        aliases.add(alias);

        // The false flag on AliasCommand marks this as the unset counterpart of setAliasRequest;
        // all other fields are set the same way.
        StringIdCommand request = new AliasCommand(false, this.context.getPackageName(), aliases);
        request.setCommandCode(100);
        request.setPrimary(appId);
        request.setSecondary(appKey);
        this.lastUnsetAliasTime = SystemClock.elapsedRealtime();
        String token = registerCallback(new CallbackTask(request, listener));
        request.setCallbackId(token);
        sendCommand(request);
        postRegIdUpdate(token);
    }

    // =====================================================================
    // Tag management
    // =====================================================================

    final void setTags(ArrayList<String> tags, String appId, String appKey, StateListener listener) {
        if (this.context == null) {
            if (listener != null) {
                listener.onStateChanged(102);
                return;
            }
            return;
        }

        if (!isThrottleExpired(this.lastSetTagsTime)) {
            if (listener != null) {
                listener.onStateChanged(1002);
                return;
            }
            return;
        }
        // Unlike the alias methods, the stamp is written before validation. A call rejected by a
        // later check still blocks the next tag set for two seconds.
        this.lastSetTagsTime = SystemClock.elapsedRealtime();

        if (tags.size() < 0) {
            if (listener != null) {
                listener.onStateChanged(20002);
                return;
            }
            return;
        }

        // The limit counts new tags plus saved tags, with tags present in both counted twice. For
        // example, 480 saved plus 30 new is 510, over 500, so 20004 is reported.
        List<String> existingTags = getTags();
        if (tags.size() + existingTags.size() > 500) {
            if (listener != null) {
                listener.onStateChanged(20004);
                return;
            }
            return;
        }

        // One tag over 70 characters rejects the whole list with 20003; no part of the list is
        // sent.
        Iterator<String> tagIterator = tags.iterator();
        while (true) {
            boolean outOfBound = false;
            if (!tagIterator.hasNext()) {
                break;
            }
            if (((long) tagIterator.next().length()) > 70) {
                outOfBound = true;
            }
            if (outOfBound) {
                if (listener != null) {
                    listener.onStateChanged(20003);
                }
                return;
            }
        }

        if (this.mainProcess) {
            if (!checkPushSupported()) {
                if (listener != null) {
                    listener.onStateChanged(101);
                }
                return;
            } else if (TextUtils.isEmpty(PushEnvironment.get().getAppInfo().getToken())) {
                if (listener != null) {
                    listener.onStateChanged(20001);
                }
                return;
            }
        }

        // Tag commands use command code 500, where alias and app commands use 100.
        StringIdCommand command = new TagCommand(true, this.context.getPackageName(), tags);
        command.setCommandCode(500);
        command.setPrimary(appId);
        command.setSecondary(appKey);

        String token = registerCallback(new CallbackTask(command, listener));
        command.setCallbackId(token);
        sendCommand(command);
        postRegIdUpdate(token);
    }

    final void delTags(ArrayList<String> tags, String appId, String appKey, StateListener listener) {
        if (this.context == null) {
            if (listener != null) {
                listener.onStateChanged(102);
                return;
            }
            return;
        }

        if (!isThrottleExpired(this.lastDelTagsTime)) {
            if (listener != null) {
                listener.onStateChanged(1002);
                return;
            }
            return;
        }
        // As in setTags, the stamp is written before the list is checked, so rejected deletions
        // also use up the window.
        this.lastDelTagsTime = SystemClock.elapsedRealtime();

        if (tags.size() < 0) {
            if (listener != null) {
                listener.onStateChanged(20002);
                return;
            }
            return;
        }

        // Deletion has no 500-tag total check; only the 70-character limit per tag applies.
        Iterator<String> tagIterator = tags.iterator();
        while (true) {
            boolean outOfBound = false;
            if (!tagIterator.hasNext()) {
                break;
            }
            if (((long) tagIterator.next().length()) > 70) {
                outOfBound = true;
            }
            if (outOfBound) {
                if (listener != null) {
                    listener.onStateChanged(20003);
                }
                return;
            }
        }

        if (this.mainProcess) {
            if (!checkPushSupported()) {
                if (listener != null) {
                    listener.onStateChanged(101);
                }
                return;
            } else if (TextUtils.isEmpty(PushEnvironment.get().getAppInfo().getToken())) {
                if (listener != null) {
                    listener.onStateChanged(20001);
                }
                return;
            }
        }

        // The false flag on TagCommand marks deletion, with the same code, appId and appKey fields
        // as setTags.
        StringIdCommand command = new TagCommand(false, this.context.getPackageName(), tags);
        command.setCommandCode(500);
        command.setPrimary(appId);
        command.setSecondary(appKey);

        String token = registerCallback(new CallbackTask(command, listener));
        command.setCallbackId(token);
        sendCommand(command);
        postRegIdUpdate(token);
    }

    /**
     * Tags are stored as the keys of a JSON object, and the values are ignored. An empty or null
     * string gives an empty list.
     */
    public static List<String> getTags() {
        ArrayList<String> list = new ArrayList<String>();
        String json = PushEnvironment.get().getCache().getSavedTagsJson();
        try {
            if (TextUtils.isEmpty(json)) {
                return list;
            }
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                list.add(keys.next());
            }
            return list;
        } catch (JSONException e) {
            // Malformed JSON clears the saved tags, so the next call starts from an empty set
            // instead of failing again.
            PushEnvironment.get().getCache().clearTags();
            list.clear();
            LogUtil.w("PushClientManager", "getTags error");
            return list;
        }
    }

    // =====================================================================
    // Command dispatch & routing
    // =====================================================================

    public final void sendCommand(PushCommand command) {
        // The context is read only to decide whether the extra log lines are written; a null
        // command or task is logged and dropped without throwing.
        Context ctx = getInstance().context;

        if (command == null) {
            LogUtil.e("PushClientManager", "sendCommand, null command!");
            if (ctx != null) {
                LogUtil.i("[执行指令失败]指令空！");
            }
        } else {
            CommandTask task = this.commandFactory.createCommandTask(command);
            if (task == null) {
                LogUtil.e("PushClientManager", "sendCommand, null command task! pushCommand = " + command);
                if (ctx != null) {
                    LogUtil.i("[执行指令失败]指令" + command + "任务空！");
                }
            } else {
                LogUtil.w("PushClientManager", "client--sendCommand, command = " + command);
                // Whether the task runs synchronously depends on PushCommand.isSync, not on the
                // command instance passed in.
                CommandDispatcher.dispatch(task, PushCommand.isSync());
            }
        }
    }

    /**
     * Queues the update task under the token of the request that was just sent.
     */
    private void postRegIdUpdate(String token) {
        CommandDispatcher.dispatch(new RegIdUpdateTask(this, token));
    }

    /**
     * Returns 2805 when no command can be parsed, 2806 when no receive task exists, 2814 or 2804
     * when the callback cannot be created, and otherwise the task's own result code.
     */
    public final int handleIntent(Intent intent) {
        PushCommand pushCommand = this.commandFactory.parseCommand(intent);
        Context ctx = getInstance().context;

        if (pushCommand == null) {
            LogUtil.e("PushClientManager", "sendCommand, null command!");
            if (ctx != null) {
                LogUtil.i("[执行指令失败]指令空！");
            }
            return 2805;
        }

        ReceiveTask receiveTask = this.commandFactory.createReceiveTask(pushCommand);
        if (receiveTask == null) {
            LogUtil.e("PushClientManager", "sendCommand, null command task! pushCommand = " + pushCommand);
            if (ctx != null) {
                LogUtil.i("[执行指令失败]指令" + pushCommand + "任务空！");
            }
            return 2806;
        }

        // Commands that implement KeyDeleteListener are not written to this log.
        if (ctx != null && !(pushCommand instanceof KeyDeleteListener)) {
            LogUtil.i("[接收指令]" + pushCommand);
        }

        LogUtil.i("PushClientManager", "pushReceiveTask:" + receiveTask.getClass());

        // Extension tasks get an extension callback and every other task gets a message callback;
        // the task runs only once its callback is set.
        if (receiveTask instanceof ExtensionReceiveTask) {
            PushExtensionCallback ext = getExtensionCallback(intent);
            if (ext == null) {
                return 2814;
            }
            ((ExtensionReceiveTask) receiveTask).setExtensionCallback(ext);
        } else {
            PushMessageCallback message = newReceiveTask(intent);
            if (message == null) {
                return 2804;
            }
            receiveTask.setMessage(message);
        }

        receiveTask.run();
        return receiveTask.getResultCode();
    }

    /**
     * The callback class is looked up by intent action and built through its public no-argument
     * constructor. Any failure, such as an unresolved name, a missing constructor or a class of
     * the wrong type, is logged and gives null.
     */
    private static PushMessageCallback newReceiveTask(Intent intent) {
        if (intent == null) {
            return null;
        }
        PushMessageCallback receiver = null;
        try {
            Context ctx = PushEnvironment.get().getContext();
            String className = PushEnvironment.get().getCache().resolveReceiverClassName(ctx, intent.getAction());
            receiver = (PushMessageCallback) Class.forName(className).getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            LogUtil.e("PushClientManager", "reflect e: ", e);
        }
        return receiver;
    }

    private static PushExtensionCallback getExtensionCallback(Intent intent) {
        if (intent == null) {
            return null;
        }
        PushExtensionCallback ext = null;
        try {
            Context ctx = PushEnvironment.get().getContext();
            // Only the single extension action reaches reflection; any other action returns null,
            // which handleIntent reports as 2814.
            if (!"com.vivo.push.sdk.action.receive_extension_message".equals(intent.getAction())) {
                LogUtil.i("PushClientManager", "getPushExtensionCallback return, not extension intent");
                return null;
            }
            String className = PushEnvironment.get().getCache().resolveExtensionClassName(ctx, intent.getAction());
            LogUtil.i("PushClientManager", "extensionServiceClassName:" + className);
            ext = (PushExtensionCallback) Class.forName(className).getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            LogUtil.e("PushClientManager", "getPushExtensionCallback error", e);
        }
        return ext;
    }

    // =====================================================================
    // Internal helpers & throttling
    // =====================================================================

    public static boolean isThrottleExpired(long lastTime) {
        // elapsedRealtime counts from boot and is not affected by wall-clock changes, so every
        // stamp above uses it.
        long now = SystemClock.elapsedRealtime();
        // The -1 sentinel means the operation has never run, so the first call always passes.
        if (lastTime == -1) return true;
        // Blocked only when now is strictly inside the two seconds after lastTime. For example,
        // with lastTime 10000, now 11500 is blocked and now 12000 passes. A now at or before
        // lastTime also passes.
        if (now > lastTime && now < lastTime + 2000L) return false;
        return true;
    }

    /**
     * True when either string is null or empty, so both appId and appKey must be non-empty for a
     * request to continue.
     */
    private static boolean anyEmpty(String a, String b) {
        if (!TextUtils.isEmpty(a) && !TextUtils.isEmpty(b)) {
            return false;
        }
        return true;
    }
}
