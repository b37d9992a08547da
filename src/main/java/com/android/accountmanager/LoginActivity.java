/*
 * Hosts one login attempt. onCreate hands off to LoginLayoutHelper, which shows the loading layout
 * and starts QQ or WeChat login. It also registers a receiver whose three actions either finish
 * the activity or start WeChat or QQ login against it. QQ results come back through
 * onActivityResult and go to the Tencent SDK with QqLoginManager's listener. onDestroy releases
 * the helpers and unregisters the receiver.
 */
package com.android.accountmanager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.tauth.Tencent;

public class LoginActivity extends Activity {
    private LoginLayoutHelper layoutHelper;
    private LoginReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Must run before LoginLayoutHelper is built, because setupLayout calls setContentView and
        // window features cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layoutHelper = new LoginLayoutHelper(this);

        receiver = new LoginReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ld.sdk.finish.activity");
        filter.addAction("com.ld.sdk.start.wx");
        filter.addAction("com.ld.sdk.start.qq");
        // From Android 14, a context-registered receiver for these non-system actions must declare
        // its export state; NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the activity; it only reports the cancel as
        // a failure.
        LoginManager.getInstance().notifyLoginFail("取消登录");
    }

    @Override
    protected void onDestroy() {
        WXLoginHelper.getInstance().release();
        QqLoginManager.getInstance().dismissDialog();
        WXLoginHelper.getInstance().dismissDialog();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (layoutHelper != null) {
            layoutHelper.stopLoadingAnimation();
            layoutHelper = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录请求码
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QqLoginManager.getInstance().loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 广播监听器
     */
    class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals("com.ld.sdk.finish.activity")) {
                finish();
            } else if (action.equals("com.ld.sdk.start.wx")) {
                WXLoginHelper.getInstance().launchWeChat(LoginActivity.this);
            } else if (action.equals("com.ld.sdk.start.qq")) {
                // Uses the normal SDK login when the extra is absent.
                boolean isQRCode = intent.getBooleanExtra("isQRCode", false);
                QqLoginManager.getInstance().startTencentLogin(LoginActivity.this, isQRCode);
            }
        }
    }
}
