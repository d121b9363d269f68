package signindi

import app.auth.AuthSession
import app.auth.ListenerRegistry
import auth.state.AuthStateHolder
import app.info.AppInfoRepository
import calvitra.AuthComponent
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CompleteAuthUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.BiometricKeys
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdSignInUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SaveUserDataUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.StoreUserDataUseCase

/**
 * What the sign-in and PIN screens take from the app beyond the auth component: the app publishes it under
 * [AuthComponent] (which this extends), and [SignInComponentKey] reads it there.
 */
interface SignInDependencies : AuthComponent {
    fun screenRouter(): ScreenRouter
    fun authStateHolder(): AuthStateHolder
    fun appInfoRepository(): AppInfoRepository
    fun ozonIdSignInUseCase(): OzonIdSignInUseCase
    fun commonAlertDialogListener(): CommonAlertDialogListener

    // The PIN screens (PinCreateViewModel, PinInputViewModel).
    fun authSession(): AuthSession
    fun sessionAuthRepository(): AuthRepository
    fun biometricKeys(): BiometricKeys
    fun storeUserDataUseCase(): StoreUserDataUseCase
    fun saveUserDataUseCase(): SaveUserDataUseCase
    fun completeAuthUseCase(): CompleteAuthUseCase

    // The sign-in view model's base fields (FlowViewModel.injectBase).
    fun listenerRegistry(): ListenerRegistry
}
