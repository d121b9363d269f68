/*
 * Any click on the attached view calls the view model's onScreenClosed.
 */
package ru.renlero.seller_app.chats.presentation.chat

import android.view.View

class RetryClickListener(val viewModel: ChatViewModel) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        viewModel.onScreenClosed()
    }
}
