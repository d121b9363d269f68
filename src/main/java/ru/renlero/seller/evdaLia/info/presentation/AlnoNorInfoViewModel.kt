/*
 * Drives a screen that shows one advertising campaign's details and lets the user toggle its
 * activation, change its launch date, edit its daily budget, view brands and copy its id. UI
 * events arrive through handleAction, which either navigates to a dialog or starts a change.
 * Dialog results return through router callbacks registered in onScreenShown. Every change goes
 * through updateCampaignPropertyAndLoadInfo, which sends the request, reloads the campaign and
 * then applies a success or error snackbar to the view state. The arguments must be supplied by
 * OnArgumentsTaken before anything reads campaignId.
 */
package ru.renlero.seller.evdaLia.info.presentation

import analytics.Analytics
import appactions.AppActionRepository
import calendar.CalendarOptions
import calendar.SelectionMode
import app.money2.MoneyFactory
import screens.ScreenBuilder
import screens.CalendarPickerDialogScreen
import screens.CommonAlertScreen
import io.sentry.ViewTextHelpers
import java.math.BigDecimal
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import ru.renlero.seller.evdaLia.core.navigation.AlnoNorInfoScreen
import ru.renlero.seller.evdaLia.core.navigation.BrandsDialogScreen
import ru.renlero.seller.evdaLia.core.navigation.EditDailyBudgetScreen
import ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryCarrier
import ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryHolder
import ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryProvider
import ru.renlero.seller.evdaLia.info.domain.usecase.GetAlnoNorInfoUseCase
import ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoViewState.ScreenState
import ru.renlero.seller.evdaLia.info.presentation.effects.CampaignInfoSnackbarFactory
import ru.renlero.seller.common.calendar.domain.CalendarSelectionSink
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.formatDate
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import analytics2.AnalyticsApi
import app.core.time.UiText

/**
 * Holds the view state (screen state, loaded info, name, snackbar) and the one pending
 * retryCallback that ties a failed reload after a change to the next pull-to-refresh.
 */
class AlnoNorInfoViewModel(
    private val screenRouter: ScreenRouter,
    private val getAlnoNorInfoUseCase: GetAlnoNorInfoUseCase,
    private val updateCompanyLaunchDateUseCase: EvdaLiaRepositoryProvider,
    private val configureCalendarUseCase: CalendarSelectionSink,
    private val setCommonAlertDialogDataUseCase: CommonAlertDialogListener,
    private val changeAlnoNorActivationUseCase: EvdaLiaRepositoryHolder,
    private val snackbarFactory: CampaignInfoSnackbarFactory,
    private val setCachedAlnoNorInfoUseCase: EvdaLiaRepositoryCarrier,
    private val saveBrandsUseCase: evdalia.usecase2.EvdaLiaRepositoryHolder,
    private val appActionRepository: AppActionRepository,
    private val currencyHelper: MoneyFactory,
) : FlowViewModel<AlnoNorInfoViewState, AlnoNorInfoEvent>(AlnoNorInfoViewState()) {

    override val screenName: String = "adv_campaign_info"

    // Re-applies the last successful property update once the info is loaded again by a refresh.
    var retryCallback: (() -> Unit)? = null

    /**
     * Set only by the OnArgumentsTaken event. Every later read of the screen arguments, including
     * campaignId, depends on that event arriving first.
     */
    private var arguments: ScreenArgs<AlnoNorInfoScreen> by LateInitProperty("Аргументы не переданы")

    private val campaignId: String get() = arguments.getRequiredArg(AlnoNorInfoScreen.idArgument)

    /**
     * The name shows from the arguments immediately, before the campaign info arrives from the use
     * case.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        setViewState(viewState.copy(name = arguments.getRequiredArg(AlnoNorInfoScreen.nameArgument)))
        loadCampaignInfo(afterCreation = arguments.getRequiredArg(AlnoNorInfoScreen.afterCreationArgument))
    }

    override fun onScreenShown() {
        screenRouter.onResult("calendar_picker_single_selection_result") { date: LocalDate ->
            handleAction(AlnoNorInfoEvent.OnNewLaunchDateSelected(date))
        }
        // This key must match acceptKey in the confirmation dialog built for RetryClickedEvent, so
        // accepting that dialog deactivates the campaign.
        screenRouter.onSignal("ADV_CAMPAIGN_INFO_OFF_ACCEPT_KEY") { changeActivationAndUpdateInfo(isActive = false) }
        // The result is ignored unless a budget with a currency code is already loaded, because
        // the new amount takes its currency from the current budget.
        screenRouter.onResult("adv_campaign_set_budget_key") { amount: Double ->
            viewState.info?.cpmDailyBudget?.currency?.code?.let { currencyCode ->
                val amountDecimal = BigDecimal(amount.toString())
                // The Double goes through toString so the BigDecimal keeps the decimal digits as
                // shown. For example, 0.1 becomes exactly 0.1 rather than the long binary
                // expansion the Double constructor would give.
                val budget = currencyHelper.fromBigDecimal(amountDecimal, currencyCode)
                setViewState(viewState.copy(info = viewState.info?.copy(cpmDailyBudget = budget)))
                // The locally edited info is written to the in-memory storage before the reload,
                // so the edited state is available even while the fresh copy is loading.
                viewState.info?.let { setCachedAlnoNorInfoUseCase.repository.alnoNorInMemoryStorage.value = it }
                loadCampaignInfo()
            }
        }
    }

    override fun logScreen() {
        AnalyticsApi.DEFAULT.logEvent(
            screenName = "adv_campaign_info",
            payload = mapOf("advertisementCampaignId" to campaignId),
        )
    }

    override fun handleAction(action: AlnoNorInfoEvent) {
        when (action) {
            is AlnoNorInfoEvent.OnArgumentsTaken -> {
                arguments = action.arguments
            }

            AlnoNorInfoEvent.BackClickedEvent -> {
                screenRouter.close()
            }

            // Acts as the activation toggle. An active campaign first asks for confirmation, while
            // an inactive one is switched on directly. Nothing happens before info has loaded.
            AlnoNorInfoEvent.RetryClickedEvent -> {
                viewState.info?.let { info ->
                    if (info.isActive) {
                        setCommonAlertDialogDataUseCase.onResult(
                            CommonAlertDialogData(
                                analyticsScreenName = "adv_campaign_info_off_dialog",
                                text = UiText.ResourceText(R.string.adv_campaigns_company_disable_dialog_subtitle),
                                title = UiText.ResourceText(R.string.adv_campaigns_company_disable_dialog_title),
                                secondaryButtonText = UiText.ResourceText(R.string.adv_campaigns_company_disable_dialog_cancel),
                                primaryButtonText = UiText.ResourceText(R.string.adv_campaigns_company_disable_dialog_continue),
                                primaryButtonEventKey = "ADV_CAMPAIGN_INFO_OFF_ACCEPT_KEY",
                                analyticsParams = mapOf("advertisementCampaignId" to campaignId),
                            ),
                        )
                        screenRouter.navigateTo(CommonAlertScreen.show())
                    } else {
                        changeActivationAndUpdateInfo(isActive = true)
                    }
                }
            }

            is AlnoNorInfoEvent.OnNewLaunchDateSelected -> {
                updateLaunchDateAndCampaignInfo(date = action.date)
            }

            AlnoNorInfoEvent.SaveClickedEvent -> {
                // An empty or missing brand list opens nothing. Otherwise the list is put into the
                // shared brands cache before the brands dialog is opened.
                viewState.info?.brands?.takeIf { it.isNotEmpty() }?.let { brands ->
                    saveBrandsUseCase.repository.brandsCache.brands = brands
                    val brandsScreen = ScreenBuilder(BrandsDialogScreen)
                    brandsScreen.put(BrandsDialogScreen.analyticsScreenNameArgument, "adv_campaign_info_brands")
                    brandsScreen.validate()
                    screenRouter.navigateTo(brandsScreen)
                }
            }

            AlnoNorInfoEvent.EditClickedEvent -> {
                viewState.info?.id?.let { id ->
                    if (appActionRepository.copyToClipboard(id)) {
                        setViewState(viewState.withSnackbar(snackbarFactory.createCampaignIdCopiedSnackbar()))
                    }
                }
            }

            // Opens the launch-date calendar instead of dismissing a snackbar. The picked date
            // comes back through the single-selection result registered in onScreenShown.
            AlnoNorInfoEvent.DismissSnackbarEvent -> {
                ViewTextHelpers.logItemButtonClick(Analytics, "adv_campaign_info_from_date", campaignId)
                val nowDate = LocalDate.now()
                val latestDate = nowDate.plusYears(2L)
                // Both checks are strict and a null launchDate gives false. A date from yesterday,
                // one three years ahead or none at all preselects today instead.
                val isAfterNow = viewState.info?.launchDate?.isAfter(nowDate) ?: false
                val isBeforeLatest = viewState.info?.launchDate?.isBefore(latestDate) ?: false
                // The current launch date is preselected only when it lies inside the allowed range.
                val selectedDate = if (isBeforeLatest && isAfterNow) viewState.info?.launchDate else nowDate
                // Matches latestDate, so the selectable range runs from today to two years ahead.
                val maxDate = nowDate.plusYears(2L)
                configureCalendarUseCase.saveSelection(
                    CalendarOptions(
                        "adv_edit_from_date",
                        nowDate,
                        maxDate,
                        SelectionMode.Single(selectedDate),
                        true,
                        mapOf("advertisementCampaignId" to campaignId),
                    ),
                )
                screenRouter.navigateTo(CalendarPickerDialogScreen.show())
            }

            AlnoNorInfoEvent.ReloadClickedEvent -> {
                onRefreshClicked()
            }

            // Opens the daily budget editor only when info is loaded. Its result is handled by the
            // budget key callback registered in onScreenShown.
            AlnoNorInfoEvent.SkuAddModeClickedEvent -> {
                ViewTextHelpers.logItemButtonClick(Analytics, "adv_campaign_info_daily_budget", campaignId)
                if (viewState.info != null) {
                    val budgetScreen = ScreenBuilder(EditDailyBudgetScreen)
                    budgetScreen.validate()
                    screenRouter.navigateTo(budgetScreen)
                }
            }

            // Clears the current snackbar and leaves the rest of the state unchanged.
            AlnoNorInfoEvent.CloseClickedEvent -> {
                setViewState(viewState.copy(snackbar = null))
            }
        }
    }

    /**
     * Network failures get the no-connection screen and any other throwable gets the general error
     * screen. The loaded info stays in the state.
     */
    fun onLoadError(throwable: Throwable) {
        val state = viewState
        setViewState(
            if (throwable is NetworkException) {
                state.withScreenState(ScreenState.ERROR_NO_CONNECTION)
            } else {
                state.withScreenState(ScreenState.GENERAL_ERROR)
            },
        )
    }

    /**
     * afterCreation adds the creation snackbar once the info has loaded. isPullToRefresh replays
     * and then clears retryCallback. Both happen only after a successful load, because a throwing
     * execute skips them.
     */
    private fun loadCampaignInfo(afterCreation: Boolean = false, isPullToRefresh: Boolean = false) {
        launchIoCoroutine(ViewModelExceptionHandler(screenName, this)) {
            setViewState(viewState.withScreenState(ScreenState.LOADING_SHIMMER))
            val info = getAlnoNorInfoUseCase.execute(campaignId)
            setViewState(viewState.copy(screenState = ScreenState.CONTENT, info = info))
            if (afterCreation) {
                // The snackbar variant depends on whether the freshly loaded campaign is active.
                setViewState(viewState.withSnackbar(snackbarFactory.createCampaignCreatedSnackbar(info.isActive)))
            }
            if (isPullToRefresh) {
                retryCallback?.invoke()
                retryCallback = null
            }
        }
    }

    /**
     * Runs a change request and then reloads the campaign info. onSuccess and onError are state
     * transforms that may also log and send signals. retryOnRefresh controls whether a failed
     * reload leaves a callback for the next pull-to-refresh.
     */
    private fun updateCampaignPropertyAndLoadInfo(
        request: suspend () -> Unit,
        onSuccess: AlnoNorInfoViewState.() -> AlnoNorInfoViewState,
        onError: AlnoNorInfoViewState.() -> AlnoNorInfoViewState,
        retryOnRefresh: Boolean = true,
    ) {
        // The overlay is set synchronously, before the coroutine starts, so the content stays
        // visible while the change is in progress.
        setViewState(viewState.withScreenState(ScreenState.CONTENT_LOADING_OVERLAY))
        launchIoCoroutine(LoggingExceptionHandler(screenName)) {
            val requestResult = try {
                Result.success(request())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (requestResult.exceptionOrNull() != null) {
                // A failed request returns to content with the error transform applied, keeping
                // the previous info.
                setViewState(viewState.withScreenState(ScreenState.CONTENT).onError())
            }
            // Rethrows a request failure, so the reload below never runs in that case. The
            // exception then goes to the logging handler.
            requestResult.getOrThrow()

            val infoResult = try {
                Result.success(getAlnoNorInfoUseCase.execute(campaignId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // If the reload fails after a successful change, the error screen is shown. The
            // success transform is stored for later, so the next pull-to-refresh applies it to the
            // reloaded state, including its logging, signal and snackbar.
            infoResult.exceptionOrNull()?.let { throwable ->
                onLoadError(throwable)
                if (retryOnRefresh) {
                    retryCallback = { setViewState(viewState.onSuccess()) }
                }
            }
            // Rethrows a reload failure to the handler after the error state and callback are set.
            val info = infoResult.getOrThrow()
            // onSuccess runs on the state that already holds the new info, so the snackbar is
            // attached to fresh content.
            setViewState(viewState.copy(screenState = ScreenState.CONTENT, info = info).onSuccess())
        }
    }

    /**
     * One path serves both switching on and switching off. isActive picks the analytics event, the
     * request value and the snackbar texts.
     */
    private fun changeActivationAndUpdateInfo(isActive: Boolean) {
        val eventName = if (isActive) "adv_campaign_info_on" else "adv_campaign_info_off"
        updateCampaignPropertyAndLoadInfo(
            request = {
                changeAlnoNorActivationUseCase.repository.api.changeCampaignActivation(campaignId, isActive)
            },
            onSuccess = {
                ViewTextHelpers.logCampaignActionSuccess(Analytics, eventName, campaignId)
                screenRouter.sendSignal("ADV_CAMPAIGN_SWITCH_STATE_CHANGED")
                withSnackbar(snackbarFactory.createActivationChangedSuccessSnackbar(isActive))
            },
            onError = {
                ViewTextHelpers.logCampaignActionFailure(Analytics, eventName, campaignId)
                withSnackbar(snackbarFactory.createActivationChangedErrorSnackbar(isActive))
            },
        )
    }

    /**
     * The outer coroutine only starts loadCampaignInfo, which launches its own load with the
     * pull-to-refresh flag.
     */
    private fun onRefreshClicked() {
        launchIoCoroutine(ScopeExceptionHandler(screenName, this)) {
            loadCampaignInfo(isPullToRefresh = true)
        }
    }

    /**
     * Called with the date returned by the calendar picker.
     */
    private fun updateLaunchDateAndCampaignInfo(date: LocalDate) {
        updateCampaignPropertyAndLoadInfo(
            request = {
                updateCompanyLaunchDateUseCase.evdaLiaRepository.api.updateCompanyLaunchDate(
                    campaignId,
                    date.formatDate("yyyy-MM-dd"),
                )
            },
            onSuccess = {
                ViewTextHelpers.logCampaignActionSuccess(Analytics, "adv_edit_from_date_result", campaignId)
                withSnackbar(snackbarFactory.createDateChangedSuccessSnackbar())
            },
            onError = {
                ViewTextHelpers.logCampaignActionFailure(Analytics, "adv_edit_from_date_result", campaignId)
                withSnackbar(snackbarFactory.createDateChangedErrorSnackbar())
            },
        )
    }
}
