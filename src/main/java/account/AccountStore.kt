package account

import storage.MmkvStore

/**
 * The account last signed in with a password (phone and password), kept for the sign-in screen;
 * the user centre saves it after a password change.
 */
object AccountStore {
    private const val KEY_PHONE = "key_account_store_phone"
    private const val KEY_PASSWORD = "key_account_store_password"

    @JvmStatic
    fun save(phone: String?, password: String?) {
        MmkvStore.getInstance().putString(KEY_PHONE, phone)
        MmkvStore.getInstance().putString(KEY_PASSWORD, password)
    }
}
