/*
 * Holds the auth module's starting integer, zero, in a companion.
 */
package ru.renlero.seller_app.platform_stream.auth.di.app_modules

@Suppress("ConstPropertyName")
interface AuthConstants {
    companion object {
        val INITIAL_VALUE: Int = 0
    }
}
