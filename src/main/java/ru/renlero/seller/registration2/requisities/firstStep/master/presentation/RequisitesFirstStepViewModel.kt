/*
 * Runs the first step of seller registration requisites. When the screen is marked ready, and
 * again on retry, it loads dictionaries and the registration application and fills the form from
 * them. Name edits are written straight into the view state, while INN input and focus loss go
 * through the validation delegate, which init binds to the same state. Save logs every field,
 * validates, then saves on an IO coroutine and opens the second step. Picker results arrive
 * through router callbacks registered at construction, and close compares the form with the loaded
 * application to decide whether to confirm before going to the dashboard.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import analytics.Analytics
import app.core.time.UiText
import app.navigation.ScreenBuilder
import app.navigation.routes.DashboardScreen
import screens.CommonAlertScreen
import delegates.bindViewModelDelegatesSimple
import dictionaries.LoadDictionariesUseCase
import taxation.GetTaxationSystemUseCase
import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration2.core.navigation.OrganizationListScreen
import ru.renlero.seller.registration2.core.navigation.RequisitesSecondStepScreen
import ru.renlero.seller.registration2.core.navigation.TaxationSystemDialogScreen
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.GetRegistrationApplicationUseCase
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.SaveRequisitesFirstStepDataUseCase
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.validation.RequisitesFirstStepValidationDelegateImpl
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.SetCommonAlertDialogDataUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate

class RequisitesFirstStepViewModel(
    private val screenRouter: ScreenRouter,
    private val registrationApplicationUseCase: GetRegistrationApplicationUseCase,
    private val loadAndSaveDictionariesUseCase: LoadDictionariesUseCase,
    private val saveRequisitesFirstStepDataUseCase: SaveRequisitesFirstStepDataUseCase,
    private val setCommonAlertDialogDataUseCase: SetCommonAlertDialogDataUseCase,
    private val getTaxationSystemUseCase: GetTaxationSystemUseCase,
    private val requisitesFirstStepValidationDelegate: RequisitesFirstStepValidationDelegateImpl
) :
    FlowViewModel<RequisitesFirstStepViewState, RequisitesFirstStepEvent>(createEmptyState()) {

    // Set once the first-step data has been saved, passed on to subsequent saves
    private var isDataSaved = false
    /**
     * Used as the coroutine exception handler tag and the delegate tag.
     */
    private val tag = "registration2_step1"

    companion object {
        /**
         * The screen starts in loading mode; only a completed loadApplicationAndDictionaries
         * clears isLoading.
         */
        private fun createEmptyState() =
            RequisitesFirstStepViewState(
                isLoading = true
            )
    }

    /**
     * Binds the validation delegate to this view model's state flow and state update, so its
     * changes land in the same state; subscribes to the pickers' results.
     */
    init {
        // The last lambda applies each delegate transform to the current viewState, so delegate
        // changes and the direct assignments in this class update one shared state.
        bindViewModelDelegatesSimple(
            arrayOf<ViewModelDelegate>(requisitesFirstStepValidationDelegate),
            stateFlow,
            { tag },
            { transform -> setViewState(transform(viewState)) }
        )
        // The router callbacks are registered once per view model instance, from the constructor.
        onSubscribeEvents()
    }

    override fun markScreenReady() {
        super.markScreenReady()
        // Uses the same handler type and tag as OnRetryClicked, so a retry repeats exactly this
        // load.
        launchIoCoroutineWithContext(ErrorStateHandler(tag, this@RequisitesFirstStepViewModel)) {
            loadApplicationAndDictionaries()
        }
    }

    private suspend fun loadApplicationAndDictionaries() {
        // Dictionaries load first. If either call throws, the state update below never runs and
        // isLoading keeps its previous value.
        loadAndSaveDictionariesUseCase()
        val application = registrationApplicationUseCase.execute()
        // Content and flags are copied from one snapshot. Null inn, name and surname become "",
        // while patronymic stays nullable. For example, an application with a null inn yields inn
        // "", and OnCloseClicked compares that with (null ?: "") = "", so an untouched form raises
        // no alert. Both error flags are cleared so a successful retry hides the error, and the
        // application is kept for that comparison.
        val state = viewState
        viewState = state.copy(
            content = state.content.copy(
                organizationType = application.ownershipType,
                inn = application.inn ?: "",
                firstName = application.name ?: "",
                lastName = application.surname ?: "",
                middleName = application.patronymic
            ),
            isLoading = false,
            isNoInternetError = false,
            isError = false,
            application = application
        )
    }

    private fun onSubscribeEvents() {
        screenRouter.apply {
            // Replaces only organizationType; the other fields keep what the user entered.
            onResult("RESULT_ORGANIZATION_SELECTED") { organizationTypeVO: OrganizationTypeVO ->
                viewState = viewState.copy(
                    content = viewState.content.copy(organizationType = organizationTypeVO)
                )
            }

            onSignal("selected_taxation_system") {
                // The signal has no payload, so the chosen system is read back through
                // getTaxationSystemUseCase.
                val taxationSystem = getTaxationSystemUseCase()
                viewState = viewState.copy(
                    content = viewState.content.copy(taxationSystem = taxationSystem)
                )
            }

            // Sent when the alert built below is confirmed, because its primaryButtonEventKey uses
            // the same string.
            onSignal("registration_requisites_confirm_exit") {
                screenRouter.showScreen(DashboardScreen)
            }
        }
    }

    override fun handleAction(action: RequisitesFirstStepEvent) {
        when (action) {
            is RequisitesFirstStepEvent.OnInnChanged -> {
                // The INN is handed to the delegate instead of being copied here. The delegate
                // writes to the state through the binding made in init.
                requisitesFirstStepValidationDelegate.updateAndValidateInn(action.inn)
            }

            RequisitesFirstStepEvent.OnBackClicked -> {
                // Back returns to the organization list and does not ask about unsaved changes,
                // unlike OnCloseClicked.
                screenRouter.navigateTo(
                    OrganizationListScreen.createRoute()
                )
            }

            is RequisitesFirstStepEvent.OnFirstNameChanged -> {
                // Names are stored without checks here. They are validated only on focus loss and
                // on save.
                viewState = viewState.copy(
                    content = viewState.content.copy(
                        firstName = action.firstName
                    )
                )
            }

            is RequisitesFirstStepEvent.OnLastNameChanged -> {
                viewState = viewState.copy(
                    content = viewState.content.copy(
                        lastName = action.lastName
                    )
                )
            }

            is RequisitesFirstStepEvent.OnMiddleNameChanged -> {
                viewState = viewState.copy(
                    content = viewState.content.copy(
                        middleName = action.middleName
                    )
                )
            }

            is RequisitesFirstStepEvent.OnFieldLostFocus -> {
                // The result is ignored here. On save the same call decides whether saving goes
                // ahead.
                requisitesFirstStepValidationDelegate.validateData()
            }

            is RequisitesFirstStepEvent.OnNextClicked -> {
                // Only clears isNoInternetError; this branch neither saves nor navigates.
                viewState = viewState.copy(
                    isNoInternetError = false
                )
            }

            RequisitesFirstStepEvent.OnSaveClicked -> {
                viewState.content.apply {
                    // Every field is logged before validation, so invalid input is logged too.
                    AppUtils.logInput(
                        Analytics,
                        "registration2_step1_name",
                        firstName
                    )
                    AppUtils.logInput(
                        Analytics,
                        "registration2_step1_surname",
                        lastName
                    )
                    AppUtils.logInput(
                        Analytics,
                        "registration2_step1_patronymic",
                        middleName
                    )
                    // A missing organization type is logged as the text "null", because Kotlin's
                    // toString on a null reference returns that.
                    AppUtils.logInput(
                        Analytics,
                        "registration2_step1_ownership_type",
                        organizationType?.id.toString()
                    )
                    AppUtils.logInput(
                        Analytics,
                        "registration2_step1_inn",
                        inn
                    )
                }
                // When validation fails nothing more happens here.
                if (requisitesFirstStepValidationDelegate.validateData()) {
                    // The flag is set before launching. If the save throws, the reset below is
                    // skipped and clearing it depends on the error handler.
                    viewState = viewState.copy(
                        isParandjaLoading = true
                    )
                    launchIoCoroutineWithContext(ErrorEffectHandler(tag, this@RequisitesFirstStepViewModel)) {
                        // Reads viewState.content when the coroutine runs, not at click time. The
                        // first save passes false; after any successful save this instance passes
                        // true. A failed save leaves the flag unchanged.
                        saveRequisitesFirstStepDataUseCase.execute(viewState.content, isDataSaved)
                        isDataSaved = true
                        viewState = viewState.copy(
                            isParandjaLoading = false
                        )
                        // The saved step leads on to the second one.
                        screenRouter.navigateTo(ScreenBuilder(RequisitesSecondStepScreen))
                    }
                }
            }

            RequisitesFirstStepEvent.OnCloseClicked -> {
                // Compares the form against the loaded application. Self-employed sellers are
                // checked on names, ownership type and INN; other categories only on ownership
                // type and INN. A null value in the application compares as "", as it was loaded.
                val isNeedToShowAlert = stateFlow.value.let { viewState ->
                    viewState.application?.let { application ->
                        when (viewState.organizationCategory) {
                            OrganizationCategory.SELF_EMPLOYED -> {
                                viewState.content.run {
                                    // Patronymic is compared without the "" fallback. A null
                                    // patronymic with a null middleName counts as unchanged, but a
                                    // middle name typed and then erased to "" differs from null
                                    // and triggers the alert.
                                    firstName != (application.name ?: "") ||
                                        lastName != (application.surname ?: "") ||
                                        middleName != application.patronymic ||
                                        organizationType?.id != application.ownershipType?.id ||
                                        inn != (application.inn ?: "")
                                }
                            }

                            // Остальные типы организаций
                            else -> {
                                viewState.content.run {
                                    // Names edited for a category other than SELF_EMPLOYED do not
                                    // trigger the alert.
                                    organizationType?.id != application.ownershipType?.id ||
                                        inn != (application.inn ?: "")
                                }
                            }
                        }
                    }
                }

                // isNeedToShowAlert is null when no application has been loaded yet, for example
                // while loading or after a failed load, and that case also shows the alert.
                if (isNeedToShowAlert ?: true) {
                    val commonAlertDialogData =
                        CommonAlertDialogData(
                            analyticsScreenName = "registration2_step1_unsaved_dialog",
                            title = UiText.ResourceText(R.string.registration_requisites_exit_dialog_title),
                            text = UiText.ResourceText(R.string.registration_requisites_exit_dialog_text),
                            secondaryButtonText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_cancel),
                            primaryButtonText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_confirm),
                            primaryButtonEventKey = "registration_requisites_confirm_exit"
                        )
                    // The dialog data is set before the alert screen is opened. Confirming the
                    // dialog sends the signal handled in onSubscribeEvents.
                    setCommonAlertDialogDataUseCase(commonAlertDialogData)

                    screenRouter.navigateTo(
                        CommonAlertScreen.show()
                    )
                } else {
                    // With no differences the user leaves straight for the dashboard.
                    screenRouter.showScreen(DashboardScreen)
                }
            }

            RequisitesFirstStepEvent.OnRetryClicked -> {
                // Unlike the first load, this does not set isLoading back to true before loading
                // again.
                launchIoCoroutineWithContext(ErrorStateHandler(tag, this@RequisitesFirstStepViewModel)) {
                    loadApplicationAndDictionaries()
                }
            }

            RequisitesFirstStepEvent.OnSubmitClicked -> {
                // Passes the current selections by their names; either argument is null when
                // nothing is selected.
                screenRouter.navigateTo(
                    TaxationSystemDialogScreen.show(
                        taxationSystem = viewState.content.taxationSystem?.name,
                        organizationType = viewState.organizationCategory?.name
                    )
                )
            }
        }
    }
}
