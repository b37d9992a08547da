package model;

import org.json.JSONObject;

/** The QQ SDK's sign-in answer: openid, access_token and expires_in, with the user's nickname and avatar (figureurl_qq_1). */
public class QqUserInfo {
    public String openId;
    public String accessToken;
    public String expireTime;
    public String nickName;
    public String avatarUrl;

    /** Fields stay empty when the answer is not JSON or lacks them. */
    public static QqUserInfo parse(String json) {
        QqUserInfo info = new QqUserInfo();
        try {
            JSONObject o = new JSONObject(json);
            info.openId = o.optString("openid");
            info.accessToken = o.optString("access_token");
            info.expireTime = o.optString("expires_in");
            info.nickName = o.optString("nickname");
            info.avatarUrl = o.optString("figureurl_qq_1");
        } catch (Exception ignored) {
            // not JSON
        }
        return info;
    }
}
