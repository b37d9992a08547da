package com.ld.cloud.sdk.drive.service;

import com.ld.cloud.sdk.base.bean.UploadFileCallBackBean;

/**
 * Progress of the drive's uploads, one report per change.
 */
public interface UploadCallback {
    void onUpload(UploadFileCallBackBean bean);
}
