/*
 * A ConnectException subtype that carries no message, because its message getter always returns
 * null.
 */
package ru.renlero.app.android.valvarel.glide.exception

import java.net.ConnectException

internal class UntrustedHostException : ConnectException() {
    override val message: String?
        get() {
            return null
        }
}
