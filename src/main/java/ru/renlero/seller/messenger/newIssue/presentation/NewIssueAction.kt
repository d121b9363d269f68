/*
 * Lists the inputs the new-issue screen sends to its view model: taking the screen args, editing
 * the message, going back and sending the request.
 */
package ru.renlero.seller.messenger.newIssue.presentation

import app.messenger.screens.MessengerNewIssueScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.uikit.widgets.NotificationButtonAction

sealed class NewIssueAction : NotificationButtonAction {
    data class OnArgsTaken(val args: ScreenArgs<MessengerNewIssueScreen>) : NewIssueAction()
    data class ChangeMessage(val message: String) : NewIssueAction()
    object Back : NewIssueAction()
    object SendRequest : NewIssueAction()
}
