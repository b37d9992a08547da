package com.ld.cloud.sdk.drive.file

/**
 * The credentials DriveManager fetches are the upload token the upload service hands to
 * UploadTask.
 */
typealias ObsParam = upload.UploadToken
