/*
 * Result callback that turns an offline message and its node info into an arrival command and
 * forwards it to the shared push client manager.
 */
package app.push.ipc;

import app.push.command.MsgArriveCommand;

import app.push.manager.PushClientManager;

import app.push.message.ReceivedMessage;

/**
 * 消息分发器
 */
final class MessageDispatcher implements ResultCallback<ReceivedMessage> {
    /**
     * 处理offline消息
     *
     * @param out           ReceivedMessage
     * @param nodeArrayInfo 节点信息
     */
    @Override
    public final void onResult(ReceivedMessage out, String nodeArrayInfo) {
        MsgArriveCommand command = new OffLineMsgConverter(out, nodeArrayInfo).convert();
        // The converter returns null when the ID or node info is empty, so nothing is sent.
        if (null != command) {
            PushClientManager.getInstance().sendCommand(command);
        }
    }

    public MessageDispatcher() {}
}
