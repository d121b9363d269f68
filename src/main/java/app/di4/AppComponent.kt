/*
 * Lists the app-wide objects that other modules can get from one component: text, the preferences,
 * config and account stores, routing, networking through a Retrofit builder and a network
 * component, the registration cache, the view event bus, URL localization, sign-out and in-memory
 * storage. As a BaseDependencies, it can be handed out wherever that type is expected, such as a
 * value in a ComponentMap.
 */
package app.di4

import auth.state.AccountRepository
import app.component.BaseDependencies
import app.config.ConfigStore
import dashboard.settings.storage.PreferencesStore
import text.TitledText
import retrofit2.Retrofit
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase
import ru.renlero.seller.registration2.common.data.RegistrationCache
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SignOutUseCaseImpl
import storage.memory.InMemoryStorageAdapter

interface AppComponent : BaseDependencies {
    fun titledText(): TitledText
    fun preferencesStore(): PreferencesStore
    fun externalRouter(): ExternalRouter
    fun retrofitBuilder(): Retrofit.Builder
    fun registrationCache(): RegistrationCache
    fun networkComponent(): NetworkComponent
    fun viewEventBus(): ViewEventBus
    fun accountRepository(): AccountRepository
    fun configStore(): ConfigStore
    fun resolveLocalizedUrlUseCase(): ResolveLocalizedUrlUseCase
    /**
     * Returns the concrete implementation class rather than an interface, so callers depend on
     * that class directly.
     */
    fun signOutUseCase(): SignOutUseCaseImpl
    fun inMemoryStorageAdapter(): InMemoryStorageAdapter
}
