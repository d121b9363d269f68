package ru.renlero.seller.reviewsAndQuestions

import app.auth.AuthSession
import app.auth.ListenerRegistry
import auth.state.AccountRepository
import auth.state.AuthStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import app.json.SkipBadElementsAdapter
import app.money2.MoneyFactory
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import java.math.BigDecimal
import baseurl.BaseUrlInterceptor
import debugdrawer.DebugDrawerHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.factories.ClearableState
import platforminfo.AppInfoRepository
import app.localization.contract.CurrentLanguageProvider
import carousel.MediaCarouselStore
import returnsdi.ReturnsComponent
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.seller_app.common.dialogs.alert.SetCommonAlertDialogDataUseCase
import singletons.xx.DialogStorage
import storage.memory.InMemoryStorageAdapter
import visual.layout.DalreMexHolder
import returnsdi.ReturnsFeatureDependencies
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Account
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AdvInfoVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import stubs.server.BackendStandIn

/** The returns component as its key builds it, over the app's pieces it takes, for [company] signed in with [accessToken]. */
fun returnsComponent(
    server: BackendStandIn,
    accessToken: String,
    company: String,
    router: ScreenRouter,
    rub: CurrencyVO = CurrencyVO("₽", "RUB", 9, 2),
    carousel: ClearableState = ClearableState(),
    external: ExternalRouter = ExternalRouterImpl(),
): ReturnsComponent {
    // The decision call names its own host (ReturnsApi.sendReturnDetailAction): the app's BaseUrlInterceptor
    // moves it to the server the setting names, as in the running app.
    System.setProperty(BackendStandIn.RETURNS_HOST_PROPERTY, server.apiBaseUrl)
    val retrofit = Retrofit.Builder().baseUrl(server.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor(BaseUrlInterceptor(DebugDrawerHolder().get(), server.apiBaseUrl)).addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(
            Moshi.Builder().add(LocalDateTimeAdapter()).add(SkipBadElementsAdapter.Factory).build()
        )).build()
    val account = Proxy.newProxyInstance(ReturnsComponent::class.java.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        check(method.name == "getCurrentCompany" || method.name == "getAccount") { method.name }
        // The decisions name the seller who sends them.
        if (method.name == "getAccount") return@newProxyInstance Account("1001", "seller@example.test", "Ivan", "Sellerov", emptyList())
        Company(company, "RU", true, true, FirstMileType.UNKNOWN, false, false, false, true, "Shop", emptyList(),
            null, false, AdvInfoVO(), true, true, false, MainStateVO.MAIN)
    } as AccountRepository
    return ReturnsComponent(object : ReturnsFeatureDependencies {
        override fun retrofit() = retrofit
        override fun accountRepository() = account
        override fun moneyFactory() = object : MoneyFactory {
            override fun fromInt(value: Int, currencyCode: String) = MoneyVO(value, rub)
            override fun fromFloat(currencyCode: String, value: Float) = MoneyVO(value, rub)
            override fun fromDouble(value: Double, currencyCode: String) = MoneyVO(value, rub)
            override fun fromLong(value: Long, currencyCode: String) = MoneyVO(BigDecimal.valueOf(value), rub)
            override fun fromBigDecimal(value: BigDecimal, currencyCode: String) = MoneyVO(value, rub)
            override fun currencyByCode(currencyCode: String) = rub
        }
        override fun screenRouter() = router
        override fun externalRouter() = external
        override val storage = MediaCarouselStore(carousel)
        override val calendarUseCase = object : CurrentLanguageProvider {
            override fun execute() = AppLanguageVO.RUSSIAN
        }
        override fun sessionProvider() = Proxy.newProxyInstance(ReturnsComponent::class.java.classLoader,
            arrayOf(AppInfoRepository::class.java)) { _, method, _ -> error(method.name) } as AppInfoRepository
        override val analyticsApi = InMemoryStorageAdapter(presentation.holder.ClearableHolder())
        override val statusApi = DalreMexHolder()
        override fun commonAlertDialogListener() = SetCommonAlertDialogDataUseCase(DialogStorage())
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
    })
}
