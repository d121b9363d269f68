/*
 * Declares the accessors that a dependency graph exposes, in addition to those it inherits from
 * BaseDependencies. Each accessor takes no arguments and returns one service, storage, repository,
 * use case or router instance. Consumers can therefore get what they need from this interface
 * without knowing how the graph builds each object. Whether an accessor hands back a shared
 * instance or a new one is left to the implementing component.
 */
package calvitra

import android.content.Context
import app.abtesting.ExperimentsGate
import app.auth.policy.AccountRegistrationPolicy
import app.component.BaseDependencies
import app.review.AppEnterCounterUpdater
import com.squareup.moshi.Moshi
import company.AccountInMemoryStorage
import company.CompanyDao
import company.CompanyInMemoryStorage
import company.CurrentCompanyHolder
import company.TokenInMemoryStorage
import app.currency.mapping.CurrencyMapper
import platform.availability.Storage
import ru.renlero.seller_app.common.data.repository.WebViewInfoProviderImpl
import ru.renlero.seller_app.core.CoroutineLauncher
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.platform_stream.auth.OzonIdCookiesProviderImpl
import ru.renlero.seller_app.platform_stream.auth.data.api.PlatformApi
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepository
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AppCipher
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CheckUserCompaniesUseCaseImpl
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CleanUpUseCase
import ru.renlero.seller_app.push.domain.usecase.SafeRegisterPushTokenUseCaseImpl
import auth.state.AccountRepository
import appinfo.AppInfoRepository
import logging.Logger
import repository.CurrencyRepository

/**
 * Implementations must supply every accessor below, as well as the ones required by
 * BaseDependencies.
 */
interface AuthComponent : BaseDependencies {
    /**
     * Android Context for consumers that need platform resources.
     */
    fun getContext(): Context
    fun authRepository(): SecureSettingsRepository
    fun authNetwork(): AppEnterCounterUpdater
    fun authUseCase(): AppCipher
    /**
     * Returns the concrete implementation class, so consumers bind to it directly rather than to
     * an abstraction.
     */
    fun checkUserCompaniesUseCase(): CheckUserCompaniesUseCaseImpl
    fun authUseCases(): AccountInMemoryStorage
    fun userCompaniesStore(): TokenInMemoryStorage
    fun logger(): Logger
    fun errorHandler(): CurrentCompanyHolder
    fun availabilityStorage(): Storage
    fun analyticsTracker(): CurrencyMapper
    /**
     * Moshi instance for converting between JSON and Kotlin objects.
     */
    fun moshi(): Moshi
    fun localCache(): ExperimentsGate
    fun platformApi(): PlatformApi
    fun authInteractor(): CompanyDao
    fun cleanUpUseCase(): CleanUpUseCase
    /**
     * Also typed as a concrete implementation class, like the companies check above.
     */
    fun safeRegisterPushTokenUseCase(): SafeRegisterPushTokenUseCaseImpl
    fun deepLinkHandler(): AccountRepository
    fun pushRouter(): AccountRegistrationPolicy
    fun navigationRouter(): ExternalRouter
    fun loginRepository(): CurrencyRepository
    fun sellerCore(): ViewEventBus
    fun sessionProvider(): AppInfoRepository
    fun appConfig(): CoroutineLauncher
    fun webViewInfoProvider(): WebViewInfoProviderImpl
    fun platformStreamRepository(): CompanyInMemoryStorage
    fun ozonIdCookiesProvider(): OzonIdCookiesProviderImpl
}
