/*
 * Reads a push message's fields lazily from the Intent that delivered it. IDs, timing, flags and
 * the command come straight from extras, while the custom-function, notification and pass-through
 * payloads are parsed from JSON strings and kept in fields. The command number decides which
 * payload getMessageType and getMessageText read. Parsed values are reused only once non-null or
 * non-empty, so a missing value is looked up again on each call.
 */
package app.push.message;

import function.CustomFunction;

import app.push.notification.NotificationConfig;
import app.push.notification.UnvarnishedMessage;

import app.push.transmission.JsonPacker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.push.util.LogUtil;
import com.vivo.push.util.NotificationParser;

import org.json.JSONException;

/**
 * ReceivedMessage 的实现，数据取自 Intent
 */
public final class ReceivedMessageImpl implements ReceivedMessage {
    private String requestId = "";
    private CustomFunction cfContent;
    private String content = "";
    private NotificationConfig notificationMessage;
    private UnvarnishedMessage transmissionMessage;
    /**
     * Source of every value; may be null, and most getters check for that before reading extras.
     */
    private Intent intent;

    public ReceivedMessageImpl(Intent intent) {
        this.intent = intent;
    }

    /**
     * 获取消息通知唯一标识
     */
    @Override
    public final String getMessageId() {
        long notifyId = 0;
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                notifyId = bundle.getLong("notify_id", 0);
            }
        }
        // A zero or missing notify_id yields an empty string rather than "0", e.g. 42 gives "42"
        // but 0 gives "".
        if (notifyId != 0) {
            return String.valueOf(notifyId);
        } else {
            return "";
        }
    }

    /**
     * 获取消息的 intent
     */
    @Override
    public final Intent getIntent() {
        return intent;
    }

    /**
     * 获取请求ID
     *
     * @return ID
     */
    @Override
    public final String getRequestId() {
        // Re-read from the Intent while the cached value is null or empty, so an extra added later
        // is still picked up.
        if (TextUtils.isEmpty(requestId)) {
            requestId = intent.getStringExtra("req_id");
        }

        return requestId;
    }

    /**
     * 获取IPC开始时间
     *
     * @return long
     */
    @Override
    public final long getIpcStartTime() {
        long result = 0;
        // Returns 0 when there is no Intent or extra; TimedIpcNode treats 0 as no start time.
        if (null != intent) {
            result = intent.getLongExtra("ipc_start_time", 0L);
        }

        return result;
    }

    /**
     * 获取core是否支持监控
     */
    @Override
    public final boolean isCoreSupportMonitor() {
        boolean result = false;
        if (null != intent) {
            result = intent.getBooleanExtra("core_support_monitor", false);
        }

        return result;
    }

    /**
     * 获取客户端是否收集节点
     *
     * @return CLIENT_COLLECT_NODE
     */
    @Override
    public final boolean isClientCollectNode() {
        boolean result = false;
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                result = bundle.getBoolean("client_collect_node", false);
            }
        }

        return result;
    }

    /**
     * 判断是否自定义功能
     *
     * @return true/false
     */
    @Override
    public final boolean isCustomFunction() {
        CustomFunction functionBean = getCfContent();
        boolean result = false;

        if (functionBean != null) {
            // Only function type 2018 counts as a custom function; any other type, or an absent
            // payload, gives false.
            if (functionBean.getFunctionType() == 2018) {
                result = true;
            }
        }

        return result;
    }

    /**
     * 获取自定义功能消息
     *
     * @return CustomFunction
     */
    @Override
    public final CustomFunction getCfContent() {
        // Parsed once and cached; a missing extra or a null parse result leaves it null, so
        // parsing is tried again on the next call.
        if (cfContent == null) {
            String cfContentStr = intent.getStringExtra("cf_content");
            if (cfContentStr != null) {
                JsonPacker jp = null;
                try {
                    jp = new JsonPacker(cfContentStr);
                } catch (JSONException e) {
                }

                // jp is null only when the JSON constructor threw, so malformed content yields a
                // null payload.
                if (jp != null) {
                    cfContent = CustomFunction.Parser.parse(jp);
                }
            }
        }

        return cfContent;
    }

    /**
     * 获取消息内容
     *
     * @return string
     */
    @Override
    public final String getContent() {
        // Same lazy read as the request ID: fetched again while empty.
        if (TextUtils.isEmpty(content)) {
            content = intent.getStringExtra("content");
        }

        return content;
    }

    /**
     * 获取命令
     * 优先取 command，没有时取 method，都没有返回-1
     *
     * @return int
     */
    @Override
    public final int getCommand() {
        int result = -1;
        if (null != intent) {
            result = intent.getIntExtra("command", -1);
            // The command extra wins; only a negative or missing command falls back to method,
            // e.g. command absent and method 3 gives 3, both absent gives -1.
            if (result < 0) {
                result = intent.getIntExtra("method", -1);
            }
        }

        return result;
    }

    /**
     * 命令是否为4
     *
     * @return boolean
     */
    private boolean isCommandFour() {
        boolean result = false;
        // Compares against getCommand, so a method extra of 4 also counts.
        if (getCommand() == 4) {
            result = true;
        }

        return result;
    }

    /**
     * 命令是否为3
     *
     * @return boolean
     */
    private boolean isCommandThree() {
        boolean result = false;
        if (getCommand() == 3) {
            result = true;
        }

        return result;
    }

    /**
     * 命令是否为5
     *
     * @return boolean
     */
    @Override
    public final boolean isCommandFive() {
        boolean result = false;
        if (getCommand() == 5) {
            result = true;
        }

        return result;
    }

    /**
     * 获取消息类别
     *
     * @return 消息类别
     */
    @Override
    public final int getMessageType() {
        int result = 0;
        if (null == intent) {
            return result;
        }
        // Command 4 reads the type from the notification payload and command 3 from the
        // pass-through payload; any other command, or a payload that fails to parse, leaves 0.
        if (isCommandFour() && null != getNotificationMessage()) {
                result = getNotificationMessage().getMsgType();
        } else if (isCommandThree() && null != getTransmissionMessage()) {
            result = getTransmissionMessage().getType();
        }

        return result;
    }

    /**
     * 获取消息文本
     */
    @Override
    public final String getMessageText() {
        String result = "";
        if (null == intent) {
            return result;
        }
        // Mirrors getMessageType, but command 3 yields the pass-through task ID, and the fallback
        // is an empty string.
        if (isCommandFour() && null != getNotificationMessage()) {
            result = getNotificationMessage().getMsgText();
        } else if (isCommandThree() && null != getTransmissionMessage()) {
            result = getTransmissionMessage().getTaskId();
        }

        return result;
    }

    /**
     * 获取通知栏消息model
     *
     * @return NotificationConfig
     */
    private NotificationConfig getNotificationMessage() {
        // Only a non-null result is reused; when parsing yields null, the extra is parsed again on
        // the next call.
        if (notificationMessage != null) {
            return notificationMessage;
        }

        NotificationConfig result = null;
        try {
            if (null != intent) {
                String str = intent.getStringExtra("notification_v1");
                if (str != null) {
                    result = NotificationParser.parse(str);
                    if (null != result) {
                        // The notify ID comes from getMessageId; if that is empty, parseLong
                        // throws, the catch logs it, and the already parsed config is still cached
                        // without an ID.
                        result.setNotifyId(Long.parseLong(getMessageId()));
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("ReceivedMessageImpl", "getNotificationMessage " + e.getMessage());
        }

        notificationMessage = result;
        return notificationMessage;
    }

    /**
     * 获取透传消息model
     *
     * @return UnvarnishedMessage
     */
    private UnvarnishedMessage getTransmissionMessage() {
        // Cached the same way as the notification payload: null results are not reused.
        if (transmissionMessage != null) {
            return transmissionMessage;
        }

        UnvarnishedMessage result = null;
        try {
            if (null != intent) {
                String str = intent.getStringExtra("msg_v1");
                if (!TextUtils.isEmpty(str)) {
                    result = new UnvarnishedMessage(str);
                    // An empty message ID makes parseLong throw after construction, so the object
                    // is kept with its ID unset and the error is logged.
                    result.setMsgId(Long.parseLong(getMessageId()));
                }
            }
        } catch (Exception e) {
            LogUtil.e("ReceivedMessageImpl", "getTransmissionMessage " + e.getMessage());
        }

        transmissionMessage = result;
        return transmissionMessage;
    }

}
