/*
 * Listener with three notifications: start, finish, and connect carrying a string and an int.
 */
package app.network;

public interface BgpStateCallback {
    void onConnect(String str, int i);

    void onFinish();

    void onStart();
}
