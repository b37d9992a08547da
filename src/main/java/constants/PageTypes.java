package constants;

/** The kinds of device-list page an adapter serves: the renew pages show each device's time left. */
public final class PageTypes {
    /** Renewing one device. */
    public static final int EXPIRY = 1;
    /** Renewing several devices at once. */
    public static final int EXPIRY_BATCH = 2;

    private PageTypes() {
    }
}
