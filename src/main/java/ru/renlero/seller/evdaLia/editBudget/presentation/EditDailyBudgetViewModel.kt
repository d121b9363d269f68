/*
 * Runs the screen for editing a campaign's daily budget. When the screen becomes ready, it copies
 * the cached campaign into the view state and pre-fills the amount field with that campaign's
 * current budget. It then loads budget data on an IO coroutine behind a shimmer. User actions come
 * through handleAction. Typed text is reformatted with grouped thousands. The close action
 * validates through the delegate and sends the amount to the API when it differs from the stored
 * budget. After a successful update, the saved value is kept in pendingBudget so that going back
 * returns it as a screen result instead of plainly closing.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation

import dalreDex.DailyBudgetState
import analytics.Analytics
import analytics2.AnalyticsApi
import evdalia.interactor.EvdaLiaRepositoryBox
import delegates.bindViewModelDelegatesSimple
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate
import dialog.CommonInfoDialogData
import dialog.SetCommonInfoDialogDataUseCase
import io.sentry.ViewTextHelpers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.sync.CommonHelpers
import priceformat.StringResources
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.GetAlnoNorBudgetUseCase
import ru.renlero.seller.evdaLia.editBudget.presentation.validation.EditDailyBudgetValidationDelegateImpl
import ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryWrapper
import ru.renlero.seller.evdaLia.info.presentation.effects.CampaignInfoSnackbarFactory
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import screens.CommonInfoDialogScreen
import androidx.compose.ui.text.input.TextFieldValue
import app.core.time.UiText

internal class EditDailyBudgetViewModel(
    private val screenRouter: ScreenRouter,
    private val getAlnoNorBudgetUseCase: GetAlnoNorBudgetUseCase,
    private val updateDailyBudgetUseCase: EvdaLiaRepositoryBox,
    private val setCommonInfoDialogDataUseCase: SetCommonInfoDialogDataUseCase,
    private val getCachedAlnoNorInfoUseCase: EvdaLiaRepositoryWrapper,
    val snackbarFactory: CampaignInfoSnackbarFactory,
    private val editDailyBudgetValidationDelegateImpl: EditDailyBudgetValidationDelegateImpl,
) : FlowViewModel<EditDailyBudgetViewState, EditDailyBudgetAction>(
    initialState = EditDailyBudgetViewState()
) {
    /**
     * This name serves as the analytics screen name, the tag for both coroutine error handlers,
     * and the prefix of the info dialog's screen name.
     */
    override val screenName: String = "adv_edit_daily_budget"

    override fun screenName() = screenName

    // Budget saved on this screen; handed back to the previous screen on exit
    private var pendingBudget: Double? = null

    init {
        // The validation delegate is bound to the same state flow and writes through setViewState,
        // so validateBudgetData in OnCloseClick sees the amount typed here.
        bindViewModelDelegatesSimple(delegates = arrayOf<ViewModelDelegate>(editDailyBudgetValidationDelegateImpl),
            flow = stateFlow,
            analyticScreenNameProvider = { screenName },
            setViewState = { transform -> setViewState(transform(viewState)) })
    }

    override fun logScreen() {
        // The campaign id parameter is sent only when a campaign is cached; otherwise the event is
        // logged with null parameters.
        AnalyticsApi.DEFAULT.logEvent(
            screenName,
            getCachedAlnoNorInfoUseCase.repository.alnoNorInMemoryStorage.value?.id?.let { mapOf("advertisementCampaignId" to it) }
        )
    }

    override fun markScreenReady() {
        super.markScreenReady()

        // This block runs only when a campaign is already cached in memory. Without one,
        // campaignInfo stays null: updateDailyBudget then fails with an error, and
        // sendBudgetResult logs nothing.
        getCachedAlnoNorInfoUseCase.repository.alnoNorInMemoryStorage.value?.also { campaignInfo ->
            setViewState(
                viewState.copy(
                    campaignInfo = campaignInfo
                )
            )
            // This second copy reads viewState after the first one has been applied, so
            // campaignInfo set just above is kept. The amount is shown without delimiters at
            // first.
            setViewState(
                viewState.copy(
                    dailyBudget = viewState.dailyBudget.copy(
                        amountText = TextFieldValue(CommonHelpers.withoutDelimiters(MoneyVO.formatNumber(campaignInfo.cpmDailyBudget)))
                    )
                )
            )
        }

        loadCampaignBudget()
    }

    fun loadCampaignBudget() {
        // The shimmer is shown before the request. Any exception goes to ErrorHandler, which
        // switches the screen to CONNECTION_ERROR or GENERAL_ERROR instead of CONTENT.
        setViewState(viewState.copy(screenState = EditDailyBudgetViewState.ScreenState.SHIMMER_LOADING))
        launchIoCoroutineWithContext(errorHandler = ErrorHandler(screenName, this)) {
            val budget = getAlnoNorBudgetUseCase.execute()
            setViewState(
                viewState.copy(
                    dailyBudget = viewState.dailyBudget.copy(
                        budgetVO = budget,
                    ),
                    screenState = EditDailyBudgetViewState.ScreenState.CONTENT
                )
            )
        }
    }

    override fun handleAction(action: EditDailyBudgetAction) {
        when (action) {
            is EditDailyBudgetAction.OnBackClick -> pendingBudget?.let {
                screenRouter.setResult(it, "adv_campaign_set_budget_key")
            } ?: screenRouter.close()

            is EditDailyBudgetAction.OnCloseClick -> {
                // The comparison is on doubles, so an initial 1500.0 and an entered amount parsed
                // as 1500.0 send nothing and show no loader. If either value is null they count as
                // different, unless both are null.
                val initialBudget = viewState.campaignInfo?.cpmDailyBudget?.doubleValue
                val currentBudget = viewState.dailyBudget.parsedBudget?.doubleValue
                if (editDailyBudgetValidationDelegateImpl.validateBudgetData() && initialBudget != currentBudget) {
                    setViewState(viewState.copy(screenState = EditDailyBudgetViewState.ScreenState.LOADING))
                    launchIoCoroutineWithContext(
                        errorHandler = EditDailyBudgetExceptionHandler(
                            tag = screenName,
                            viewModel = this,
                        )
                    ) {
                        updateDailyBudget()
                    }
                }
            }

            is EditDailyBudgetAction.OnAmountEntered -> {
                // When the loaded budget has a currency, the new text is formatted with it. Until
                // then the previous text is kept, so input is ignored before budgetVO arrives. The
                // result is grouped into thousands, while the selection from the action is kept.
                val allowedSymbols = viewState.dailyBudget.budgetVO?.currency?.let {
                    StringResources.formatPrice(action.amountTextField.text, it)
                } ?: viewState.dailyBudget.amountText.text
                val newSelection = CommonHelpers.groupThousands(allowedSymbols)
                setViewState(
                    viewState.copy(
                        dailyBudget = viewState.dailyBudget.copy(
                            amountText = action.amountTextField.copy(
                                text = newSelection,
                            )
                        )
                    )
                )
            }

            is EditDailyBudgetAction.OnSaveClick -> loadCampaignBudget()
            is EditDailyBudgetAction.OnRetryClick -> {
                // The hint click is logged only when the campaign id is known; the info dialog
                // opens either way.
                viewState.campaignInfo?.id?.let {
                    ViewTextHelpers.logItemButtonClick(Analytics, "adv_edit_daily_budget_hint", it)
                }
                val commonInfoDialogData = CommonInfoDialogData(
                    screenName = "${screenName}_info",
                    description = UiText.ResourceText(R.string.adv_campaigns_company_budget_change_info_subtitle),
                    title = UiText.ResourceText(R.string.adv_campaigns_company_budget_change_info_title),
                    isCloseIconEnabled = true,
                    analyticsParams = viewState.campaignInfo?.id?.let { mapOf("advertisementCampaignId" to it) },
                )
                // The dialog data must be stored before navigating, because the dialog screen is
                // opened with no arguments.
                setCommonInfoDialogDataUseCase.execute(commonInfoDialogData)
                screenRouter.navigateTo(CommonInfoDialogScreen.show())
            }

            is EditDailyBudgetAction.OnLoaded -> {
                // Clearing the snackbar here means a success snackbar is shown only once.
                setViewState(
                    viewState.copy(
                        screenState = EditDailyBudgetViewState.ScreenState.CONTENT,
                        snackbar = null,
                    )
                )
            }
        }
    }


    private suspend fun updateDailyBudget() {

        // Delimiters are stripped before parsing, so "1 500" becomes 1500.0. Empty or non-numeric
        // text throws, and the handler passed at launch receives that exception.
        val budgetValue = CommonHelpers.toDecimalText(viewState.dailyBudget.amountText.text).toDoubleOrNull()
            ?: error("Бюджет не был задан")

        val campaignInfo = viewState.campaignInfo ?: error("Нет информации о кампании")

        // The state changes below happen only after this call returns without throwing.
        updateDailyBudgetUseCase.evdaLiaRepository.api.updateAlnoNorDailyBudget(
            campaignId = campaignInfo.id,
            dailyBudget = budgetValue
        )

        // The stored campaign budget is replaced with the new amount, so a second close with the
        // same amount sends nothing.
        viewState.dailyBudget.parsedBudget?.let { dailyBudget ->
            setViewState(
                state = viewState.copy(
                    campaignInfo = viewState.campaignInfo?.copy(cpmDailyBudget = dailyBudget)
                )
            )
        }

        setViewState(
            viewState.copy(
                screenState = EditDailyBudgetViewState.ScreenState.CONTENT,
                snackbar = snackbarFactory.createEditDailyBudgetSuccessSnackbar()
            )
        )

        sendBudgetResult(true)

        // pendingBudget is set last, so the back action returns a result only after the whole
        // update has succeeded.
        pendingBudget = budgetValue
    }

    fun sendBudgetResult(result: Boolean) {
        // Without a campaign id, neither success nor failure is logged.
        val campaignId = viewState.campaignInfo?.id ?: return
        when (result) {
            true -> {
                ViewTextHelpers.logCampaignActionSuccess(Analytics, "adv_edit_daily_budget_result", campaignId)
            }

            else -> {
                ViewTextHelpers.logCampaignActionFailure(Analytics, "adv_edit_daily_budget_result", campaignId)
            }
        }
    }

    // Logs the failure and switches the screen to the matching error state
    private class ErrorHandler(
        private val tag: String,
        private val viewModel: EditDailyBudgetViewModel,
    ) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, exception ->
        val error = logAndUnwrapException(tag, exception)
        /**
         * The current state is replaced with its error copy, which keeps the campaign and the
         * typed amount for a retry.
         */
        viewModel.setViewState(
            viewModel.viewState.toErrorState(error)
        )
    })

}
