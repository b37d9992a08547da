package com.ld.lib_common.bean;

import java.util.List;

/**
 * Reply of the device-group list: the groups of the signed-in user, each with its device count.
 * Pages and popups add their own entries too (id -1 = all devices, -1000 = view-type rows).
 */
public class GroupRsps {

    public List<DataBean> data;

    public static class DataBean {
        private int id;
        private String groupName;
        private int deviceNum;
        /** UI state only: whether the row is the chosen one. */
        public boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getDeviceNum() {
            return deviceNum;
        }

        public void setDeviceNum(int deviceNum) {
            this.deviceNum = deviceNum;
        }
    }
}
