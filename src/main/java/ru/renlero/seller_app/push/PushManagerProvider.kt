/*
 * Gives callers access to the shared PushNotificationManagerImpl instance.
 */
package ru.renlero.seller_app.push

interface PushManagerProvider {
    fun getPushManager(): PushNotificationManagerImpl
}
