/*
 * Route named telegramDialog, used for the Telegram dialog in the credit graph.
 */
package ru.renlero.seller.credit.core.di.navigation

import navigation.Screen

object TelegramDialogRoute : Screen("telegramDialog")
