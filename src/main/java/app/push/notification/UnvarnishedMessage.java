/*
 * A pass-through push message carrying a type, task id, content, string extras, a message id and a
 * push state. It serializes to a four-element JSON array of type, task id, content and an extras
 * object, and the string constructor reads the same positions back. msgId and pushState are not in
 * that array, so a round trip resets both to 0.
 */
package app.push.notification;

import android.text.TextUtils;

import com.vivo.push.util.JsonUtil;
import com.vivo.push.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnvarnishedMessage {
    private static final String TAG = "UnvarnishedMessage";
    private String content;
    private Map<String, String> extras;
    private String taskId;
    private int type;
    private int pushState;
    private long msgId;

    public UnvarnishedMessage() {
        this.extras = new HashMap<String, String>();
        this.pushState = 0;
    }

    public UnvarnishedMessage(String jsonStr) {
        this.extras = new HashMap<String, String>();
        this.pushState = 0;
        parseFromJson(jsonStr);
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    /**
     * Only 0, 1 and 2 are recognized. Any other value passed to setPushState makes all three state
     * checks return false.
     */
    public boolean isStatePending() {
        return pushState == 0;
    }

    public boolean isStateSent() {
        return pushState == 1;
    }

    public boolean isStateFailed() {
        return pushState == 2;
    }

    public void setPushState(int pushState) {
        this.pushState = pushState;
    }

    public String toJson() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(type);
        jsonArray.put(taskId);
        jsonArray.put(content);
        // A null extras map is written as an empty object, so the array always has four entries.
        jsonArray.put(new JSONObject(extras != null ? extras : new HashMap()));
        return jsonArray.toString();
    }

    private void parseFromJson(String jsonStr) {
        try {
            // Null or empty input leaves the constructor defaults in place: empty extras, type 0,
            // and a null task id and content.
            if (TextUtils.isEmpty(jsonStr)) {
                LogUtil.e(TAG, "unvarnishedMsg pack to obj is null");
                return;
            }
            JSONArray jsonArray = new JSONArray(jsonStr);
            type = jsonArray.optInt(0);
            taskId = jsonArray.getString(1);
            content = jsonArray.getString(2);
            String extrasStr = jsonArray.getString(3);
            JSONObject extraJson = new JSONObject(extrasStr);
            extras = JsonUtil.toStringMap(extraJson);
        } catch (JSONException e) {
            LogUtil.e(TAG, "unvarnishedMsg pack to obj error", e);
        }
    }
}
