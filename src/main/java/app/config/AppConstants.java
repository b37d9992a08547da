/*
 * Static integer type codes, package-name strings, base URLs and event-name strings, kept here as
 * shared constants.
 */
package app.config;

public class AppConstants {
    /**
     * TYPE_SECOND and TYPE_TWO both equal 2, so code that compares type codes cannot tell them
     * apart.
     */
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_EIGHT = 8;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_NINE = 9;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    /**
     * Package-name strings in dotted Java package form.
     */
    public static final String YUN_SERVICE_PKG = "com.ld.yunservice";
    public static final String DIANQUAN_PKG = "com.ld.dianquan";
    public static final String CPH_GL_PKG = "com.ld.cph.gl";
    public static final String XD_CLOUD_PHONE_PKG = "com.ld.xdcloudphone";
    public static final String FUN_PASS_PKG = "com.ldy.funpass";
    public static final String AP_YUN_PKG = "com.ld.apyun";
    public static final String CPH_SPACE_PKG = "com.ld.cph.space";
    public static final String YUN_STORE_PKG = "com.ld.yunstore";
    public static final String LD_STORE_PKG = "com.ld.ldstore";
    public static final String XD_YUN_STORE_PKG = "com.xd.xdyunstore";
    public static final String CPC_PKG = "com.ld.cpc";
    /**
     * Both base URLs end with a slash.
     */
    public static final String CDN_EVENT_URL = "https://cdnevent.example/";
    public static final String EVENT_URL = "https://event.example/";
    /**
     * Event-name strings, lower-case with underscores between words.
     */
    public static final String TRACE_EVENT = "trace";
    public static final String DEVICE_SYSTEM_PROPERTY_EVENT = "device_system_property";
    public static final String TRACE_PROPERTIES_EVENT = "trace_properties";
    public static final String PAYMENT_ERROR_LOG_EVENT = "payment_error_log";
    public static final String SIMULATION_DEVICE_INFO_EVENT = "simulation_device_information";
}
