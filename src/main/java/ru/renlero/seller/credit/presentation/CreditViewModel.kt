/*
 * Runs the credit screen. When the screen is marked ready, it checks a feature flag. If the native
 * credit screen is off, it opens the credit web page in the app and closes itself. Otherwise,
 * onAction sends each bottom-bar action to an external link, the Telegram dialog route, or closing
 * the screen.
 */
package ru.renlero.seller.credit.presentation

import analytics.Analytics
import app.util.ViewUtils
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import navigation.ScreenBuilder
import ru.renlero.seller.credit.core.di.navigation.TelegramDialogRoute
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * The state type is Unit, so this view model holds no screen state and only reacts to
 * BottomBarItem actions.
 */
class CreditViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<Unit, BottomBarItem>(Unit) {

    private val featureName = "credit"

    override fun screenName(): String = featureName

    /**
     * The base call runs first, so its work happens even when the flag is off and the screen
     * closes at once.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        // Без нативной версии открываем веб-страницу кредита и закрываем экран
        val isNativePartEnabled = ViewUtils.isFeatureEnabled(GrowthFeatureFlags.CREDIT_NATIVE)
        if (!isNativePartEnabled) {
            appRouter.openLinkInApp(AppUrls.OZON_CREDIT_URL)
            screenRouter.close()
        }
    }

    override fun onAction(action: BottomBarItem) {
        when (action) {
            is BottomBarItem.NavigateTelegram -> {
                // Opens the bot link through the external router, not the in-app web view used for
                // the fallback.
                appRouter.openUrl("https://t.me/example_bot")
            }

            is BottomBarItem.NavigateTelegramDialog -> {
                AppUtils.logButtonClick(Analytics.instance, "credit_get_money")
                // The button click is logged for analytics before the dialog route is pushed onto
                // the screen router.
                val screen = ScreenBuilder(TelegramDialogRoute)
                screen.build()
                screenRouter.navigateTo(screen)
            }

            is BottomBarItem.Close -> screenRouter.close()
        }
    }
}
