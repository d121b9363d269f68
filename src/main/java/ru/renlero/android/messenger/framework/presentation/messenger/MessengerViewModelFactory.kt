package ru.renlero.android.messenger.framework.presentation.messenger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.sentry.g1_2

class MessengerViewModelFactory(private val launchType: LaunchType) : ViewModelProvider.Factory {

    private lateinit var assistedFactory: AssistedFactory

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only MessengerViewModel can be created; any other class fails with
        // IllegalArgumentException.
        require(modelClass == MessengerViewModel::class.java)

        // Throws IllegalStateException if g1_2.L is still null when create is called.
        val messengerComponent = checkNotNull(g1_2.L) {
            "Messenger component has not been initialized"
        }

        // The factory is fetched again on every create call.
        assistedFactory = messengerComponent.assistedFactoryProvider.get()

        @Suppress("UNCHECKED_CAST")
        return assistedFactory.create(launchType) as T
    }

    interface AssistedFactory {
        fun create(launchType: LaunchType): MessengerViewModel
    }
}
