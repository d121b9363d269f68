package ru.renlero.seller_app.chats.presentation.topic_pick

import ru.renlero.seller_app.core.base.BaseViewModel

/**
 * Every instance reports the same fixed screen name.
 */
class TopicPickViewModel() : BaseViewModel() {

    override val screenName = "new_issue"

}
