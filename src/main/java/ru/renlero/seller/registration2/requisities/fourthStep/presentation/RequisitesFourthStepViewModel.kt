/*
 * Drives the fourth registration requisites step, keeping a form of account, bik, a payout flag,
 * agreement acceptance and full name in view state and changing it in response to user actions.
 * markScreenReady fills the form from an in-memory requisites cache, preferring saved step data
 * over the cached application, and stores an application-only baseline in initialContent. That
 * baseline decides whether leaving needs a confirmation dialog, whose confirm button sends a
 * signal that onScreenShown listens for. Saving writes the form back to the cache and closes the
 * screen, while submitting runs validation, sends the form through the update use case and opens
 * the dashboard.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation

import java.time.LocalDateTime
import requisites.RequisitesFourthStepForm
import requisites2.RequisitesFourthStepInRamData
import app.navigation.routes.DashboardScreen
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.registration2.common.domain.useCase.ApplicationRepositoryUseCase
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.ClearFourthStepDataUseCase
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.FourthStepDependencies
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.GetFourthStepDataUseCase
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.UpdateFourthStepDataUseCase
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.validation.RequisitesFourthStepValidationDelegateImpl
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import screens.CommonAlertScreen
import app.core.time.UiText
import delegates.bindViewModelDelegatesSimple
import app.webview.SetWebViewDataUseCase as SetOzonWebViewDataUseCase

/**
 * ViewModel для экрана заполнения реквизитов (4 шаг)
 */
class RequisitesFourthStepViewModel(
    private val screenRouter: ScreenRouter,
    private val setOzonWebViewDataUseCase: SetOzonWebViewDataUseCase,
    private val updateFourthStepDataUseCase: UpdateFourthStepDataUseCase,
    private val setCommonAlertDialogDataUseCase: CommonAlertDialogListener,
    private val clearRequisitesDataUseCase: ApplicationRepositoryUseCase,
    private val saveFourthStepFilledDataUseCase: GetFourthStepDataUseCase,
    private val getFourthStepInitialDataUseCase: FourthStepDependencies,
    private val setRkoOfferUseCase: ClearFourthStepDataUseCase,
    private val requisitesFourthStepValidationDelegateImpl: RequisitesFourthStepValidationDelegateImpl,
) : FlowViewModel<RequisitesFourthStepViewState, RequisitesFourthStepAction>(RequisitesFourthStepViewState()) {

    // Подключаем делегаты к состоянию вью модели
    init {
        // The delegate gets the state flow to read, a screen-name supplier and a callback that
        // applies its transform to the current viewState, so its changes go through the same
        // setViewState as this class.
        bindViewModelDelegatesSimple(
            arrayOf(requisitesFourthStepValidationDelegateImpl),
            stateFlow,
            { SCREEN_NAME },
            { transform -> setViewState(transform(viewState)) },
        )
    }

    /**
     * Same constant that tags network errors and prefixes the dialog analytics name.
     */
    override val screenName: String get() = SCREEN_NAME

    override fun handleAction(action: RequisitesFourthStepAction) {
        when (action) {
            is RequisitesFourthStepAction.OnAgreementTextCreated -> {
                // Stored at the top level of the state, not in content, so it never affects the
                // content comparison made on exit.
                val currentState = viewState
                setViewState(currentState.copy(agreementText = action.text))
            }
            is RequisitesFourthStepAction.OnBikChanged -> {
                // Only bik is replaced in the copied form; the other fields keep their current
                // values.
                val cur = viewState.content
                setViewState(
                    viewState.withContent(
                        cur.copy(bik = action.bik),
                    ),
                )
            }

            is RequisitesFourthStepAction.OnAccountChanged -> {
                val cur = viewState.content
                setViewState(
                    viewState.withContent(
                        cur.copy(account = action.account),
                    ),
                )
            }

            is RequisitesFourthStepAction.OnFieldLostFocus -> {
                // Field checks on focus loss start only once isInitial is false, which in this
                // class only OnOpenAgreementClicked sets.
                if (!viewState.isInitial) {
                    requisitesFourthStepValidationDelegateImpl.validateField(action.field)
                }
            }
            // This action flips acceptedPersonalDataAgreement (true becomes false, false becomes
            // true); nothing is validated or sent here.
            RequisitesFourthStepAction.OnNextClicked -> {
                val cur = viewState.content
                setViewState(
                    viewState.withContent(
                        cur.copy(
                            acceptedPersonalDataAgreement = !cur.acceptedPersonalDataAgreement,
                        ),
                    ),
                )
            }
            is RequisitesFourthStepAction.OnLinkClicked -> {
                // Maps a link key from the agreement text to an app URL; an unrecognised key
                // returns from handleAction with the state unchanged.
                val url = when (action.link) {
                    KEY_PERSONAL_DATA_PROCESSING ->
                        AppUrls.REQUISITES_PERSONAL_DATA_PROCESSING_CONDITIONS

                    KEY_OZON_WEBSITE ->
                        AppUrls.REQUISITES_OZON_WEBSITE

                    KEY_PERSONAL_DATA ->
                        AppUrls.REQUISITES_PERSONAL_DATA_CONDITIONS

                    else -> return
                }

                TODO("Добавить, когда появится в frd")
            }
            RequisitesFourthStepAction.OnOpenAgreementClicked -> {
                val currentState = viewState
                setViewState(
                    currentState.copy(isInitial = false),
                )
            }
            RequisitesFourthStepAction.OnBackClicked -> {
                launchIoCoroutineWithContext(
                    NetworkErrorHandler(
                        tag = SCREEN_NAME,
                        viewModel = this,
                    ),
                ) {
                    val moneyOzonBank = viewState.content.moneyOzonBank
                    val now = LocalDateTime.now()
                    // сохранение оферты РКО ещё не реализовано
                    TODO("добавить после добавления https://tracker.example/browse/SCM-10932")
                }
            }
            // Exit flow: ask for confirmation only when the form differs from the baseline built
            // in markScreenReady.
            RequisitesFourthStepAction.OnRetryClicked -> { // нажали назад
                // The baseline holds only application account, bik and fullName, with the other
                // fields left at the form's defaults, so a cached payout flag or agreement value
                // that differs from those defaults also opens the dialog.
                if (viewState.initialContent != viewState.content) {
                    val messageText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_text)
                    val titleText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_title)
                    val cancelText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_cancel)
                    val confirmText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_confirm)

                    // Only the secondary (confirm) button carries CONFIRM_EXIT_EVENT_KEY; the
                    // analytics name becomes "registration2_step4_unsaved_dialog".
                    val dialogType = CommonAlertDialogData(
                        analyticsScreenName = "${SCREEN_NAME}_unsaved_dialog",
                        text = messageText,
                        title = titleText,
                        primaryButtonText = cancelText,
                        secondaryButtonText = confirmText,
                        secondaryButtonEventKey = CONFIRM_EXIT_EVENT_KEY,
                    )

                    // The dialog data is handed over first, then the alert screen is opened.
                    setCommonAlertDialogDataUseCase.onResult(
                        data = dialogType,
                    )

                    screenRouter.navigateTo(
                        screen = CommonAlertScreen.show(),
                    )
                } else {
                    // No changes: the whole requisites cache, including saved step data, is
                    // cleared before going to the dashboard, the same path as a confirmed exit.
                    clearRequisitesDataUseCase.registrationApplicationRepository.requisitesInRamCache.clear()
                    screenRouter.showScreen(
                        screen = DashboardScreen,
                    )
                }
            }
            // Keeps the form only in the in-memory cache under contacts, which markScreenReady
            // reads first on the next open; no request is made.
            RequisitesFourthStepAction.OnSaveClicked -> {
                val content = viewState.content
                saveFourthStepFilledDataUseCase.registrationApplicationRepository.requisitesInRamCache.contacts =
                    RequisitesFourthStepInRamData(
                        account = content.account,
                        bik = content.bik,
                        getMoneyOzonBank = content.moneyOzonBank,
                        acceptedPersonalDataAgreement = content.acceptedPersonalDataAgreement,
                        fullName = content.fullName,
                    )
                // Closes without clearing the cache, so the saved data survives for the next
                // visit.
                screenRouter.close()
            }
            // Submit path: full validation first, then sending and navigation.
            RequisitesFourthStepAction.OnScreenOpened -> {
                val isDataCorrect = requisitesFourthStepValidationDelegateImpl.validate()

                // Invalid form: nothing is sent and the screen stays open.
                if (!isDataCorrect) return

                // Runs on IO with an error handler tagged by the screen name; if execute throws,
                // the dashboard navigation after it is not reached.
                launchIoCoroutineWithContext(
                    NetworkErrorHandler(
                        tag = SCREEN_NAME,
                        viewModel = this,
                    ),
                ) {
                    // Content is read when the coroutine runs, not when the action arrived.
                    val content = viewState.content
                    updateFourthStepDataUseCase.execute(content)
                    screenRouter.showScreen(
                        screen = DashboardScreen,
                    )
                }
            }
        }
    }

    /**
     * The parent's handling runs before the form is filled.
     */
    override fun markScreenReady() {
        super.markScreenReady()

        // добываем данные фирмы из кэша
        val requisitesInitialData = getFourthStepInitialDataUseCase
        // Step data and application are read through two different use cases' repositories.
        val application = requisitesInitialData
            .getCachedRegistrationApplicationUseCase

        val cachedData = requisitesInitialData.registrationApplicationRepository
            .requisitesInRamCache
            .contacts

        // The cached application may be absent, in which case every application-derived field
        // below falls back to an empty string.
        val cachedApplication = application.registrationApplicationRepository
            .requisitesInRamCache
            .application

        // Mapping runs only when an application is cached; otherwise needAgreement is null.
        val needAgreement = cachedApplication?.let {
            application.registrationApplicationMapper.mapApplication(it)
        }

        // пытаемся подставить сохранённые данные шага, иначе берём их из заявки
        val account = cachedData?.account ?: needAgreement?.account.orEmpty()

        // The fallback applies per field only when no saved step data exists at all; saved data
        // with an empty bik still wins over the application's bik.
        val bik = cachedData?.bik ?: needAgreement?.bik.orEmpty()

        // Without saved data the payout flag starts as true and the agreement below as false.
        val moneyOzonBank = cachedData?.getMoneyOzonBank ?: true

        val acceptedPersonalDataAgreement = cachedData?.acceptedPersonalDataAgreement ?: false

        // Full name always comes from the application, even though saving also stores it in the
        // cache.
        val fullName = needAgreement?.fullName.orEmpty()

        val currentForm = RequisitesFourthStepForm(
            account = account,
            bik = bik,
            moneyOzonBank = moneyOzonBank,
            acceptedPersonalDataAgreement = acceptedPersonalDataAgreement,
            fullName = fullName,
        )

        // Baseline for exit detection built only from application values; the payout flag and
        // agreement take the form's defaults.
        val firmInfo = RequisitesFourthStepForm(
            account = needAgreement?.account.orEmpty(),
            bik = needAgreement?.bik.orEmpty(),
            fullName = needAgreement?.fullName.orEmpty(),
        )

        // fromCode gets null when there is no application or no ownership type.
        val organizationCategory = OrganizationCategory.fromCode(needAgreement?.ownershipType?.id)
        val currentState = viewState
        // The banner is always switched off when the form is filled.
        setViewState(
            currentState.copy(
                content = currentForm,
                initialContent = firmInfo,
                isShowGetMoneyOzonBankBanner = false,
                organizationCategory = organizationCategory,
            ),
        )
    }

    /**
     * Registers the handler for the confirm-exit signal sent by the dialog's confirm button.
     */
    override fun onScreenShown() {
        // навигационный сигнал о выходе без сохранения
        screenRouter.onSignal(
            key = CONFIRM_EXIT_EVENT_KEY,
        ) {
            // Confirmed exit discards all cached requisites before opening the dashboard.
            clearRequisitesDataUseCase.registrationApplicationRepository.requisitesInRamCache.clear()
            screenRouter.showScreen(
                screen = DashboardScreen,
            )
        }
    }

    companion object {
        /**
         * Link keys expected in OnLinkClicked; any other key is ignored.
         */
        private const val KEY_PERSONAL_DATA_PROCESSING = "requisitesPersonalDataProcessing"
        private const val KEY_OZON_WEBSITE = "requisitesOzonWebsite"
        private const val KEY_PERSONAL_DATA = "requisitesPersonalData"

        /**
         * Must match between the dialog's secondaryButtonEventKey and the onSignal subscription,
         * or a confirmed exit does nothing.
         */
        private const val CONFIRM_EXIT_EVENT_KEY = "registrationRequisitesConfirmExit"

        private const val SCREEN_NAME = "registration2_step4"
    }
}
