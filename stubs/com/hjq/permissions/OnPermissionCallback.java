// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), not served here.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; allGranted: every requested one was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those denied; doNotAskAgain: the system will not ask for them again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
