/*
 * Lists the user actions the picker view model handles; only OnTopicClicked carries data, the
 * clicked item.
 */
package ru.renlero.seller.messenger.picktopic.presentation

import ru.renlero.uikit.widgets.NotificationButtonAction

sealed class TopicPickerAction : NotificationButtonAction {

    data class OnTopicClicked(
        val topic: TopicItem,
    ) : TopicPickerAction()

    object OnBackClicked : TopicPickerAction()

    object OnDismissed : TopicPickerAction()

    object OnRetryClicked : TopicPickerAction()
}
