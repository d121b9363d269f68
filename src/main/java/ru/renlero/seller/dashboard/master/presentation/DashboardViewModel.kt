/*
 * Runs the seller dashboard screen. When the screen becomes ready, it reads the registration state
 * and chooses among registration onboarding, the activation placeholder, and the main onboarding
 * plus dashboard load. The dashboard load fetches chart days, banners, promo banners and widgets
 * in separate IO coroutines, and each one writes its result into the shared view state through
 * setViewState. User actions come in through handleAction; most of them store dialog data and then
 * navigate through screenRouter, while router results and event-bus signals start partial reloads.
 * Chart days are cached in chartDataHolder and rebuilt into bars from chartScale and the chosen
 * unit, and each load has its own exception handler that logs the error and sets the error or
 * ready flags.
 */
package ru.renlero.seller.dashboard.master.presentation

import accountscreens.AccountActivationScreen
import analytics.Analytics
import app.util.ViewUtils
import androidx.lifecycle.viewModelScope
import analytics.ButtonElement
import chartcache.ChartDaysHolder
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import screens.CommonInfoDialogScreen
import screens.OnboardingScreen
import commonscreens.PickRadioGroupDialogScreen
import currency.ShouldShowCurrencyContentUseCase
import app.navigation.routes.CompetitiveCategoriesScreen
import app.navigation.routes.DashboardSettingsScreen
import app.navigation.routes.FinanceReportScreen
import extensions.toImmutableListWrapper
import dialog.CommonInfoDialogData
import dialog.SetCommonInfoDialogDataUseCase
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.stream.state.MainStateUseCase
import onboarding.OnboardingStore
import ui.pickradiogroup.PickRadioGroupDialogData
import ui.pickradiogroup.SetPickRadioGroupDialogDataUseCase
import popup.PushSettingsPopUp
import app.callback.Executable
import growth.registration.InputValidator
import registration.nav.RegistrationOnboardingScreen
import ru.renlero.seller.common.onboarding.OnboardingType
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.model.ChartUnitPickItem
import ru.renlero.seller.dashboard.master.domain.usecase.BuildChartBarsUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.DashboardDataUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetWidgetsUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetBannersUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetCompetitivePositionUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetPromoBannersUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetRatingsUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.GetWarehouseDataUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.LoadNewAvailablePushSettingsUseCase
import ru.renlero.seller.dashboard.master.domain.usecase.PushSettingsUseCase
import ru.renlero.seller.dashboard.master.model.requests.ChartDaysRequest
import ru.renlero.seller.dashboard.master.model.response.ChartDayDTO
import ru.renlero.seller.dashboard.master.presentation.model.ChartUnitType
import ru.renlero.seller.dashboard.master.presentation.model.RatingItemData
import ru.renlero.seller.dashboard.master.presentation.view.BarItem
import ru.renlero.seller.dashboard.master.presentation.view.ChartView
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.android.api.totalTime.TotalTimeTracker
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem
import ru.renlero.seller_app.core.utils.formatDate
import ru.renlero.seller_app.core.utils.isTodayDate
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags
import screenbuilder.ScreenBuilder
import timescreens.TotalTimeScreen
import app.core.time.UiText
import url.GetUrlUseCase
import settings.dependencies.SettingsDependencies
import dashboard.model.CompetitivePositionItemData
import dashboard.model.DashboardWidgetItem
import dashboard.model.FboWarehouseItemData
import dashboard.model.FbsWarehouseItemData
import dashboard.model.ViewState

/**
 * Beyond the unit labels, the chart scale and the cached chart days, everything the screen renders
 * lives in DashboardViewState, which starts from its default value and is replaced only through
 * setViewState.
 */
class DashboardViewModel(
    private val loadChartDataUseCase: DashboardDataUseCase,
    private val getChartDataUseCase: BuildChartBarsUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val getWidgetsUseCase: GetWidgetsUseCase,
    private val settingsRepository: DashboardSettingsRepository,
    private val setCommonInfoDialogDataUseCase: SetCommonInfoDialogDataUseCase,
    private val setPickRadioGroupDialogDataUseCase: SetPickRadioGroupDialogDataUseCase,
    private val onboardingHelper: OnboardingStore,
    private val eventBus: ViewEventBus,
    val screenRouter: ScreenRouter,
    private val appRouter: ExternalRouter,
    private val loadNewAvailablePushSettingsUseCase: LoadNewAvailablePushSettingsUseCase,
    val needToShowPushPopUpUseCase: PushSettingsUseCase,
    private val resetPushSettingsPopUpUseCase: Executable,
    private val getPromoBannersUseCase: GetPromoBannersUseCase,
    private val shouldShowCurrencyContentUseCase: ShouldShowCurrencyContentUseCase,
    private val isRegistrationCompletedUseCase: InputValidator,
    val getRegistrationOnboardingStateUseCase: MainStateUseCase,
    private val getCompetitivePositionUseCase: GetCompetitivePositionUseCase,
    private val getWarehouseDataUseCase: GetWarehouseDataUseCase,
    private val getUrlUseCase: GetUrlUseCase,
    private val getRatingsUseCase: GetRatingsUseCase,
    val isWelcomeDialogShowedUseCase: SettingsDependencies,
) : FlowViewModel<DashboardViewState, DashboardEvent>(DashboardViewState()) {
    override val screenName = SCREEN_NAME

    // Set from outside the class. They must differ from each other and be set before the unit
    // dialog opens, because onChartUnitPicked maps a picked name back to a unit only by matching
    // it against these strings, testing the money label first.
    var moneyUnitLabel: String = ""
    var itemsUnitLabel: String = ""

    // Holds the last loaded chart days. onChartUnitPicked rebuilds bars from it, and
    // reloadChartData reuses it when not forced and its last day is today. The two company signals
    // set it to null so that data from before the change is not reused.
    private val chartDataHolder = ChartDaysHolder()
    // Passed unchanged to buildBarItems on every chart build. It stays 0 until something outside
    // the class assigns it.
    var chartScale = 0f

    // Runs once when the screen is ready, in this order: set the hitch-tracking flag, start the
    // time tracker, register router callbacks, start both event-bus subscriptions, and finally
    // load the registration state with isInitialLoad set to true.
    override fun markScreenReady() {
        super.markScreenReady()
        setViewState {
            it.copy(
                isNewHitchTrackingEnabled = PlatformFeatureFlags.P2R_AWARE_HITCH_TRACKER.isEnabled()
            )
        }
        TotalTimeTracker.start(TotalTimeScreen.DASHBOARD, this)
        subscribeEvents()
        // Each bus subscription gets its own launch in viewModelScope, so both run at the same
        // time and are cancelled when the ViewModel is cleared.
        val scope = viewModelScope
        scope.launch {
            subscribeEventBusEvents1()
        }
        scope.launch {
            subscribeEventBusEvents2()
        }
        loadRegistrationState(isInitialLoad = true)
    }

    // Registers the router result and signal callbacks again each time the screen is shown.
    // markScreenReady makes the same call on first readiness.
    override fun onScreenShown() {
        subscribeEvents()
    }

    // Hides the activation placeholder first, because this path is taken only once registration no
    // longer blocks the dashboard. loadDashboard runs whichever branch is chosen.
    private fun startMainOnboarding(isInitialLoad: Boolean) {
        setViewState {
            it.copy(
                isActivateAccountDummyScreenEnabled = false
            )
        }
        val onboardingType = OnboardingType.MAIN
        // If the store reports the MAIN onboarding as shown, the push pop-up state is reset and
        // the onboarding screen opens with the type name as its argument. Otherwise the new push
        // settings are loaded instead.
        if (onboardingHelper.isShown(onboardingType)) {
            resetPushSettingsPopUpUseCase.execute()
            val builder = ScreenBuilder(OnboardingScreen)
            builder.putArgument(OnboardingScreen.typeNameArgument, onboardingType.name)
            builder.build()
            screenRouter.navigateTo(builder)
        } else {
            loadNewAvailablePushSettings(isInitialLoad)
        }
        loadDashboard()
    }

    // With the REGISTRATION_2 flag on and the state at LEARNING_WIDGET, only the learning widget
    // is flagged and the chart is not loaded. In every other case the chart is force-reloaded.
    // Banners, promo banners (behind their own flag) and a forced widget load run regardless.
    fun loadDashboard() {
        if (ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2)) {
            if (getRegistrationOnboardingStateUseCase.execute() == MainStateVO.LEARNING_WIDGET) {
                setViewState { it.withLearningWidget(true) }
            } else {
                setViewState { it.withLearningWidget(false) }
                reloadChartData()
            }
        } else {
            reloadChartData()
        }

        // A banner failure goes to DashboardRefreshErrorHandler, and markBannersReady runs only on
        // success.
        launchIoCoroutine(DashboardRefreshErrorHandler(SCREEN_NAME, this)) {
            val banners = getBannersUseCase.execute()
            setViewState {
                it.copy(
                    banners = banners.toImmutableListWrapper()
                ).markBannersReady()
            }
        }

        if (GrowthFeatureFlags.BANNERS_CAROUSEL.isEnabled()) {
            loadPromoBanners()
        }
        loadWidgets(isForceUpdate = true, isCompetitiveCategoryUpdated = false)
    }

    // The push pop-up opens only on the initial load, and only when the settings list is non-empty
    // after the use case has loaded it. Reloads started by company signals pass false, so the
    // pop-up is not shown again.
    private fun loadNewAvailablePushSettings(isInitialLoad: Boolean) {
        launchIoCoroutine(LoggingExceptionHandler(SCREEN_NAME)) {
            loadNewAvailablePushSettingsUseCase.execute()
            if (isInitialLoad && needToShowPushPopUpUseCase.newPushSettings.value.isNotEmpty()) {
                screenRouter.navigateTo(PushSettingsPopUp.createPopUp())
            }
        }
    }

    // The loading state is set before the coroutine starts so that the carousel shows progress at
    // once. On failure PromoBannersErrorHandler replaces it with an error state and still marks
    // the banners ready.
    private fun loadPromoBanners() {
        val errorHandler = PromoBannersErrorHandler(SCREEN_NAME)
        setViewState {
            it.copy(
                promoBannersState = ViewState.LoadingState()
            )
        }
        launchIoCoroutine(errorHandler) {
            val promoBanners = getPromoBannersUseCase.execute()
            setViewState {
                it.copy(
                    promoBannersState = ViewState.ContentState(promoBanners)
                ).withPromoBannersReady()
            }
        }
    }

    // Clears the list and the ready flag first. Each item the flow emits is then merged in by
    // WidgetCollector, so the widgets appear one by one.
    private fun loadWidgets(isForceUpdate: Boolean, isCompetitiveCategoryUpdated: Boolean) {
        val errorHandler = WidgetErrorHandler(SCREEN_NAME)
        setViewState {
            it.copy(
                widgets = emptyList<DashboardWidgetItem>().toImmutableListWrapper(),
                isWidgetsReady = false
            )
        }
        launchIoCoroutine(errorHandler) {
            // collect suspends until the flow completes, so the ready flag is set only after the
            // last widget. If the flow fails, WidgetErrorHandler sets the flag instead, and the
            // items already emitted stay in place.
            getWidgetsUseCase.execute(isForceUpdate, isCompetitiveCategoryUpdated).collect(WidgetCollector())
            setViewState { it.withWidgetsReady() }
        }
    }

    // Retry and refresh both run the whole loadDashboard sequence again, including a forced chart
    // and widget reload. Every other event goes to handleOtherAction.
    override fun handleAction(action: DashboardEvent) {
        when (action) {
            is DashboardEvent.OnRetryClicked, DashboardEvent.OnRefreshRequested -> loadDashboard()
            else -> handleOtherAction(action)
        }
    }

    private inline fun handleOtherAction(action: DashboardEvent) {
        // Inside this block navigateTo resolves to screenRouter.navigateTo, while external links
        // go through appRouter.
        with(screenRouter) {
            when (action) {
                is DashboardEvent.OnSettingsOpened -> {
                    AppUtils.logButtonClick(Analytics, "main_screen_settings")
                    val builder = ScreenBuilder(DashboardSettingsScreen)
                    builder.build()
                    navigateTo(builder)
                }

                is DashboardEvent.OnChartBarSelected -> {
                    val selectedBarItem = action.selectedBarItem

                    val chartState = viewState.chart

                    // Bar selection is ignored unless the chart has content. Every bar is rebuilt
                    // so that only the one equal to the tapped bar is SELECTED, and the header
                    // becomes its date in the "d MMMM" pattern.
                    if (chartState is ChartView.ViewState.Content) {
                        val updatedBars = chartState.barItems.map { item ->
                            item.withMode(if (item == selectedBarItem) BarItem.Mode.SELECTED else BarItem.Mode.NORMAL)
                        }

                        val updatedHeader = selectedBarItem.date.formatDate("d MMMM")

                        setViewState {
                            it.copy(
                                chart = chartState.copy(
                                    datesRange = updatedHeader,
                                    barItems = updatedBars,
                                    selectedBar = selectedBarItem
                                )
                            )
                        }
                    }
                }

                is DashboardEvent.OnChartHintClicked -> {
                    // The dialog data is stored before navigating because the dialog screen is
                    // opened without arguments.
                    setCommonInfoDialogDataUseCase(
                        CommonInfoDialogData(
                            screenName = "dashboards_chart_info_dialog",
                            title = UiText.PlainText(action.title),
                            description = UiText.PlainText(action.info)
                        )
                    )
                    navigateTo(CommonInfoDialogScreen.show())
                }

                is DashboardEvent.OnChartUnitClicked -> {
                    // Each option is checked only when it matches the chart's current unit type,
                    // so exactly one of the two options starts checked.
                    val unitItems = CoreHelpers.toList(
                        arrayOf(
                            ChartUnitPickItem(moneyUnitLabel, viewState.chart.unitType == ChartUnitType.MONEY),
                            ChartUnitPickItem(itemsUnitLabel, viewState.chart.unitType == ChartUnitType.ITEMS)
                        )
                    )
                    // The third argument is the result key "chart_units_pick", which is the key
                    // subscribeEvents listens on, so the user's choice comes back to
                    // onChartUnitPicked.
                    val dialogData = PickRadioGroupDialogData(
                        "dashboard_chart_units_pick",
                        R.string.dashboard_chart_unit_select_title,
                        "chart_units_pick",
                        unitItems,
                        emptyList(),
                        false
                    )
                    setPickRadioGroupDialogDataUseCase.setPickRadioGroupDialogData(dialogData)
                    navigateTo(PickRadioGroupDialogScreen.show())
                }

                is DashboardEvent.OnRatingInfoClick -> {
                    AppUtils.logButtonClick(Analytics, "info_rating_hint")
                    val ratingInfo = action.rating
                    setCommonInfoDialogDataUseCase(
                        CommonInfoDialogData(
                            screenName = "rating_info_dialog",
                            title = UiText.PlainText(ratingInfo.hintTitle),
                            description = UiText.PlainText(ratingInfo.hintDescription),
                            url = ratingInfo.hintUrl
                        )
                    )
                    navigateTo(CommonInfoDialogScreen.show())
                }

                is DashboardEvent.OnWidgetRefreshClick -> {
                    // Widget type ordinals: 1 - competitive position, 2 - ratings, 3 and 4 - warehouses
                    when (action.widget.ordinal) {
                        // Ordinals outside the four listed do nothing. Both warehouse ordinals
                        // call the same reload, which refreshes the FBO and FBS widgets together.
                        2 -> reloadRatings()
                        1 -> reloadCompetitivePosition()
                        4 -> reloadWarehouse()
                        3 -> reloadWarehouse()
                    }
                }

                is DashboardEvent.OnWidgetsEditClicked -> {
                    navigateTo(ScreenBuilder(DashboardSettingsScreen))
                }

                is DashboardEvent.OnFinanceReportInfoClicked -> {
                    // The info URL is resolved through getUrlUseCase at tap time and shown as the
                    // dialog's link.
                    val url = getUrlUseCase.execute(AppUrls.FINANCE_REPORT_INFO_URL)
                    setCommonInfoDialogDataUseCase(
                        CommonInfoDialogData(
                            screenName = "dashboards_finance_report_info_dialog",
                            title = UiText.PlainText(action.title),
                            description = UiText.PlainText(action.info),
                            url = url
                        )
                    )
                    navigateTo(CommonInfoDialogScreen.show())
                }

                // The finance widget's buttons: the report by period, or the current report on the web.
                is DashboardEvent.FinanceReportEvent -> when (action.action) {
                    DashboardEvent.FinanceReportEvent.Action.OPEN_REPORT_HISTORY -> navigateTo(ScreenBuilder(FinanceReportScreen))
                    DashboardEvent.FinanceReportEvent.Action.NEW_REPORT ->
                        appRouter.openUrl(getUrlUseCase.execute(AppUrls.ADV_SELLER_FINANCES_REPORT_WEB))
                }

                is DashboardEvent.OnCompetitivePositionCategoryClicked -> {
                    AppUtils.logButtonClick(Analytics, "competitive_category")
                    val builder = ScreenBuilder(CompetitiveCategoriesScreen)
                    builder.build()
                    navigateTo(builder)
                }

                is DashboardEvent.OnCompetitivePositionInfoClicked -> {
                    AppUtils.logButtonClick(Analytics, "competitive_info")
                    setCommonInfoDialogDataUseCase(
                        CommonInfoDialogData(
                            screenName = "competitive_position_info_dialog",
                            title = UiText.PlainText(action.title),
                            description = UiText.PlainText(action.info)
                        )
                    )
                    navigateTo(CommonInfoDialogScreen.show())
                }

                is DashboardEvent.OnCloseBannerClicked -> {
                    val bannerId = action.bannerId
                    // The banner is removed from the screen first. Its id is then added to the
                    // persisted "dismissed_banners" set.
                    val remainingBanners = viewState.banners.data.filter { it.id != bannerId }
                    setViewState {
                        it.copy(
                            banners = remainingBanners.toImmutableListWrapper()
                        )
                    }
                    val storage = settingsRepository.storage
                    // Adding with + builds a new set instead of changing the one the preferences
                    // returned, which SharedPreferences requires. A duplicate id leaves the set
                    // unchanged.
                    val dismissedBanners = storage.getStringSet("dismissed_banners") + bannerId
                    val editor = storage.preferences.edit()
                    editor.putStringSet("dismissed_banners", dismissedBanners)
                    // apply() writes the change asynchronously and does not report whether the
                    // write succeeded.
                    editor.apply()
                }

                is DashboardEvent.OnBannerClicked -> {
                    val banner = action.item
                    val bannerId = banner.id
                    // Logs the tap with the banner id as the object_id parameter before opening
                    // the banner's link.
                    Analytics.instance.logEvent(
                        AnalyticsEvent.UiEvent(
                            ButtonElement(
                                String.format("banner", bannerId),
                                mapOf(Pair("object_id", bannerId))
                            ),
                            null
                        )
                    )
                    val link = banner.url
                    // A banner with an empty URL only logs the tap and opens nothing.
                    if (link.isNotEmpty()) {
                        appRouter.openUrl(link)
                    }
                }

                is DashboardEvent.OnPromoBannersRetryClicked, DashboardEvent.OnLearningWidgetRetry -> loadPromoBanners()

                // The activation prompt's button (the screen shown while the registration is not finished).
                DashboardEvent.OnFinishRegistrationClicked, DashboardEvent.OnNotificationDismissed -> {
                    AppUtils.logButtonClick(Analytics, "registration_finish_registration")
                    appRouter.openLink(AppUrls.SIGN_IN_URL)
                }

                is DashboardEvent.OnAccountStatusClicked -> {
                    navigateTo(ScreenBuilder(AccountActivationScreen))
                }

                is DashboardEvent.OnBannersCarouselChangePage -> {
                    // The page index is used directly as a list index, and only when the promo
                    // state holds a non-empty list. In loading or error states the event is
                    // dropped.
                    val promoBannersState = viewState.promoBannersState
                    val promoBanners = if (promoBannersState is ViewState.ContentState) promoBannersState.value else null
                    if (!promoBanners.isNullOrEmpty()) {
                        setViewState {
                            it.copy(
                                currentBannerPageItem = promoBanners[action.page]
                            )
                        }
                    }
                }

                is DashboardEvent.OnBannerShown -> {
                    val bannerId = action.banner.id
                    // A view event named "banner_" followed by the id is logged, with the same id
                    // in the banner parameters.
                    Analytics.instance.logEvent(AnalyticsEvent.WidgetViewEvent("banner_$bannerId", CustomParams.BannerParams(bannerId)))
                }

                is DashboardEvent.OnLinkClicked -> {
                    appRouter.openUrl(action.url)
                }

                is DashboardEvent.OnLearningWidgetBannerClicked -> appRouter.openLink(action.link)

                else -> Unit
            }
        }
    }

    // Shows the rating widget in its loading state, then replaces it with the loaded ratings.
    // Passing true to the use case makes the load forced.
    private fun reloadRatings() {
        setViewState { it.withWidget(RatingItemData().copy(isLoading = true, isError = false)) }
        launchIoCoroutine(DashboardRatingErrorHandler(SCREEN_NAME, this)) {
            val ratings = getRatingsUseCase.execute(true)
            setViewState { it.withWidget(RatingItemData(ratings.toImmutableListWrapper())) }
        }
    }

    // Follows the same loading-then-content pattern as the ratings widget, with a forced fetch,
    // and reports failures through DashboardEmptyStateErrorHandler.
    private fun reloadCompetitivePosition() {
        setViewState { it.withWidget(CompetitivePositionItemData().copy(isLoading = true, isError = false)) }
        launchIoCoroutine(DashboardEmptyStateErrorHandler(SCREEN_NAME, this)) {
            val competitivePosition = getCompetitivePositionUseCase.execute(true)
            setViewState { it.withWidget(CompetitivePositionItemData(competitivePosition)) }
        }
    }

    // Works only from the cached days. If no chart has loaded yet, or the cache was just cleared,
    // the pick has no visible effect. A name matching neither label returns at once.
    fun onChartUnitPicked(item: ChartUnitPickItem) {
        val unitType = when (item.displayName) {
            moneyUnitLabel -> ChartUnitType.MONEY
            itemsUnitLabel -> ChartUnitType.ITEMS
            else -> return
        }
        val days = chartDataHolder.days
        if (days != null) {
            applyChartData(getChartDataUseCase.buildBarItems(chartScale, days, unitType))
            setViewState { it.withChartReady() }
        }
    }

    // Only widgets enabled by "show_fbo_widget" and "show_fbs_widget" are touched, and both flags
    // default to true when unset.
    fun reloadWarehouse() {
        if (settingsRepository.storage.getBoolean("show_fbo_widget", true)) {
            setViewState { it.withWidget(FboWarehouseItemData(null, true, false)) }
        }
        if (settingsRepository.storage.getBoolean("show_fbs_widget", true)) {
            setViewState { it.withWidget(FbsWarehouseItemData().copy(isLoading = true, isError = false)) }
        }
        launchIoCoroutine(WarehouseErrorHandler(SCREEN_NAME)) {
            getWarehouseDataUseCase.execute(true).let { waterfallsData ->
                val fboItem = FboWarehouseItemData(waterfallsData.fbo)
                val fbsItem = FbsWarehouseItemData(waterfallsData.fbs, waterfallsData.fbsSummary)
                // The flags are read again after the fetch, so a widget switched off during the
                // load is not shown again.
                if (settingsRepository.storage.getBoolean("show_fbo_widget", true)) {
                    setViewState { it.withWidget(fboItem) }
                }
                if (settingsRepository.storage.getBoolean("show_fbs_widget", true)) {
                    setViewState { it.withWidget(fbsItem) }
                }
            }
        }
    }

    // Always selects the last bar, which is the most recent day. For example, with 14 bars the
    // fourteenth becomes SELECTED and its date becomes the header. An empty bar list leaves
    // nothing selected and an empty header.
    fun applyChartData(content: ChartView.ViewState.Content) {
        val bars = content.barItems
        val barToSelect = bars.lastOrNull()
        var selectedBar: BarItem? = null
        val updatedBars = bars.map { bar ->
            if (bar == barToSelect) {
                selectedBar = bar
                bar.withMode(BarItem.Mode.SELECTED)
            } else {
                bar.withMode(BarItem.Mode.NORMAL)
            }
        }
        val tabName = selectedBar?.date?.formatDate("d MMMM") ?: ""
        setViewState {
            it.copy(
                chart = content.copy(
                    datesRange = tabName,
                    barItems = updatedBars,
                    selectedBar = selectedBar
                )
            )
        }
    }

    // With REGISTRATION_2 on, ONBOARDING opens registration onboarding, ACTIVATE_ACCOUNT shows the
    // placeholder and loads push settings, and any other state starts the main onboarding and the
    // dashboard. With the flag off, the InputValidator result chooses between the placeholder and
    // the main onboarding.
    private fun loadRegistrationState(isInitialLoad: Boolean) {
        if (ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2)) {

            when (getRegistrationOnboardingStateUseCase.execute()) {
                MainStateVO.ONBOARDING -> screenRouter.navigateTo(ScreenBuilder(RegistrationOnboardingScreen))
                MainStateVO.ACTIVATE_ACCOUNT -> {
                    setViewState { it.copy(isActivateAccountDummyScreenEnabled = true) }
                    loadNewAvailablePushSettings(isInitialLoad = isInitialLoad)
                }

                else -> startMainOnboarding(isInitialLoad = isInitialLoad)
            }
        } else {
            if (!isRegistrationCompletedUseCase.isValid(null)) {
                setViewState { it.copy(isActivateAccountDummyScreenEnabled = true) }
                loadNewAvailablePushSettings(isInitialLoad = isInitialLoad)
            } else {
                startMainOnboarding(isInitialLoad = isInitialLoad)
            }
        }
    }

    // The result is cast to LabeledItem and only its label is kept. The rebuilt item's selected
    // flag is false because onChartUnitPicked matches on the name alone. Widget moves reload the
    // widgets without forcing, and a changed competitive category also sets the category-updated
    // flag.
    fun subscribeEvents() {
        screenRouter.run {
            onResult<Any>("chart_units_pick") { data ->
                val pickedLabel = (data as LabeledItem).label
                onChartUnitPicked(ChartUnitPickItem(pickedLabel, false))
            }
            onSignal("widgets_was_moved_key") {
                loadWidgets(isForceUpdate = false, isCompetitiveCategoryUpdated = false)
            }
            onSignal("push_pop_up_declined") {
                resetPushSettingsPopUpUseCase.execute()
            }
            onSignal("competitive_category_selected") {
                loadWidgets(isForceUpdate = false, isCompetitiveCategoryUpdated = true)
            }
        }
    }

    // When the company changes, the cached days are cleared and the registration decision runs
    // again. isInitialLoad is false, so the push pop-up does not open.
    private suspend fun subscribeEventBusEvents1() {
        eventBus.subscribeSignal("company_update") {
            chartDataHolder.days = null
            loadRegistrationState(isInitialLoad = false)
        }
    }

    // Handles a registration state change the same way as a company update, so the screen can move
    // between the placeholder, onboarding and the dashboard.
    private suspend fun subscribeEventBusEvents2() {
        eventBus.subscribeSignal("company_registration_state_change") {
            chartDataHolder.days = null
            loadRegistrationState(isInitialLoad = false)
        }
    }

    // The unit is MONEY when the currency use case says currency content should be shown, and
    // ITEMS otherwise. The chart enters its loading state before the fetch starts.
    private fun reloadChartData(isForceUpdate: Boolean = true) {
        val unitType = if (shouldShowCurrencyContentUseCase(null)) {
            ChartUnitType.MONEY
        } else {
            ChartUnitType.ITEMS
        }
        val errorHandler = DashboardWidgetErrorHandler(SCREEN_NAME, this)
        setViewState { it.copy(chart = ChartView.ViewState.Loading) }
        launchIoCoroutine(errorHandler) {
            // The cache is reused only when the update is not forced and its last day is today. A
            // missing or empty cache counts as stale because of the false fallback.
            val isCacheActual = !isForceUpdate && (chartDataHolder.days
                ?.lastOrNull()
                ?.date
                ?.isTodayDate() ?: false)
            val days: List<ChartDayDTO>? = if (isCacheActual) {
                chartDataHolder.days
            } else {
                // The chart covers the last 14 days including today
                val dateTo = LocalDate.now()
                val dateFrom = LocalDate.now().minusDays(13L)
                loadChartDataUseCase.repository.api.getChartDays(ChartDaysRequest(dateFrom, dateTo))
            }
            // A null result turns the chart into its error state. The ready flag is set after
            // either branch.
            if (days == null) {
                setViewState { it.copy(chart = ChartView.ViewState.Error) }
            } else {
                // The days are cached before the bars are built, so a later unit pick can rebuild
                // from them.
                chartDataHolder.days = days
                applyChartData(getChartDataUseCase.buildBarItems(chartScale, days, unitType))
            }
            setViewState { it.withChartReady() }
        }
    }

    // Only logs. It is used for the push settings load, so a failure there leaves the view state
    // as it was.
    private inner class LoggingExceptionHandler(
        private val tag: String
    ) : CoroutineExceptionHandler {
        /**
         * Using the CoroutineExceptionHandler key makes the coroutine context treat this object as
         * its exception handler.
         */
        override val key = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(tag, exception)
        }
    }

    // Logs the failure, puts the promo carousel into an error state with the widget loading-error
    // text, and marks the promo banners ready so they stop showing progress.
    private inner class PromoBannersErrorHandler(
        private val tag: String
    ) : CoroutineExceptionHandler {
        override val key = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(tag, exception)
            setViewState {
                it.copy(
                    promoBannersState = ViewState.Error(
                        UiText.ResourceText(R.string.dashboard_widget_loading_error)
                    )
                ).withPromoBannersReady()
            }
        }
    }

    // Puts each enabled warehouse widget into its error state, using the same show flags as
    // reloadWarehouse, so disabled widgets stay hidden.
    private inner class WarehouseErrorHandler(
        private val tag: String
    ) : CoroutineExceptionHandler {
        override val key = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(tag, exception)
            if (settingsRepository.storage.getBoolean("show_fbo_widget", true)) {
                setViewState {
                    it.withWidget(
                        FboWarehouseItemData(null, false, true)
                    )
                }
            }
            if (settingsRepository.storage.getBoolean("show_fbs_widget", true)) {
                setViewState { it.withWidget(FbsWarehouseItemData().copy(isLoading = false, isError = true)) }
            }
        }
    }

    // Marks the widgets ready even after a failure, so the screen is not left waiting. Widgets
    // emitted before the failure remain.
    private inner class WidgetErrorHandler(
        private val tag: String
    ) : CoroutineExceptionHandler {
        override val key = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(tag, exception)
            setViewState { it.withWidgetsReady() }
        }
    }

    // Merges each emitted widget into the view state as it arrives, in the order the flow emits
    // them.
    private inner class WidgetCollector : FlowCollector<DashboardWidgetItem> {
        override suspend fun emit(value: DashboardWidgetItem) {
            setViewState { it.withWidget(value) }
        }
    }

    // SCREEN_NAME is used as the screen name and as the log tag for every error handler.
    companion object {
        internal const val SCREEN_NAME = "main_screen"
    }
}
