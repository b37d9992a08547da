// Stand-in for HeyTap (OPPO) push's CallkitDataMessage (com.heytap.msp.push.mode), not served here.
package com.heytap.msp.push.mode;

public class CallkitDataMessage extends DataMessage {
    public CallkitDataMessage(String messageID, String content) {
        super(messageID, content);
    }
}
