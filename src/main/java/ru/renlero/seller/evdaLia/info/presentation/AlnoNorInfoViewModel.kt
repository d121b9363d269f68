package ru.renlero.seller.evdaLia.info.presentation

import analytics.Analytics
import appactions.AppActionRepository
import brands.SaveBrandsUseCase
import calendar.CalendarOptions
import calendar.SelectionMode
import currency.CurrencyHelper
import destinations.ScreenDestination
import screens.CalendarPickerDialogScreen
import screens.CommonAlertScreen
import io.sentry.g1_2
import java.math.BigDecimal
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import ru.renlero.seller.evdaLia.core.navigation.AlnoNorInfoScreen
import ru.renlero.seller.evdaLia.core.navigation.EvdaLiaListScreen
import ru.renlero.seller.evdaLia.core.navigation.BrandsDialogScreen
import ru.renlero.seller.evdaLia.core.navigation.EditDailyBudgetScreen
import ru.renlero.seller.evdaLia.info.domain.usecase.ChangeAlnoNorActivationUseCase
import ru.renlero.seller.evdaLia.info.domain.usecase.GetAlnoNorInfoUseCase
import ru.renlero.seller.evdaLia.info.domain.usecase.SetCachedAlnoNorInfoUseCase
import ru.renlero.seller.evdaLia.info.domain.usecase.UpdateCompanyLaunchDateUseCase
import ru.renlero.seller.evdaLia.info.presentation.AlnoNorInfoViewState.ScreenState
import ru.renlero.seller.evdaLia.info.presentation.effects.CampaignInfoSnackbarFactory
import ru.renlero.seller.common.calendar.domain.ConfigureCalendarUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.SetCommonAlertDialogDataUseCase
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.formatDate
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import analytics2.AnalyticsApi
import app.core.time.UiText

/**
 * Screen model for one advertising campaign. It loads the campaign info, lets the user change
 * activation, launch date and budget, and opens the brands, budget and calendar screens.
 */
class AlnoNorInfoViewModel(
    private val screenRouter: ScreenRouter,
    private val getAlnoNorInfoUseCase: GetAlnoNorInfoUseCase,
    private val updateCompanyLaunchDateUseCase: UpdateCompanyLaunchDateUseCase,
    private val configureCalendarUseCase: ConfigureCalendarUseCase,
    private val setCommonAlertDialogDataUseCase: SetCommonAlertDialogDataUseCase,
    private val changeAlnoNorActivationUseCase: ChangeAlnoNorActivationUseCase,
    private val snackbarFactory: CampaignInfoSnackbarFactory,
    private val setCachedAlnoNorInfoUseCase: SetCachedAlnoNorInfoUseCase,
    private val saveBrandsUseCase: SaveBrandsUseCase,
    private val appActionRepository: AppActionRepository,
    private val currencyHelper: CurrencyHelper,
) : FlowViewModel<AlnoNorInfoViewState, AlnoNorInfoEvent>(AlnoNorInfoViewState()) {

    override val screenName: String = "adv_campaign_info"

    // Re-applies the last successful property update once the info is loaded again by a refresh.
    var retryCallback: (() -> Unit)? = null

    /**
     * Must be set by ArgumentsTakenEvent before campaignId or markScreenReady is used; otherwise
     * reading it throws with the given message.
     */
    private var arguments: NavArgs<AlnoNorInfoScreen> by LateInitProperty("Аргументы не переданы")

    private val campaignId: String get() = arguments.requiredArg(AlnoNorInfoScreen.idArgument)

    override fun markScreenReady() {
        super.markScreenReady()
        setViewState(viewState.copy(name = arguments.requiredArg(AlnoNorInfoScreen.nameArgument)))
        loadCampaignInfo(afterCreation = arguments.requiredArg(AlnoNorInfoScreen.afterCreationArgument))
    }

    override fun onSubscribeEvents() {
        screenRouter.onResult("calendar_picker_single_selection_result") { date: LocalDate ->
            handleAction(AlnoNorInfoEvent.LaunchDateSelectedEvent(date))
        }
        // This key must match acceptKey in the confirmation dialog built for BackClickedEvent, so
        // accepting that dialog deactivates the campaign.
        screenRouter.onSignal("ADV_CAMPAIGN_INFO_OFF_ACCEPT_KEY") { changeActivationAndUpdateInfo(isActive = false) }
        screenRouter.onResult("adv_campaign_set_budget_key") { amount: Double ->
            viewState.info?.budget?.currency?.code?.let { currencyCode ->
                val amountDecimal = BigDecimal(amount.toString())
                val budget = currencyHelper.getMoneyFromBigDecimal(amountDecimal, currencyCode)
                setViewState(viewState.copy(info = viewState.info?.copy(budget = budget)))
                // The cache is written with the updated budget before the reload replaces the
                // state with server data.
                viewState.info?.let { setCachedAlnoNorInfoUseCase.repository.infoCache.info = it }
                loadCampaignInfo()
            }
        }
    }

    override fun logScreen() {
        AnalyticsApi.logEvent(
            screen = "adv_campaign_info",
            params = mapOf("advertisementCampaignId" to campaignId),
        )
    }

    override fun handleAction(action: AlnoNorInfoEvent) {
        when (action) {
            is AlnoNorInfoEvent.ArgumentsTakenEvent -> {
                arguments = action.arguments
            }

            AlnoNorInfoEvent.CloseClickedEvent -> {
                screenRouter.backTo(EvdaLiaListScreen)
            }

            AlnoNorInfoEvent.BackClickedEvent -> {
                // Nothing happens until info is loaded. An active campaign needs confirmation
                // before it is switched off; an inactive one is switched on directly.
                viewState.info?.let { info ->
                    if (info.isActive) {
                        // The dialog data is stored before navigating, because the alert screen
                        // reads it from there.
                        setCommonAlertDialogDataUseCase(
                            CommonAlertDialogData(
                                screenName = "adv_campaign_info_off_dialog",
                                message = UiText.ResText(R.string.adv_campaigns_company_disable_dialog_subtitle),
                                title = UiText.ResText(R.string.adv_campaigns_company_disable_dialog_title),
                                cancelText = UiText.ResText(R.string.adv_campaigns_company_disable_dialog_cancel),
                                buttonText = UiText.ResText(R.string.adv_campaigns_company_disable_dialog_continue),
                                acceptKey = "ADV_CAMPAIGN_INFO_OFF_ACCEPT_KEY",
                                parameters = mapOf("advertisementCampaignId" to campaignId),
                            ),
                        )
                        screenRouter.navigateTo(CommonAlertScreen.createScreen())
                    } else {
                        changeActivationAndUpdateInfo(isActive = true)
                    }
                }
            }

            is AlnoNorInfoEvent.LaunchDateSelectedEvent -> {
                updateLaunchDateAndCampaignInfo(date = action.date)
            }

            AlnoNorInfoEvent.SaveClickedEvent -> {
                // An empty or missing brand list opens nothing. The cache is filled before
                // navigation so the dialog has the brands to show.
                viewState.info?.brands?.takeIf { it.isNotEmpty() }?.let { brands ->
                    saveBrandsUseCase.repository.brandsCache.brands = brands
                    val brandsScreen = ScreenDestination(BrandsDialogScreen)
                    brandsScreen.putArgument(BrandsDialogScreen.sourceScreenArgument, "adv_campaign_info_brands")
                    brandsScreen.validate()
                    screenRouter.navigateTo(brandsScreen)
                }
            }

            AlnoNorInfoEvent.EditClickedEvent -> {
                viewState.info?.id?.let { id ->
                    if (appActionRepository.copyToClipboard(id)) {
                        setViewState(viewState.withSnackbar(snackbarFactory.campaignIdCopiedSnackbar()))
                    }
                }
            }

            AlnoNorInfoEvent.LaunchDateClickedEvent -> {
                g1_2.U(Analytics, "adv_campaign_info_from_date", campaignId)
                // The picker allows today up to two years ahead.
                val nowDate = LocalDate.now()
                val latestDate = nowDate.plusYears(2L)
                // Both checks are strict and a null fromDate gives false. A date from yesterday,
                // one three years ahead or none at all preselects today instead.
                val isAfterNow = viewState.info?.fromDate?.isAfter(nowDate) ?: false
                val isBeforeLatest = viewState.info?.fromDate?.isBefore(latestDate) ?: false
                // The current launch date is preselected only when it lies inside the allowed range.
                val selectedDate = if (isBeforeLatest && isAfterNow) viewState.info?.fromDate else nowDate
                val maxDate = nowDate.plusYears(2L)
                configureCalendarUseCase(
                    CalendarOptions(
                        "adv_edit_from_date",
                        nowDate,
                        maxDate,
                        SelectionMode.Single(selectedDate),
                        true,
                        mapOf("advertisementCampaignId" to campaignId),
                    ),
                )
                screenRouter.navigateTo(CalendarPickerDialogScreen.createScreen())
            }

            AlnoNorInfoEvent.ReloadClickedEvent -> {
                onRefreshClicked()
            }

            AlnoNorInfoEvent.SkuAddModeClickedEvent -> {
                g1_2.U(Analytics, "adv_campaign_info_daily_budget", campaignId)
                // The budget screen is opened only once info is loaded.
                if (viewState.info != null) {
                    val budgetScreen = ScreenDestination(EditDailyBudgetScreen)
                    budgetScreen.validate()
                    screenRouter.navigateTo(budgetScreen)
                }
            }

            AlnoNorInfoEvent.SnackbarShownEvent -> {
                // Clearing the snackbar keeps it from being shown again on the next state
                // emission.
                setViewState(viewState.copy(snackbar = null))
            }
        }
    }

    private fun showError(throwable: Throwable) {
        val state = viewState
        setViewState(
            if (throwable is NetworkException) {
                // Network failures get the no-connection state; every other error gets the general
                // error state.
                state.withScreenState(ScreenState.ERROR_NO_CONNECTION)
            } else {
                state.withScreenState(ScreenState.GENERAL_ERROR)
            },
        )
    }

    private fun loadCampaignInfo(afterCreation: Boolean = false, isPullToRefresh: Boolean = false) {
        launchIoCoroutine(LoadCampaignInfoExceptionHandler(screenName, this)) {
            // The shimmer replaces the whole screen, unlike the overlay used for property updates.
            setViewState(viewState.withScreenState(ScreenState.LOADING_SHIMMER))
            val info = getAlnoNorInfoUseCase(campaignId)
            setViewState(viewState.copy(screenState = ScreenState.CONTENT, info = info))
            if (afterCreation) {
                setViewState(viewState.withSnackbar(snackbarFactory.campaignCreatedSnackbar(info.isActive)))
            }
            // A pending callback runs once and is cleared, so a later refresh cannot apply it
            // again.
            if (isPullToRefresh) {
                retryCallback?.invoke()
                retryCallback = null
            }
        }
    }

    /**
     * Sends a change, then reloads the info. onSuccess applies only after both steps succeed.
     * onError applies only when the change itself fails.
     */
    private fun updateCampaignPropertyAndLoadInfo(
        request: suspend () -> Unit,
        onSuccess: AlnoNorInfoViewState.() -> AlnoNorInfoViewState,
        onError: AlnoNorInfoViewState.() -> AlnoNorInfoViewState,
        retryOnRefresh: Boolean = true,
    ) {
        setViewState(viewState.withScreenState(ScreenState.CONTENT_LOADING_OVERLAY))
        launchIoCoroutine(UpdateCampaignPropertyExceptionHandler(screenName)) {
            val requestResult = try {
                Result.success(request())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (requestResult.exceptionOrNull() != null) {
                setViewState(viewState.withScreenState(ScreenState.CONTENT).onError())
            }
            // This rethrows a request failure to the exception handler and skips the reload. The
            // content is already restored with onError by then.
            requestResult.getOrThrow()

            val infoResult = try {
                Result.success(getAlnoNorInfoUseCase(campaignId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The change went through but the reload failed. The error screen is shown, and
            // onSuccess is kept so a successful refresh can still apply it to the state of that
            // time.
            infoResult.exceptionOrNull()?.let { throwable ->
                showError(throwable)
                if (retryOnRefresh) {
                    retryCallback = { setViewState(viewState.onSuccess()) }
                }
            }
            // Rethrows a reload failure after the handling above.
            val info = infoResult.getOrThrow()
            setViewState(viewState.copy(screenState = ScreenState.CONTENT, info = info).onSuccess())
        }
    }

    private fun changeActivationAndUpdateInfo(isActive: Boolean) {
        val eventName = if (isActive) "adv_campaign_info_on" else "adv_campaign_info_off"
        updateCampaignPropertyAndLoadInfo(
            request = {
                changeAlnoNorActivationUseCase.repository.api.changeCampaignActivation(campaignId, isActive)
            },
            onSuccess = {
                g1_2.X(Analytics, eventName, campaignId)
                screenRouter.sendSignal("ADV_CAMPAIGN_SWITCH_STATE_CHANGED")
                withSnackbar(snackbarFactory.activationChangedSnackbar(isActive))
            },
            onError = {
                g1_2.W(Analytics, eventName, campaignId)
                withSnackbar(snackbarFactory.activationChangeErrorSnackbar(isActive))
            },
        )
    }

    /**
     * Both the reload button and refresh go through here and mark the load as a refresh, so any
     * pending retryCallback runs.
     */
    private fun onRefreshClicked() {
        launchIoCoroutine(RefreshExceptionHandler(screenName, this)) {
            loadCampaignInfo(isPullToRefresh = true)
        }
    }

    private fun updateLaunchDateAndCampaignInfo(date: LocalDate) {
        updateCampaignPropertyAndLoadInfo(
            request = {
                updateCompanyLaunchDateUseCase.repository.api.updateCompanyLaunchDate(
                    campaignId,
                    formatDate(date, "yyyy-MM-dd"),
                )
            },
            onSuccess = {
                g1_2.X(Analytics, "adv_edit_from_date_result", campaignId)
                withSnackbar(snackbarFactory.launchDateUpdatedSnackbar())
            },
            onError = {
                g1_2.W(Analytics, "adv_edit_from_date_result", campaignId)
                withSnackbar(snackbarFactory.launchDateUpdateErrorSnackbar())
            },
        )
    }
}
