/*
 * Subscribes onEvent to the lifecycle events of the given owner from inside composition, using
 * OnEventLifecycleObserver for the subscription and LifecycleObserverDisposable for the effect's
 * result.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun ComposableLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (Lifecycle.Event) -> Unit
) {
    // Keyed only on the owner: a new owner disposes and reruns the effect, but a new onEvent
    // lambda keeps the observer built earlier.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = OnEventLifecycleObserver(onEvent = onEvent)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        LifecycleObserverDisposable(
            lifecycleOwner = lifecycleOwner,
            lifecycleObserver = lifecycleObserver
        )
    }
}
