/*
 * Holds the SDK's process-wide settings in one lazily created shared instance: service base URLs,
 * hosts set at run time, and a storage root plus the file names kept under it for channel, account
 * and charge-apk data. The path getters join rootDir with a file name on every call, so a later
 * change of root moves every derived path. setApiConfig copies only the non-empty values of an
 * InitInfo onto the shared instance and keeps the built-in default for anything null or empty.
 * Only instance creation is synchronized; the setters and getters are not.
 */
package com.ld.sdk.account.api;

import com.ld.sdk.account.entry.info.InitInfo;
import com.ld.sdk.account.utils.FileUtil;

public class ApiConfig {
    public final static String TAG = ApiConfig.class.getSimpleName();
    /**
     * VERSION_CODE is VERSION_NAME with the dots removed: "2.5.38" becomes "2538", so the two
     * constants must be changed together.
     */
    public static final String VERSION_CODE = "2538";
    public static final String VERSION_NAME = "2.5.38";
    public static final String HTTPDNS_ID = "SDbQHnIn0er0ZXHSjzFW1A==";

    public static final String DOWNLOAD_DIR = "ld";
    public static final String KKK_UTMA_INF = "UTMA.DAT";
    public static final String CACHE_DIR = "cache";
    public static final String TYPE_ACTIVE_APP_RESER_GAME = "app_reser_game";
    public static final String TYPE_ACTIVE_APP_RESER_LIST_USERUID = "app_reser_list_useruid";
    /**
     * These four hosts have no default and stay null until their setters are called, unlike the
     * URL fields below, which start with fixed values.
     */
    private String mUserCenterUrl;
    private String mPayHost;
    private String mPayH5Host;
    private String mMsgHost;

    /**
     * Created on first call to getInstance and then reused for the life of the process.
     */
    private static ApiConfig instance;
    // 应用中心数据交互url
    private String data_host_url = "https://appstore.sdkvendor.example/";
    // 登录账号
    private String loginUrl = "https://cz-platform.sdkvendor.example/";
    // 福利
    private String welfareUrl = "https://user-service.sdkvendor.example/";
    // 存档同步
    private String syncUrl = "https://sync.sdkvendor.example/";

    private String funnelUrl = "https://log.sdkvendor.example/";
    // 数据host
    private String  ld_data_host_url = "https://api.sdkvendor.example/";
    /**
     * 根目录
     */
    private String rootDir = "/ldsdk";
    /**
     * 资源目录
     */
    private String assetsResPath = "plugin/";

    /**
     * 渠道文件名
     */
    private String channelFile = "/ld_sp_channel";
    /**
     * 账号文件名
     */
    private String accountFile = "/ld_user_info.properties";
    /**
     * 新账号文件名
     */
    private String newAccountFile = "/ld_new_user_info.properties";
    /**
     * 存储充值apk的文件夹
     */
    private String chargeApkDir = "/charge";

    public String getFunnelUrl() {
        return funnelUrl;
    }
    /**
     * Unlike the other URLs, setApiConfig never sets this one, so only a direct call changes it.
     */
    public void setFunnelUrl(String url){
        funnelUrl = url;
    }


    /**
     * The value is appended to rootDir with no separator, so it should start with '/' as the
     * default does.
     */
    public void setChannelFile(String channelFile) {
        this.channelFile = channelFile;
    }

    /**
     * Returns the bare name only; getNewAccountFilePath is the one that prefixes rootDir.
     */
    public String getNewAccountFile() {
        return newAccountFile;
    }

    public void setNewAccountFile(String newAccountFile) {
        this.newAccountFile = newAccountFile;
    }

    /**
     * synchronized stops two threads that call this at the same time from each creating an
     * instance; every call after the first returns the same object.
     */
    public synchronized static ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    public String getRootDir() {
        return rootDir;
    }

    /**
     * Changing the root also changes the results of getChargeApkDir, getChannelFile,
     * getAccountFilePath and getNewAccountFilePath, because they concatenate at call time.
     */
    public void setRootDir(String rootDir) {
        this.rootDir = rootDir;
    }

    public String getData_host_url() {
        return data_host_url;
    }

    /**
     * setHostUrl also writes this field, so a value set here is lost if setHostUrl runs
     * afterwards.
     */
    public void setLdDataHost(String host_url){
        ld_data_host_url = host_url;
    }

    public String getLdDataHost(){
        return ld_data_host_url;
    }

    public void setData_host_url(String data_host_url) {
        this.data_host_url = data_host_url;
    }

    /**
     * One host serves both the login URL and the data host; after this call getHostUrl and
     * getLdDataHost return the same string.
     */
    public void setHostUrl(String hostUrl){
        loginUrl = hostUrl;
        ld_data_host_url = hostUrl;
    }

    public String getHostUrl(){
        return loginUrl;
    }

    public void setWelfareUrl(String welfareUrl){
        this.welfareUrl = welfareUrl;
    }
    public String getWelfareUrl(){
        return welfareUrl;
    }

    public void setSyncUrl(String welfareUrl){
        this.syncUrl = welfareUrl;
    }
    public String getSyncUrl(){
        return syncUrl;
    }

    /**
     * With the defaults this gives "/ldsdk" + "/charge" = "/ldsdk/charge".
     */
    public String getChargeApkDir() {
        return rootDir + chargeApkDir;
    }

    public String getAssetsResPath() {
        return assetsResPath;
    }

    public String getChannelFile() {
        return rootDir + channelFile;
    }

    /**
     * With the defaults this gives "/ldsdk/ld_user_info.properties"; the account file name has no
     * setter, so only the root can move it.
     */
    public String getAccountFilePath() {
        return rootDir + accountFile;
    }

    public String getNewAccountFilePath() {
        return rootDir + newAccountFile;
    }

    /**
     * info must not be null, since its fields are read directly. Each value is written through
     * getInstance(), so the shared instance is updated even if this is called on another object.
     * An empty string is treated like null: {rootDir: ""} keeps "/ldsdk".
     */
    public void setApiConfig(InitInfo info) {
        if (info.rootDir != null && !info.rootDir.equals("")) {
            getInstance().setRootDir(info.rootDir);
        }
        if (info.channelFile != null && !info.channelFile.equals("")) {
            getInstance().setChannelFile(info.channelFile);
        }
        if (info.newAccountFile != null && !info.newAccountFile.equals("")) {
            getInstance().setNewAccountFile(info.newAccountFile);
        }

        // Goes through setHostUrl, so a non-empty hostUrl also replaces the data host.
        if (info.hostUrl != null && !info.hostUrl.equals("")) {
            getInstance().setHostUrl(info.hostUrl);
        }

        if (info.welfareUrl != null && !info.welfareUrl.equals("")) {
            getInstance().setWelfareUrl(info.welfareUrl);
        }
        if (info.syncUrl != null && !info.syncUrl.equals("")) {
            getInstance().setSyncUrl(info.syncUrl);
        }

    }

    public void setUserCenterUrl(String userCenterUrl) {
        mUserCenterUrl = userCenterUrl;
    }

    public String getUserCenterUrl() {
        return mUserCenterUrl;
    }

    public void setPayHost(String payHost) {
        mPayHost = payHost;
    }

    public String getPayHost() {
        return mPayHost;
    }

    public void setPayH5Host(String mPayH5Host) {
        this.mPayH5Host = mPayH5Host;
    }

    public String getPayH5Host() {
        return mPayH5Host;
    }

    public void setMsgHost(String msgHost) {
        mMsgHost = msgHost;
    }

    public String getMsgHost() {
        return mMsgHost;
    }

    /**
     * Returns a constant JSON string whose only top-level key is "fast", holding its settings as
     * string values, including "0"/"1" flags.
     */
    public String getDefaultInitData() {
        return "{\"fast\":{\"type\":\"1\",\"tel\":\"010-55501234\",\"email\":\"support@sdkvendor.example\",\"qq\":\"100000000\",\"wechat\":\"vendor_wechat\",\"bbsUrl\":\"bbs.sdkvendor.example\",\"verifyimgurl\":\"http://res.sdkvendor.example/gw_new/upload/5Kxf4t-1546848071988.jpg\",\"ldqdownloadlink_1\":\"http://www.sdkvendor.example/m/weixin_splash.html?url=http://sync.sdkvendor.example/download\",\"ldqdownloadlink_2\":\"http://www.sdkvendor.example/m/weixin_splash.html?url=http://sync.sdkvendor.example/download\",\"ldqimgurl\":\"http://img.sdkvendor.example/sdk/sdk_out_img.jpg\",\"quickReg\":\"0\",\"ldbitPay\":\"0\",\"ispayreport\":\"1\",\"verifyimg\":\"0\",\"authflag\":\"1\"}}";
    }
}
