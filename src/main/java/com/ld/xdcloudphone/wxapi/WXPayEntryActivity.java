/*
 * Activity that receives WeChat payment results. The launching or newer intent is handed to the
 * SDK, and a response of type 5 is rebroadcast with action com.wx.charge.result, carrying code and
 * msg extras, before the activity closes. finish is overridden to drop the exit animation, and
 * onDestroy releases the API handle.
 */
package com.ld.xdcloudphone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    
	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onDestroy() {
		if (api != null) {
			// 反注册应用
			api.unregisterApp();
			api.detach();
			api = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (api != null) {
			api.handleIntent(intent, this);
		} else {
			// Without a handle the intent cannot be dispatched, so the activity just closes.
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Passing zero for both animation resources suppresses the transition when the activity
		// closes.
		overridePendingTransition(0, 0);
	}

	/**
	 * Requests from the SDK are ignored and do not close the activity.
	 */
	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		// Only responses of type 5 are relayed and finish the activity; other types are ignored
		// and leave it open.
		if (baseResp.getType() == 5) {
			Intent intent = new Intent();
			intent.setAction("com.wx.charge.result");
			intent.putExtra("code", baseResp.errCode);
			intent.putExtra("msg", baseResp.errStr);
			sendBroadcast(intent);
			finish();
		}
	}
}
