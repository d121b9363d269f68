/*
 * Runs the sign-in screen: user actions come into handleAction, which updates the view state and
 * then opens the login screen, opens an external link, or finishes an Ozon ID authentication.
 * Before the login screen, checkWebViewVersionAndLaunchLogin decides whether to go straight to
 * login or show a WebView update dialog, whose primary button key matches the "OPEN_APP_MARKET"
 * signal that markScreenReady listens for. After a successful authentication,
 * onOzonIdAuthProceeded signs in and checks the user's companies on an IO coroutine, emits
 * event-bus signals and navigates. Any exception there goes to SignInErrorHandler, which clears
 * loading and either navigates or posts an error side effect. The authorizationWay stored in
 * viewState by the last action decides between the registration graph and the home screen.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import app.abtesting.ExperimentsGate
import analytics.Analytics
import analytics.UserProperty
import app.info.AppInfoRepository
import authscreens.HomeScreen
import authscreens.LoginScreen
import authscreens.OzonIdBindScreen
import auth.state.AuthStateHolder as AuthStateRepository
import services.GoogleServicesAvailability
import androidx.compose.runtime.mutableStateListOf
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import unsupported.UnsupportedReasonType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ozonid.OzonIdCookiesProvider
import registration.nav.NoBoundCompaniesScreen
import registration.nav.RegistrationGraph
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener as SetCommonAlertDialogDataUseCase
import ru.renlero.seller_app.core.CoroutineLauncher
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.api.platform.repository.PlatformBuild
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.network.UserSignInException
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.auth.domain.model.OzonIdNotBoundException
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.InvalidateSignInStateUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdSignInUseCase
import ru.renlero.uikit.widgets.DisclaimerType
import screens.CommonAlertScreen
import app.navigation.routes2.NoBoundCompaniesRoute
import app.navigation.routes2.RegistrationGraphRoute
import app.core.time.UiText
import config.AppConfig as CheckUserCompaniesUseCase
import app.util.ViewUtils
import webview.WebViewInfoProvider

/**
 * Starts from a default SignInViewState. The nested error handler reaches screenRouter and the
 * view state through its reference to this model.
 */
public class SignInViewModel(private val checkUserCompaniesUseCase: CheckUserCompaniesUseCase,
                      private val ozonIdSignInUseCase: OzonIdSignInUseCase,
                      private val eventBus: ViewEventBus,
                      private val appCoroutineScope: CoroutineLauncher,
                      private val screenRouter: ScreenRouter,
                      private val appRouter: ExternalRouter,
                      private val abTesting: ExperimentsGate,
                      private val invalidateSignInStateUseCase: InvalidateSignInStateUseCase,
                      private val webViewInfoProvider: WebViewInfoProvider,
                      private val googleServicesAvailability: GoogleServicesAvailability,
                      private val appInfoRepository: AppInfoRepository,
                      private val ozonIdCookiesProvider: OzonIdCookiesProvider,
                      private val setCommonAlertDialogDataUseCase: SetCommonAlertDialogDataUseCase,
                      private val authStateRepository: AuthStateRepository,
) : FlowViewModel<SignInViewState, SignInAction>(SignInViewState()) {

    /**
     * Also passed as the analytics screen name of the update dialog and as the log tag when
     * unwrapping sign-in errors.
     */
    override val screenName: String = "registration_signIn"

    override fun requiresAuth(): Boolean = false

    /**
     * Registers the handler only after the base readiness step. The handler opens the app market
     * using webViewInfoProvider.description.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        screenRouter.onSignal("OPEN_APP_MARKET") {
            appRouter.openApp(webViewInfoProvider.description)
        }
    }

    /**
     * A LOCK_SCREEN auth state found when the screen opens is cleared; any other state is left
     * unchanged.
     */
    override fun onScreenOpened(isFirstOpen: Boolean) {
        super.onScreenOpened(isFirstOpen)
        if (authStateRepository.state.value == AppAuthState.LOCK_SCREEN) {
            authStateRepository.clear()
        }
    }

    /**
     * Only a non-Huawei device that has Google services and a disabled WebView gets the update
     * dialog. For example, isHuaweiDevice false, hasGoogleMobileServices true and isWebViewEnabled
     * false make all three tests fail, so the else branch runs.
     */
    private fun checkWebViewVersionAndLaunchLogin() {
        val isHuaweiDevice = appInfoRepository.getPlatformBuild() == PlatformBuild.Huawei
        val hasGoogleMobileServices = googleServicesAvailability.isAvailable()
        val isWebViewEnabled = webViewInfoProvider.isEnabled
        if (isHuaweiDevice || !hasGoogleMobileServices || isWebViewEnabled) {
            // Invalidation runs before navigation in the same coroutine, so the login screen opens
            // only after execute returns.
            launchIoCoroutine {
                invalidateSignInStateUseCase.execute()
                screenRouter.navigateTo(LoginScreen.show())
            }
        } else {
            // The WebView needs an update: offer to open the app market before the login page
            setCommonAlertDialogDataUseCase.onResult(
                CommonAlertDialogData(
                    analyticsScreenName = screenName,
                    title = UiText.ArgumentsText(R.string.auth_web_view_update_dialog_title, emptyArray<Any>().toList()),
                    text = UiText.ArgumentsText(R.string.auth_web_view_update_dialog_description, emptyArray<Any>().toList()),
                    primaryButtonText = UiText.ArgumentsText(R.string.auth_web_view_update_dialog_confirm_button_title, emptyArray<Any>().toList()),
                    primaryButtonEventKey = "OPEN_APP_MARKET",
                    secondaryButtonText = UiText.ArgumentsText(R.string.auth_web_view_update_dialog_cancel_button_title, emptyArray<Any>().toList()),
                    needAuth = false,
                )
            )
            // LogInAction set isLoading to true before this check, and no login runs on this
            // branch, so loading is cleared before the dialog opens.
            setViewState(viewState.copy(isLoading = false))
            screenRouter.navigateTo(CommonAlertScreen.show())
        }
    }

    override fun handleAction(action: SignInAction) {
        when (action) {
            SignInAction.LogInAction -> {
                AppUtils.logButtonClick(Analytics, "registration_sign_in_with_ozon_id")
                // authorizationWay is stored before the check so that onOzonIdAuthProceeded can
                // later tell which button started the flow.
                setViewState(viewState.copy(isLoading = true))
                setViewState(viewState.copy(authorizationWay = AuthorizationWay.LOGIN))
                checkWebViewVersionAndLaunchLogin()
            }
            SignInAction.SignUpAction -> {
                AppUtils.logButtonClick(Analytics, "registration_to_signup")
                setViewState(viewState.copy(authorizationWay = AuthorizationWay.REGISTRATION))
                // With the REGISTRATION flag on, sign-up goes through the same WebView check and
                // login screen as sign-in; with it off, the sign-in URL is opened externally.
                if (ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION)) {
                    checkWebViewVersionAndLaunchLogin()
                } else {
                    appRouter.openLink(AppUrls.SIGN_IN_URL)
                }
            }
            SignInAction.ContinueAction -> {
                // The signal is launched on the app-level launcher rather than on this model's
                // coroutines, and the screen closes right away without waiting for it.
                appCoroutineScope.launchIO {
                    eventBus.emitSignal("pin_success")
                }
                screenRouter.close()
            }
            SignInAction.ResendCodeAction -> {
                // This handler is treated as a successful auth with isRegistrationFlow true.
                // Because authorizationWay is set to LOGIN, a supported result leads to the home
                // screen, not the registration graph.
                setViewState(viewState.copy(authorizationWay = AuthorizationWay.LOGIN))
                onOzonIdAuthProceeded(isSuccess = true, isRegistrationFlow = true)
            }
            is SignInAction.OzonIdAuthProceeded -> onOzonIdAuthProceeded(action.success)
            SignInAction.HelpAction -> {
                appRouter.openLink(AppUrls.OZON_REGISTRATION_URL)
            }
            SignInAction.PersonalDataAction -> {
                appRouter.openLink(AppUrls.OZON_RULES_PROCESSING_PERSONAL_DATA)
            }
        }
    }

    /**
     * isLoading follows isSuccess. On failure, this only clears loading and does nothing else.
     */
    private fun onOzonIdAuthProceeded(isSuccess: Boolean, isRegistrationFlow: Boolean = false) {
        setViewState(viewState.copy(isLoading = isSuccess))

        if (isSuccess) {
            val ozonId = ozonIdCookiesProvider.getUserId()
            Analytics.instance.setUserProperties(UserProperty.OzonId(ozonId))
            // A blank id or "0" is treated as missing. It is only logged, and sign-in still
            // continues.
            if (ozonId.isBlank() || ozonId == "0") {
                Analytics.instance.logMessage("Ozon Id не получен после авторизации", null)
            }
            abTesting.refresh()
            // An exception from any step below is passed to SignInErrorHandler, and the remaining
            // steps are skipped, including refresh and the loading reset. For that reason, the
            // handler clears loading itself.
            launchIoCoroutineWithContext(SignInErrorHandler(screenName, this)) {
                ozonIdSignInUseCase.execute(isRegistrationFlow)
                val signInCheckResult = checkUserCompaniesUseCase.execute()
                // "sign_in_success" is emitted for every check result, including unsupported
                // companies, before the result is examined.
                appCoroutineScope.launchIO {
                    eventBus.emitSignal("sign_in_success")
                }
                // An UnsupportedCompanies result is only forwarded on the event bus, with no
                // navigation from here.
                when (signInCheckResult) {
                    is UnsupportedReasonType.UnsupportedCompanies -> {
                        appCoroutineScope.launchIO {
                            eventBus.emit("unsupported_company", signInCheckResult)
                        }
                    }
                    else -> {
                        // Example: a REGISTRATION way with REGISTRATION and REGISTRATION_2 on goes
                        // to RegistrationGraph, and with REGISTRATION_2 off to
                        // RegistrationGraphRoute. A LOGIN way, or the REGISTRATION flag off, goes
                        // to HomeScreen.
                        if (viewState.authorizationWay == AuthorizationWay.REGISTRATION && ViewUtils.isFeatureEnabled(
                                GrowthFeatureFlags.REGISTRATION
                            )
                        ) {
                            if (ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2)) {
                                screenRouter.navigateTo(RegistrationGraph)
                            } else {
                                screenRouter.navigateTo(RegistrationGraphRoute)
                            }
                        } else {
                            screenRouter.navigateTo(HomeScreen.show())
                        }
                    }
                }
                // Runs after either branch, so the auth state is refreshed and loading is cleared
                // even for unsupported companies.
                authStateRepository.refresh()
                setViewState(viewState.copy(isLoading = false))
            }
        }
    }

    /**
     * Acts as the coroutine exception handler for the sign-in coroutine by registering under the
     * CoroutineExceptionHandler key. It keeps the model so it can reset the view state and
     * navigate.
     */
    private class SignInErrorHandler(
        private val screenName: String,
        private val model: SignInViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The unwrapped error decides the outcome. Server errors are also reported to
            // analytics wrapped in UserSignInException.
            val error = logAndUnwrapException(screenName, exception)
            if (error is ServerException) {
                Analytics.instance.logError("SignInViewModel", UserSignInException(error))
            }
            model.setViewState(model.viewState.copy(isLoading = false))
            // OzonIdNotBoundException picks a binding screen using the same REGISTRATION and
            // REGISTRATION_2 checks as the success path. ServerException.Message shows a server
            // error, and anything else shows an app error. Each error branch replaces sideEffects
            // with a new one-item list, so earlier side effects are dropped.
            when (error) {
                is OzonIdNotBoundException ->
                    if (ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION)) {
                        if (ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2)) {
                            model.screenRouter.navigateTo(NoBoundCompaniesScreen.show())
                        } else {
                            model.screenRouter.navigateTo(NoBoundCompaniesRoute.show())
                        }
                    } else {
                        model.screenRouter.navigateTo(OzonIdBindScreen.show())
                    }
                is ServerException.Message -> {
                    val sideEffects = mutableStateListOf(
                        SignInSideEffect(
                            type = DisclaimerType.NEGATIVE,
                            textMessage = UiText.ResourceText(R.string.error_server_unknown),
                        )
                    )
                    model.setViewState(model.viewState.copy(sideEffects = sideEffects))
                }
                else -> {
                    val sideEffects = mutableStateListOf(
                        SignInSideEffect(
                            type = DisclaimerType.NEGATIVE,
                            textMessage = UiText.ResourceText(R.string.error_app_unknown),
                        )
                    )
                    model.setViewState(model.viewState.copy(sideEffects = sideEffects))
                }
            }
        }
    }
}
