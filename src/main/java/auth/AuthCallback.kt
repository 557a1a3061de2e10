package auth

/** Runs the vehicle authorization for a serial number with its activation code. */
fun interface AuthCallback {
    /** True when the vehicle accepted the authorization. */
    suspend fun authorize(sn: String, code: String): Boolean
}
