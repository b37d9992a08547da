/*
 * Plain mutable record for an incoming remote notification: message and notify ids, type, token,
 * title, body, an image given as a string, click type and URL, and extra data. Unlike
 * RemoteNotificationContent, nothing is preinitialized, so the strings are null and the numbers
 * are 0 until set, and no setter checks its argument. toString prints every field and is the only
 * behavior beyond the getters and setters.
 */
package app.push.notification;

public class RemoteNotificationInfo {
    /**
     * The image is kept as a string, not a Bitmap, so no size check applies here.
     */
    private String image;
    private long msgId;
    private int type;
    private String clickUrl;
    private String body;
    private String token;
    private int clickType;
    private long notifyId;
    private String extraData;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(long notifyId) {
        this.notifyId = notifyId;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric ones are not. A null title
        // therefore prints as 'null', while an unset notifyId prints as 0.
        return "RemoteNotificationInfo{" +
                "mType=" + type +
                ", mToken='" + token + '\'' +
                ", mTitle='" + title + '\'' +
                ", mBody='" + body + '\'' +
                ", mImage='" + image + '\'' +
                ", mNotifyId=" + notifyId +
                ", mClickType=" + clickType +
                ", mClickUrl='" + clickUrl + '\'' +
                ", mExtraData='" + extraData + '\'' +
                ", mMsgId=" + msgId +
                '}';
    }
}
