package ru.renlero.android.messenger.framework.data

/**
 * The chat SDK's test switches. The chat screen's host ([ru.renlero.seller.messenger.presentation.view.MessengerChatFragment])
 * turns the mocked chat fragment off before it hosts the SDK's chat, so the real chat is shown.
 */
object ChatTestOptions {
    /** Whether the SDK shows a mocked chat fragment instead of the real chat; off unless a test turns it on. */
    @JvmStatic
    var isMockedChatFragment: Boolean = false
}
