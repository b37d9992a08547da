// Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions), not served here: the
// code overrides launchPermissionRequest to show its explanation before the system prompt.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    default void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                         OnPermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, callback);
    }
}
