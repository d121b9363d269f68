/*
 * Defers work until a pin_success signal has reached the event bus and the tracked back stack
 * entry is not on the alert timer route. The init block sets a shared flag from a background
 * subscription, and executeAfterPinEntered suspends on that flag combined with the entry before
 * running the caller's block.
 */
package ru.renlero.seller_app.core.single_activity

import androidx.navigation.NavBackStackEntry
import destinations.AlertTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.jetpack_navigation.getRoute

class DelayAfterAuthActionDelegateImpl(mainEventBus: ViewEventBus) {

    private val eventBus = mainEventBus
    /**
     * Only ever set to true here and never reset, so once a PIN succeeds, later calls pass this
     * check at once.
     */
    private val pinEntered = MutableStateFlow(false)
    private val backStackEntry = MutableStateFlow<NavBackStackEntry?>(null)

    init {
        val pinEnterCoroutineScope = CoroutineScope(Dispatchers.Default + Job())

        pinEnterCoroutineScope.launch {
            eventBus.subscribeSignal("pin_success") {
                pinEntered.value = true
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    suspend fun <T> executeAfterPinEntered(block: () -> T): T {
        // Waits until the PIN is entered and the current destination is not the alert timer screen
        pinEntered
            .combine(backStackEntry) { isPinEnteredFlag, navBackStackEntry ->
                isPinEnteredFlag && (navBackStackEntry?.destination?.route != AlertTimer.getRoute())
            }
            .first { it }
        // The block runs in the caller's coroutine after the wait, and its result goes straight
        // back to the caller.
        return block()
    }
}
