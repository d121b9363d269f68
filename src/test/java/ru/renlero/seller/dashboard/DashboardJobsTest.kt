package ru.renlero.seller.dashboard

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.callback.Executable
import app.dashboard.mapping.CompetitivePositionCategoryMapper
import app.json.SkipBadElementsAdapter
import app.money2.MoneyFactory
import auth.state.AccountRepository
import com.squareup.moshi.Moshi
import currency.ShouldShowCurrencyContentUseCase
import dashboard.finance.mapping.FinanceReportMapper
import dashboard.settings.storage.PreferencesStore
import dashboard.widgets.DashboardWidgetsProvider
import dialog.SetCommonInfoDialogDataUseCase
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.LocalDate
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller.dashboard.common.data.storage.CompetitiveMapStorage
import ru.renlero.seller.dashboard.common.data.storage.CompetitivePositionStorage
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository
import ru.renlero.seller.dashboard.common.data.storage.GenericMapStorage
import ru.renlero.seller.dashboard.common.data.storage.RatingStorage
import ru.renlero.seller.dashboard.core.api.DashboardApi
import ru.renlero.seller.dashboard.finaceHistory.master.domain.GetFinanceReportUseCase
import ru.renlero.seller.dashboard.master.domain.mappers.BarChartMapper
import ru.renlero.seller.dashboard.master.domain.mappers.BarItemMapper
import ru.renlero.seller.dashboard.master.domain.mappers.PromoBannerMapper
import ru.renlero.seller.dashboard.master.domain.mappers.RatingMapper
import ru.renlero.seller.dashboard.master.domain.usecase.BuildChartBarsUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.DashboardDataUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetBannersUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetCompetitivePositionUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetPromoBannersUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetRatingsUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetWarehouseDataUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetWidgetsUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.LoadNewAvailablePushSettingsUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.PushSettingsUseCase
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.master.presentation.DashboardViewModel
import ru.renlero.seller.dashboard.master.presentation.DashboardViewState
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetSettingsDelegate
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller.localization.domain.usecase.IsRussianCompanyUseCaseImpl
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.network.adapters.LocalDateAdapter
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AdvInfoVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import settings.dependencies.SettingsDependencies
import singletons.xx.DialogStorage
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes
import ui.pickradiogroup.SetPickRadioGroupDialogDataUseCase

/** DASH-1 and DASH-5: the dashboard tab loads its chart, notices and widgets from the stand-in; a notice is dismissed. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DashboardJobsTest {
    private val server = BackendStandIn(envelope = false).start()
    private val data = server.installDashboardRoutes()
    private val company = Company(
        "501", "RU", true, true, FirstMileType.PICK_UP, false, false, false, true, "Shop", emptyList(), null, false,
        AdvInfoVO(), false, false, false, MainStateVO.MAIN,
    )

    /** The signed-in session as the dashboard reads it: its current company (the "token" is its id). */
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getToken" -> company.companyId
            "getCurrentCompany" -> company
            "findCompany" -> company
            "isSynced", "isRefreshing" -> true
            "hashCode" -> 0
            "toString" -> "account of 501"
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AccountRepository

    /** No push settings: the pop-up source answers with none. */
    private val noPush = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(push.PushSettingsSource::class.java)) { _, method, _ ->
        if (method.name == "getCachedPushSettings") emptyList<Any>() else throw UnsupportedOperationException(method.name)
    } as push.PushSettingsSource

    private val viewModel = run {
        val session = server.signIn(server.userByLogin("seller@example.test")!!)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build()
        val moshi = Moshi.Builder().add(LocalDateTimeAdapter()).add(LocalDateAdapter()).add(SkipBadElementsAdapter.Factory).build()
        val api = Retrofit.Builder().baseUrl(server.apiBaseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(DashboardApi::class.java)
        val repository = DashboardRepository(api, GenericMapStorage(), RatingStorage(), CompetitivePositionStorage(), CompetitiveMapStorage())
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("dashboard", 0)
        val settings = DashboardSettingsRepository(PreferencesStore(preferences))
        val currency = ShouldShowCurrencyContentUseCase(IsRussianCompanyUseCaseImpl(account))
        val warehouses = GetWarehouseDataUseCase(account, repository, GetWarehouseDataUseCase.CountFormatter())
        val competitive = GetCompetitivePositionUseCase(repository, CompetitivePositionCategoryMapper)
        val ratings = GetRatingsUseCase(repository, account, settings, RatingMapper())
        val money = object : MoneyFactory {
            override fun fromInt(value: Int, currencyCode: String) = throw UnsupportedOperationException()
            override fun fromFloat(currencyCode: String, value: Float) = throw UnsupportedOperationException()
            override fun fromDouble(value: Double, currencyCode: String) = throw UnsupportedOperationException()
            override fun fromLong(value: Long, currencyCode: String) = throw UnsupportedOperationException()
            override fun fromBigDecimal(value: BigDecimal, currencyCode: String) = throw UnsupportedOperationException()
            override fun currencyByCode(currencyCode: String) = throw UnsupportedOperationException()
        }
        val widgets = GetWidgetsUseCase(
            WidgetSettingsDelegate(account, settings, DashboardWidgetsProvider(settings, account, currency, IsRussianCompanyUseCaseImpl(account))),
            GetFinanceReportUseCase(repository, FinanceReportMapper(money)), warehouses, competitive, ratings, settings,
        )
        val dialogs = DialogStorage()
        DashboardViewModel(
            DashboardDataUseCase(repository), BuildChartBarsUseCase(BarItemMapper(), BarChartMapper, currency),
            GetBannersUseCase(account, repository, settings), widgets, settings,
            SetCommonInfoDialogDataUseCase(dialogs), SetPickRadioGroupDialogDataUseCase(dialogs),
            object : onboarding.OnboardingStore {
                override fun isShown(type: ru.renlero.seller.common.onboarding.OnboardingType) = false
                override fun markShown(key: String, type: ru.renlero.seller.common.onboarding.OnboardingType) = Unit
            },
            ViewEventBus(), ScreenRouterImpl(), ExternalRouterImpl(),
            LoadNewAvailablePushSettingsUseCase(noPush, account), PushSettingsUseCase(noPush), object : Executable { override fun execute() = Unit },
            GetPromoBannersUseCase(repository, PromoBannerMapper()), currency,
            object : growth.registration.InputValidator { override fun isValid(value: String?) = true },
            object : app.stream.state.MainStateUseCase { override fun execute() = MainStateVO.MAIN },
            competitive, warehouses,
            object : url.GetUrlUseCase { override fun execute(link: url.CustomizableUrl) = "https://example.test" },
            ratings, SettingsDependencies(account, settings),
        )
    }

    @After
    fun stop() = server.shutdown()

    private fun await(ready: (DashboardViewState) -> Boolean): DashboardViewState {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            val state = viewModel.currentState
            if (ready(state)) return state
            Thread.sleep(20)
        }
        error("dashboard not loaded: ${viewModel.currentState}")
    }

    @Test
    fun dashboardLoadsChartNoticesAndWidgetsAndANoticeIsDismissed() {
        val shop = data.company("501")
        shop.orders += DashboardData.Order(LocalDate.now(), 1500.0, 3, boughtOut = true)
        shop.notices += DashboardData.Notice("n1", "Documents", "Sign the offer")
        shop.notices += DashboardData.Notice("n2", "Prices", "Check your prices")

        viewModel.loadDashboard()
        val state = await { it.isChartReady && it.isBannersReady && it.isWidgetsReady }

        val chart = state.chart as ChartView.ViewState.Content
        assertEquals(14, chart.barItems.size)
        assertEquals(LocalDate.now(), chart.selectedBar!!.date)
        assertEquals(listOf("n1", "n2"), state.banners.data.map { it.id })
        assertTrue(state.widgets.data.any { it.widgetType == WidgetType.FBS })

        viewModel.onAction(DashboardEvent.OnCloseBannerClicked("n1"))
        assertEquals(listOf("n2"), viewModel.currentState.banners.data.map { it.id })
        // The dismissed notice stays hidden on the next load.
        viewModel.loadDashboard()
        assertEquals(listOf("n2"), await { it.isBannersReady && it.banners.data.isNotEmpty() }.banners.data.map { it.id })
    }

}
