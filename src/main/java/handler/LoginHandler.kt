package handler

/** Receives the outcome of an account request made for a login screen. */
fun interface LoginHandler {
    fun onResult(success: Boolean, message: String?)
}
