package ru.renlero.seller.dashboard

import ru.renlero.seller_app.welcomeDialog.presentation.WelcomeDialogViewModel
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.callback.Executable
import app.json.SkipBadElementsAdapter
import app.pushsettings.PushSettingsCache
import app.money2.MoneyFactory
import auth.state.AccountRepository
import com.squareup.moshi.Moshi
import component.DashboardComponent
import component.DashboardDependencies
import dashboard.settings.storage.PreferencesStore
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.LocalDate
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pushsettings.PushSettingsRepositoryImpl
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller.pushPopup.presentation.PushSettingsPopUpAction
import ru.renlero.seller.pushPopup.presentation.PushSettingsPopUpViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import kotlinx.coroutines.runBlocking
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesAction
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesViewModel
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.master.presentation.DashboardViewModel
import ru.renlero.seller.dashboard.master.presentation.DashboardViewState
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller.dashboard.master.presentation.widgets.ChartWidget
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.network.adapters.LocalDateAdapter
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AdvInfoVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import singletons.xx.DialogStorage
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes
import stubs.server.installPushRoutes
import ru.renlero.uikit.theme.OzonTheme

/** DASH-1 and DASH-5: the dashboard tab (its view model from the feature component) loads its chart, notices and widgets from the stand-in; the chart widget draws the bars; a notice is dismissed. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DashboardJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val server = BackendStandIn(envelope = false).start()
    private val data = server.installDashboardRoutes()
    private val push = server.installPushRoutes()
    private val user = server.userByLogin("seller@example.test")!!
    private val router = ScreenRouterImpl()
    private val externalRouter = ExternalRouterImpl()
    private val pushCache = PushSettingsCache()
    private val company = Company(
        "501", "RU", true, true, FirstMileType.PICK_UP, false, false, false, true, "Shop", emptyList(), null, false,
        AdvInfoVO(), false, false, false, MainStateVO.MAIN,
    )

    /** The signed-in session as the dashboard reads it: its current company (the "token" is its id). */
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getToken" -> company.companyId
            "getUserId" -> user.id
            "getCurrentCompany" -> company
            "findCompany" -> company
            "isSynced", "isRefreshing" -> true
            "hashCode" -> 0
            "toString" -> "account of 501"
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AccountRepository

    /** The dashboard's feature component, over the app's pieces as the component takes them. */
    private val component = run {
        val session = server.signIn(user)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.accessToken}").build())
        }.build()
        val moshi = Moshi.Builder().add(LocalDateTimeAdapter()).add(LocalDateAdapter()).add(SkipBadElementsAdapter.Factory).build()
        val retrofit = Retrofit.Builder().baseUrl(server.apiBaseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("dashboard", 0)
        val dialogs = DialogStorage()
        val pushSource = PushSettingsRepositoryImpl(retrofit.create(UserApi::class.java), pushCache)
        val component = DashboardComponent(object : DashboardDependencies {
            override fun retrofit() = retrofit
            override fun accountRepository() = account
            override fun preferencesStore() = PreferencesStore(preferences)
            override fun screenRouter() = router
            override fun externalRouter() = externalRouter
            override fun viewEventBus() = ViewEventBus()
            override fun dialogStorage() = dialogs
            override fun onboardingStore() = object : onboarding.OnboardingStore {
                override fun isShown(type: ru.renlero.seller.common.onboarding.OnboardingType) = false
                override fun markShown(key: String, type: ru.renlero.seller.common.onboarding.OnboardingType) = Unit
            }
            override fun pushSettingsSource() = pushSource
            override fun pushSettingsCache() = pushCache
            override fun getContext() = ApplicationProvider.getApplicationContext<Context>()
            override fun moneyFactory() = object : MoneyFactory {
                override fun fromInt(value: Int, currencyCode: String) = throw UnsupportedOperationException()
                override fun fromFloat(currencyCode: String, value: Float) = throw UnsupportedOperationException()
                override fun fromDouble(value: Double, currencyCode: String) = throw UnsupportedOperationException()
                override fun fromLong(value: Long, currencyCode: String) = throw UnsupportedOperationException()
                override fun fromBigDecimal(value: BigDecimal, currencyCode: String) = throw UnsupportedOperationException()
                override fun currencyByCode(currencyCode: String) = throw UnsupportedOperationException()
            }
            override fun getUrlUseCase() = object : url.GetUrlUseCase { override fun execute(link: url.CustomizableUrl) = "https://example.test" }
            override fun mainStateUseCase() = object : app.stream.state.MainStateUseCase { override fun execute() = MainStateVO.MAIN }
            override fun isRegistrationCompletedUseCase() = object : growth.registration.InputValidator { override fun isValid(value: String?) = true }
            override fun resetPushSettingsPopUpUseCase(): Executable = ru.renlero.seller.pushPopup.domain.ClearPushSettingsUseCase(pushSource)
            override fun authSession() = object : app.auth.AuthSession {
                override fun logout() = Unit
                override fun navigateToTheFirstScreen() = Unit
                override fun currentAuthState() = ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState.AUTHENTICATED
                override fun initAppAuthState() = Unit
            }
            override fun authStateHolder() = accountmeta.AuthStateHolderImpl(account)
            override fun listenerRegistry() = app.auth.ListenerRegistry()
        })
        component
    }

    /** The dashboard tab's view model from the feature component. */
    private val viewModel = component.viewModels()[DashboardViewModel::class.java]!!.get() as DashboardViewModel

    @After
    fun stop() = server.shutdown()

    private fun <T : View> findView(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), type) }
        else -> null
    }

    private fun await(ready: (DashboardViewState) -> Boolean): DashboardViewState {
        val deadline = System.currentTimeMillis() + 30_000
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

        // The chart widget draws the loaded bars into the chart view's bar list.
        compose.setContent { OzonTheme { ChartWidget(state = chart, onAction = {}) } }
        compose.waitForIdle()
        val chartView = findView(compose.activity.window.decorView, ChartView::class.java)!!
        assertEquals(14, chartView.binding.barList.adapter!!.itemCount)

        viewModel.onAction(DashboardEvent.OnCloseBannerClicked("n1"))
        assertEquals(listOf("n2"), viewModel.currentState.banners.data.map { it.id })
        // The dismissed notice stays hidden on the next load.
        viewModel.loadDashboard()
        assertEquals(listOf("n2"), await { it.isBannersReady && it.banners.data.isNotEmpty() }.banners.data.map { it.id })
    }

    /** DASH-4: the category picker loads the sold-category tree and searches it; the confirmed category narrows the competitive position. */
    /** DASH-7: once on screen, the welcome dialog is marked shown for the current company (the tab reads it there). */
    @Test
    fun theWelcomeDialogIsMarkedShownForTheCompany() {
        val dialog = component.viewModels()[WelcomeDialogViewModel::class.java]!!.get() as WelcomeDialogViewModel

        dialog.markScreenReady()

        val shown = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("dashboard", 0)
            .getStringSet("is_show_welcome_dialog_key", null)
        assertEquals(setOf("501"), shown)
    }

    @Test
    fun competitiveCategoryIsPickedAndNarrowsThePosition() {
        data.categories += DashboardData.Category("1", "Home", listOf(DashboardData.Category("11", "Kitchen"), DashboardData.Category("12", "Garden")))
        data.sales += DashboardData.Sale("11", "501", 500)
        data.sales += DashboardData.Sale("11", "777", 900)
        data.sales += DashboardData.Sale("12", "501", 100)
        val picker = component.viewModels()[CompetitiveCategoriesViewModel::class.java]!!.get() as CompetitiveCategoriesViewModel

        picker.loadCategories()
        val deadline = System.currentTimeMillis() + 30_000
        while (picker.currentState.isLoading && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val tree = picker.currentState.categories
        assertEquals(listOf("Home"), tree.map { it.name })

        picker.onAction(CompetitiveCategoriesAction.SearchQueryChanged(" kitch "))
        assertEquals(listOf("Kitchen"), picker.currentState.filteredCategories.map { it.name })

        picker.onAction(CompetitiveCategoriesAction.CategorySelected(tree[0].nodes[0]))
        picker.onAction(CompetitiveCategoriesAction.Confirm)
        // The seller is second of two in Kitchen.
        val positions = runBlocking { component.dashboardRepository.getCompetitivePosition(refresh = true) }
        assertEquals(listOf("11" to "2"), positions.map { it.categoryId to it.position })
    }

    /** DASH-9: on first show the tab loads the new push categories and opens the pop-up, which lists them and saves the user's choice, then closes. */
    @Test
    fun pushPopUpListsTheNewCategoriesAndSavesTheChoice() {
        val commands = CopyOnWriteArrayList<NavigationCommand>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { router.commandFlow.collect { commands += it } }
        push.settingsOf(user.id).first { it.type == "CHAT" }.enabled = false

        viewModel.markScreenReady()
        waitFor { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == popup.PushSettingsPopUp } }
        val popUp = component.viewModels()[PushSettingsPopUpViewModel::class.java]!!.get() as PushSettingsPopUpViewModel
        popUp.markScreenReady()
        // The pop-up offers the default categories, all on.
        val rows = popUp.currentState.availableSettings
        assertEquals(listOf("Orders" to true, "Chats" to true, "Reviews" to true), rows.map { it.pushName to it.isChecked })

        rows.first { it.type == "REVIEW" }.isChecked = false
        popUp.onAction(PushSettingsPopUpAction.SaveSettings(rows))
        waitFor { commands.any { it == NavigationCommand.NavigateUp } }
        assertEquals(listOf("ORDER" to true, "CHAT" to true, "REVIEW" to false), push.settingsOf(user.id).map { it.type to it.enabled })
        // Saved, the pop-up's pending list is cleared, so it does not open again.
        assertTrue(pushCache.pendingSettings.isEmpty())
        collector.cancel()
    }

    /** The settings card's edit button opens the widget settings (not a pop back to a screen not on the stack). */
    @Test
    fun editWidgetsOpensTheSettings() {
        val commands = CopyOnWriteArrayList<NavigationCommand>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { router.commandFlow.collect { commands += it } }

        viewModel.onAction(DashboardEvent.OnWidgetsEditClicked)
        waitFor { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == app.navigation.routes.DashboardSettingsScreen } }
        collector.cancel()
    }

    /** FIN-2 from the tab: the finance widget's other button opens the current report on the web (DashboardFinanceTest: the report by period). */
    @Test
    fun financeWidgetOpensTheWebReport() {
        val commands = CopyOnWriteArrayList<NavCommand>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { externalRouter.commandFlow.collect { commands += it } }

        viewModel.onAction(DashboardEvent.FinanceReportEvent(DashboardEvent.FinanceReportEvent.Action.NEW_REPORT))
        waitFor { commands.any { it is NavCommand.LaunchUrl } }
        collector.cancel()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
