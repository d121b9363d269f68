package ru.renlero.seller.dashboard

import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.UiText
import app.json.SkipBadElementsAdapter
import app.money2.MoneyFactory
import com.squareup.moshi.Moshi
import currency.CurrencyConstants
import dashboard.finance.mapping.FinanceReportMapper
import dialog.SetCommonInfoDialogDataUseCase
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.renlero.seller.dashboard.common.data.storage.GenericMapStorage
import ru.renlero.seller.dashboard.common.data.storage.RatingStorage
import ru.renlero.seller.dashboard.core.api.DashboardApi
import ru.renlero.seller.dashboard.finaceHistory.master.domain.GetFinanceReportUseCase
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportAction
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportState
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.adapters.LocalDateAdapter
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import screens.CommonInfoDialogScreen
import singletons.xx.DialogStorage
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes

/**
 * FIN-1: the finance report of the latest period, then of a picked one, against the backend stand-in; FIN-2: the
 * report's info icon opens its help in the info dialog.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FinanceReportTest {
    private val server = BackendStandIn(envelope = false).start()
    private val data = server.installDashboardRoutes()
    private val start = LocalDateTime.of(2026, 11, 1, 0, 0)

    private val router = ScreenRouterImpl()
    private val dialogs = DialogStorage()
    private val viewModel = run {
        val session = server.signIn(server.userByLogin("seller@example.test")!!)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build()
        val moshi = Moshi.Builder().add(LocalDateTimeAdapter()).add(LocalDateAdapter()).add(SkipBadElementsAdapter.Factory).build()
        val api = Retrofit.Builder().baseUrl(server.apiBaseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(DashboardApi::class.java)
        val repository = DashboardRepository(api, GenericMapStorage(), RatingStorage(), CompetitivePositionStorage(), CompetitiveMapStorage())
        // Amounts in the currency the report comes in (the stand-in's are roubles).
        val money = object : MoneyFactory {
            override fun fromInt(value: Int, currencyCode: String) = MoneyVO(value, currencyByCode(currencyCode))
            override fun fromFloat(currencyCode: String, value: Float) = MoneyVO(value, currencyByCode(currencyCode))
            override fun fromDouble(value: Double, currencyCode: String) = MoneyVO(value, currencyByCode(currencyCode))
            override fun fromLong(value: Long, currencyCode: String) = MoneyVO(BigDecimal.valueOf(value), currencyByCode(currencyCode))
            override fun fromBigDecimal(value: BigDecimal, currencyCode: String) = MoneyVO(value, currencyByCode(currencyCode))
            override fun currencyByCode(currencyCode: String) = CurrencyConstants.defaultCurrency
        }
        FinanceReportViewModel(
            GetFinanceReportUseCase(repository, FinanceReportMapper(money)),
            router,
            SetCommonInfoDialogDataUseCase(dialogs),
        )
    }

    @After
    fun stop() = server.shutdown()

    private fun awaitLoaded(): FinanceReportState {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            val state = viewModel.currentState
            if (!state.isLoading) return state
            Thread.sleep(20)
        }
        error("report not loaded")
    }

    @Test
    fun showsTheLatestPeriodThenThePickedOne() {
        val company = data.company("501")
        company.periods += DashboardData.Period(7, start.minusMonths(1), start)
        company.periods += DashboardData.Period(8, start, start.plusMonths(1))
        company.operations += DashboardData.Operation(start.minusDays(3), "sales", 5_000)
        company.operations += DashboardData.Operation(start.plusDays(2), "sales", 12_000)
        company.operations += DashboardData.Operation(start.plusDays(4), "commission", -2_000, group = "services")
        company.paidOut = 3_000

        viewModel.markScreenReady()
        val latest = awaitLoaded()
        assertFalse(latest.isError)
        val report = latest.data!!
        assertEquals(5_000L, report.balanceAtStartOfPeriod.longValue)
        assertEquals(3_000L, report.paidInPeriod.longValue)
        assertEquals(12_000L, report.balanceAtEndOfPeriod.longValue)
        assertEquals(10_000L, report.turnovers)
        // Negative lines are hidden; the group's line carries its sub-line.
        val services = report.reportItems.single { it.name == "services" }
        assertFalse(services.showInReport)
        assertEquals("commission", services.subItems.single().name)
        assertTrue(report.reportItems.single { it.name == "sales" }.showInReport)

        viewModel.onAction(FinanceReportAction.OnPeriodPicked(7))
        val older = awaitLoaded()
        assertEquals(7L, older.currentPeriodItemId)
        assertEquals(0L, older.data!!.balanceAtStartOfPeriod.longValue)
        assertEquals(5_000L, older.data!!.turnovers)
    }

    @Test
    fun theInfoIconOpensTheReportsHelp() {
        val commands = mutableListOf<NavigationCommand>()
        viewModel.viewModelScope.launch(Dispatchers.Unconfined) { router.commandFlow.collect { commands += it } }
        viewModel.onAction(FinanceReportAction.OnInfoIconClick("Finance report", "How the balance is counted"))
        assertEquals(CommonInfoDialogScreen, commands.filterIsInstance<NavigationCommand.ToScreen>().single().screenBundle.screen)
        val info = dialogs.info!!
        assertEquals(UiText.PlainText("Finance report") to UiText.PlainText("How the balance is counted"), info.title to info.description)
    }

    @Test
    fun unknownPeriodShowsTheError() {
        data.company("501").periods += DashboardData.Period(8, start, start.plusMonths(1))
        viewModel.onAction(FinanceReportAction.OnPeriodPicked(99))
        val state = awaitLoaded()
        assertTrue(state.isError)
        assertFalse(state.isNetworkError)
    }
}
