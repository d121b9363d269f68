/*
 * Sealed chat event type whose only case is the stateless EmptyEvent.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

sealed class ChatEvent {
    object EmptyEvent: ChatEvent()
}
