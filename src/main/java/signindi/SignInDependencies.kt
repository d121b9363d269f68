package signindi

import app.auth.AuthSession
import auth.state.AuthStateHolder
import app.info.AppInfoRepository
import calvitra.AuthComponent
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CompleteAuthUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.DecryptStubTokenUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdSignInUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SaveUserDataUseCase
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric.BiometricAuthenticator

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

    // The PIN unlock (PinInputViewModel).
    fun authSession(): AuthSession
    fun sessionAuthRepository(): AuthRepository
    fun biometricAuthenticator(): BiometricAuthenticator
    fun decryptStubTokenUseCase(): DecryptStubTokenUseCase
    fun saveUserDataUseCase(): SaveUserDataUseCase
    fun completeAuthUseCase(): CompleteAuthUseCase
}
