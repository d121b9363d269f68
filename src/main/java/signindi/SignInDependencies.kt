package signindi

import auth.state.AuthStateHolder
import app.info.AppInfoRepository
import calvitra.AuthComponent
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdSignInUseCase

/**
 * What the sign-in screen takes from the app beyond the auth component: the app publishes it under
 * [AuthComponent] (which this extends), and [SignInComponentKey] reads it there.
 */
interface SignInDependencies : AuthComponent {
    fun screenRouter(): ScreenRouter
    fun authStateHolder(): AuthStateHolder
    fun appInfoRepository(): AppInfoRepository
    fun ozonIdSignInUseCase(): OzonIdSignInUseCase
    fun commonAlertDialogListener(): CommonAlertDialogListener
}
