/*
 * Reads the current Wi-Fi connection's RSSI in dBm through WifiManager, using the given
 * Application.
 */
package app.talravan;

import android.app.Application;
import android.net.wifi.WifiManager;

public class WifiUtils {
    public static int getWifiRssi(Application application) {
        return ((WifiManager) application.getSystemService("wifi")).getConnectionInfo().getRssi();
    }

}
