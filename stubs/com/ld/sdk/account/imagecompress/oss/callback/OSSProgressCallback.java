/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): upload progress callback type (named in signatures only).
 */
package com.ld.sdk.account.imagecompress.oss.callback;

public interface OSSProgressCallback<T> {
}
