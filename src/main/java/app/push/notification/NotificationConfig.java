/*
 * Mutable settings for a notification channel, built on PushBaseConfig: channel type, name and
 * description, vibration, priority, importance, LED color, ringtone and a flags word. Visibility
 * cannot be set directly; it is recomputed from the flags each time setFlags runs, so it stays 0
 * until then. markInitialized is a one-way latch, and nothing here clears it.
 */
package app.push.notification;

public class NotificationConfig extends PushBaseConfig {
    private int channelType;
    private String channelName;
    private boolean vibrate;
    private String channelDesc;
    private int priority;
    private int importance;
    private int flags;
    private int visibility;
    private boolean initialized = false;
    private int ledColor;
    private String ringtone;

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int value) {
        channelType = value;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String value) {
        channelName = value;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean value) {
        vibrate = value;
    }

    public String getChannelDesc() {
        return channelDesc;
    }

    public void setChannelDesc(String value) {
        channelDesc = value;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int value) {
        priority = value;
    }

    public void setImportance(int value) {
        importance = value;
    }

    public int getImportance() {
        return importance;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
        visibility = computeVisibility();
    }

    public int getVisibility() {
        return visibility;
    }

    /**
     * Bit 0x20 is tested first and wins. For example, flags 0x30 gives 0 and 0x10 gives 1, while 0
     * or any value with neither bit gives 0.
     */
    private int computeVisibility() {
        int f = flags;
        if ((f & 0x20) != 0) {
            return 0;
        }
        if ((f & 0x10) != 0) {
            return 1;
        }
        return 0;
    }

    public void markInitialized() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getLedColor() {
        return ledColor;
    }

    public void setLedColor(int value) {
        ledColor = value;
    }

    /**
     * Zero is the sentinel, so a config whose LED color was never set reports the LED as disabled,
     * as does an explicit color of 0.
     */
    public boolean isLedDisabled() {
        return ledColor == 0;
    }

    public String getRingtone() {
        return ringtone;
    }

    public void setRingtone(String value) {
        ringtone = value;
    }
}
