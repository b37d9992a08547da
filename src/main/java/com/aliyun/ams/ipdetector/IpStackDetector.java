/*
 * Works out which IP families the device can use, as IpStackType bit flags. detectIpStackInternal
 * first asks UdpConnectType whether IPv4 and IPv6 are available. Only when both are, and local
 * checking was requested, does it scan the network interfaces for non-local addresses and group
 * the families found per interface name. It then picks the interface of the active network, wlan
 * for Wi-Fi or rmnet for mobile. The scan can narrow a dual-stack result to one family but never
 * widen it.
 */
package com.aliyun.ams.ipdetector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IpStackDetector {
    /**
     * Logger2 adds its prefix, so entries appear under the tag IP_ams.Inet64Util.
     */
    private static final String TAG = "ams.Inet64Util";

    static {
        // Any throwable is caught here, including UnsatisfiedLinkError from a failed library load,
        // so the class stays usable and detection degrades instead.
        try {
            System.loadLibrary("ipdetector");
        } catch (Throwable e) {
        }
    }

    /**
     * Returns NONE when no interface has a qualifying address. With exactly one qualifying
     * interface it returns that interface's flags. Otherwise it returns the flags of the first
     * name matching the active network's prefix, or NONE if no name matches or the network is
     * neither Wi-Fi nor mobile.
     */
    private static int detectStackFromInterfaces(Context context) throws SocketException {
        int stack = IpStackType.NONE;

        // Keyed by lowercased display name. The TreeMap keeps keys sorted, so when several names
        // match, the prefix scan takes the alphabetically first, e.g. wlan0 before wlan1; a
        // repeated name keeps only the last interface's flags.
        TreeMap<String, Integer> interfaceNameMap = new TreeMap<String, Integer>();

        List<NetworkInterface> interfaces = Collections.list(NetworkInterface
                .getNetworkInterfaces());
        for (NetworkInterface intf : interfaces) {
            List<InterfaceAddress> addrs = intf.getInterfaceAddresses();
            if (addrs.isEmpty()) {
                continue;
            }

            String name = intf.getDisplayName();
            Logger2.info(TAG, "find NetworkInterface:" + name);

            int tmpStack = IpStackType.NONE;

            for (InterfaceAddress addr : addrs) {
                InetAddress inetAddress = addr.getAddress();

                // 忽略本地地址
                if (inetAddress instanceof Inet6Address) {
                    final Inet6Address address = (Inet6Address) inetAddress;
                    if (!isLocalAddress(address)) {
                        Logger2.info(TAG, "Found IPv6 address:" + address.toString());
                        if ((tmpStack & IpStackType.IPV6) != IpStackType.IPV6) {
                            tmpStack |= IpStackType.IPV6;
                        }
                    }
                } else if (inetAddress instanceof Inet4Address) {
                    final Inet4Address address = (Inet4Address) inetAddress;
                    if (!isLocalAddress(address) && !address.getHostAddress().startsWith
                            ("192.168.43.")) {
                        // android 开启的热点 ip 前缀：192.168.43
                        Logger2.info(TAG, "Found IPv4 address:" + address.toString());
                        if ((tmpStack & IpStackType.IPV4) != IpStackType.IPV4) {
                            tmpStack |= IpStackType.IPV4;
                        }
                    }
                }
            }

            if (tmpStack != IpStackType.NONE) {
                interfaceNameMap.put(name.toLowerCase(), tmpStack);
            }
        }

        if (interfaceNameMap.isEmpty()) {
            return IpStackType.NONE;
        }

        // With a single candidate, its flags are used without consulting the active network type.
        if (interfaceNameMap.size() == 1) {
            Map.Entry<String, Integer> entry = interfaceNameMap.firstEntry();
            stack = entry.getValue();
            return stack;
        }

        String prefix = null;
        if (isWifiActive(context)) {
            prefix = "wlan";
        } else if (isMobileActive(context)) {
            prefix = "rmnet";
        }

        if (prefix != null) {
            for (Map.Entry<String, Integer> entry : interfaceNameMap.entrySet()) {
                if (entry.getKey().startsWith(prefix)) {
                    stack = entry.getValue();
                    break;
                }
            }
        }

        // 仅有 IPv6 时，合并 v4-wlan0 接口的结果
        if (stack == IpStackType.IPV6 && interfaceNameMap.containsKey("v4-wlan0")) {
            int tmpStack = interfaceNameMap.remove("v4-wlan0");
            stack = stack | tmpStack;
        }

        return stack;
    }

    /**
     * Sets IPV4 (1) and ORs in IPV6 (2) as UdpConnectType reports them; both available gives 3,
     * neither gives NONE.
     */
    private static int getUdpConnectType() {
        int stack = IpStackType.NONE;
        if (UdpConnectType.isIpv4Available()) {
            stack = IpStackType.IPV4;
        }
        if (UdpConnectType.isIpv6Available()) {
            stack |= IpStackType.IPV6;
        }
        return stack;
    }

    public static int detectIpStack(Context context) {
        return detectIpStackInternal(context, true);
    }

    /**
     * 不进行本地地址判断
     */
    public static int detectIpStackWithoutLocalCheck(Context context) {
        return detectIpStackInternal(context, false);
    }

    private static int detectIpStackInternal(Context context, boolean checkLocalInterface) {
        int stack = IpStackType.NONE;
        String detectType = null;

        try {
            detectType = "udp_connect";
            stack = getUdpConnectType();

            // Example: UDP reports 3 but the only qualifying interface, wlan0, has IPv6 alone, so
            // 2 is returned. A scan result of NONE or 3 leaves the UDP value unchanged.
            if (checkLocalInterface && stack == IpStackType.DUAL_STACK) {
                int newStack = detectStackFromInterfaces(context);
                if (newStack == IpStackType.IPV4 || newStack == IpStackType.IPV6) {
                    Logger2.info(TAG, "startIpStackDetect ip stack: " + stack + ", new stack: " +
                            newStack);

                    stack = newStack;
                }
            }
        } catch (Throwable e) {
            Logger2.error(TAG, "[detectIpStack]error.", e);
        }

        Logger2.info(TAG, "detectIpStack ip stack: " + stack + ", detectType: " + detectType
                + "checkLocal: " + checkLocalInterface);

        return stack;
    }

    private static boolean isLocalAddress(final InetAddress address) {
        return address.isLoopbackAddress() || address.isLinkLocalAddress()
                || address.isAnyLocalAddress();
    }

    private static boolean isWifiActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static boolean isMobileActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
