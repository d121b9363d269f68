package ru.renlero.android.messenger.framework.presentation.messenger

/**
 * Экшен, который сбрасывает [MessengerState.BradeLinData]
 */
internal object BradeLinDataConsumed : (MessengerState) -> MessengerState {
    /**
     * Returns a copy with only bradeLinData cleared; chatDetailData is kept as it was.
     */
    override fun invoke(previous: MessengerState) = previous.copy(bradeLinData = null)
}
