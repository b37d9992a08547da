package callback;

/** The raw answer of an api.ApiClient request ("" when it failed). */
public interface ResultCallback {
    void onResult(String result);
}
