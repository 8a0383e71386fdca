package com.solvebex.mathmagic.fcm

/**
 * Names shared by the Firebase messaging code; changing SHARED_PREF orphans the token saved under
 * the old file name.
 */
class Config {
    /**
     * Kept in a companion object so callers read Config.SHARED_PREF without building an instance.
     */
    companion object {
        // Action of the local broadcast sent once a new FCM token has been stored.
        const val REGISTRATION_COMPLETE = "registrationComplete"
        // Preference file holding the FCM token under the "regId" key.
        const val SHARED_PREF = "firebase_pref"
    }
}
