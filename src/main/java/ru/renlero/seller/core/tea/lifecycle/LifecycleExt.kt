/*
 * Ties a store binding to a composable's time in composition and to the current Android lifecycle
 * owner. The first effect runs once each time the composable enters composition. It sends a bound
 * message and, when the saved owner hash is absent or differs, a rebind plus the caller's optional
 * message. Its disposal sends an unbind. The second effect forwards each lifecycle callback as an
 * event for as long as the owner stays the same.
 */
package ru.renlero.seller.core.tea.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.store.StoreBinding

@Composable
fun <T : Any, Action : Any, View : Any> StoreBinding<T, Action, View>.bind(
    message: (() -> Action)? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Saved across recreation, so only a first composition sees null, which forces a rebind there.
    val lifecycleKey = rememberSaveable { mutableStateOf<Int?>(null) }

    DisposableEffect(Unit) {
        stateStore.messages.accept(LifecycleEvent.BoundEvent)
        // A different lifecycle owner than the saved one means the store is bound anew
        val newHashCode = lifecycleOwner.hashCode()
        if (lifecycleKey.value == null || newHashCode != lifecycleKey.value) {
            stateStore.messages.accept(LifecycleEvent.RebindEvent)
            message?.invoke()?.let(stateStore.messages::accept)
            lifecycleKey.value = newHashCode
        }

        onDispose {
            dispatch(LifecycleEvent.UnboundEvent)
        }
    }

    val newLifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets a fresh observer and the old one is detached.
    DisposableEffect(newLifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = dispatch(CreateEvent)

            override fun onDestroy(owner: LifecycleOwner) = dispatch(DestroyEvent)

            override fun onPause(owner: LifecycleOwner) = dispatch(PauseEvent)

            override fun onResume(owner: LifecycleOwner) = dispatch(ResumeEvent)

            override fun onStart(owner: LifecycleOwner) = dispatch(StartEvent)

            override fun onStop(owner: LifecycleOwner) = dispatch(StopEvent)
        }
        // Adding an observer replays callbacks up to the current state, so a resumed owner yields
        // Create, Start and Resume right away.
        newLifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            newLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
