package ru.renlero.seller_app.chats.presentation.dialogs

import kc.a_2

class ResetFlagRunnable(private val viewModel: DialogsViewModel) : a_2 {
    /**
     * Passes false to isLoading whenever run; this runnable never passes true.
     */
    override fun run() {
        viewModel.isLoading.setValue(false)
    }
}
