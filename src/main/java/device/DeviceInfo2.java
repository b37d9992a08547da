/*
 * Collects device identifiers and build details, with several getters falling back through a chain
 * of sources and ending on a fixed default. getDeviceId2 caches the first usable identifier in a
 * static field, and getMachineId calls it when its own property lookups come back empty, so the
 * two share that cached value. getOpenId and getMachineId also cache their results in static
 * fields for the life of the process, without synchronization. getWlanMacAddress reads the
 * interface named wlan0 first and otherwise turns to the interface holding the first non-loopback
 * IPv4 address.
 */
package device;

import deviceid.DeviceIdHelper;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ld.sdk.account.utils.FileUtil;
import com.ld.sdk.account.utils.Utils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * @apiNote 设备信息
 */
public class DeviceInfo2 {
    /**
     * Cached result of getDeviceId2; null, empty and "0" all count as unset, and each fallback
     * stage below checks for all three.
     */
    private static String deviceId;
    private static String cachedId;
    /**
     * Cached once non-null; getOpenId replaces an empty result with "100", so the property lookup
     * runs only on the first call.
     */
    private static String openId;
    /**
     * Cached like openId; an empty lookup is replaced by the device id, so later calls skip the
     * properties.
     */
    private static String machineId;

    /**
     * 依次尝试两种辅助标识、IMEI、ANDROID_ID，最后使用随机 UUID，结果缓存在静态字段中
     */
    public static String getDeviceId2(Context context) {
        // The first usable source wins and persists across calls; e.g. if the primary helper id
        // comes back "0", the secondary id is tried, then the telephony id.
        if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
            try {
                if (DeviceIdHelper.isPrimaryIdAvailable(context)) {
                    deviceId = DeviceIdHelper.getPrimaryId(context);
                }
                if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
                    if (DeviceIdHelper.isSecondaryIdAvailable(context)) {
                        deviceId = DeviceIdHelper.getSecondaryId(context);
                    }
                }
                if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
                    // TelephonyManager.getDeviceId can throw SecurityException without phone-state
                    // permission, which lands in the catch below and skips straight to ANDROID_ID.
                    deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                }
                if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
                    deviceId = Settings.System.getString(context.getContentResolver(), android.provider.Settings.System.ANDROID_ID);
                    if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
                        // A random UUID with dashes removed gives 32 hex characters; it is held
                        // only in the static field, so a new process produces a different one.
                        deviceId = UUID.randomUUID().toString().replace("-", "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in the chain overwrites whatever partial value was set and repeats
                // the same ANDROID_ID-then-UUID steps.
                deviceId = Settings.System.getString(context.getContentResolver(), android.provider.Settings.System.ANDROID_ID);
                if (deviceId == null || deviceId.equals("") || deviceId.equals("0")) {
                    deviceId = UUID.randomUUID().toString().replace("-", "");
                }
            }
        }
        return deviceId != null ? deviceId : "";
    }

    public static String getModel() {
        try {
            return android.os.Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getManufacturer() {
        try {
            return android.os.Build.MANUFACTURER;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getOsVersionName() {
        try {
            return android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getOsRelease() {
        try {
            return android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads ro.product.copenid, then phone.openid; any exception from Utils.getProperty is caught,
     * so the "100" default still applies.
     */
    public static String getOpenId(Context context) {
        if (openId == null) {
            try {
                openId = Utils.getProperty(context, "ro.product.copenid");
                if (openId == null || openId.equals("")) {
                    openId = Utils.getProperty(context, "phone.openid");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (openId == null || openId.equals("")) {
                openId = "100";
            }
        }
        return openId;
    }

    /**
     * Same two-property pattern as getOpenId, but an empty result falls back to getDeviceId2,
     * which also fills that method's cache.
     */
    public static String getMachineId(Context context) {
        if (machineId == null) {
            try {
                machineId = Utils.getProperty(context, "ro.product.cmid");
                if (machineId == null || machineId.equals("")) {
                    machineId = Utils.getProperty(context, "phone.mechineid");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (machineId == null || machineId.equals("")) {
                machineId = getDeviceId2(context);
            }
        }
        return machineId;
    }

    public static boolean hasLdUtilsLib() {
        // Existence check only; the file is not opened or loaded.
        File file = new File("/system/lib/libldutils.so");
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Not cached: both properties are read on every call, and "0" is returned when both are empty
     * or reading throws.
     */
    public static String getIndex(Context context) {
        try {
            String index = Utils.getProperty(context, "ro.product.index");
            if (index == null || index.equals("")) {
                index = Utils.getProperty(context, "phone.index");
            }
            if (index != null && !index.equals("")) {
                return index;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }

    /**
     * 读取 cmid，取不到时返回系统版本号
     */
    public static String getCmid(Context context) {
        String cmid = "";
        try {
            cmid = FileUtil.getCmid(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null from FileUtil.getCmid is handled like empty, so callers get
        // Build.VERSION.RELEASE, such as "11", or "" if that read fails.
        if (cmid == null || cmid.equals("")) {
            cmid = getOsVersionName();
        }
        return cmid;
    }
    public static String getWlanMacAddress() {
        try {
            // 遍历所有的网络接口
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                // 得到指定的网络接口
                NetworkInterface ni = nis.nextElement();
                // Only the interface named wlan0 is used; if it reports a null or empty hardware
                // address the loop moves on, and the IP-based lookup follows.
                if ("wlan0".equals(ni.getName())) {
                    // 如果是wlan0
                    // 获取硬件地址
                    byte[] macs = ni.getHardwareAddress();
                    if (macs == null || macs.length == 0) {
                        continue;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte b : macs) {
                        // %02X on a byte prints its unsigned value, so a byte of -86 becomes "AA";
                        // the trailing colon is removed below, giving e.g. "AA:BB:CC:DD:EE:FF".
                        sb.append(String.format("%02X:", b));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    String macAddress = sb.toString();
                    return macAddress;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        // Reached when wlan0 is absent, has no address, or enumeration throws; the result may be
        // null.
        return getMacAddressByIp();
    }

    private static String getMacAddressByIp() {
        // Stays null whenever any step throws, including when no IPv4 address is found or the
        // interface has no hardware address, since the catch swallows it.
        String strMacAddr = null;
        try {
            // 获取本地IP对象
            InetAddress ip = getLocalInetAddress();
            // 获得网络接口对象
            byte[] b = NetworkInterface.getByInetAddress(ip).getHardwareAddress();
            // 将MAC地址拼装成String
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < b.length; ++i) {

                if (i != 0) {
                    buffer.append(':');
                }
                // mac[i] & 0xFF 是为了把byte转化为正整数
                String str = Integer.toHexString(b[i] & 0xFF);
                // 0 + str is string concatenation, so byte 0x0A gives "0a", later upper-cased to
                // "0A"; two-digit values are kept as they are.
                buffer.append(str.length() == 1 ? 0 + str : str);
            }
            // 把字符串所有小写字母改为大写成为正规的mac地址并返回
            strMacAddr = buffer.toString().toUpperCase();

        } catch (Exception e) {
        }

        return strMacAddr;
    }

    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            // 列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {// 是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();// 得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();// 得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // Accepts the first non-loopback address whose text has no colon, which
                    // excludes IPv6; each rejected candidate resets ip to null so an exhausted
                    // interface leaves null.
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }

                // Stops at the first interface with a match, so enumeration order decides which
                // interface wins; null is returned if none matches or enumeration fails.
                if (ip != null) {
                    break;
                }
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static Map<String, String> getImeiMap(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        // A null context yields an empty map.
        if (context == null) {
            return map;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getImei(int) is looked up reflectively; slots 0 and 1 become imei1 and imei2, and a
            // failure partway keeps the keys already put, e.g. only name.
            Method method = tm.getClass().getMethod("getImei", int.class);
            map.put("name", tm.getSimOperatorName());
            map.put("imei1", (String) method.invoke(tm, 0));
            map.put("imei2", (String) method.invoke(tm, 1));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return map;
    }


}
