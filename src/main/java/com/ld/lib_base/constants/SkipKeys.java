/*
 * Holds the string keys under which pickers and their callers put and read intent extras, so both
 * sides use identical names.
 */
package com.ld.lib_base.constants;

/**
 * Intent extra names shared by the device pickers and the pages that open them.
 */
public final class SkipKeys {
    public static final String SKIP_IS_SHOW_LEND_DEVICES = "skip_is_show_lend_devices";
    public static final String SKIP_IS_SHOW_AUTHORIZED_DEVICES = "skip_is_show_authorized_devices";
    public static final String SKIP_IS_SHOW_AUTO_RENEW_DEVICES = "skip_is_show_auto_renew_devices";
    public static final String SKIP_IS_SINGLE_SELECT = "skip_is_single_select";
    public static final String SKIP_JUMP_ACTIVITY = "skip_jump_activity";
    public static final String SKIP_MEAL_DEVICE_INFO = "skip_meal_device_info";
    public static final String SKIP_MINE_FILE_RECORD = "skip_mine_file_record";

    /**
     * The private constructor means no instance can be made; only the constants are used.
     */
    private SkipKeys() {
    }
}
