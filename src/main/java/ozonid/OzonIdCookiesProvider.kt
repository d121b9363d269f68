package ozonid

/** What the ID sign-in page left in its cookies: the tokens' presence and the signed-in user's id. */
interface OzonIdCookiesProvider {
    fun hasAccessToken(): Boolean

    fun getUserId(): String

    fun hasRefreshToken(): Boolean
}
