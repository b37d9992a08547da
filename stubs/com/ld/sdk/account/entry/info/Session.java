/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): the signed-in account as the SDK hands
 * it to the app. IAccountApiImpl builds it from app.account.UserManager's session.
 */
package com.ld.sdk.account.entry.info;

import java.io.Serializable;

public class Session implements Serializable {
    /** The uid. */
    public String sessionId;
    public String userName;
    public String nickName;
    public String mobile;
    public String sign;
    /** The sign-in token the web pages take (jwttoken). */
    public String loginInfo;
    /** 0 none, 1 QQ, 2 WeChat, 3 both. */
    public int isbindwxqq;
    public int ldYunVerify;
    public String createTime;
    public String realName;
    public String cardId;
}
