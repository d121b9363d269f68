package ru.renlero.seller.evdaLia

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.evdalia.di.EvdaLiaComponent
import app.evdalia.di.EvdaLiaDependencies
import app.money.MoneyFactory
import banners.PrimaryStatisticsBannerItem
import java.lang.reflect.Proxy
import app.di.factories.NetworkComponentFactory
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import debugdrawer.DebugDrawerHolder
import nettiming.NetworkTimeTracking
import ru.renlero.android.messenger.blocks.chatGroups.DeviceInfoRepositoryFactory
import ru.renlero.seller_app.common.data.repository.BuildInfoImpl
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.core.network.repository.ResponseHealthRepository
import text.TitledText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pagination.PaginationItem
import repository.CurrencyRepository
import retrofit2.Retrofit
import ru.renlero.seller.evdaLia.bannerCarousel.BannerContentState
import ru.renlero.seller.evdaLia.campaignsList.filter.presentation.EvdaLiaFilterViewModel
import ru.renlero.seller.evdaLia.campaignsList.filter.presentation.FilterAction
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListScreen
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewModel
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewState
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.LoadingMode
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import stubs.server.BackendStandIn
import stubs.server.DashboardData
import stubs.server.installDashboardRoutes
import stubs.server.AdvertisingData
import stubs.server.installAdvertisingRoutes
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepViewModel
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepViewState
import singletons.xx.DialogStorage
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoriesViewModel
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoriesScreen
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoryAction
import calendarpicker.CalendarPickerInMemoryStorage
import ru.renlero.seller.common.calendar.domain.InMemoryCalendarSelectionSink
import androidx.compose.ui.text.input.TextFieldValue
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewModel
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewState
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.SecondStepAction
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.model.LaunchOption
import ru.renlero.seller_app.common.dialogs.alert.SetCommonAlertDialogDataUseCase
import java.math.BigDecimal
import ru.renlero.uikit.theme.OzonTheme

/** ADV-1 and ADV-2: the campaign list (its view model from the advertising component) loads campaigns and statistics from the stand-in; the filter narrows it. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EvdaLiaJobsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val server = BackendStandIn().start()
    private val data = server.installDashboardRoutes()
    private val adv = server.installAdvertisingRoutes()

    private val component = run {
        val user = server.userByLogin("seller@example.test")!!
        val session = server.signIn(user)
        val network = networkComponent(user.companies.first().id, session.accessToken)
        val currencies = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CurrencyRepository::class.java)) { _, method, _ ->
            if (method.name == "getCurrencies") listOf(CurrencyVO("₽", "RUB", 9, 2)) else throw UnsupportedOperationException(method.name)
        } as CurrencyRepository
        EvdaLiaComponent(object : EvdaLiaDependencies {
            override fun retrofit(): Retrofit = network.retrofitClientBuilder.client(network.trackOkHttp).build()
            override fun getNetworkComponent() = network
            override fun getRetrofitBuilder(): Retrofit.Builder = network.retrofitClientBuilder
            override fun screenRouter() = ScreenRouterImpl()
            override fun externalRouter() = ExternalRouterImpl()
            override fun moneyFactory() = MoneyFactory(currencies)
            override fun getUrlUseCase() = object : url.GetUrlUseCase { override fun execute(link: url.CustomizableUrl) = "https://example.test" }
            override fun onboardingStore() = object : onboarding.OnboardingStore {
                override fun isShown(type: ru.renlero.seller.common.onboarding.OnboardingType) = false
                override fun markShown(key: String, type: ru.renlero.seller.common.onboarding.OnboardingType) = Unit
            }
            override fun commonAlertDialogListener() = SetCommonAlertDialogDataUseCase(DialogStorage())
            override fun dialogStorage() = DialogStorage()
            override fun getCalendarCommon() = InMemoryCalendarSelectionSink(CalendarPickerInMemoryStorage())
            override fun accountRepository() = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(auth.state.AccountRepository::class.java)) { _, _, _ -> null } as auth.state.AccountRepository
            override fun getContext(): android.content.Context = androidx.test.core.app.ApplicationProvider.getApplicationContext()
            override fun viewEventBus() = ru.renlero.seller_app.core.ViewEventBus()
        })
    }

    /**
     * The app's network component as the root component builds it (NetworkComponentFactory), on the stand-in
     * (`seller.api.baseUrl`), for [company] signed in with the ID cookie of [accessToken].
     */
    private fun networkComponent(company: String, accessToken: String): NetworkComponent {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        System.setProperty("seller.api.baseUrl", server.apiBaseUrl)
        fun <T> of(value: () -> T) = object : rc.a_2<T> { override fun get() = value() }
        val network = NetworkComponentFactory(
            of { BuildInfoImpl(DebugDrawerHolder().get()) }, of { context },
            of { object : NetworkTimeTracking {
                override fun trackNetworkRequest(url: String, path: String?, pageIdentifier: String?) = Unit
                override fun trackDecoding(decodeStart: Long, decodeEnd: Long, url: String) = Unit
            } },
            of { object : TitledText { override val title = company; override val message = accessToken } },
            of { ResponseHealthRepository() }, DeviceInfoRepositoryFactory(of { context }),
        ).get()
        // The session cookie goes into the client's own jar (the ID library's, over the WebView cookie store it
        // took when first used), as the ID sign-in page's answer puts it there.
        val url = server.apiBaseUrl.toHttpUrl()
        network.trackOkHttp.cookieJar.saveFromResponse(url, listOf(Cookie.parse(url, "__Secure-access-token=$accessToken; Path=/")!!))
        return network
    }

    private val viewModel = component.viewModels()[EvdaLiaListViewModel::class.java]!!.get() as EvdaLiaListViewModel

    @After
    fun stop() = server.shutdown()

    private fun await(ready: (EvdaLiaListViewState) -> Boolean): EvdaLiaListViewState {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            val state = viewModel.currentState
            if (ready(state)) return state
            Thread.sleep(20)
        }
        error("campaigns not loaded: ${viewModel.currentState}")
    }

    private fun titles(state: EvdaLiaListViewState) =
        state.paginationState.items.filterIsInstance<PaginationItem.Item<adv.campaign.AlnoNorItem>>().map { it.value.title }

    @Test
    fun campaignsAndStatisticsLoadAndTheFilterNarrowsTheList() {
        val shop = data.company(server.userByLogin("seller@example.test")!!.companies.first().id)
        shop.campaigns += DashboardData.Campaign("c1", "Winter sale", "CPC", "SERVING_STATE_RUNNING", clicks = 12, expense = 1_500_000_000)
        shop.campaigns += DashboardData.Campaign("c2", "Old boots", "CPM", "SERVING_STATE_STOPPED")

        viewModel.markScreenReady()
        val state = await { it.loadingMode == LoadingMode.None && it.paginationState.isFirstPageLoaded &&
            (it.bannerCarouselState.banners.first() as PrimaryStatisticsBannerItem).bannerState == BannerContentState.CONTENT }
        assertEquals(listOf("Winter sale", "Old boots"), titles(state))
        assertFalse(state.isEmpty)
        val statistics = (state.bannerCarouselState.banners.first() as PrimaryStatisticsBannerItem).statistics!!
        assertEquals("1", statistics.activeCampaignCount)
        assertTrue(statistics.expense, statistics.expense.startsWith("1"))
        // The list screen draws the loaded campaigns.
        compose.setContent { OzonTheme { EvdaLiaListScreen(state) {} } }
        compose.onNodeWithText("Winter sale").assertExists()

        // ADV-2: the filter dialog saves the chosen status; the list's next load asks only for it.
        val filter = component.viewModels()[EvdaLiaFilterViewModel::class.java]!!.get() as EvdaLiaFilterViewModel
        filter.onAction(FilterAction.StatusToggled(CampaignStatusVO.STOPPED))
        filter.onAction(FilterAction.ApplyClicked)
        viewModel.onAction(EvdaLiaListEvent.OnRefreshPull(showProgress = true))
        assertEquals(listOf("Old boots"), titles(await { !it.isRefreshing && titles(it) == listOf("Old boots") }))
    }

    @Test
    fun firstCreationStepLoadsFiltersCountsProductsAndKeepsAValidForm() {
        // ADV-7: the first step loads the creation filters and counts the products the filters leave.
        val shop = adv.company(server.userByLogin("seller@example.test")!!.companies.first().id)
        adv.categories += AdvertisingData.Category("100", "Electronics")
        adv.categories += AdvertisingData.Category("101", "Phones", parentId = "100")
        adv.categories += AdvertisingData.Category("200", "Home")
        shop.products += AdvertisingData.Product("p1", "b1", "Acme", "101", BigDecimal("1000"))
        shop.products += AdvertisingData.Product("p2", "b2", "Bolt", "101", BigDecimal("5000"), inOtherCampaign = true)
        shop.products += AdvertisingData.Product("p3", "b1", "Acme", "200", BigDecimal("300"))
        val step = component.viewModels()[CreateAlnoNorFirstStepViewModel::class.java]!!.get() as CreateAlnoNorFirstStepViewModel
        fun awaitStep(ready: (CreateAlnoNorFirstStepViewState) -> Boolean): CreateAlnoNorFirstStepViewState {
            val deadline = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                if (ready(step.currentState)) return step.currentState
                Thread.sleep(20)
            }
            error("first step not ready: ${step.currentState}")
        }

        step.markScreenReady()
        val filters = awaitStep { it.content != null }.content!!.dalreDexFiltersContent!!
        assertEquals(listOf("Acme", "Bolt"), filters.brands.map { it.name })
        assertEquals(listOf("Electronics", "Home"), filters.categories.map { it.name })
        assertEquals(BigDecimal("300"), filters.price.min.value)

        // The category found and confirmed in the category picker narrows the count; "not in other campaigns"
        // narrows it more.
        val categories = component.viewModels()[AlnoNorCategoriesViewModel::class.java]!!.get() as AlnoNorCategoriesViewModel
        categories.markScreenReady()
        assertEquals(listOf("Electronics"), categories.currentState.firstLevelCats.map { it.name })
        compose.setContent { OzonTheme { AlnoNorCategoriesScreen(categories.currentState) {} } }
        compose.onNodeWithText("Electronics").assertExists()
        categories.onAction(AlnoNorCategoryAction.OnSearchEntered("pho"))
        val phones = categories.currentState.searchItemsContent.single()
        categories.onAction(AlnoNorCategoryAction.OnSearchItemClicked(phones))
        assertEquals("Electronics", categories.currentState.selectedFirstLevelCat!!.name)
        categories.onAction(AlnoNorCategoryAction.ConfirmSelection)
        step.handleAction(CreateAlnoNorFirstStepAction.OnCreateClick)
        awaitStep { it.content?.productsCountAllowedValue?.countValue == 2 }
        step.handleAction(CreateAlnoNorFirstStepAction.OnNoInOtherCompaniesClick(true))
        awaitStep { it.content?.productsCountAllowedValue?.countValue == 1 }

        // A minimum price below the cheapest product is refused and nothing is saved; a valid one goes to step 2.
        step.handleAction(CreateAlnoNorFirstStepAction.ChangeAlnoNorName("Spring phones"))
        step.handleAction(CreateAlnoNorFirstStepAction.OnChangeMinPrice("100"))
        step.handleAction(CreateAlnoNorFirstStepAction.OnAddProductClick)
        assertTrue(step.currentState.validation.minPriceError != null)
        assertEquals(null, component.evdaLiaRepository.pairState.primaryData)
        awaitStep { it.content?.productsCountAllowedValue?.isLoading == false }
        step.handleAction(CreateAlnoNorFirstStepAction.OnChangeMinPrice("1 500"))
        awaitStep { it.content?.productsCountAllowedValue?.let { count -> !count.isLoading && count.countValue == 0 } == true }
        step.handleAction(CreateAlnoNorFirstStepAction.OnAddProductClick)
        val saved = component.evdaLiaRepository.pairState.primaryData!!
        assertEquals("Spring phones", saved.alnoNorNameValue)
        assertEquals("1 500", saved.priceMinValue)
        assertEquals("Phones", saved.productCategoryValue!!.name)

        // ADV-8: the second step loads the budget limits, refuses a budget under the minimum and a planned
        // launch without a date, and keeps a valid budget for step 3.
        shop.dailyBudgetMin = BigDecimal("500")
        val second = component.viewModels()[CreateAlnoNorSecondStepViewModel::class.java]!!.get() as CreateAlnoNorSecondStepViewModel
        second.markScreenReady()
        val deadline = System.currentTimeMillis() + 30_000
        while (second.currentState.screenState != CreateAlnoNorSecondStepViewState.ScreenState.CONTENT && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(BigDecimal("500"), second.currentState.dailyBudgetState.budgetVO!!.dailyMin.value)
        second.handleAction(SecondStepAction.OnAmountEntered(TextFieldValue("300")))
        second.handleAction(SecondStepAction.OnLaunchDateOptionSelected(LaunchOption.PLAN))
        second.handleAction(SecondStepAction.OnNextClicked)
        assertTrue(second.currentState.dailyBudgetState.errorText != null)
        assertTrue(second.currentState.launchDateState.errorText != null)
        assertEquals(null, component.evdaLiaRepository.pairState.secondaryData)
        second.handleAction(SecondStepAction.OnAmountEntered(TextFieldValue("1500")))
        second.handleAction(SecondStepAction.OnLaunchDateOptionSelected(LaunchOption.START_NOW))
        second.handleAction(SecondStepAction.OnNextClicked)
        assertEquals(BigDecimal("1500"), component.evdaLiaRepository.pairState.secondaryData!!.dailyBudget.parsedBudget!!.value)
    }

    /** The payment-type dialog offers pay-per-click only to companies with click campaigns (none signed in here). */
    @Test
    fun paymentTypeDialogLeavesOutClicksWithoutClickCampaigns() {
        val dialog = component.viewModels()[ru.renlero.seller.evdaLia.paymentType.presentation.PaymentTypeDialogViewModel::class.java]!!.get()
            as ru.renlero.seller.evdaLia.paymentType.presentation.PaymentTypeDialogViewModel
        val screen = ru.renlero.seller.evdaLia.core.navigation.AlnoNorPaymentTypeDialogScreen
        val args = android.os.Bundle().apply { putString(screen.selectedPaymentTypeArgument.key, "FOR_VIEWS") }
        dialog.onAction(ru.renlero.seller.evdaLia.paymentType.presentation.PaymentTypeDialogAction.ArgumentsTaken(
            ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs(screen, args)))
        dialog.markScreenReady()
        val state = dialog.stateFlow.value
        assertEquals(listOf(ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO.FOR_VIEWS), state.items)
        assertEquals(ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO.FOR_VIEWS, state.selectedItem)
    }

    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(): T = component.viewModels()[T::class.java]!!.get() as T

    private fun <T> awaitValue(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("$what not reached")
    }

    /**
     * ADV-9: the brands picker finds and keeps a brand; the third step sums up the two steps and creates the campaign
     * on the stand-in with that brand, then (ADV-3..5) the campaign's info loads, its launch date moves and it is
     * switched on.
     */
    @Test
    fun thirdStepCreatesTheCampaignAndItsInfoChangesLaunchDateAndActivation() {
        val shop = adv.company(server.userByLogin("seller@example.test")!!.companies.first().id)
        adv.categories += AdvertisingData.Category("100", "Electronics")
        shop.products += AdvertisingData.Product("p1", "b1", "Acme", "100", BigDecimal("1000"))
        shop.products += AdvertisingData.Product("p2", "b2", "Bolt", "100", BigDecimal("2000"))
        val repository = component.evdaLiaRepository
        kotlinx.coroutines.runBlocking { repository.getDalreDexFilters() }
        val brands = viewModel<ru.renlero.seller.evdaLia.brandsSelection.presentation.AlnoNorBrandsViewModel>()
        brands.markScreenReady()
        brands.handleAction(ru.renlero.seller.evdaLia.brandsSelection.presentation.BrandsSelectionAction.OnSearchChanged("BO"))
        val bolt = brands.currentState.filteredBrands.single()
        brands.handleAction(ru.renlero.seller.evdaLia.brandsSelection.presentation.BrandsSelectionAction.OnBrandClicked(bolt))
        brands.handleAction(ru.renlero.seller.evdaLia.brandsSelection.presentation.BrandsSelectionAction.ApplySelection)

        // What the first two steps leave for the third.
        val rub = CurrencyVO("₽", "RUB", 9, 2)
        val category = app.campaigns.AlnoNorCategoryItem("100", "Electronics", emptyList(), null, null, false, "Electronics")
        repository.alnoNorCategoriesInMemoryStorage.value = category
        repository.pairState.primaryData = alnonor.creation.state.CreateCampaignFirstStepData(
            null, "Spring", ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO.FOR_VIEWS,
            "", "", false, true, category, app.campaigns.brands.BrandsSource(repository, evdalia.brand.BrandItemMapper).loadBrands(), 1,
        )
        val limits = dalreDex.AlnoNorBudgetVO(rub, ru.renlero.seller_app.currency.api.domain.model.MoneyVO(BigDecimal("100"), rub),
            ru.renlero.seller_app.currency.api.domain.model.MoneyVO(BigDecimal("100000"), rub))
        repository.pairState.secondaryData = dalreDex.CreateCampaignSecondStepData(
            dalreDex.DailyBudgetVO(budgetVO = limits, amountText = TextFieldValue("1 500")), dalreDex.LaunchDateVO(),
        )

        val third = viewModel<ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.CreateAlnoNorThirdStepViewModel>()
        third.markScreenReady()
        val summary = third.currentState.thirdStepDataVO!!
        assertEquals(listOf("Bolt"), summary.brands)
        assertEquals("Electronics", summary.categoryName)
        third.handleAction(ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation.ThirdStepAction.CreateCampaignAction)
        val created = awaitValue("campaign created") { shop.campaigns.singleOrNull() }
        assertEquals(listOf("b2"), created.brandIds)
        assertEquals(0, created.dailyBudget.compareTo(BigDecimal("1500")))
        awaitValue("creation state cleared") { if (repository.pairState.primaryData == null) true else null }

        // ADV-3: the new campaign's info loads from the stand-in.
        val infoScreen = ru.renlero.seller.evdaLia.core.navigation.AlnoNorInfoScreen
        val info = viewModel<ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoViewModel>()
        info.onAction(ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoEvent.OnArgumentsTaken(
            ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs(infoScreen, android.os.Bundle().apply {
                putString(infoScreen.idArgument.key, created.id)
                putString(infoScreen.nameArgument.key, created.title)
                putBoolean(infoScreen.afterCreationArgument.key, true)
            })))
        info.markScreenReady()
        val loaded = awaitValue("info loaded") { info.currentState.info }
        assertEquals(listOf("Bolt"), loaded.brands)
        assertTrue(loaded.isActive)

        // ADV-5: a new launch date is sent and the reloaded info shows it.
        val date = java.time.LocalDate.now().plusDays(10)
        info.onAction(ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoEvent.OnNewLaunchDateSelected(date))
        awaitValue("launch date changed") { info.currentState.info?.launchDate?.takeIf { it == date } }
        assertEquals(date.toString(), created.fromDate)

        // ADV-4: a campaign found off is switched on at once (switching off asks first).
        created.isActive = false
        info.onAction(ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoEvent.ReloadClickedEvent)
        awaitValue("campaign shown off") { info.currentState.info?.isActive?.takeIf { !it } }
        info.onAction(ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoEvent.RetryClickedEvent)
        awaitValue("campaign switched on") { info.currentState.info?.isActive?.takeIf { it } }
        assertTrue(created.isActive)
    }

    /** ADV-6: the budget editor opens on the campaign's info, refuses a budget over the limit and saves a valid one to the stand-in. */
    @Test
    fun budgetEditorSavesTheDailyBudget() {
        val shop = adv.company(server.userByLogin("seller@example.test")!!.companies.first().id)
        val campaign = AdvertisingData.Campaign("7", "Spring", "CPM", "", emptyList(), "PRODUCT_CAMPAIGN_SKU_ADD_MODE_MANUAL",
            BigDecimal("1000"), java.time.LocalDate.now().toString())
        shop.campaigns += campaign
        val infoScreen = ru.renlero.seller.evdaLia.core.navigation.AlnoNorInfoScreen
        val info = viewModel<ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoViewModel>()
        info.onAction(ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoEvent.OnArgumentsTaken(
            ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs(infoScreen, android.os.Bundle().apply {
                putString(infoScreen.idArgument.key, campaign.id)
                putString(infoScreen.nameArgument.key, campaign.title)
                putBoolean(infoScreen.afterCreationArgument.key, false)
            })))
        info.markScreenReady()
        awaitValue("info loaded") { info.currentState.info }

        val editor = viewModel<ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetViewModel>()
        editor.markScreenReady()
        awaitValue("budget limits loaded") { editor.currentState.dailyBudget.budgetVO }
        editor.handleAction(ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetAction.OnAmountEntered(TextFieldValue("200000")))
        editor.handleAction(ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetAction.OnCloseClick)
        assertTrue(editor.currentState.dailyBudget.errorText != null)
        editor.handleAction(ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetAction.OnAmountEntered(TextFieldValue("2500")))
        editor.handleAction(ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetAction.OnCloseClick)
        awaitValue("success snackbar") { editor.currentState.snackbar }
        assertEquals(0, campaign.dailyBudget.compareTo(BigDecimal("2500")))
    }
}
