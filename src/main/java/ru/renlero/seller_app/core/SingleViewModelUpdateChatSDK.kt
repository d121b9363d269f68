package ru.renlero.seller_app.core

/**
 * Order matters: valvarel first, then messenger, then the signal, so listeners of it see both
 * initialized.
 */
internal suspend fun SingleViewModel.updateChatSDK() {
    valvarelInitializer.initialize(this.context)
    messengerInitializer.initialize()
    this.messengerEventBus.emitSignal("MESSENGER_INITIALIZED")
}
