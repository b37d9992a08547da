package app.push.message;

import function.CustomFunction;

import android.content.Intent;

/**
 * 收到的消息
 */
public interface ReceivedMessage {

    /**
     * get notification id
     * 返回消息通知的唯一标识
     */
    String getMessageId();

    /**
     * 获取receive message 的 intent
     */
    Intent getIntent();

    /**
     * 获取请求ID
     *
     * @return ID
     */
    String getRequestId();

    /**
     * 获取IPC开始时间
     */
    long getIpcStartTime();

    /**
     * 获取自定义功能消息
     *
     * @return CustomFunction
     */
    CustomFunction getCfContent();

    /**
     * 获取客户端是否收集节点
     *
     * @return CLIENT_COLLECT_NODE
     */
    boolean isClientCollectNode();

    /**
     * 判断是否自定义功能
     *
     * @return true/false
     */
    boolean isCustomFunction();

    /**
     * 获取消息内容
     *
     * @return String
     */
    String getContent();

    /**
     * 获取命令
     * 未设置时返回-1
     */
    int getCommand();

    /**
     * 命令是否为5
     */
    boolean isCommandFive();

    /**
     * 获取消息类别
     */
    int getMessageType();

    /**
     * 获取消息文本
     */
    String getMessageText();

    /**
     * 判断core是否支持监控
     *
     * @return isCoreSupportMonitor
     */
    boolean isCoreSupportMonitor();
}
