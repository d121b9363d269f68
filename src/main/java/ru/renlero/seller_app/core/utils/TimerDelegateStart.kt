/*
 * Scope extension that takes an action and always throws NullPointerException.
 */
package ru.renlero.seller_app.core.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.startTimer(action: () -> Unit) {
    throw NullPointerException()
}
