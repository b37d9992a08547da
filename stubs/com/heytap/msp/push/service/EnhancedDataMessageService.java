// Stand-in for HeyTap (OPPO) push's EnhancedDataMessageService (com.heytap.msp.push.service), not
// served here. With no push channel, deliver(message) is the way in: it hands a CallkitDataMessage
// to onCallkitMessageReceived and any other DataMessage to onMessageReceived; a failure goes to
// onMessageHandleError. deliver(alias, message) is a push that JPush's server addresses to an alias
// (through this channel): it reaches the device only when the alias is the one set here
// (JPushInterface.setAlias), as a push to another user's alias goes to that user's devices.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.heytap.msp.push.mode.CallkitDataMessage;
import com.heytap.msp.push.mode.DataMessage;

public abstract class EnhancedDataMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void deliver(Object message) {
        try {
            if (message instanceof CallkitDataMessage) {
                onCallkitMessageReceived((CallkitDataMessage) message);
            } else if (message instanceof DataMessage) {
                onMessageReceived((DataMessage) message);
            }
        } catch (Exception e) {
            onMessageHandleError(e);
        }
    }

    /** A push addressed to a JPush alias: delivered when this device set that alias; true when delivered. */
    public boolean deliver(String alias, Object message) {
        if (!alias.equals(JPushInterface.getAlias())) {
            return false;
        }
        deliver(message);
        return true;
    }

    protected void onMessageReceived(DataMessage message) {
    }

    protected void onMessageHandleError(Exception exception) {
        Log.w("EnhancedDataMessageService", exception);
    }

    public void onCallkitMessageReceived(CallkitDataMessage message) {
    }
}
