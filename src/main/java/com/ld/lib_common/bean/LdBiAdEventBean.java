package com.ld.lib_common.bean;

/**
 * Flat record for one analytics event. Each trailing // note describes the field above it, not the
 * one below. Numeric fields are Integer so an absent value stays null, as cpOrderId and amount are
 * null in the sample. localTime is in seconds, for example 1562767468, and an Integer holds at
 * most 2147483647.
 */
public class LdBiAdEventBean {
    /**
     * eventType : CLOUD_MACHINE_ACTIVATED|️ 激活事件上报cpOrderId : null|️ 厂商订单号userId : null|️ 用户IDplatform : 5|️ 平台类型appId : |️ 游戏IDversionName : 8.20|️ 游戏版本imei : |️ IMEIandroidId : |️ Android IDoaid : |️ 移动分安全联盟号mac : |️ MAC地址localTime : 1562767468|️ 发生时间,秒级时间戳ua : |️ 设备的USER_AGENTextChannel : | 游戏的渠道号，例如冒烟渠道pchannelId : null|️ 流量分发渠道号，SDK流量分发渠道号，便于归因，流量分发系统注册时的渠道号channelId : null|️ 流量分发渠道号，常规流量分发渠道号，便于归因，流量分发端注册的渠道号amount : null|️ 充值元gameId : |️ 游戏IDextDeviceInfo : {"model":"iPhone 11 Pro Max","brand":"apple","deviceId":"","sdkVersion":"11.4","simOperationName":"","sdkApiLevel":"iOS","androidId":"","versionName":"8.20.1","imei":"","oaid":"","mac":"Mac OS","extChannel":"0","netWorkStatus":"WIFI"}|️ 扩展设备信息,ios需要的字段：
     * model : iPhone 11 Pro Max|️ 机型
     * brand : apple|️ 设备的品牌，根据机型解析品牌，如apple,oppo,vivo
     * deviceId : |️ 设备ID
     * sdkVersion : 11.4|️ 设备的系统版本
     * simOperationName : |️ 网络运营商信息
     * sdkApiLevel : iOS|️ 设备系统,android/ios/wechat/H5
     * androidId : |️ Android系统的唯一标识
     * versionName : 8.20.1|️ 应用的版本信息
     * imei : |️ 国际移动设备识别码，唯一标识，需要先申请权限
     * oaid : |️ 移动分安全联盟号
     * mac : Mac OS|️ mac地址
     * extChannel : 0|️ 设备上的渠道信息，如市场渠道，针对安装包中META-INF中信息，对应game_source
     * netWorkStatus : WIFI|️ 设备的网络状态，NO-NETNET 无网络状态；WIFIWiFi环境；CELLULARcellular蜂窝网络
     */

    public String eventType;
    //|️ 激活事件上报
    public String cpOrderId;
    //|️ 厂商订单号
    public String userId;
    //|️ 用户ID
    public String platform;

    //|️ 平台类型
    public Integer appId;
    //|️ 游戏ID
    public String versionName;
    //|️ 游戏版本
    public String imei;
    //|️ IMEI
    public String androidId;
    //|️ Android ID
    public String oaid;

    //|️ 移动分安全联盟号
    public String mac;
    //|️ MAC地址
    public Integer localTime;
    //|️ 发生时间,秒级时间戳
    public String ua;
    //|️ 设备的USER_AGENT
    public String extChannel;
    //|️ 游戏的渠道号，例如冒烟渠道
    public Integer pchannelId;
    //|️ 流量分发渠道号，SDK流量分发渠道号，便于归因，流量分发系统注册时的渠道号
    public Integer channelId;
    //|️ 流量分发渠道号，常规流量分发渠道号，便于归因，流量分发端注册的渠道号
    public Integer amount;
    //|️ 充值元
    public Integer gameId;
    //|️ 游戏ID
    public ExtDeviceInfoBean extDeviceInfo;
    //|️ 扩展设备信息,ios需要的字段：

    public static class ExtDeviceInfoBean {
        /**
         * Nested device details sent with the event, laid out the same way: each note sits below
         * its field. All values are strings, so values like 8.20.1 or iOS pass through unparsed.
         */
        public String model;
        //|️ 机型
        public String brand;
        //|️ 设备的品牌，根据机型解析品牌，如apple,oppo,vivo
        public String deviceId;
        //|️ 设备ID
        public String sdkVersion;
        //|️ 设备的系统版本
        public String simOperationName;
        //|️ 网络运营商信息
        public String sdkApiLevel;
        //|️ 设备系统,android/ios/wechat/H5
        public String androidId;
        //|️ Android系统的唯一标识
        public String versionName;
        //|️ 应用的版本信息
        public String imei;
        //|️ 国际移动设备识别码，唯一标识，需要先申请权限
        public String oaid;
        //|️ 移动分安全联盟号
        public String mac;
        //|️ mac地址
        public String extChannel;
        //|️ 设备上的渠道信息，如市场渠道，针对安装包中META-INF中信息，对应game_source
        public String netWorkStatus;
        //|️ 设备的网络状态，NO-NETNET 无网络状态；WIFIWiFi环境；CELLULARcellular蜂窝网络
    }
}
