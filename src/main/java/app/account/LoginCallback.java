package app.account;

/**
 * Result of a sign-in call of {@link UserManager}: ok, and the server's message (the reason on
 * failure). Called on the main thread.
 */
public interface LoginCallback {
    void onResult(boolean ok, String msg);
}
