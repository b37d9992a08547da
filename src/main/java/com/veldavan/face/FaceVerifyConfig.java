/*
 * Holds the process-wide settings and callbacks for a verification run in one lazily created
 * singleton reached through getInstance. Callers fill it with the chained with* methods and the
 * setters. setProtocol then derives shared state from the server protocol: it copies a token into
 * FaceDataFrameInfo.info_cache and switches SgomInfoManager's simple-flags detection. Most getters
 * walk the nested protocol content with null checks and fall back to defaults. Errors leave
 * through sendErrorResult, which logs and hands the code to the verify callback on the main
 * thread. reset clears the per-run callbacks, UI classes and extras between runs, while the
 * protocol, OSS and identity fields stay.
 */
package com.veldavan.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.api.IDTLoadingFragment;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.AndroidDocConfig;
import com.veldavan.face.config.Coll;
import com.veldavan.face.config.CustomUIConfig;
import com.veldavan.face.config.NavigatePage;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.Protocol;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.config.SDKAction;
import com.veldavan.face.config.SolutionConfig;
import com.veldavan.face.config.WishConfig;
import com.veldavan.face.log.RecordLevel;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.NetworkEnv;
import com.veldavan.face.ui.DefaultUiListener;
import com.veldavan.face.ui.UiContextHolder;
import com.veldavan.face.utils.IdGenerator;
import com.veldavan.face.utils.StreamUtils;
import com.veldavan.face.utils.UiConfigUtils;
import com.veldavan.face.verify.IFlowCheck;
import com.veldavan.face.verify.IOcrResultCallback;
import com.veldavan.face.verify.IVerifyResultCallBack;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import apdid.ApdidClient;
import tasks.TaskScheduler;

/**
 * 外部通讯Bridge
 */
public class FaceVerifyConfig {

    public IDTUIListener uiListener;
    public DefaultUiListener defaultUiListener = new DefaultUiListener();
    public OSSConfig ossConfig;
    public OSSConfig dtOssConfig;
    public String userId;
    public int retryLimit;
    /**
     * Both capture bounds start at 20; their setters ignore values of zero or less, so these
     * defaults stay until a positive value arrives.
     */
    public int captureMin = 20;
    public int captureMax = 20;
    public String bizCode;
    public WishConfig wishConfig;
    public boolean enableFrameCheck = true;
    public IVerifyResultCallBack verifyCallback;
    public IFlowCheck flowCheck;
    public boolean skipCheck;
    public boolean forceUpload;
    public IOcrResultCallback userIdValue;
    public String returnUrl;
    public boolean localMode;
    public String sessionId;
    public String metaInfo;
    public String extParams;
    public Protocol protocol;
    public boolean clientVideoSwitch = false;
    public Context appContext;
    public Class<? extends IDTFragment> fragmentClass;
    public Class<? extends IDTFragment> secondaryFragmentClass;
    /**
     * Per-key overrides; resolveErrorMessage looks here first, before the bundled code config
     * asset.
     */
    public Map<String, String> extraParams = new HashMap<>();
    public String lastResult;
    public JSONObject extraInfo;
    /**
     * Set only by getAppContext, so that its missing-context error is reported at most once per
     * process.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public List<byte[]> frameData;
    /**
     * A fresh id per instance; reset and getDeviceToken generate a new one again.
     */
    public String deviceToken = IdGenerator.generateId();
    public CustomUIConfig customUiConfig;
    public Class<? extends IDTLoadingFragment> loadingFragmentClass;
    public NetworkEnv networkEnv;

    public static FaceVerifyConfig instance;

    /**
     * Double-checked creation: the unsynchronized first check skips the lock once the instance
     * exists, and the check inside the lock stops two threads from each building one.
     */
    public static FaceVerifyConfig getInstance() {
        if (instance == null) {
            synchronized (FaceVerifyConfig.class) {
                if (instance == null) {
                    instance = new FaceVerifyConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps only the first non-null context and stores its application context, so this long-lived
     * singleton does not hold on to a short-lived Activity; later calls change nothing.
     */
    public FaceVerifyConfig withContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return this;
    }

    public FaceVerifyConfig setFlowCheck(IFlowCheck flowCheck) {
        this.flowCheck = flowCheck;
        return this;
    }

    public FaceVerifyConfig setOcrCallback(IOcrResultCallback userIdValue) {
        this.userIdValue = userIdValue;
        return this;
    }

    public FaceVerifyConfig setVerifyCallback(IVerifyResultCallBack callBack) {
        this.verifyCallback = callBack;
        return this;
    }

    /**
     * The config built from code and message replaces customUiConfig only when isValid() passes,
     * but its error message is returned either way.
     */
    public String applyCustomUi(int code, String errMsg) {
        CustomUIConfig configLoader = UiConfigUtils.createCustomUiConfig(code, errMsg);
        if (configLoader.isValid()) {
            customUiConfig = configLoader;
        }
        return configLoader.getErrMsg();
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    /**
     * Merges into a JSONObject created on first use; a key already present is overwritten by the
     * incoming value.
     */
    public void putExtraInfo(JSONObject extraInfo) {
        if (this.extraInfo == null) {
            this.extraInfo = new JSONObject();
        }
        this.extraInfo.putAll(extraInfo);
    }

    public void setUiListener(IDTUIListener uiListener) {
        this.uiListener = uiListener;
    }

    public void setCustomUiConfig(CustomUIConfig customUiConfig) {
        this.customUiConfig = customUiConfig;
    }

    public void setOssConfig(OSSConfig ossConfig) {
        this.ossConfig = ossConfig;
    }

    /**
     * A non-empty token from androidClientConfig wins over the protocolContent token. With a null
     * protocol or null content, info_cache is left as it was, but applySimpleFlagsDetect still
     * runs and so turns detection on.
     */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
        if (this.protocol != null
                && this.protocol.protocolContent != null) {
            if (this.protocol.protocolContent.androidClientConfig != null
                    && !TextUtils.isEmpty(this.protocol.protocolContent.androidClientConfig.token)) {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.androidClientConfig.token;
            } else {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.token;
            }
        }
        applySimpleFlagsDetect();
    }

    /**
     * Resets UiConfigUtils only when a real config arrives; setting null just clears the field.
     */
    public void setWishConfig(WishConfig wishConfig) {
        if (wishConfig != null) {
            UiConfigUtils.reset();
        }
        this.wishConfig = wishConfig;
    }

    public void setNetworkEnv(NetworkEnv networkEnv) {
        this.networkEnv = networkEnv;
    }

    public void setSecondaryFragmentClass(Class<? extends IDTFragment> clazz) {
        this.secondaryFragmentClass = clazz;
    }

    /**
     * Writes into the suitable map of the current client config, which getSuitableType reads back;
     * it does nothing when there is no protocol client config.
     */
    public void setSuitableType(String suitableType) {
        AndroidClientConfig androidClientConfig = getAndroidClientConfig();
        if (androidClientConfig != null) {
            androidClientConfig.suitable.put("suitableType", suitableType);
        }
    }

    /**
     * Logs the code first, then flushes the recorder when file logging is off, so the event is
     * written before the callback may end the flow.
     */
    public void sendErrorResult(final String errCode, final String errMsg) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "sendErrorCode", "errCode", errCode);
        if (!RecordService.NEED_FILE_LOG) {
            RecordService.getInstance().flush();
        }
        // The callback must run on the main thread: off it, the call is posted to a main-thread
        // Handler; on it, the call is made at once.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The callback is read when the posted task runs, not when it is posted, so a
                    // reset in the meantime means no callback is made.
                    if (getVerifyCallback(FaceVerifyConfig.this) != null) {
                        getVerifyCallback(FaceVerifyConfig.this).sendResAndExit(errCode, errMsg);
                    }
                }
            });
        } else {
            if (verifyCallback != null) {
                verifyCallback.sendResAndExit(errCode, errMsg);
            }
        }
    }

    public void setFrameData(List<byte[]> frameData) {
        this.frameData = frameData;
    }

    public void setForceUpload(boolean useCache) {
        this.forceUpload = useCache;
    }

    /**
     * Returns false when no flow check has been set, so the caller stays in the current flow.
     */
    public boolean proceedToNextFlow(Context context, String previousFlow, String nextFlow, Map<String, Object> params) {
        if (flowCheck != null) {
            return flowCheck.gotoNextFlow(context, previousFlow, nextFlow, params);
        }
        return false;
    }

    public AndroidClientConfig getAndroidClientConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.androidClientConfig;
        }
        return null;
    }

    public void setCaptureMin(int captureMin) {
        if (captureMin > 0) {
            this.captureMin = captureMin;
        }
    }

    public void setFragmentClass(Class<? extends IDTFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void putExtraParam(String key, String value) {
        if (key != null) {
            this.extraParams.put(key, value);
        }
    }

    public void setSkipCheck(boolean skipCheck) {
        this.skipCheck = skipCheck;
    }

    public FaceVerifyConfig withExtParams(String extParams) {
        this.extParams = extParams;
        return this;
    }

    public ProtocolContent getProtocolContent() {
        if (protocol != null) {
            return protocol.protocolContent;
        }
        return null;
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }

    public FaceVerifyConfig withLoadingFragment(Class<? extends IDTLoadingFragment> clazz) {
        this.loadingFragmentClass = clazz;
        return this;
    }

    public AndroidDocConfig getDocConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.docConfig;
        }
        return null;
    }

    public void setCaptureMax(int captureMax) {
        if (captureMax > 0) {
            this.captureMax = captureMax;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEnableFrameCheck(boolean enableFrameCheck) {
        this.enableFrameCheck = enableFrameCheck;
    }

    public FaceVerifyConfig withBizCode(String bizCode) {
        this.bizCode = bizCode;
        return this;
    }

    public void setClientVideoSwitch(boolean enable) {
        this.clientVideoSwitch = enable;
    }

    /**
     * solutionConfig.navi comes first; the Android client config's navi is used only when that is
     * null. The method returns null when there is no protocol content.
     */
    public NavigatePage getNavigatePage() {
        if (protocol != null && protocol.protocolContent != null) {
            SolutionConfig solutionConfig = protocol.protocolContent.solutionConfig;
            NavigatePage navi = null;
            if (solutionConfig != null) {
                navi = solutionConfig.navi;
            }
            if (navi == null && protocol.protocolContent.androidClientConfig != null) {
                navi = protocol.protocolContent.androidClientConfig.getNavi();
            }
            return navi;
        }
        return null;
    }

    /**
     * Detection is switched off only when the simpleFlags object has an "enable" key whose boolean
     * value is false. A missing client config, missing flags or a missing key all leave it on.
     */
    public void applySimpleFlagsDetect() {
        AndroidClientConfig androidClientConfig = getAndroidClientConfig();
        if (androidClientConfig == null) {
            SgomInfoManager.setSimpleFlagsDetect(true);
            return;
        }
        JSONObject jsonObject = androidClientConfig.getSimpleFlags();
        if (jsonObject == null || !jsonObject.containsKey("enable") || jsonObject.getBooleanValue("enable")) {
            SgomInfoManager.setSimpleFlagsDetect(true);
        } else {
            SgomInfoManager.setSimpleFlagsDetect(false);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public OSSConfig getDtOssConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            return protocol.protocolContent.dtOSSConfig;
        }
        return null;
    }

    public FaceVerifyConfig withDeviceToken(String token) {
        this.deviceToken = token;
        return this;
    }

    public WishConfig getWishConfig() {
        return wishConfig;
    }

    /**
     * Order of lookup: strip VERIFY_ERROR_PREFIX, then try an extraParams override on the shared
     * instance, then the bundled dtf_code_config.json asset. Example: for "VerifyError|Z1" the
     * method looks up "Z1", then the asset keys "Z1" and "Z1-Android".
     */
    public String resolveErrorMessage(String code) {
        if (code.startsWith(FaceConstants.ResponseStrings.VERIFY_ERROR_PREFIX)) {
            code = code.replace(FaceConstants.ResponseStrings.VERIFY_ERROR_PREFIX, "");
        }
        String message = getInstance().getExtraParam(code);
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        // The asset is read on every call. Any failure here, such as a missing asset or a null
        // appContext, is swallowed, and the method returns whatever message held before: the
        // override value, or null.
        try {
            InputStream is = appContext.getResources().getAssets().open("dtf_code_config.json");
            String json = StreamUtils.readStreamAsString(is);
            JSONObject jsonObject = JSONObject.parseObject(json);
            if (jsonObject.containsKey(code)) {
                // The result is the configured text, then EMPTY_PREFIX, then the code and a
                // closing parenthesis; the "-Android" key below is only a fallback.
                message = jsonObject.getString(code) + FaceConstants.EMPTY_PREFIX + code + ")";
            } else if (jsonObject.containsKey(code + "-Android")) {
                message = jsonObject.getString(code + "-Android") + FaceConstants.EMPTY_PREFIX + code + ")";
            } else {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                        "errConfigParseError", "msg", code + "'s reason is not exist.");
            }
        } catch (Throwable ignore) {
        }
        return message;
    }

    public String getExtraParam(String key) {
        return this.extraParams.get(key);
    }

    public boolean isForceUpload() {
        return forceUpload;
    }

    /**
     * Returns true when any SDK action's name matches ResponseStrings.EMPTY_VALUE_07, ignoring
     * case; a missing config or an empty action list gives false.
     */
    public boolean hasBlankSdkAction() {
        AndroidClientConfig androidClientConfig = getAndroidClientConfig();
        if (androidClientConfig == null) {
            return false;
        }
        ArrayList<SDKAction> sdkActionList = androidClientConfig.getSdkActionList();
        if (sdkActionList != null && sdkActionList.size() > 0) {
            for (SDKAction sdkAction : sdkActionList) {
                if (FaceConstants.ResponseStrings.EMPTY_VALUE_07.equalsIgnoreCase(sdkAction.actionName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gives "0" when there is no client config, no suitable map or no "suitableType" entry.
     */
    public String getSuitableType() {
        String suitableType;
        AndroidClientConfig androidClientConfig = getAndroidClientConfig();
        if (androidClientConfig == null || androidClientConfig.suitable == null || !androidClientConfig.suitable.containsKey("suitableType")) {
            suitableType = "0";
        } else {
            suitableType = androidClientConfig.suitable.get("suitableType");
        }
        return suitableType;
    }

    public Class<? extends IDTFragment> getFragmentClass() {
        return fragmentClass;
    }

    public IDTUIListener getUiListener() {
        return uiListener;
    }

    public boolean isUseOssAsPossible() {
        if (ossConfig != null) {
            return ossConfig.useOSSAsPossible;
        }
        return false;
    }

    public IDTUIListener getDefaultUiListener() {
        return defaultUiListener;
    }

    public Class<? extends IDTFragment> getSecondaryFragmentClass() {
        return secondaryFragmentClass;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public boolean isSkipCheck() {
        return skipCheck;
    }

    public String getUserId() {
        return userId;
    }

    public String getLastResult() {
        return lastResult;
    }

    /**
     * Static accessors that read or write the field on the config passed in, used by the anonymous
     * tasks in this class.
     */
    public static IVerifyResultCallBack getVerifyCallback(FaceVerifyConfig config) {
        return config.verifyCallback;
    }

    public static String setLastResult(FaceVerifyConfig config, String message) {
        config.lastResult = message;
        return message;
    }

    public IOcrResultCallback getOcrCallback() {
        return userIdValue;
    }

    /**
     * Runs on a background thread, so lastResult may still hold its old value right after this
     * returns. It is replaced only by a non-null, non-empty cached token.
     */
    public void loadLastResultAsync() {
        TaskScheduler.runInBackground(new Runnable() {
            @Override
            public void run() {
                String token = ApdidClient.getCachedToken();
                if (token != null && !token.isEmpty()) {
                    setLastResult(FaceVerifyConfig.this, token);
                }
            }
        });
    }

    /**
     * When no context has been set, it falls back to the context held by UiContextHolder. The
     * first time this path runs in the process, it also sends the EMPTY_VALUE_10 error, whether or
     * not the fallback supplied a context.
     */
    public Context getAppContext() {
        if (appContext == null) {
            withContext(UiContextHolder.getInstance().getContext());
            if (initialized.getAndSet(true) == false) {
                sendErrorResult(FaceConstants.ResponseStrings.EMPTY_VALUE_10, null);
            }
        }
        return appContext;
    }

    /**
     * Calls injectApdidToken first, so the returned string may already carry the apdidToken field.
     */
    public String getExtParams() {
        injectApdidToken();
        return extParams;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    /**
     * The opType check is exact and case-sensitive, so only "NFC" counts.
     */
    public boolean hasNfcDocType() {
        boolean donfc = false;
        if (protocol != null && protocol.protocolContent != null) {
            AndroidDocConfig androidDocConfig = protocol.protocolContent.docConfig;

            if (androidDocConfig != null && androidDocConfig.getColl() != null) {
                donfc = "NFC".equals(protocol.protocolContent.docConfig.getColl().opType);
            }
        }
        return donfc;
    }

    /**
     * True only for a non-null empty bizCode; a null bizCode gives false.
     */
    public boolean isBizCodeEmpty() {
        return "".equals(bizCode);
    }

    public int getCaptureMax() {
        return captureMax;
    }

    public int getCaptureMin() {
        return captureMin;
    }

    public boolean isEnableFrameCheck() {
        return enableFrameCheck;
    }

    public List<byte[]> getFrameData() {
        return frameData;
    }

    /**
     * Fetches the token only when bizCode is empty. If extParams holds text, it is parsed as a
     * JSON object, given an "apdidToken" entry and written back. If extParams is empty, the token
     * is returned but not stored. Otherwise the result is "".
     */
    public String injectApdidToken() {
        if (isBizCodeEmpty()) {
            String apdidToken = ApdidClient.getToken();
            if (!TextUtils.isEmpty(this.extParams)) {
                JSONObject jsonObject = JSONObject.parseObject(extParams);
                jsonObject.put("apdidToken", apdidToken);
                this.extParams = jsonObject.toJSONString();
            }
            return apdidToken;
        }
        return "";
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public boolean isLocalMode() {
        return localMode;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    /**
     * Makes a new id when withDeviceToken(null) has cleared the token, so callers never get null.
     */
    public String getDeviceToken() {
        if (deviceToken == null) {
            deviceToken = IdGenerator.generateId();
        }
        return deviceToken;
    }

    public CustomUIConfig getCustomUiConfig() {
        return customUiConfig;
    }

    public Class<? extends IDTLoadingFragment> getLoadingFragmentClass() {
        return loadingFragmentClass;
    }

    public boolean isVideoCaptureEnabled() {
        AndroidClientConfig protocol = getAndroidClientConfig();
        if (protocol != null) {
            Coll coll = protocol.getColl();
            if (coll != null) {
                return coll.isDoVideoCapture();
            }
        }
        return false;
    }

    public boolean isClientVideoSwitch() {
        return clientVideoSwitch;
    }

    /**
     * Logs both switches, then returns true when either the server capture flag or the client
     * switch is on.
     */
    public boolean shouldUploadVideo() {
        boolean serverVideoCapture = isVideoCaptureEnabled();
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "uploadVideoSwitch", "serverSwitch", String.valueOf(serverVideoCapture),
                "clientSwitch", String.valueOf(clientVideoSwitch));
        return serverVideoCapture || clientVideoSwitch;
    }

    /**
     * A positive server limit is raised to at least 10, so 5 becomes 10 and 25 stays 25. A missing
     * config or a limit of zero or less gives 30.
     */
    public int getVideoFrameLimit() {
        AndroidClientConfig protocol = getAndroidClientConfig();
        if (protocol != null) {
            Coll coll = protocol.getColl();
            if (coll != null) {
                int limit = coll.getCaptureFrameLimit();
                if (limit > 0) {
                    return Math.max(limit, 10);
                }
            }
        }
        return 30;
    }

    /**
     * Clears only per-run state and makes a new device token. protocol, ossConfig, sessionId,
     * userId, bizCode, appContext, retryLimit and the capture bounds keep their values.
     */
    public void reset() {
        flowCheck = null;
        userIdValue = null;
        frameData = null;
        verifyCallback = null;
        uiListener = null;
        customUiConfig = null;
        deviceToken = IdGenerator.generateId();
        extraInfo = null;
        loadingFragmentClass = null;
        secondaryFragmentClass = null;
        wishConfig = null;
        UiConfigUtils.reset();
        extraParams.clear();
    }

    public AndroidDocConfig getAndroidDocConfig() {
        if (protocol != null && protocol.protocolContent != null) {
            AndroidDocConfig androidDocConfig = protocol.protocolContent.docConfig;
            if (androidDocConfig != null) {
                return androidDocConfig;
            }
        }
        return null;
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

}
