/*
 * Query callback with an optional onStart hook; done receives the data, the QueryModel and any
 * error.
 */
package app.callback2;

import com.ld.lib_common.cache.QueryModel;

public interface QueryCallback<T> {
    default void onStart() {
    }

    void done(T t, QueryModel queryModel, Throwable throwable);
}
