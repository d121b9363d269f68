/*
 * Provides the chat details screen's view model: it starts from an empty ChatViewState, reports a
 * fixed screen name and ignores every action.
 */
package ru.renlero.seller.messenger.presentation.viewmodel

import ru.renlero.seller_app.core.base.FlowViewModel

class ChatDetailsViewModel : FlowViewModel<ChatViewState, Unit>(
    ChatViewState(),
) {

    companion object {
        private const val screenName = "chatDetails"
    }

    override fun screenName(): String {
        return screenName
    }

    override fun handleAction(action: Unit) = Unit
}
