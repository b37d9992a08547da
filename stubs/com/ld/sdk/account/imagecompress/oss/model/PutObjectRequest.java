/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): upload request type (named in signatures only).
 */
package com.ld.sdk.account.imagecompress.oss.model;

public class PutObjectRequest {
}
