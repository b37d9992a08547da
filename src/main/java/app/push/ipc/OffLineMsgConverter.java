/*
 * Captures a received message's ID and a node info string, then builds an arrival command from
 * them. When either is missing, it logs a warning and returns null instead.
 */
package app.push.ipc;

import app.push.command.MsgArriveCommand;
import app.push.message.ReceivedMessage;

import android.text.TextUtils;

import com.vivo.push.util.LogUtil;

/**
 * 离线消息结果转换器
 */
final class OffLineMsgConverter {
    private String messageId;
    private String nodeArrayInfo;

    public OffLineMsgConverter(ReceivedMessage out, String info) {
        // A null message leaves the ID null, which convert treats the same as an empty ID.
        if (out != null) {
            this.messageId = out.getMessageId();
        }
        this.nodeArrayInfo = info;
    }

    /**
     * 转换
     *
     * @return MsgArriveCommand，消息ID或节点信息为空时返回 null
     */
    public final MsgArriveCommand convert() {
        if (TextUtils.isEmpty(messageId) || TextUtils.isEmpty(nodeArrayInfo)) {
            LogUtil.w("convertOffLineMsg() error, mMessageID = " + messageId + ", mNodeArrayInfo = " + nodeArrayInfo);
            return null;
        }
        return new MsgArriveCommand(messageId, nodeArrayInfo);
    }
}
