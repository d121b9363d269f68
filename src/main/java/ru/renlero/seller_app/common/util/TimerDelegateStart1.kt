/*
 * Holds an action and makes instances callable like suspend functions that take a coroutine scope.
 */
package ru.renlero.seller_app.common.util

import java.util.Objects
import kotlinx.coroutines.CoroutineScope

internal class TimerDelegateStart1(
    val action: () -> Unit,
) {

    // Always fails with a NullPointerException.
    suspend operator fun invoke(scope: CoroutineScope) {
        Objects.requireNonNull<Any>(null)
    }
}
