package constant;

/** Values of the push-files page (PushFilesViewModel). */
public final class Constants {
    /** PhonePushAdapter's page type there: a push list (each row shows how the device is entered, not its time left). */
    public static final int PUSH_ADAPTER_TYPE = 0;
    /** The file type pushed with the install wording: an APK (the push installs it; MineFileRecord.fileType 1). */
    public static final int PUSH_FILE_TYPE = 1;

    private Constants() {
    }
}
