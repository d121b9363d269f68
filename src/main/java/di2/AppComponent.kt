/*
 * Declares, as an internal interface on top of BaseDependencies, the accessors a component must
 * supply to hand out shared objects. These include the Retrofit builder, network component,
 * router, analytics, registration memory storage and sign-out use case. Each accessor takes no
 * arguments and returns a non-null value of its declared type.
 */
package di2

import analytics.Analytics
import app.component.BaseDependencies
import retrofit2.Retrofit
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase
import ru.renlero.seller.registration.common.data.RegistrationMemoryStorage
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SignOutUseCaseImpl
import auth.state.AccountRepository
import text.TitledText

internal interface AppComponent : BaseDependencies {
    fun getPaymentGateway(): TitledText
    fun getRegistrationData(): RegistrationMemoryStorage
    fun getNavigationRouter(): ExternalRouter
    fun getRetrofitBuilder(): Retrofit.Builder
    fun getNetworkComponent(): NetworkComponent
    fun getUpdateService(): AccountRepository
    fun getAnalytics(): Analytics
    fun getLocalization(): ResolveLocalizedUrlUseCase
    fun getSignOutUseCase(): SignOutUseCaseImpl
}
