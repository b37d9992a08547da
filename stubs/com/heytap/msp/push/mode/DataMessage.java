// Stand-in for HeyTap (OPPO) push's DataMessage (com.heytap.msp.push.mode), not served here.
package com.heytap.msp.push.mode;

/**
 * Only an ID and content here; HeyTap's class has more fields.
 */
public class DataMessage {
    private final String messageID;
    private final String content;

    public DataMessage(String messageID, String content) {
        this.messageID = messageID;
        this.content = content;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "DataMessage{messageID=" + messageID + ", content=" + content + "}";
    }
}
