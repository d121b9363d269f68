package legacynotification

import confirmscreen.FullscreenConfirmScreen
import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.FullscreenConfirmData
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * Opens the fullscreen "notifications are off" dialog through the legacy directions action
 * ([FullscreenConfirmScreen]), naming the screen that asks.
 */
class LegacyNotificationDialogNavigator(private val screenRouter: ScreenRouter) {

    fun show(confirmData: FullscreenConfirmData, screenName: String) {
        screenRouter.navigateBack(FullscreenConfirmScreen(confirmData, screenName), false)
    }
}
