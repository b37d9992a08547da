// Stand-in for JPush's cache Key (cn.jpush.android.cache), not served here: a stored setting's
// name, its default and (after set) the value to store.
package cn.jpush.android.cache;

public final class Key<T> {
    final String name;
    final T defaultValue;
    T value;

    private Key(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** VoIP support status reported for a third-party push platform; 0 until set. */
    public static Key<Integer> VoipStatus(byte platform) {
        return new Key<>("voip_status_" + platform, 0);
    }

    /** Registration id of a third-party push platform; null until set. */
    public static Key<String> ThirdPush_RegID(byte platform) {
        return new Key<>("third_push_regid_" + platform, null);
    }

    public Key<T> set(T value) {
        this.value = value;
        return this;
    }
}
