// Stand-in for the QQ SDK's UnionInfo (com.tencent.connect), not served here: there is no QQ
// server to ask, so getUnionId answers UiError NOT_INSTALLED.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UnionInfo {
    public UnionInfo(Context context, QQToken token) {
    }

    public void getUnionId(IUiListener listener) {
        QqAnswers.fail(listener);
    }
}
