/*
 * Short-lived activity that receives WeChat SDK callbacks for login. It creates the API handle and
 * passes the launching intent to handleIntent; the SDK then calls onReq or onResp on this object.
 * onResp forwards the result code and, on success, the auth code to LoginManager. The activity
 * finishes in onResume, in both callbacks and in onNewIntent. On Nubia or ZTE devices,
 * onPostResume turns an NPE raised from handleCoverView into finish. onDestroy unregisters and
 * detaches the API handle.
 */
package com.ld.xdcloudphone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.android.accountmanager.LoginManager;
import com.ld.lib_base.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂获取IWXApI的实例
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");

        // The launching intent is handed to the SDK, which dispatches it to onReq or onResp on
        // this handler.
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Finishing here closes the activity on its first resume, whether or not a callback
        // arrived.
        finish();
    }

    @Override
    protected void onPostResume() {
        // 检测是否为努比亚设备
        if (isNubiaDevice()) {
            try {
                // Only on these devices is an NPE from the super call examined. A match on
                // handleCoverView in its stack ends the activity instead of crashing; any other
                // NPE propagates.
                super.onPostResume();
            } catch (NullPointerException e) {
                // 捕获并处理努比亚设备特有的NPE异常
                if (isCoverViewCrash(e)) {
                    LogUtils.error(TAG, "HandleCoverView crash detected, finishing activity. " + e.getMessage());
                    finish();
                } else {
                    // 重新抛出其他类型的NPE
                    throw e;
                }
            }
        } else {
            // 非努比亚设备正常执行
            super.onPostResume();
        }

    }

    // 实现IWXAPIEventHandler接口必须实现的onReq回调
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    // 实现IWXAPIEventHandler接口必须实现的onResp回调
    @Override
    public void onResp(BaseResp baseResp) {
        // errCode is passed as-is. The auth code is read only for ERR_OK, by casting the response
        // to SendAuth.Resp; any other result passes an empty string.
        LoginManager.getInstance().handleWeChatCode(baseResp.errCode,baseResp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp)baseResp).code : "");
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest intent. That intent is then dispatched
        // like the first one, and the activity finishes regardless of the outcome.
        setIntent(intent);

        if (api != null) {
            api.handleIntent(intent, this);
        }
        finish();
    }

    private boolean isNubiaDevice() {
        // Matching is case-insensitive on manufacturer or brand, so ZTE devices count too; for
        // example, a brand of NUBIA lowercases to nubia.
        return Build.MANUFACTURER.toLowerCase().contains("nubia") ||
                Build.MANUFACTURER.toLowerCase().contains("zte") ||
                Build.BRAND.toLowerCase().contains("nubia") ||
                Build.BRAND.toLowerCase().contains("zte");
    }

    private boolean isCoverViewCrash(NullPointerException e) {
        // 检查堆栈跟踪中是否包含handleCoverView相关信息
        StackTraceElement[] stackTrace = e.getStackTrace();
        // Scans every frame of the exception's own stack, not its cause, for a method name
        // containing handleCoverView.
        for (StackTraceElement element : stackTrace) {
            if (element.getMethodName().contains("handleCoverView")) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The null check lets onDestroy run without a handle. Clearing the field drops the
        // reference after detaching.
        if (api != null) {
            // 反注册应用
            api.unregisterApp();
            api.detach();
            api = null;
        }
        super.onDestroy();
    }
}
