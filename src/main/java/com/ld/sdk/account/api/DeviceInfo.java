/*
 * Gathers device and app identity values for the SDK: device and emulator IDs, Android ID, app and
 * OS versions, model, brand, local IPv4 address and MAC. Most lookups cache their first usable
 * result in public static fields, so later calls from any caller get the same value. getDeviceId
 * falls back through getEmCmid (which itself falls back to getImeiCode and then getAndroidId), a
 * stored oaid, and finally getAndroidId. getDeviceId, getAppVersionCode and getMnqVersion take
 * their Context from AccountMgr, which must already hold one. Most lookups catch exceptions, print
 * them and return an empty or default value.
 */
package com.ld.sdk.account.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ld.sdk.account.emulator.EmulatorDetector;
import com.ld.sdk.account.utils.FileUtil;
import com.ld.sdk.account.utils.ProviderUtils;
import com.ld.sdk.account.utils.Utils;

import prefs.PrefsHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

public class DeviceInfo {
    public static String mAndroidId;
    public static String mDeviceId;
    public static int mAppVersionCode;
    public static String mMnqVersionCode;

    /**
     * Cached by getEmCmid once non-null; when both properties are empty it is filled from
     * getImeiCode, so it can hold an IMEI, oaid or Android ID rather than a property value.
     */
    public static String s_cmid;
    /**
     * Written by getImeiCode and getDeviceId; null, "" and "0" all count as missing, so
     * getImeiCode looks it up again until a real value is cached.
     */
    public static String s_imei;
    public static String s_emOpenId;
    /**
     * -1 means not yet checked; isEmulator sets 1 or 0, and if the detector throws it stays -1 so
     * the next call tries again.
     */
    public static int s_isEmulator = -1;

    /**
     * Reads a stored flag, not the live permission state; from API 29 (Q) on it always returns
     * false, so the TelephonyManager paths run only on older releases where the flag was saved as
     * true.
     */
    public static boolean checkPermission(Context context) {
        boolean isGrant = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            isGrant = PrefsHelper.getInstance().getBoolean(context, "phone_state_permission", false);
        }
        return isGrant;
    }

    /** The kind of device the app runs on, as the buy page's price list is asked for it: 2 a tablet, 1 a phone. */
    public static int getDeviceType() {
        return com.blankj.utilcode.util.DeviceUtils.isTablet() ? 2 : 1;
    }

    public static String getDeviceId() {
        // The chain runs only while the cache is null or empty; once filled, the same ID is
        // returned without further lookups.
        if (mDeviceId == null || mDeviceId.equals("")) {
            try {
                Context context = AccountMgr.getInstance().getContext();
                mDeviceId = getEmCmid(context);
                if(checkPermission(context) && (mDeviceId == null || mDeviceId.equals("") || mDeviceId.equals("0")))
                {
                    TelephonyManager telephonyManager = (TelephonyManager)context. getSystemService(Context.TELEPHONY_SERVICE);
                    s_imei = telephonyManager.getDeviceId();
                }
                // Next fallback: an oaid string kept in the "SpUtil" preferences file, "" when
                // absent.
                if (mDeviceId == null || mDeviceId.equals("") || mDeviceId.equals("0")){
                    SharedPreferences mySharePreferences = context.getSharedPreferences("SpUtil",
                            Context.MODE_PRIVATE);
                    mDeviceId = mySharePreferences.getString("oaid", "");
                }
                // Last fallback: getAndroidId, which returns a non-empty value unless it throws.
                if (mDeviceId == null || mDeviceId.equals("") || mDeviceId.equals("0")) {
                    mDeviceId = getAndroidId(context);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mDeviceId;
    }

    public static String getAppId(){
        return  AccountMgr.getInstance().getGameId();
    }

    public static String getAppVersionCode(){
        try {
            Context context = AccountMgr.getInstance().getContext();
            // On NameNotFoundException the last cached value, initially 0, is returned as text,
            // e.g. "0".
            mAppVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "" + mAppVersionCode;
    }


    public static String getSdkVersion() {
        try {
            // The API level as a string, e.g. "29" on Android 10.
            return Build.VERSION.SDK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getOsVerEx(Context context) {
        String version = "";
        try {
            // Prefers the FileUtil value; if it is null or empty the release string from
            // getOsVersion is used instead, e.g. "10".
            version = FileUtil.getCmid(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (version == null || version.equals("")) {
            version = getOsVersion();
        }
        return version;
    }


    public static String getAndroidId(Context context) {
        try {
            if (mAndroidId != null && !mAndroidId.equals(""))
                return mAndroidId;

            // The stored copy wins over the system value, so the ID stays the same across runs
            // even when a random one had to be generated.
            mAndroidId = PrefsHelper.getInstance().getString(context, "AndroidId", "");
            if (mAndroidId.equals(""))
                mAndroidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (mAndroidId == null || mAndroidId.equals("") || mAndroidId.equals("0")) {
                // When no usable ID exists, a random UUID with its dashes removed gives a
                // 32-character hex ID.
                mAndroidId = UUID.randomUUID().toString().replace("-", "");
            }

            // Saved back on every uncached lookup, so the first value found persists in
            // preferences.
            PrefsHelper.getInstance().putString(context, "AndroidId", mAndroidId);
            return mAndroidId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getOsVersion() {
        String version = "";
        try {
            version = Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getModel() {
        String model = "";
        try {
            model = Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public static String getBrand() {
        String brand = "";
        try {
            brand = Build.MANUFACTURER;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brand;
    }


    public static String getEmOpenId(Context context) {
        // Only null triggers the lookup; once set, even to the default "100", the properties are
        // not read again.
        if (s_emOpenId == null) {
            try {
                s_emOpenId = Utils.getProperty(context, "ro.product.copenid");
                if (s_emOpenId == null || s_emOpenId.equals("")) {
                    s_emOpenId = Utils.getProperty(context, "phone.openid");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (s_emOpenId == null || s_emOpenId.equals("")) {
                s_emOpenId = "100";
            }
        }

        return s_emOpenId;
    }

    /**
     * Not cached; each call reads both properties again and returns "0" when both are empty or the
     * read throws.
     */
    public static String getPhoneIndex(Context context) {
        try {
            String idx = Utils.getProperty(context, "ro.product.index");
            if (idx == null || idx.equals(""))
                idx = Utils.getProperty(context, "phone.index");
            if (idx != null && !idx.equals("")) {
                return idx;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Returns the same Build.VERSION.RELEASE value as getOsVersion.
     */
    public static String getEmVersion() {
        String version = "";
        try {
            version = Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getEmCmid(Context context) {
        // Only null triggers the lookup; when neither property is set, getImeiCode supplies the
        // value, which can end as the Android ID.
        if (s_cmid == null) {
            try {
                s_cmid = Utils.getProperty(context, "ro.product.cmid");
                if (s_cmid == null || s_cmid.equals("")) {
                    s_cmid = Utils.getProperty(context, "phone.mechineid");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (s_cmid == null || s_cmid.equals("")) {
                s_cmid = getImeiCode(context);
            }
        }
        return s_cmid;
    }

    public static String getImeiCode(Context context) {
        // A failed "" or "0" result is looked up again on the next call; once any real value,
        // including an Android ID, is stored, it is kept.
        if (s_imei == null || s_imei.equals("") || s_imei.equals("0")) {
            try {
                // Sources in order: the IMEI from one content provider when its store app exists,
                // then an oaid from another provider, then TelephonyManager on permitted pre-Q
                // devices, then the Android ID.
                if (ProviderUtils.existLdAppStore(context))
                    s_imei = ProviderUtils.getImei(context);
                if ((s_imei == null || s_imei.equals("") || s_imei.equals("0")) && ProviderUtils.existLdPhoneStore(context))
                    s_imei = ProviderUtils.getOaid(context);
                if(checkPermission(context) && (s_imei == null || s_imei.equals("") || s_imei.equals("0")))
                {
                    TelephonyManager telephonyManager = (TelephonyManager)context. getSystemService(Context.TELEPHONY_SERVICE);
                    s_imei = telephonyManager.getDeviceId();
                }
                if (s_imei == null || s_imei.equals("") || s_imei.equals("0"))
                    s_imei = getAndroidId(context);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception anywhere in the chain still leaves s_imei set to the Android ID.
                s_imei = getAndroidId(context);
            }

        }
        // Never returns null, so callers can concatenate or compare the result directly.
        return s_imei != null ? s_imei : "";
    }

    public static boolean isBridaRio() {
        // True only when this library file exists under /system/lib.
        File file = new File("/system/lib/libldutils.so");
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public static int isEmulator(Context context) {
        if (s_isEmulator == -1) {
            try {
                s_isEmulator = EmulatorDetector.isEmulator(context) ? 1 : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s_isEmulator;
    }

    /**
     * Scans interfaces in enumeration order and returns the first non-loopback address whose text
     * has no colon, that is the first IPv4 address; null if none exists or the enumeration throws.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();

            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // break leaves only the inner loop, and the ip check below stops the interface
                    // scan; resetting ip to null on a rejected address keeps the last rejected one
                    // from being returned.
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return ip;
    }

    public static String getLocalMacAddressFromIp() {
        String mac_s = null;
        try {
            byte[] mac;
            // With no IPv4 address getByInetAddress receives null and throws; that or a null
            // hardware address lands in the catch, and the method returns null.
            NetworkInterface ne = NetworkInterface.getByInetAddress(getLocalInetAddress());
            mac = ne.getHardwareAddress();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // 字节转换为整数
                int temp = mac[i] & 0xff;
                String str = Integer.toHexString(temp);
                // Single digits are padded, e.g. 0x0a becomes "0a", and the final upper-casing
                // gives text such as "0A:1B:2C:3D:4E:5F".
                if (str.length() == 1) {
                    sb.append("0" + str);
                } else {
                    sb.append(str);
                }
            }

            mac_s = sb.toString().toUpperCase();

        } catch (Exception e) {
            return mac_s;
        }
        return mac_s;
    }

    public static String getMac(Context context) {
        String macSerial = "";
        try {

            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface nif = interfaces.nextElement();
                // Only the wlan0 interface is used; an entry with no hardware address is skipped
                // and the scan continues.
                if ("wlan0".equals(nif.getName())) {
                    byte[] mac = nif.getHardwareAddress();
                    if (mac == null || mac.length == 0) {
                        continue;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : mac) {

                        // Each byte adds two upper-case hex digits and a colon, e.g. 0x02 gives
                        // "02:"; the trailing colon is removed below.
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    macSerial = buf.toString();
                    // Since Android 6.0 apps see 02:00:00:00:00:00 in place of the real address,
                    // so this pattern triggers the factory-address lookup, which yields "" below
                    // API 29.
                    if (macSerial.contains("02:00:00:00:00")) {
                        macSerial = getMacFromHardware(context);
                    }
                    return macSerial;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no usable wlan0 entry exists or the enumeration threw; may return null.
        return getLocalMacAddressFromIp();
    }

    /**
     * Works only on API 29+, by reflection on a hidden method. A missing method, a refused call or
     * an empty array all yield "".
     */
    public static String getMacFromHardware(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                WifiManager wifiMan = (WifiManager) context.getSystemService(
                        Context.WIFI_SERVICE);
                Method method = WifiManager.class.getDeclaredMethod("getFactoryMacAddresses");
                String[] lists = (String[]) method.invoke(wifiMan);
                if (lists.length > 0) {
                    return lists[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getMnqVersion(){
        try {
            // Cached once non-null; if FileUtil returns null or throws, null is returned and the
            // next call tries again.
            if(mMnqVersionCode ==null){
                mMnqVersionCode = FileUtil.getMnqVersion(AccountMgr.getInstance().getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  mMnqVersionCode;
    }
}
