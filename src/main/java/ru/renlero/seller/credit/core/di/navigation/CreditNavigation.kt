/*
 * Registers the credit graph under CreditGraphKey and CreditRoute. It holds the credit fragment
 * screen and the Telegram dialog as a dialog screen.
 */
package ru.renlero.seller.credit.core.di.navigation

import analytics.credit.CreditGraphKey
import navigation.DialogScreen
import navigation.FragmentScreen
import navigation.NavCommandHandler
import navigation.graph
import ru.renlero.seller.credit.presentation.CreditFragment
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogFragment

fun NavCommandHandler.creditNavigation() {
    graph(CreditGraphKey, CreditRoute) {
        addScreen(FragmentScreen(CreditRoute, CreditFragment::class))
        addScreen(DialogScreen(TelegramDialogRoute, TelegramDialogFragment::class))
    }
}
