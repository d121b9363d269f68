/*
 * The two actions the Telegram dialog can send: open the bot, or close.
 */
package ru.renlero.seller.credit.presentation.telegramDialog

sealed class TelegramDialogAction {
    object GoToBot: TelegramDialogAction()
    object Close: TelegramDialogAction()
}
