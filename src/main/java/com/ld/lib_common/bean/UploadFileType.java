package com.ld.lib_common.bean;

/**
 * Kind of an uploaded file; the drive saves APK as fileType 1, PICTURE as 2 and FILE as 3.
 * UploadFileInfo parcels it by ordinal, so the order is fixed.
 */
public enum UploadFileType {
    APK,
    PICTURE,
    FILE
}
