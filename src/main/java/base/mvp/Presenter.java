/*
 * Lifecycle hooks that a presenter implements for setup and teardown.
 */
package base.mvp;

public interface  Presenter {

    void onCreate();

    void onDestroy();
}
