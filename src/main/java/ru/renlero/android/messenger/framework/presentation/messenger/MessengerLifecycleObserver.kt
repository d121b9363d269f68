/*
 * Disconnects the messenger web socket when the observed lifecycle reaches ON_STOP and ignores
 * every other event.
 */
package ru.renlero.android.messenger.framework.presentation.messenger

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class MessengerLifecycleObserver(private val fragment: MessengerFragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> Unit
            Lifecycle.Event.ON_PAUSE -> Unit
            Lifecycle.Event.ON_RESUME -> Unit
            Lifecycle.Event.ON_START -> Unit
            // The socket is reached through the fragment's view model chain, so fragment.viewModel
            // must be available when ON_STOP arrives.
            Lifecycle.Event.ON_STOP -> fragment.viewModel.chatState.viewModel.webSocketDataSource.disconnect()
            else -> Unit
        }
    }
}
