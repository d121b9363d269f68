package component

import android.content.Context
import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.callback.Executable
import app.component.BaseDependencies
import app.money2.MoneyFactory
import app.pushsettings.PushSettingsCache
import app.stream.state.MainStateUseCase
import auth.state.AccountRepository
import auth.state.AuthStateHolder
import dashboard.settings.storage.PreferencesStore
import growth.registration.InputValidator
import onboarding.OnboardingStore
import push.PushSettingsSource
import retrofit2.Retrofit
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import singletons.xx.DialogStorage
import url.GetUrlUseCase

/**
 * What the dashboard feature (tab, settings, finance report, welcome dialog) takes from the app
 * component: published in App.dependencies under
 * [finance.FinanceDependencies] and read by [DashboardComponentKey].
 */
interface DashboardDependencies : BaseDependencies {
    /** The app's Retrofit (seller API base URL and the signed-in client). */
    fun retrofit(): Retrofit
    fun accountRepository(): AccountRepository
    fun preferencesStore(): PreferencesStore
    fun screenRouter(): ScreenRouter
    fun externalRouter(): ExternalRouter
    fun viewEventBus(): ViewEventBus
    fun dialogStorage(): DialogStorage
    fun onboardingStore(): OnboardingStore
    fun pushSettingsSource(): PushSettingsSource
    fun moneyFactory(): MoneyFactory
    fun getUrlUseCase(): GetUrlUseCase
    fun mainStateUseCase(): MainStateUseCase
    /** Whether the company finished its registration. */
    fun isRegistrationCompletedUseCase(): InputValidator
    /** Resets the push settings pop-up's shown state. */
    fun resetPushSettingsPopUpUseCase(): Executable
    /** The screens' auth check, which every screen's view model is given (see [DashboardComponent]). */
    fun authSession(): AuthSession
    fun authStateHolder(): AuthStateHolder
    fun listenerRegistry(): ListenerRegistry
    /** The app's push settings cache, whose pending settings the push pop-up lists. */
    fun pushSettingsCache(): PushSettingsCache
    fun getContext(): Context
}
