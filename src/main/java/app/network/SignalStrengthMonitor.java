/*
 * Phone-state listener that stores the latest GSM signal reading in a public field and logs a
 * coarse quality label under the "BGP" tag on every change.
 */
package app.network;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.util.Log;

public class SignalStrengthMonitor extends PhoneStateListener {
    /**
     * Stays 0 until the first callback; afterwards it holds the raw getGsmSignalStrength value in
     * ASU.
     */
    public int signalStrength = 0;
    private final String tag = "BGP";

    @Override
    public void onSignalStrengthsChanged(SignalStrength strength) {
        super.onSignalStrengthsChanged(strength);
        this.signalStrength = strength.getGsmSignalStrength();
        Log.d(this.tag, "------ gsm signal --> " + this.signalStrength);
        // Example: a reading of 25 logs the average label, and a reading of 10 logs the weak
        // label.
        if (this.signalStrength > 30) {
            Log.d(this.tag, "Signal GSM : Good");
        } else if (this.signalStrength > 20 && this.signalStrength < 30) {
            Log.d(this.tag, "Signal GSM : Avarage");
        } else if (this.signalStrength < 20 && this.signalStrength > 3) {
            Log.d(this.tag, "Signal GSM : Weak");
        } else if (this.signalStrength < 3) {
            Log.d(this.tag, "Signal GSM : Very weak");
        }
    }
}
