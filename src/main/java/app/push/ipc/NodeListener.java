package app.push.ipc;

import app.push.message.ReceivedMessage;

/**
 * IPC节点监听接口
 */
interface NodeListener {
    /**
     * 当节点被调用
     *
     * @param message 收到的消息
     * @param ipcNode 节点
     */
    void onNode(ReceivedMessage message, IpcNode ipcNode);
}
