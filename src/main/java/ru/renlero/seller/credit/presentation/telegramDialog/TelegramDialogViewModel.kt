/*
 * Handles the Telegram dialog's two actions. A bot tap logs a click event and then goes through a
 * throttle that opens a fixed bot address through the external router. Close asks the screen
 * router to dismiss the screen. The state type is Unit, so this view model keeps no screen state
 * and only routes actions.
 */
package ru.renlero.seller.credit.presentation.telegramDialog

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate

class TelegramDialogViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter
) : FlowViewModel<Unit, TelegramDialogAction>(Unit) {

    /**
     * getScreenKey returns this same value, so the screen key and the screen name always match.
     */
    override val screenName = "credit_telegram_dialog"

    // Repeated taps within a second open the bot only once
    private val goToBotThrottle = ThrottleFirstDelegate<Unit>(
        viewModelScope,
        1000L
    ) {
        appRouter.openUrl("https://t.me/example_bot")
    }

    fun getScreenKey(): String = screenName

    override fun onAction(action: TelegramDialogAction) {
        when(action) {
            is TelegramDialogAction.GoToBot -> {
                AppUtils.logButtonClick(Analytics, "credit_go_to_tg_bot")
                // The click is logged before the throttle, so every tap is counted even when the
                // throttle does not open the bot again.
                goToBotThrottle.emit(Unit)
            }
            is TelegramDialogAction.Close -> {
                // Close never goes through the throttle, so it is never delayed or dropped.
                screenRouter.close()
            }
        }
    }
}
