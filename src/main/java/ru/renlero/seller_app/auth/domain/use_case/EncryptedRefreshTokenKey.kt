/*
 * Private callable object that always returns one fixed key string.
 */
package ru.renlero.seller_app.auth.domain.use_case

private object EncryptedRefreshTokenKey : () -> String {
    override fun invoke(): String = "encryptedRefreshToken"
}
