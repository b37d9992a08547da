/*
 * Reports network connectivity in two ways: direct queries of the active network through
 * ConnectivityManager, and a flag that a system network callback keeps up to date. getNetworkType
 * maps the active network to the class's int codes for wifi, 2G, 3G, 4G, unknown or none, and
 * getNetworkTypeName turns that code into a label. registerCallback fetches the manager from the
 * application instance and registers the callback, which calls setAvailable on each event. Until
 * any callback fires, isAvailable returns its initial value of true.
 */
package com.ld.lib_common.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ld.lib_base.application.BaseApplication;

public class NetworkUtils2 {

    /**
     * Starts true, so isAvailable reports connected before registerCallback is called or any
     * callback has run.
     */
    private static boolean available = true;
    /**
     * Stays null until registerCallback runs, and setAvailable reads it.
     */
    private static ConnectivityManager connectivityManager = null;

    // 无网络
    public static final int NETWORK_NONE = -1;
    // 2G网络
    public static final int NETWORK_2G = 2;
    // 3G网络
    public static final int NETWORK_3G = 3;
    // 4G网络
    public static final int NETWORK_4G = 4;
    // wifi网络
    public static final int NETWORK_WIFI = 1;
    // 未知网络
    public static final int NETWORK_UNKNOWN = 5;

    /**
     * Fetches the service from the application held by BaseApplication on each call, and returns
     * null when there is no service or no active network.
     */
    private static NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }


    /**是否连接网络*/
    public static boolean isNetworkConnected() {
        NetworkInfo info = getNetworkInfo();
        // A network that is present but still connecting counts as not connected.
        return (info != null && info.isConnected());
    }


    public static int getNetworkType() {
        int netType = 5;
        NetworkInfo info = getNetworkInfo();
        // No active network, or one that reports itself unavailable, gives NETWORK_NONE.
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped by generation; for example NETWORK_TYPE_HSPAP lands
                // in the 3G group and NETWORK_TYPE_IWLAN is counted as 4G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        netType = NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:

                        netType = NETWORK_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        netType = NETWORK_4G;
                        break;
                    default:
                        // Unlisted subtypes fall back to the subtype name, so WCDMA in any letter
                        // case gives 3G, and any other name gives unknown.
                        String subtypeName = info.getSubtypeName();
                        if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                                || subtypeName.equalsIgnoreCase("WCDMA")
                                || subtypeName.equalsIgnoreCase("CDMA2000")) {
                            netType = NETWORK_3G;
                        } else {
                            netType = NETWORK_UNKNOWN;
                        }
                        break;
                }
            } else {
                // An active network that is neither wifi nor mobile, such as ethernet, gives
                // unknown.
                netType = NETWORK_UNKNOWN;
            }
        } else {
            netType = NETWORK_NONE;
        }
        return netType;
    }


    /**
     * Turns the code into a label; no network becomes NETWORK_NO, and unknown or any unlisted code
     * becomes NETWORK_UNKNOWN.
     */
    public static String getNetworkTypeName() {
        int netType = getNetworkType();
        switch (netType) {
            case NETWORK_WIFI:
                return "NETWORK_WIFI";
            case -1:
                return "NETWORK_NO";
            case 2:
                return "NETWORK_2G";
            case 3:
                return "NETWORK_3G";
            case 4:
                return "NETWORK_4G";
            default:
                break;
        }
        return "NETWORK_UNKNOWN";
    }

    //是否连接网络
    public static boolean isAvailable() {
        // Returns the flag from the last callback event without asking the system, unlike
        // isNetworkConnected, which queries the active network.
        return available;
    }

    public static void registerCallback() {
        /*view network status*/
        connectivityManager = (ConnectivityManager)BaseApplication.getInstance().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivityManager) {
            // The empty request uses the builder's default capabilities, and each call to
            // registerCallback registers one more callback object.
            connectivityManager.registerNetworkCallback(
                    new NetworkRequest.Builder().build(),
                    new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            super.onAvailable(network);
                            //有网络
                            setAvailable(true);
                            Log.d("NetworkMonitor","onAvailable");
                        }

                        @Override
                        public void onLost(Network network) {
                            super.onLost(network);
                            //无网络
                            setAvailable(false);
                            Log.d("NetworkMonitor","onLost");
                        }

                        @Override
                        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                            super.onLinkPropertiesChanged(network, linkProperties);
                            //有网络
                            setAvailable(true);
                            Log.d("NetworkMonitor","onLinkPropertiesChanged");
                        }

                        @Override
                        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                            super.onCapabilitiesChanged(network, networkCapabilities);
                            Log.d("NetworkMonitor","onCapabilitiesChanged");
                        }

                        @Override
                        public void onLosing(Network network, int maxMsToLive) {
                            super.onLosing(network, maxMsToLive);
                            Log.d("NetworkMonitor","onLosing");
                        }

                        @Override
                        public void onUnavailable() {
                            super.onUnavailable();
                            //无网络
                            setAvailable(false);
                            Log.d("NetworkMonitor","onUnavailable");
                        }
                    }
            );
        }
    }

    /**
     * The stored flag comes from the argument alone; connectivityManager is set by
     * registerCallback before any callback can call this.
     */
    private static void setAvailable(boolean available) {
        // 获取NetworkInfo对象
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null
                && NetworkInfo.State.CONNECTED == networkInfo.getState()
                && networkInfo.isAvailable()) {
            networkInfo.getType();
        }
        if (available) {
            boolean previous = NetworkUtils2.available;
        }
        NetworkUtils2.available = available;
    }

}
