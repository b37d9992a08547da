package app.push.ipc;

/**
 * 结果回调接口
 */
interface ResultCallback<T> {
    /**
     * 通知结果
     *
     * @param message 消息，可能为空
     * @param nodeArrayInfo 节点信息
     */
    void onResult(T message, String nodeArrayInfo);
}
