package com.ld.lib_base.utils;

/**
 * App-wide display switches the screens read. hideRoot hides the root switch on the device
 * preview page; it stays false (switch shown) unless something turns it off. showYzInfo picks the
 * VIP plan description that names the operator's licence info on the buy page (off by default).
 */
public class AppConfig {

    public static boolean hideRoot = false;

    public static boolean showYzInfo = false;
}
