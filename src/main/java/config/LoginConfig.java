package config;

/** Switches of the QQ/WeChat sign-in screen. */
public class LoginConfig {
    /** QR mode: sign in by scanning a code in a dialog instead of opening the QQ/WeChat app. */
    public static boolean qrCodeMode = false;

    public static boolean isQrCodeMode() {
        return qrCodeMode;
    }
}
