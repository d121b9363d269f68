package app.di.menu

import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.auth.policy.AccountRegistrationPolicy
import app.cache.base.Resettable
import app.component.BaseDependencies
import auth.state.AccountRepository
import auth.state.AuthStateHolder
import locale.LocaleProvider
import ru.renlero.seller.core.system.permissions.PermissionsRepositoryImpl
import ru.renlero.seller.localization.domain.usecase.GetAppLanguageUseCaseImpl
import singletons.xx.DialogStorage
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.ChangeCurrentCompanyAndAccountUseCaseImpl
import storage.memory.InMemoryStorageAdapter

/**
 * What the menu tab takes from the app component: published in App.dependencies under
 * [profile.ProfileDependencies], which extends it, and read by [MenuComponentKey]. The names are
 * those the root component already answers to.
 */
interface MenuFeatureDependencies : BaseDependencies {
    fun screenRouter(): ScreenRouter
    fun externalRouter(): ExternalRouter
    fun authSession(): AuthSession
    fun authStateHolder(): AuthStateHolder
    fun listenerRegistry(): ListenerRegistry
    fun accountRepository(): AccountRepository
    fun viewEventBus(): ViewEventBus
    fun dialogStorage(): DialogStorage
    fun changeCurrentCompanyAndAccountUseCase(): ChangeCurrentCompanyAndAccountUseCaseImpl
    fun getUrlUseCase(): url.GetUrlUseCase
    fun appInfoRepository(): app.info.AppInfoRepository

    /** The app language now. */
    fun getLocalizationUseCase(): GetAppLanguageUseCaseImpl

    /** The app's locale, which a language switch changes. */
    fun localizationRepository(): LocaleProvider

    /** The app's caches, released after a language switch. */
    fun resettables(): Set<Resettable>

    /** Asks for the camera before the scanner opens. */
    fun getPermissionsRepository(): PermissionsRepositoryImpl

    /** Hands the in-app web view its page. */
    fun getFeatureDependency(): InMemoryStorageAdapter

    /** Whether the current company's registration is complete. */
    fun pushRouter(): AccountRegistrationPolicy
}
