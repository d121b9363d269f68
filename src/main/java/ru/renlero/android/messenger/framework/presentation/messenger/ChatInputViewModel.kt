package ru.renlero.android.messenger.framework.presentation.messenger

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Хранит id чата для ключа сохранённых входных данных
 */
class ChatInputViewModel(
    val stateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * While this is null, ChatInputSaver neither saves nor restores input.
     */
    var lastInput = MutableStateFlow<String?>(null)
}
