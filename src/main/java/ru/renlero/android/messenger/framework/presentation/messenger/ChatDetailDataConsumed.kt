package ru.renlero.android.messenger.framework.presentation.messenger

/**
 * Экшен, который сбрасывает [MessengerState.ChatDetailData]
 */
internal object ChatDetailDataConsumed : (MessengerState) -> MessengerState {
    /**
     * Returns a copy with only chatDetailData cleared; bradeLinData is kept as it was.
     */
    override fun invoke(previous: MessengerState) = previous.copy(chatDetailData = null)
}
