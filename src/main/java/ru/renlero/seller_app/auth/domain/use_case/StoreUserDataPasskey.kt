/*
 * Private callable object returning a fixed key string, the same one as SaveUserDataPasskey.
 */
package ru.renlero.seller_app.auth.domain.use_case

private object StoreUserDataPasskey : () -> String {
    override fun invoke(): String = "passkey"
}
