package com.ld.game.utils;

import com.ld.commonlib.utils.LibApplicationUtils;

/**
 * The host's channel ids as given at init; null before it.
 */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static String getChannelId() {
        return LibApplicationUtils.sChannelId;
    }

    public static String getSunChannelId() {
        return LibApplicationUtils.sSunChannelId;
    }
}
