package com.ld.lib_common.bean;

import java.util.List;

/**
 * Unhandled messages of the user's devices (the red dot of a device card): per device, how many
 * and their texts.
 */
public class DeviceMsgDetail {
    public int total;
    public List<Item> records;

    public static class Item {
        public int deviceId;
        public int msgId;
        public int msgCount;
        public String title;
        public String content;
    }
}
