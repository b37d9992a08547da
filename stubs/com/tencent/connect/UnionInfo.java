// Stand-in for the QQ SDK's UnionInfo (com.tencent.connect), not served here: getUnionId answers
// the unionid of the QQ user of the setting ld.qq.user (QqAnswers), else UiError NOT_INSTALLED.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UnionInfo {
    public UnionInfo(Context context, QQToken token) {
    }

    public void getUnionId(IUiListener listener) {
        QqAnswers.answer(listener, "unionid");
    }
}
