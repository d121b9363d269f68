package ru.renlero.seller.credit.presentation

/**
 * The credit screen's actions that the view model handles: the bottom bar's button (it opens the
 * Telegram dialog), the bot link and closing the screen.
 */
sealed class BottomBarItem : CreditAction() {
    object NavigateTelegram : BottomBarItem()
    object NavigateTelegramDialog : BottomBarItem()
    object Close : BottomBarItem()
}
