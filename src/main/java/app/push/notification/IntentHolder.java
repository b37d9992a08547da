/*
 * Pairs an Intent with two flags, replaceable and enabled, both fixed at construction because
 * there are no setters; the two-argument constructor delegates with enabled set to true.
 */
package app.push.notification;

import android.content.Intent;

public class IntentHolder {
    private Intent intent;
    /**
     * Both field initializers are always overwritten, since every constructor assigns these
     * fields.
     */
    private boolean replaceable = false;
    private boolean enabled = true;

    public IntentHolder(Intent targetIntent, boolean replaceableFlag, boolean enabledFlag) {
        this.intent = targetIntent;
        this.replaceable = replaceableFlag;
        this.enabled = enabledFlag;
    }

    public IntentHolder(Intent targetIntent, boolean replaceableFlag) {
        this(targetIntent, replaceableFlag, true);
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean isReplaceable() {
        return replaceable;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
