// Stand-in for JPush's JThirdPlatFormInterface (cn.jpush.android.api), not served here:
// sendActionByJCore hands the action and its extras to the app as a broadcast limited to this
// package (where the JPush core would have received it) and keeps it in sentActions.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class JThirdPlatFormInterface {
    /** Every action sent, oldest first: the intent holds the action and the extras. */
    public static final List<Intent> sentActions = new ArrayList<>();

    private JThirdPlatFormInterface() {
    }

    public static void sendActionByJCore(Context context, Bundle bundle, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        synchronized (sentActions) {
            sentActions.add(intent);
        }
        context.sendBroadcast(intent);
    }
}
