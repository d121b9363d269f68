/*
 * Drives the second requisites step: it fills the form from the in-memory requisites cache on
 * first open, turns each field edit into a new view state, and handles leaving the step. The view
 * state keeps both the loaded snapshot and the edited content. On close the two are compared, and
 * the result decides between a confirmation dialog and an immediate exit. The confirmation comes
 * back as a router signal subscribed at construction, which clears the cache and shows the
 * dashboard, the same path a close without changes takes.
 */
package ru.renlero.seller.registration2.requisities.secondStep.presentation

import builder.ScreenBuilder
import app.navigation.routes.DashboardScreen
import ru.renlero.seller.registration2.common.domain.useCase.ApplicationRepositoryUseCase
import ru.renlero.seller.registration2.core.navigation.RequisitesThirdStepScreen
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import screens.CommonAlertScreen
import secondstep.GetApplicationSecondStepDataUseCase
import secondstep.GetCachedSecondStepDataUseCase
import app.core.time.UiText
import organization.OrganizationMapper

class RequisitesSecondStepViewModel(
    private val screenRouter: ScreenRouter,
    private val getApplicationSecondStepDataUseCase: GetApplicationSecondStepDataUseCase,
    private val getCachedSecondStepDataUseCase: GetCachedSecondStepDataUseCase,
    private val setCommonAlertDialogDataUseCase: CommonAlertDialogListener,
    private val clearRequisitesDataUseCase: ApplicationRepositoryUseCase,
) : FlowViewModel<RequisitesSecondStepViewState, RequisitesSecondStepAction>(
    RequisitesSecondStepViewState()
) {

    /**
     * Registered once, at construction, so the confirm signal is handled whenever the dialog is
     * later shown.
     */
    init {
        onSubscribeEvents()
    }

    override val screenName: String get() {
        return SCREEN_NAME
    }

    override fun onScreenOpened(isOpenedFirstTime: Boolean) {
        super.onScreenOpened(isOpenedFirstTime)
        // Later openings keep the edited content instead of reloading it from the cache.
        if (!isOpenedFirstTime) return
        val cache = getApplicationSecondStepDataUseCase.repository.requisitesInRamCache
        // Both the application and the INN response must already be cached; if either is null,
        // error throws IllegalStateException and the screen cannot start.
        val application = cache.application ?: error("Данные не загружены")
        val innInfo = cache.innResponse ?: error("Данные не загружены")
        val content = getApplicationSecondStepDataUseCase.mapper.map(application, innInfo)
        // The organisation type was picked on the first step
        getCachedSecondStepDataUseCase.repository.requisitesInRamCache
        // initialContent and content start equal, so CloseClicked sees no changes until a field
        // edit replaces content; organizationType stays null when the form has none.
        viewState = viewState.copy(
            organizationType = cache.form.organizationType?.let(OrganizationMapper()::mapOrganizationType),
            initialContent = content,
            content = content
        )
    }

    private fun onSubscribeEvents() {
        // The key is the same string set as primaryButtonEventKey in the unsaved-changes dialog,
        // and the handler mirrors the no-change branch of CloseClicked: clear the cache, then show
        // the dashboard.
        screenRouter.onSignal(REQUISITES_CLOSE_CONFIRMATION) {
            clearRequisitesDataUseCase.registrationApplicationRepository.requisitesInRamCache.clear()
            screenRouter.showScreen(DashboardScreen)
        }
    }

    override fun onAction(action: RequisitesSecondStepAction) {
        when (action) {
            RequisitesSecondStepAction.BackClicked -> {
                screenRouter.close()
            }
            RequisitesSecondStepAction.CloseClicked -> {
                // Compared with equals; if onScreenOpened never filled initialContent, it stays
                // null and differs from any content, so the dialog is shown.
                if(viewState.initialContent != viewState.content){
                    // Only the dialog data is set here; nothing is cleared on this path, and
                    // leaving happens later through the REQUISITES_CLOSE_CONFIRMATION signal.
                    setCommonAlertDialogDataUseCase.onResult(
                        CommonAlertDialogData(
                            analyticsScreenName = SCREEN_NAME + "_unsaved_dialog",
                            title = UiText.ResourceText(R.string.registration_requisites_exit_dialog_title),
                            text = UiText.ResourceText(R.string.registration_requisites_exit_dialog_text),
                            primaryButtonText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_confirm),
                            secondaryButtonText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_cancel),
                            primaryButtonEventKey = REQUISITES_CLOSE_CONFIRMATION
                        )
                    )
                    screenRouter.navigateTo(CommonAlertScreen.show())

                } else {
                    // Clearing before showing the dashboard drops the cached application, so a
                    // later entry into this step needs it loaded again or hits the error in
                    // onScreenOpened.
                    clearRequisitesDataUseCase.registrationApplicationRepository.requisitesInRamCache.clear()
                    screenRouter.showScreen(DashboardScreen)
                }
            }
            RequisitesSecondStepAction.OpenHelpClicked -> {
                val screen = ScreenBuilder(RequisitesThirdStepScreen)
                screen.build()
                screenRouter.navigateTo(screen)
            }
            RequisitesSecondStepAction.ExitClicked -> {
                // Behaves like BackClicked: it closes without checking for unsaved edits.
                screenRouter.close()
            }
            is RequisitesSecondStepAction.OgrnipChanged -> {
                // Each field edit copies content with one field replaced and never touches
                // initialContent, so the CloseClicked comparison still sees the loaded values.
                viewState = viewState.copy(content = viewState.content.copy(ogrnip = action.ogrnip))
            }
            is RequisitesSecondStepAction.FirstNameChanged -> {
                viewState = viewState.copy(content = viewState.content.copy(firstName = action.firstName))
            }
            is RequisitesSecondStepAction.LastNameChanged -> {
                viewState = viewState.copy(content = viewState.content.copy(lastName = action.lastName))
            }
            is RequisitesSecondStepAction.MiddleNameChanged -> {
                viewState = viewState.copy(content = viewState.content.copy(middleName = action.middleName))
            }
            is RequisitesSecondStepAction.PassportDataChanged -> {
                viewState = viewState.copy(content = viewState.content.copy(passportData = action.passportData))
            }
            is RequisitesSecondStepAction.CompanyNameChanged -> {
                // Company name goes through the view state's helper, which does the same one-field
                // copy.
                viewState = viewState.withCompanyName(action.companyName)
            }
            is RequisitesSecondStepAction.KppChanged -> {
                viewState = viewState.copy(content = viewState.content.copy(kpp = action.kpp))
            }
            is RequisitesSecondStepAction.OgrnChanged -> {
                viewState = viewState.copy(content = viewState.content.copy(ogrn = action.ogrn))

            }
            is RequisitesSecondStepAction.GeneralDirectorFirstNameChanged -> {
                viewState = viewState.copy(content = viewState.content.copy(generalDirectorFirstName = action.generalDirectorFirstName))
            }
            is RequisitesSecondStepAction.GeneralDirectorLastNameChanged -> {
                viewState = viewState.copy(content = viewState.content.copy(generalDirectorLastName = action.generalDirectorLastName))
            }
            is RequisitesSecondStepAction.GeneralDirectorMiddleNameChanged -> {
                viewState = viewState.copy(content = viewState.content.copy(generalDirectorMiddleName = action.generalDirectorMiddleName))
            }
        }
    }

    private companion object {
        private const val INITIAL_INDEX = 0

        /**
         * Also prefixes the analytics name of the unsaved-changes dialog, giving
         * registration2_step2_unsaved_dialog.
         */
        private const val SCREEN_NAME = "registration2_step2"

        private const val REQUISITES_CLOSE_CONFIRMATION = "registrationRequisitesConfirmExit"
    }
}
