/*
 * Ties the view model's event subscriptions to the screen lifecycle: it launches collectors in the
 * view model scope on start and cancels the messenger collector on stop.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.serialization.AppHelpers
import kotlinx.coroutines.launch

class ChatListLifecycleObserver(val viewModel: ChatListViewModelImpl): LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        with(viewModel) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Unlike the connection job, the messenger job is relaunched on every ON_START
                    // without a check, because the preceding ON_STOP has already cancelled and
                    // cleared it.
                    messengerEventsJob = AppHelpers.getViewModelScope(this@with).launch { observeMessengerEvents() }

                    // Connection events survive ON_STOP; a new job is launched only when there is
                    // none or it is no longer active.
                    if(connectionEventsJob?.isActive != true)
                        connectionEventsJob = AppHelpers.getViewModelScope(this@with).launch { observeConnectionEvents() }
                }
                Lifecycle.Event.ON_STOP -> {
                    // Clearing the field after the cancel leaves it empty for the next ON_START.
                    // Other lifecycle events leave both jobs as they are.
                    messengerEventsJob?.cancel(null)
                    messengerEventsJob = null
                }
                else -> Unit
            }
        }
    }
}
