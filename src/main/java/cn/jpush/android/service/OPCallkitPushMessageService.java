/*
 * Receives Callkit data messages from the HeyTap push SDK, repackages each one as a VoIP bundle
 * and hands it to JCore, then records and reports VoIP status 2 for platform code 4.
 * onCallkitMessageReceived checks the message and context, then handleVoipMessage runs dispatch
 * and status sync in turn, each guarded on its own. The status is kept in Sp, so the registrar
 * report goes out only when the stored value changes.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JThirdPlatFormInterface;
import cn.jpush.android.cache.Key;
import cn.jpush.android.cache.Sp;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.thirdpush.oppo.helper.OppoVoipRegistrar;

import com.heytap.msp.push.mode.CallkitDataMessage;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.EnhancedDataMessageService;

import org.json.JSONObject;

public class OPCallkitPushMessageService extends EnhancedDataMessageService {

    private static final String TAG = "OPCallkitPushMessageService";

    @Override
    protected void onMessageReceived(DataMessage dataMessage) {

    }

    @Override
    protected void onMessageHandleError(Exception exception) {
        super.onMessageHandleError(exception);
    }

    @Override
    public void onCallkitMessageReceived(CallkitDataMessage callkitDataMessage) {
        Logger.d(TAG, "onCallkitMessageReceived is called. " + callkitDataMessage);

        // A null message or a missing app context ends handling before anything is sent or stored.
        if (callkitDataMessage == null) {
            Logger.v(TAG, "callkitDataMessage was null");
            return;
        }

        Context context = JPushConstants.getAppContext(getApplicationContext());
        if (context == null) {
            Logger.v(TAG, "callkit message context was null");
            return;
        }

        handleVoipMessage(context, callkitDataMessage.getMessageID(), callkitDataMessage.getContent());
    }

    /**
     * Separate try blocks let the status sync run even when dispatching throws, and keep any
     * Throwable from escaping into the push service.
     */
    private void handleVoipMessage(Context context, String msgID, String content) {
        try {
            dispatchVoipMessage(context, msgID, content);
        } catch (Throwable throwable) {
            Logger.w(TAG, "dispatch OPPO VoIP failed: " + throwable.getMessage());
        }

        try {
            updateVoipSupportStatus(context);
        } catch (Throwable throwable) {
            Logger.w(TAG, "sync OPPO VoIP status failed: " + throwable.getMessage());
        }
    }

    private void dispatchVoipMessage(Context context, String msgID, String content) {
        if (TextUtils.isEmpty(content)) {
            Logger.w(TAG, "dispatch OPPO VoIP skipped: content was empty");
            return;
        }

        String msgId = msgID;
        String jData = "";
        String extraData = content;
        // Content {"msg_id":"m1","extraData":{"a":1}} yields msgId m1, empty jData and extraData
        // {"a":1}; content that is not JSON keeps the SDK message ID, empty jData and the raw
        // content.
        try {
            JSONObject jo = new JSONObject(content);
            msgId = jo.optString("msg_id", msgID);
            jData = jo.optString("_j_data_", "");
            // Without an "extraData" key the raw content is forwarded as-is
            if (jo.has("extraData")) {
                Object value = jo.opt("extraData");
                if (value != null && value != JSONObject.NULL) {
                    extraData = String.valueOf(value);
                } else {
                    extraData = "";
                }
            }
        } catch (Throwable ignored) {
        }

        Bundle bundle = new Bundle();
        bundle.putByte("platform", (byte) 4);
        // A null or empty message ID is sent as an empty string.
        bundle.putString("msg_id", TextUtils.isEmpty(msgId) ? "" : msgId);
        bundle.putString("_j_data_", jData);
        bundle.putString("extraData", extraData);
        bundle.putInt("voip_status", 2);

        JThirdPlatFormInterface.sendActionByJCore(context, bundle, "intent.plugin.platform.ON_VOIP_MESSAGING");
    }

    private void updateVoipSupportStatus(Context context) {
        // Reads the cached status for platform code 4; a stored 2 means nothing is written or
        // reported again.
        int currentStatus = Sp.get(context, Key.VoipStatus((byte) 4)).intValue();
        if (currentStatus == 2) {
            Logger.d(TAG, "sync OPPO VoIP status skipped: unchanged status=" + 2);
            return;
        }

        // The status is saved before reporting, and the report is sent only when a registration ID
        // for the same platform is stored.
        Sp.set(context, Key.VoipStatus((byte) 4).set(2));

        String regId = Sp.get(context, Key.ThirdPush_RegID((byte) 4));
        if (!TextUtils.isEmpty(regId)) {
            OppoVoipRegistrar.reportVoipStatus(context, regId, 2);
        }
    }

}
