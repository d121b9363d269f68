package ru.renlero.seller.products

import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.money2.MoneyFactory
import auth.state.AccountRepository
import auth.state.AuthStateHolder
import currency.CurrencyConstants
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import flag.FlagPair
import carousel.MediaCarouselStore
import retrofit2.Retrofit
import ru.renlero.seller.products.common.di.ProductsDependencies
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import singletons.xx.DialogStorage

/**
 * What the app component hands the products screens, for a signed-in user whose company works with
 * both warehouse kinds: the seller API through [retrofit] and the screens' router [screenRouter].
 */
fun productsDependencies(
    retrofit: Retrofit, screenRouter: ScreenRouter, carousel: app.factories.ClearableState = app.factories.ClearableState(),
) = object : ProductsDependencies {
    private val events = ViewEventBus()
    private val dialogs = DialogStorage()
    override fun externalRouter() = ExternalRouterImpl()
    override fun screenRouter() = screenRouter
    override fun viewEventBus() = events
    override fun retrofit() = retrofit
    override fun getContext(): android.content.Context = org.robolectric.RuntimeEnvironment.getApplication()
    override fun moneyFactory() = object : MoneyFactory {
        override fun fromInt(value: Int, currencyCode: String) = fromBigDecimal(BigDecimal(value), currencyCode)
        override fun fromFloat(currencyCode: String, value: Float) = fromBigDecimal(BigDecimal(value.toDouble()), currencyCode)
        override fun fromDouble(value: Double, currencyCode: String) = fromBigDecimal(BigDecimal(value), currencyCode)
        override fun fromLong(value: Long, currencyCode: String) = fromBigDecimal(BigDecimal(value), currencyCode)
        override fun fromBigDecimal(value: BigDecimal, currencyCode: String) = MoneyVO(value, currencyByCode(currencyCode))
        override fun currencyByCode(currencyCode: String) = CurrencyConstants.defaultCurrency
    }
    override fun authSession() = object : AuthSession {
        override fun logout() = Unit
        override fun navigateToTheFirstScreen() = Unit
        override fun currentAuthState() = AuthState.AUTHENTICATED
        override fun initAppAuthState() = Unit
    }
    override fun authStateHolder() = object : AuthStateHolder {
        override val state = MutableStateFlow(AppAuthState.READY)
        override fun updateState(authState: AppAuthState) { state.value = authState }
        override fun clear() = Unit
        override fun refresh() = Unit
        override fun logout() = Unit
    }
    override fun listenerRegistry() = ListenerRegistry()
    // Every yes/no question about the account is answered yes (FBO and FBS both on), the rest unknown.
    override fun accountRepository() = Proxy.newProxyInstance(
        AccountRepository::class.java.classLoader, arrayOf(AccountRepository::class.java)
    ) { _, method, _ -> if (method.returnType == java.lang.Boolean.TYPE) true else null } as AccountRepository
    override fun dialogStorage() = dialogs
    override fun getUrlUseCase() = object : url.GetUrlUseCase {
        override fun execute(url: url.CustomizableUrl) = url.defaultUrl
    }
    override fun productFeatureFlags() = object : FlagPair {
        override fun isPrimary() = false
        override fun isSecondary() = false
    }
    override val permissionsRepository = ru.renlero.seller.core.system.permissions.PermissionsRepositoryImpl()
    override val storage = MediaCarouselStore(carousel)
}

/** An application that hands out the products dependencies as the app component does, in its dependency map. */
class ProductsHostApp : android.app.Application(), app.component.ComponentMap {
    override var dependencies: Map<Class<out app.component.BaseDependencies>, app.component.BaseDependencies> = emptyMap()
}
