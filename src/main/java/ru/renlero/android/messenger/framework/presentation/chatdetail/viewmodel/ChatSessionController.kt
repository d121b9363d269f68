/*
 * Starts and stops a chat session by launching observer coroutines in the view model's
 * viewModelScope and storing their Jobs in its messengerJob, socketJob and connectionJob fields,
 * so later calls can check or cancel them.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.renlero.android.messenger.framework.data.requests.SetStateRequest

class ChatSessionController(private val viewModel: ChatViewModelImpl) {

    fun start() {
        // True for a null job and for a finished or cancelled one, so repeated start calls do not
        // launch duplicate observers.
        if (viewModel.messengerJob?.isActive != true) {
            viewModel.messengerJob = viewModel.viewModelScope.launch {
                viewModel.observeMessengerEvents()
            }
        }
        if (viewModel.socketJob?.isActive != true) {
            viewModel.socketJob = viewModel.viewModelScope.launch {
                viewModel.observeSocketEvents()
            }
        }
        if (viewModel.connectionJob?.isActive != true) {
            viewModel.connectionJob = viewModel.viewModelScope.launch {
                viewModel.observeConnectionEvents()
            }
        }
        viewModel.viewModelScope.launch {
            viewModel.setChatState(SetStateRequest.ChatState.STARTED)
        }
    }

    fun stop() {
        // Only the messenger observer is cancelled here; the socket and connection observers are
        // cancelled in onDisconnect.
        viewModel.messengerJob?.cancel()
        viewModel.viewModelScope.launch {
            viewModel.setChatState(SetStateRequest.ChatState.CLOSED)
        }
    }

    fun onStatusChanged(status: String) {
        viewModel.setConnectionStatus(status)
    }

    fun onDisconnect(disconnected: String) {
        viewModel.setConnectionStatus(disconnected)
        viewModel.connectionJob?.cancel()
        viewModel.socketJob?.cancel()
    }

}
