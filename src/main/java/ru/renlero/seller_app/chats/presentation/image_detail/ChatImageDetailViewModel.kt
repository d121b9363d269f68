/*
 * View model for the image screen; it adds only the screen name "image_detail".
 */
package ru.renlero.seller_app.chats.presentation.image_detail

import ru.renlero.seller_app.core.base.BaseViewModel

class ChatImageDetailViewModel : BaseViewModel() {
    override val screenName = "image_detail"

    override fun getScreenName() = screenName
}
