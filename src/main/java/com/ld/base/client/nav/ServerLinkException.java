/*
 * Carries an exception thrown while following a link. handle prints its stack trace and logs the
 * uri with the exception's cause. It then shows a parameter-error toast for NumberFormatException,
 * and a general error toast otherwise or when nothing is wrapped.
 */
package com.ld.base.client.nav;

import android.net.Uri;

import com.ld.base.utils.LogUtils;
import com.ld.base.utils.ToastUtils;

public class ServerLinkException extends Exception {
    private Exception mException;

    public ServerLinkException(Exception e){
        super();
        mException = e;
    }

    public void handle(Uri uri){
        if(null != mException){
            mException.printStackTrace();
            LogUtils.e(String.format("ServerLinkException 跳转出错(uri=%s\n),err=%s", uri.toString(), mException.getCause()));
            if(mException instanceof  NumberFormatException){
                ToastUtils.show("跳转链接参数错误");
            }else {
                ToastUtils.show("跳转出错");
            }
        }else {
            ToastUtils.show("跳转出错");
        }
    }
}
