/*
 * Holds the static constants shared by the face verification code: file names for the meta info
 * and the verification video, flow type names, numbered flow steps, numeric error codes, result
 * keys and the nested ResponseStrings group. FaceVerifyConfig reads several of these directly.
 * Most fields are static final and set from literals, so Java copies their values into the code
 * that uses them, and changing one means recompiling every user.
 */
package com.veldavan.face;

import com.veldavan.face.api.IDTResponseCode;

public class FaceConstants {
    public static final String SDK_VERSION = "1.0.0";
    public static final String LOG_PUBLIC_KEY_FILE = "bid-log-key-public.key";
    public static final String SDK_BUILD_VERSION = "2.3.16.1";
    public static final String ZIP_EXTENSION = "zip";
    public static final String META_INFO_FILE_NAME = "toyger_meta_info";
    public static final String VERIFY_VIDEO_NAME = "toyger_verify_video";
    /**
     * Built from the parts above, giving "toyger_verify_video.zip"; the next line gives
     * "toyger_verify_video.mp4" the same way.
     */
    public static final String VERIFY_VIDEO_ZIP_NAME = VERIFY_VIDEO_NAME + "." + ZIP_EXTENSION;
    public static final String VERIFY_VIDEO_FILE_NAME = VERIFY_VIDEO_NAME + ".mp4";
    /**
     * Put between the configured message text and the code in
     * FaceVerifyConfig.resolveErrorMessage, just before the closing parenthesis.
     */
    public static final String EMPTY_PREFIX = "";
    public static final String EMPTY_STRING_A = "";
    public static final String EMPTY_STRING_B = "";
    /**
     * Steps 0 to 7, each equal to the number in its name.
     */
    public static final int FLOW_STEP_0 = 0, FLOW_STEP_1 = 1, FLOW_STEP_2 = 2, FLOW_STEP_3 = 3, FLOW_STEP_4 = 4, FLOW_STEP_5 = 5, FLOW_STEP_6 = 6, FLOW_STEP_7 = 7;
    public static final String FACE_FLOW_TYPE = "FACE";
    public static final String LIVENESS_FLOW_TYPE = "LIVENESS";
    /**
     * Holds the same text as the literal that FaceVerifyConfig.hasNfcDocType compares the document
     * collection opType against.
     */
    public static final String NFC_FLOW_TYPE = "NFC";

    public static final String WISH_FLOW_TYPE = "WISH";

    /**
     * Twenty-three codes from 900 to 922 in order, each equal to the number in its name.
     */
    public static final int ERROR_CODE_900 = 900, ERROR_CODE_901 = 901, ERROR_CODE_902 = 902, ERROR_CODE_903 = 903, ERROR_CODE_904 = 904, ERROR_CODE_905 = 905, ERROR_CODE_906 = 906, ERROR_CODE_907 = 907, ERROR_CODE_908 = 908, ERROR_CODE_909 = 909, ERROR_CODE_910 = 910, ERROR_CODE_911 = 911, ERROR_CODE_912 = 912, ERROR_CODE_913 = 913, ERROR_CODE_914 = 914, ERROR_CODE_915 = 915, ERROR_CODE_916 = 916, ERROR_CODE_917 = 917, ERROR_CODE_918 = 918, ERROR_CODE_919 = 919, ERROR_CODE_920 = 920, ERROR_CODE_921 = 921, ERROR_CODE_922 = 922;
    /**
     * Key strings; each holds exactly the text shown.
     */
    public static final String FACE_ID_KEY = "faceID";
    public static final String LIP_MOVEMENT_KEY = "lipMovement";
    public static final String HAS_FACE_KEY = "hasFace";

    /**
     * String constants for response handling; FaceVerifyConfig uses VERIFY_ERROR_PREFIX,
     * EMPTY_VALUE_07 and EMPTY_VALUE_10, and the two NET codes mirror IDTResponseCode.
     */
    public static class ResponseStrings {
        /**
         * resolveErrorMessage removes this prefix from a code before it looks up the message, so
         * "VerifyError|X" and "X" find the same text.
         */
        public static final String VERIFY_ERROR_PREFIX = "VerifyError|";
        public static final String EMPTY_VALUE_01 = "";
        public static final String EMPTY_VALUE_02 = "";
        public static final String EMPTY_VALUE_03 = "";
        public static final String EMPTY_VALUE_04 = "";
        public static final String EMPTY_VALUE_05 = "";
        public static final String EMPTY_VALUE_06 = "";
        public static final String EMPTY_VALUE_07 = "";
        public static final String EMPTY_VALUE_08 = "";
        public static final String EMPTY_VALUE_09 = "";
        public static final String EMPTY_VALUE_10 = "";
        public static final String EMPTY_VALUE_11 = "";
        public static final String EMPTY_VALUE_12 = "";
        public static final String EMPTY_VALUE_13 = "";
        public static final String EMPTY_VALUE_14 = "";
        public static final String EMPTY_VALUE_15 = "";
        public static final String EMPTY_VALUE_16 = "";
        public static final String EMPTY_VALUE_17 = "";
        public static final String EMPTY_VALUE_18 = "";
        public static final String EMPTY_VALUE_19 = "";
        public static final String EMPTY_VALUE_20 = "";
        public static final String EMPTY_VALUE_21 = "";
        public static final String EMPTY_VALUE_22 = "";
        public static final String EMPTY_VALUE_23 = "";
        public static final String EMPTY_VALUE_24 = "";
        public static final String EMPTY_VALUE_25 = "";
        public static final String EMPTY_VALUE_26 = "";
        public static final String EMPTY_VALUE_27 = "";
        public static final String EMPTY_VALUE_28 = "";
        public static final String EMPTY_VALUE_29 = "";
        public static final String EMPTY_VALUE_30 = "";
        public static final String EMPTY_VALUE_31 = "";
        public static final String EMPTY_VALUE_32 = "";
        public static final String EMPTY_VALUE_33 = "";
        public static final String EMPTY_VALUE_34 = "";
        public static final String EMPTY_VALUE_35 = "";
        public static final String EMPTY_VALUE_36 = "";
        public static final String EMPTY_VALUE_37 = "";
        public static final String EMPTY_VALUE_38 = "";
        public static final String EMPTY_VALUE_39 = "";
        public static final String EMPTY_VALUE_40 = "";
        public static final String EMPTY_VALUE_41 = "";
        public static final String EMPTY_VALUE_42 = "";
        public static final String EMPTY_VALUE_43 = "";
        public static final String EMPTY_VALUE_44 = "";
        public static final String EMPTY_VALUE_45 = "";
        public static final String EMPTY_VALUE_46 = "";
        public static final String EMPTY_VALUE_47 = "";
        public static final String EMPTY_VALUE_48 = "";
        public static final String EMPTY_VALUE_49 = "";
        public static final String EMPTY_VALUE_50 = "";
        public static final String EMPTY_VALUE_51 = "";
        public static final String EMPTY_VALUE_52 = "";
        public static final String EMPTY_VALUE_53 = "";
        public static final String EMPTY_VALUE_54 = "";
        public static final String EMPTY_VALUE_55 = "";
        public static final String EMPTY_VALUE_56 = "";
        public static final String EMPTY_VALUE_57 = "";
        public static final String EMPTY_VALUE_58 = "";


        /**
         * Copied from IDTResponseCode when the class loads, not written as literals here, so they
         * always match that class.
         */
        public static final String NET_VERIFY_SUCCESS_CODE = IDTResponseCode.ZIM_NET_VERIFY_SUCCESS;
        public static final String NET_INIT_SUCCESS_CODE = IDTResponseCode.ZIM_NET_INIT_SUCCESS;

        public static final String EMPTY_VALUE_59 = "";

    }

}
