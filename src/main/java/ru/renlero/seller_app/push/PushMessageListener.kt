package ru.renlero.seller_app.push

import android.content.Context

/**
 * Called once for each incoming push with its raw key-value payload.
 */
interface PushMessageListener {
    /**
     * Listener для получения пуш уведомлений
     * @param data - данные пуша
     * @param context - контекст, в котором показывается уведомление
     */
    fun onMessage(context: Context, data: Map<String, String>)
}
