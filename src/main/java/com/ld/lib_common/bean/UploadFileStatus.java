package com.ld.lib_common.bean;

/**
 * State of one upload. UploadFileInfo parcels it by ordinal, so the order is fixed.
 */
public enum UploadFileStatus {
    UPLOADING,
    SUCCESS,
    FAILED
}
