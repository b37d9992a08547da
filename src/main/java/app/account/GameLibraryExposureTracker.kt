/*
 * Returns true only on the first visible call for a user; a hidden call clears the remembered
 * user, so that user's next visible call reports again.
 */
package app.account

class GameLibraryExposureTracker {

    private var visibleUserId: String? = null


    fun shouldReport(userId: String, isVisible: Boolean): Boolean {
        if (!isVisible) {
            visibleUserId = null
            return false
        }

        if (visibleUserId == userId) {
            return false
        }

        visibleUserId = userId
        return true
    }
}
