package dependencies

import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.component.BaseDependencies
import auth.state.AuthStateHolder
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import retrofit2.Retrofit
import singletons.xx.DialogStorage
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import text.TitledText
import dashboard.settings.storage.PreferencesStore
import ru.renlero.seller_app.core.ViewEventBus
import storage.memory.InMemoryStorageAdapter
import auth.state.AccountRepository
import signout.SignOutUseCase

/**
 * What the registration (second version) feature component takes from the app component: the
 * routers its screens navigate with and the auth check every screen's view model is given, the
 * seller API's Retrofit builder, the user storage (company id and token) and the alert dialogs'
 * storage; for the onboarding checklist the app's preferences, the view event bus, the URL lookup and
 * the web view data holder; for the registration steps the account (its e-mail) and the sign-out. The
 * root component implements it; [componentkeys.RegistrationComponentKey] finds it.
 */
interface RegistrationDependencies : BaseDependencies {
    fun screenRouter(): ScreenRouter
    fun externalRouter(): ExternalRouter
    fun authSession(): AuthSession
    fun authStateHolder(): AuthStateHolder
    fun listenerRegistry(): ListenerRegistry
    fun retrofitBuilder(): Retrofit.Builder
    fun titledText(): TitledText
    fun getFlowState(): DialogStorage
    fun preferencesStore(): PreferencesStore
    fun viewEventBus(): ViewEventBus
    fun getUrlUseCase(): url.GetUrlUseCase
    fun getFeatureDependency(): InMemoryStorageAdapter
    fun accountRepository(): AccountRepository
    fun signOutUseCase(): SignOutUseCase
}
