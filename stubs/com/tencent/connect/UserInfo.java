// Stand-in for the QQ SDK's UserInfo (com.tencent.connect), not served here: there is no QQ
// server to ask, so getUserInfo answers UiError NOT_INSTALLED.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        QqAnswers.fail(listener);
    }
}
