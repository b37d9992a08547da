// Stand-in for HeyTap (OPPO) push's EnhancedDataMessageService (com.heytap.msp.push.service), not
// served here. With no push channel, deliver(message) is the way in: it hands a CallkitDataMessage
// to onCallkitMessageReceived and any other DataMessage to onMessageReceived; a failure goes to
// onMessageHandleError.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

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

    protected void onMessageReceived(DataMessage message) {
    }

    protected void onMessageHandleError(Exception exception) {
        Log.w("EnhancedDataMessageService", exception);
    }

    public void onCallkitMessageReceived(CallkitDataMessage message) {
    }
}
