/*
 * Declares a single-method callback that receives an Exception.
 */
package com.ld.lib_common.ui.view;

public interface ErrorCallback {
    void onError(Exception exception);
}
