/*
 * String and number constants shared across the app: storage subdirectory prefixes, web page
 * addresses, key names and a link validity period in days.
 */
package app.constants;

public class AppConstants {
    /**
     * Directory prefixes end in "/" so a name can be appended directly, e.g. FILE_DIR + "a.txt"
     * gives "file/a.txt".
     */
    public static final String APK_DIR = "apk/";
    public static final String CLOUD_DISK_AGREEMENT_URL = "https://www.disk.example/cloudpages/xieyi/cloud-disk.html";
    public static final String FILE_DIR = "file/";
    public static final int LINK_VALID_DAYS = 7;
    public static final String PIC_APK_ICON_DIR = "pic/apkIcon/";
    public static final String PRIVACY_POLICY_URL = "https://privacy.example/pan-privacy-regulations.html";
    public static final String SHOW_STORAGE_DIALOG_KEY = "key_is_show_storage_permission_dialog";
    public static final String THIRD_PARTY_APP_ID = "YOUR_APP_ID";
    public static final String TITLE_KEY = "title";
    public static final String TRANSMISSION_KEY = "key_transmission";
    public static final String URL_KEY = "url";
}
