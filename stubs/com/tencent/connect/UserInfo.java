// Stand-in for the QQ SDK's UserInfo (com.tencent.connect), not served here: getUserInfo answers
// the QQ user of the setting ld.qq.user (QqAnswers), else UiError NOT_INSTALLED.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        QqAnswers.answer(listener, "openid", "access_token", "expires_in", "nickname");
    }
}
