/*
 * Holds the displayable parts of a pushed notification: title, body, an optional image, badge
 * settings, click behavior and whether to show it at all. The strings start empty and the numeric
 * fields start at -1, which callers can read as not set. Only the image setter validates its
 * input; it reports success as 0 and rejection as -1 rather than throwing.
 */
package app.push.notification;

import app.push.manager.PushClientManager;

import android.graphics.Bitmap;

import com.vivo.push.util.ImageUtil;
import com.vivo.push.util.ClientConfig;
import com.vivo.push.util.LogUtil;

public class RemoteNotificationContent {
    private static final String TAG = "RemoteNotificationConte";
    private Bitmap image;
    private String body = "";
    private String title = "";
    private int badgeNum = -1;
    private int badgeOperateType = -1;
    private String clickUrl = "";
    private boolean showNotification = true;
    private int clickType = -1;

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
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

    public Bitmap getImage() {
        return image;
    }

    /**
     * A rejected bitmap leaves any previously accepted image in place, because the field is
     * written only on success.
     */
    public int setImage(Bitmap bitmap) {
        if (bitmap == null) {
            LogUtil.i(TAG, "setImage bitmap is null");
            return -1;
        }

        // 49152 is the default limit. It is replaced by the client configuration's limit whenever
        // PushClientManager returns a non-null config.
        int maxSize = 49152;
        ClientConfig clientConfig = PushClientManager.getInstance().getClientConfig();
        if (clientConfig != null) {
            maxSize = clientConfig.getNotifyImageMaxSize();
        }

        // ImageUtil.isSizeValid checks the bitmap against maxSize. When the check passes, the
        // bitmap is stored by reference and 0 is returned.
        if (ImageUtil.isSizeValid(bitmap, maxSize)) {
            this.image = bitmap;
            LogUtil.i(TAG, "setImage bitmap size is valid");
            return 0;
        }

        LogUtil.i(TAG, "size is invalid, set failed");
        return -1;
    }

    public int getBadgeOperateType() {
        return badgeOperateType;
    }

    public void setBadgeOperateType(int badgeOperateType) {
        this.badgeOperateType = badgeOperateType;
    }

    public int getBadgeNum() {
        return badgeNum;
    }

    public void setBadgeNum(int badgeNum) {
        this.badgeNum = badgeNum;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public String toString() {
        return "RemoteNotificationContent{" +
                "mIsShowNotification=" + showNotification +
                ", mTitle='" + title + '\'' +
                ", mBody='" + body + '\'' +
                ", mImage=" + image +
                ", mBadgeOperateType=" + badgeOperateType +
                ", mBadgeNum=" + badgeNum +
                ", mClickType=" + clickType +
                ", mClickUrl='" + clickUrl + '\'' +
                '}';
    }
}
