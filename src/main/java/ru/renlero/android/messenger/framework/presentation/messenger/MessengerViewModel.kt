package ru.renlero.android.messenger.framework.presentation.messenger

import androidx.lifecycle.ViewModel
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSource
import state.StateHolder
import state.StateHolderImpl
import timber.log.Timber

/**
 * The messenger host's view model: what it was opened on ([launchType]), the chat socket its
 * screens share, and the host's state (a chat to open, a message to show).
 */
class MessengerViewModel(
    val launchType: LaunchType,
    val webSocketDataSource: MessengerWebSocketDataSource,
) : ViewModel() {

    internal val stateHolder: StateHolder<MessengerState> = StateHolderImpl(MessengerState())

    /** The screen of the messenger that shows now. */
    var shownScreen: String? = null
        private set

    fun onScreenShown(screenName: String) {
        shownScreen = screenName
        Timber.d("Messenger screen shown: $screenName")
    }

    companion object {
        /** How many times in a row the socket was connected again. */
        var retryCount = 0
    }
}
