package model;

/** A third-party account signed in through com.android.accountmanager. */
public class AccountInfo {
    public String loginType;
    public String openId;
    public String nickName;
    public String avatarUrl;
    public String appId;
}
