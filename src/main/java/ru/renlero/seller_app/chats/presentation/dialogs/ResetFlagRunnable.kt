/*
 * An RxJava Action that sets the view model's isLoading to false.
 */
package ru.renlero.seller_app.chats.presentation.dialogs

import io.reactivex.functions.Action

class ResetFlagRunnable(private val viewModel: DialogsViewModel) : Action {
    override fun run() {
        viewModel.isLoading.setValue(false)
    }
}
