package api;

/** Switches of the QQ/WeChat sign-in library's server side. */
public class LoginConfig {
    /** Whether WeChat may fall back to the QR sign-in when the WeChat app is not installed. */
    public static boolean qrLoginAllowed = false;

    public static boolean isQrLoginAllowed() {
        return qrLoginAllowed;
    }
}
