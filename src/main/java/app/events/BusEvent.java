/*
 * Pairs an event name with a payload for transport through RxBus; the string constants are the
 * names that code posts and subscribes to. The fields are package-private so that RxBus can read
 * name and payload directly without getters.
 */
package app.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BusEvent<T> {
    public static final String EVENT_CANCEL_LOADING = "event_cancel_loading";
    public static final String EVENT_CLEAR_UPLOAD_QUERY = "event_clear_upload_query";
    public static final String EVENT_DELETE_FILES = "event_delete_files";
    public static final String EVENT_NOTIFY_PUSH = "event_notify_push";
    public static final String EVENT_PUSH_INSTALLING = "event_push_INSTALLING";
    public static final String EVENT_REFRESH_UPLOAD = "event_refresh_upload";
    public static final String EVENT_UPLOAD_FILE_FAILED = "event_upload_file_failed";
    public static final String EVENT_UPLOAD_FILE_SUCCESS = "event_upload_file_success";
    public static final String EVENT_UPLOAD_TOKEN_INVALID = "event_upload_token_invalid";
    String name;
    T payload;

    /**
     * Source-retention marker placed on name parameters in RxBus; it is discarded at compile time
     * and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventDef {
    }

    public BusEvent(String name, T payload) {
        this.name = name;
        this.payload = payload;
    }

    public T getPayload() {
        return this.payload;
    }
}
