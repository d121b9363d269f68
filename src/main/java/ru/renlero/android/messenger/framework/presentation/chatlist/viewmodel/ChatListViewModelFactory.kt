/*
 * Creates the chat list view model through an injected assisted factory and accepts only that
 * exact view model class.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatListViewModelFactory: ViewModelProvider.Factory {

    interface AssistedFactory {
        fun create(): ChatListViewModelImpl
    }

    lateinit var assistedFactory: AssistedFactory

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails with IllegalArgumentException, and assistedFactory must be set
        // first or create throws.
        require(modelClass == ChatListViewModelImpl::class.java)
        return assistedFactory.create() as T
    }



}
