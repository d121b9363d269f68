/*
 * Stores the push token, which can be read as null or cleared.
 */
package ru.renlero.seller_app.push

interface PushTokenStore {
    fun getToken(): String?
    fun clear()
}
