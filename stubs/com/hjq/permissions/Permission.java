// Stand-in for XXPermissions' Permission (com.hjq.permissions), not served here: the permission
// names the code asks for.
package com.hjq.permissions;

public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /** Special permission: granted only through the system settings screen. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    /** Some vendors' permission to list installed apps; stock Android has none, so it counts as granted. */
    public static final String INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS";

    private Permission() {
    }
}
