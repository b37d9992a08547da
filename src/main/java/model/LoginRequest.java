package model;

/** What com.android.accountmanager.LoginManager.startLogin is asked for: the type ("qq"/"wx") and the app's keys. */
public class LoginRequest {
    public String loginType;
    public String appId;
    public String appKey;
    public String channel;
    public String subChannel;
}
