/*
 * Saves chat input in the view model's SavedStateHandle under a key built from the chat id in
 * lastInput, and reads it back. navigate writes the text and pop returns it once.
 */
package ru.renlero.android.messenger.framework.presentation.messenger

import state.InputSaver
import timber.log.Timber

class ChatInputSaver(
    private val viewModel: ChatInputViewModel
) : InputSaver {

    @SuppressWarnings("TooGenericExceptionCaught")
    override fun <T : Any> pop(): T? {
        val lastChatId = viewModel.lastInput.value
        // A key is built only when there is a chat id. For example, id "42" gives
        // "BUNDLE_KEY_LAST_SAVED_INPUT42".
        val route = lastChatId?.let {
            "BUNDLE_KEY_LAST_SAVED_INPUT$lastChatId"
        }
        val stateHandle = viewModel.stateHandle
        val previousChatState = if (route != null) {
            try {
                @Suppress("UNCHECKED_CAST")
                (stateHandle.get<T?>(route))
            } catch (e: ClassCastException) {
                stateHandle.remove<T?>(route)
                null
            }
        } else {
            null
        }
        // The entry is removed on every call, so a saved value comes back at most once. With no
        // chat id, the bare prefix key is cleared instead.
        stateHandle.remove<T?>(route ?: "BUNDLE_KEY_LAST_SAVED_INPUT")
        return previousChatState
    }

    override fun navigate(inputData: String) {
        val lastChatId = viewModel.lastInput.value
        if (lastChatId != null) viewModel.stateHandle["BUNDLE_KEY_LAST_SAVED_INPUT$lastChatId"] = inputData
        else Timber.i("Unable to save chat data with key BUNDLE_KEY_LAST_SAVED_INPUT. Chat id is null")
    }
}
