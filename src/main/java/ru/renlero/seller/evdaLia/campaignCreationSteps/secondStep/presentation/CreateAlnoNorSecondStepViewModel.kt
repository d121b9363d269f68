/*
 * Drives the second step of campaign creation, which covers the daily budget and the launch date.
 * Both steps' data lives in a shared repository `pairState`. `markScreenReady` restores this step
 * from `secondaryData` or loads the budget, then copies the payment type from `primaryData`. User
 * actions in `handleAction` update the view state, open dialogs, or store the state back through
 * `save`. The launch date picked in the calendar returns through the result listener registered in
 * `onScreenShown`.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation

import dalreDex.CreateCampaignSecondStepData
import dalreDex.DailyBudgetState
import dalreDex.LaunchDateState
import analytics.Analytics
import app.core.time.UiText
import builders.ScreenBuilder
import calendar.CalendarOptions
import calendar.SelectionMode
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import delegates.bindViewModelDelegatesSimple
import dialog.CommonInfoDialogData
import dialog.SetCommonInfoDialogDataUseCase
import priceformat.StringResources
import io.sentry.ViewTextHelpers
import java.time.LocalDate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.EvdaLiaRepositoryWrapper
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.GetAlnoNorBudgetUseCase
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.EvdaLiaRepositoryHolder
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.EvdaLiaRepositoryProvider
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.validation.SecondStepValidationDelegateImpl
import ru.renlero.seller.evdaLia.core.navigation.CreateAlnoNorThirdStepScreen
import ru.renlero.seller.evdaLia.core.navigation.PromotionInfoDestination
import ru.renlero.seller.common.calendar.domain.CalendarSelectionSink
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate
import screens.CalendarPickerDialogScreen
import screens.CommonInfoDialogScreen

class CreateAlnoNorSecondStepViewModel(
    val screenRouter: ScreenRouter,
    val getAlnoNorBudgetUseCase: GetAlnoNorBudgetUseCase,
    val setCommonInfoDialogDataUseCase: SetCommonInfoDialogDataUseCase,
    val getCachedSecondStepDataUseCase: EvdaLiaRepositoryHolder,
    val saveCreateCampaignSecondStepDataUseCase: EvdaLiaRepositoryProvider,
    val configureCalendarUseCase: CalendarSelectionSink,
    val getCachedCreateCampaignFirstStepDataUseCase: EvdaLiaRepositoryWrapper,
    val secondStepValidationDelegateImpl: SecondStepValidationDelegateImpl,
) : FlowViewModel<CreateAlnoNorSecondStepViewState, SecondStepAction>(
    CreateAlnoNorSecondStepViewState()
) {

    /**
     * Serves as the logging tag when the budget load fails and is handed to the validation
     * delegate through a lambda.
     */
    override val screenName: String = "adv_campaign_create_step2"

    init {
        // Connects the validation delegate to this view model's state flow, and the lambda applies
        // the delegate's reducers to the current `viewState`. This lets `validate()` in
        // `OnNextClicked` read and mark the same state the screen shows.
        bindViewModelDelegatesSimple(
            arrayOf<ViewModelDelegate>(secondStepValidationDelegateImpl),
            stateFlow,
            { screenName },
            { reduce -> setViewState(reduce(viewState)) }
        )
    }

    override fun markScreenReady() {
        super.markScreenReady()
        // Data saved by `save` on an earlier visit takes priority, so returning to this step
        // restores the entered budget and date without reloading.
        val cachedSecondStepData = getCachedSecondStepDataUseCase.evdaLiaRepository.pairState.secondaryData
        if (cachedSecondStepData != null) {
            setViewState(
                CreateAlnoNorSecondStepViewState(
                    screenState = CreateAlnoNorSecondStepViewState.ScreenState.CONTENT,
                    dailyBudgetState = cachedSecondStepData.dailyBudget,
                    launchDateState = cachedSecondStepData.launchDate
                )
            )
        } else {
            loadCampaignBudget()
        }
        val cachedFirstStepData = getCachedCreateCampaignFirstStepDataUseCase.evdaLiaRepository.pairState.primaryData
        // Throws `IllegalStateException` if the first step never stored its data. The check runs
        // only after the restore or the budget load has already begun.
        checkNotNull(cachedFirstStepData) {
            "Не найдены данные полученные на 1ом шаге"
        }
        // Runs on both paths, so the payment type from step one is always applied over either the
        // restored or the loading state.
        setViewState(
            state = viewState.copy(
                dailyBudgetState = viewState.dailyBudgetState.copy(
                    paymentMethodTypeVO = cachedFirstStepData.paymentTypeValue
                )
            )
        )
    }

    override fun onScreenShown() {
        // Receives the date chosen in the calendar opened by `OnSaveClicked`, matched by the
        // result key string, and stores it as the planned launch date.
        screenRouter.onResult<LocalDate>(
            "calendar_picker_single_selection_result"
        ) { selectedDate ->
            AppUtils.logButtonClick(Analytics.instance, "adv_campaign_create_step2_calendar_apply")
            setViewState(
                state = viewState.copy(
                    launchDateState = viewState.launchDateState.copy(
                        plannedDate = selectedDate
                    )
                )
            )
        }
    }

    /**
     * Also used by `OnRetryClicked`, so it first resets the screen to `LOADING`, hiding any
     * earlier error state.
     */
    fun loadCampaignBudget() {
        setViewState(viewState.copy(screenState = CreateAlnoNorSecondStepViewState.ScreenState.LOADING))
        // Any failure in the coroutine is logged and unwrapped, then mapped by `withError` to
        // `CONNECTION_ERROR` or `GENERAL_ERROR`.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            val exception = logAndUnwrapException(
                tag = screenName,
                throwable = throwable
            )
            setViewState(
                state = viewState.withError(
                    e = exception
                )
            )
        }

        launchIoCoroutineWithContext(
            errorHandler = coroutineExceptionHandler
        ) {
            val dailyBudget = getAlnoNorBudgetUseCase.execute()
            // Copies the `dailyBudgetState` current when the result arrives, so the payment type
            // and any amount already entered are kept and only `budgetVO` is replaced.
            setViewState(
                state = viewState.copy(
                    screenState = CreateAlnoNorSecondStepViewState.ScreenState.CONTENT,
                    dailyBudgetState = viewState.dailyBudgetState.copy(budgetVO = dailyBudget)
                )
            )
        }
    }

    override fun handleAction(action: SecondStepAction): Unit = with(screenRouter) {
        val saveCampaignUseCase = saveCreateCampaignSecondStepDataUseCase
        when (action) {
            SecondStepAction.OnBackClicked -> {
                // Stores the current state without validation, so a partly filled step is still
                // restored when the user comes back.
                save(
                    dailyBudgetState = viewState.dailyBudgetState,
                    launchDateState = viewState.launchDateState,
                    saveCampaignUseCase = saveCampaignUseCase,
                )
                close()
            }

            is SecondStepAction.OnAmountEntered -> {
                // When the budget or its currency is not loaded yet, the typed text is dropped and
                // the previous `amountText` is kept. Input therefore has no effect until
                // `loadCampaignBudget` succeeds.
                val amountWithoutDelimiters = viewState.dailyBudgetState.budgetVO?.currency?.let {
                    StringResources.formatPrice(action.amount.text, it)
                } ?: viewState.dailyBudgetState.amountText.text
                // Only the text is replaced, while other fields of the incoming amount value come
                // from the action unchanged.
                val amount = action.amount.copy(
                    text = CommonHelpers.groupThousands(amountWithoutDelimiters)
                )
                setViewState(
                    state = viewState.copy(
                        dailyBudgetState = viewState.dailyBudgetState.copy(amountText = amount)
                    )
                )
            }

            SecondStepAction.OnRetryClicked -> {
                loadCampaignBudget()
            }

            SecondStepAction.OnCloseClicked -> {
                ViewTextHelpers.logButtonClick(Analytics.instance, "adv_info_promotion_hint")
                navigateTo(PromotionInfoDestination.screen)
            }

            // Opens the launch date calendar, despite the action's name.
            SecondStepAction.OnSaveClicked -> {
                // If today is day D, the selectable range runs from D+1 to the same date two years
                // later, so today can never be chosen as the launch date.
                val today = LocalDate.now()
                val minDate = today.plusDays(1)
                val maxDate = today.plusYears(2)
                val options = CalendarOptions(
                    screenName = "adv_campaign_create_step2_calendar",
                    rangeStart = minDate,
                    rangeEnd = maxDate,
                    selectionMode = SelectionMode.Single(
                        preSelectedDate = viewState.launchDateState.plannedDate
                    ),
                    markDaysOutsideRangeInactive = true
                )
                // The options are stored before navigating so the picker screen can read them when
                // it opens. The chosen date comes back through the listener in `onScreenShown`.
                configureCalendarUseCase.saveSelection(options)
                navigateTo(
                    screen = CalendarPickerDialogScreen.show()
                )
            }

            is SecondStepAction.OnLaunchDateOptionSelected -> {
                setViewState(
                    state = viewState.copy(
                        launchDateState = viewState.launchDateState.copy(
                            selectedLaunchOption = action.launchOption
                        )
                    )
                )
            }

            SecondStepAction.OnCancelClicked -> {
                AppUtils.logButtonClick(Analytics.instance, "adv_campaign_create_step2_daily_budget_hint")
                // The dialog content is stored through the use case before
                // `CommonInfoDialogScreen` is shown, because the screen is opened without
                // arguments.
                val infoDialogData = CommonInfoDialogData(
                    screenName = "adv_campaign_create_step2_daily_budget_info",
                    title = UiText.ResourceText(R.string.adv_campaigns_company_budget_change_info_title),
                    description = UiText.ResourceText(R.string.adv_campaigns_company_budget_change_info_subtitle),
                    isCloseIconEnabled = true,
                )
                setCommonInfoDialogDataUseCase.execute(
                    data = infoDialogData
                )
                navigateTo(
                    screen = CommonInfoDialogScreen.show()
                )
            }

            SecondStepAction.OnNextClicked -> {
                AppUtils.logButtonClick(Analytics.instance, "adv_campaign_create_step2_next")
                // Saving and moving to the third step happen only when the delegate's validation
                // passes. Otherwise the screen stays put, with whatever state the delegate set.
                if (secondStepValidationDelegateImpl.validate()) {
                    save(
                        dailyBudgetState = viewState.dailyBudgetState,
                        launchDateState = viewState.launchDateState,
                        saveCampaignUseCase = saveCampaignUseCase,
                    )
                    val thirdStepScreen = ScreenBuilder(CreateAlnoNorThirdStepScreen)
                    thirdStepScreen.build()
                    navigateTo(screen = thirdStepScreen)
                }
            }
        }
    }

    /**
     * Writes into the same repository slot that `markScreenReady` reads, replacing any earlier
     * second-step data.
     */
    private fun save(
        dailyBudgetState: DailyBudgetState,
        launchDateState: LaunchDateState,
        saveCampaignUseCase: EvdaLiaRepositoryProvider
    ) {
        val data = CreateCampaignSecondStepData(
            dailyBudget = dailyBudgetState,
            launchDate = launchDateState
        )
        saveCampaignUseCase.evdaLiaRepository.pairState.secondaryData = data
    }
}
