/*
 * Plain data model for global account flags and an optional floating activity banner, whose title,
 * picture and time window are kept as unparsed strings.
 */
package com.ld.lib_common.bean;

public class GlobalData {


    /**
     * activity : {"title":"","floatPicture":"","startTime":"","endTime":""}
     * hasPwd2nd : 0
     * isNewUser : 0
     */

    public ActivityFloat activity;
    /**
     * Both flags are plain ints, and both are 0 in the sample above; nothing here interprets other
     * values.
     */
    public int hasPwd2nd;
    public int isNewUser;

    public static class ActivityFloat {
        /**
         * title :
         * floatPicture :
         * startTime :
         * endTime :
         */

        public String title;
        public String floatPicture;
        public String startTime;
        public String endTime;

    }
}
