package company

/**
 * The session's secrets held only in memory: the access and refresh tokens and the passkey derived
 * from the PIN (Base64), which encrypts what the session stores. A new process has none of them
 * until the PIN (or biometrics) gives the passkey back.
 */
class TokenInMemoryStorage {

    @Volatile
    var accessToken: String? = null

    @Volatile
    var refreshToken: String? = null

    @Volatile
    var passkey: String? = null

    /** Keeps the passkey recovered from the PIN or the biometric prompt. */
    fun saveFromPIN(passkey: String) {
        this.passkey = passkey
    }

    fun clear() {
        accessToken = null
        refreshToken = null
        passkey = null
    }
}
