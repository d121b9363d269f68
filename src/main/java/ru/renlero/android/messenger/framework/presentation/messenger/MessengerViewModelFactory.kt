/*
 * Builds MessengerViewModel for a given LaunchType using an assisted factory taken from the
 * messenger dependency graph at creation time. ViewTextHelpers.messengerGraph must be set before
 * create runs.
 */
package ru.renlero.android.messenger.framework.presentation.messenger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.sentry.ViewTextHelpers

class MessengerViewModelFactory(private val launchType: LaunchType) : ViewModelProvider.Factory {

    private lateinit var assistedFactory: AssistedFactory

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other ViewModel class fails here with IllegalArgumentException.
        require(modelClass == MessengerViewModel::class.java)

        // Throws IllegalStateException if ViewTextHelpers.messengerGraph is still null when create is called.
        val messengerComponent = checkNotNull(ViewTextHelpers.messengerGraph) {
            "Messenger component has not been initialized"
        }

        // A new factory is taken from the provider on each create call and stored in the field.
        assistedFactory = messengerComponent.assistedFactoryProvider.get()

        @Suppress("UNCHECKED_CAST")
        return assistedFactory.create(launchType) as T
    }

    interface AssistedFactory {
        fun create(launchType: LaunchType): MessengerViewModel
    }
}
