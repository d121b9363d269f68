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

class RequisitesSecondStepViewModel(
    private val screenRouter: ScreenRouter,
    private val getApplicationSecondStepDataUseCase: GetApplicationSecondStepDataUseCase,
    private val getCachedSecondStepDataUseCase: GetCachedSecondStepDataUseCase,
    private val setCommonAlertDialogDataUseCase: CommonAlertDialogListener,
    private val clearRequisitesDataUseCase: ApplicationRepositoryUseCase,
) : FlowViewModel<RequisitesSecondStepViewState, RequisitesSecondStepAction>(
    initialViewState = RequisitesSecondStepViewState()
) {

    override val screenName: String get() {
        return SCREEN_NAME
    }

    /**
     * Needs application and innInfo already in the repository cache. When either is null this
     * throws IllegalStateException with the message shown, before anything is mapped.
     */
    override fun onScreenOpened(isOpenedFirstTime: Boolean) {
        super.onScreenOpened(isOpenedFirstTime)
        val cache = getApplicationSecondStepDataUseCase.repository.cache
        val application = cache.application ?: error("Данные не загружены")
        val innInfo = cache.innInfo ?: error("Данные не загружены")
        getApplicationSecondStepDataUseCase.mapper.map(application, innInfo)
        // No cached second step data is available at this point
        getCachedSecondStepDataUseCase.repository.cache
        error("Данные не загружены")
    }

    override fun onSubscribeEvents() {
        // Runs when the unsaved-changes dialog is confirmed, because that dialog's onAgreed
        // carries this same key. It drops the cached requisites and goes to the dashboard, as
        // closing without edits does.
        screenRouter.onSignal(REQUISITES_CLOSE_CONFIRMATION) {
            clearRequisitesDataUseCase.repository.cache.clear()
            screenRouter.showScreen(DashboardScreen)
        }
    }

    /**
     * Back and Exit only close this screen and keep the cache. Close leaves the whole flow for the
     * dashboard.
     */
    override fun onAction(action: RequisitesSecondStepAction) {
        when (action) {
            RequisitesSecondStepAction.BackClicked -> {
                screenRouter.close()
            }
            RequisitesSecondStepAction.CloseClicked -> {
                // Data class equality, so an edit to any field counts as a change. While
                // initialContent is null, content never equals it and the dialog is always shown.
                if(viewState.initialContent != viewState.content){
                    // The dialog data is handed over first, then the alert screen is opened.
                    // Confirming it raises REQUISITES_CLOSE_CONFIRMATION.
                    setCommonAlertDialogDataUseCase(
                        CommonAlertDialogData(
                            id = SCREEN_NAME + "_unsaved_dialog",
                            title = UiText.ResourceText(R.string.registration_requisites_exit_dialog_title),
                            message = UiText.ResourceText(R.string.registration_requisites_exit_dialog_text),
                            positiveButtonText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_confirm),
                            negativeButtonText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_cancel),
                            onAgreed = REQUISITES_CLOSE_CONFIRMATION
                        )
                    )
                    screenRouter.navigateTo(CommonAlertScreen.show())

                } else {
                    // Same clean-up as the confirmed-exit handler: drop the cached requisites,
                    // then show the dashboard.
                    clearRequisitesDataUseCase.repository.cache.clear()
                    screenRouter.showScreen(DashboardScreen)
                }
            }
            RequisitesSecondStepAction.OpenHelpClicked -> {
                val screen = ScreenBuilder(RequisitesThirdStepScreen)
                screen.build()
                screenRouter.navigateTo(screen)
            }
            RequisitesSecondStepAction.ExitClicked -> {
                screenRouter.close()
            }
            is RequisitesSecondStepAction.OgrnipChanged -> {
                viewState = viewState.withCompanyName(action.ogrnip)
            }
            is RequisitesSecondStepAction.FirstNameChanged -> {
                viewState = viewState.withCompanyName(action.firstName)
            }
            is RequisitesSecondStepAction.LastNameChanged -> {
                viewState = viewState.withCompanyName(action.lastName)
            }
            is RequisitesSecondStepAction.MiddleNameChanged -> {
                viewState = viewState.withCompanyName(action.middleName)
            }
            is RequisitesSecondStepAction.PassportDataChanged -> {
                viewState = viewState.withCompanyName(action.passportData)
            }
            is RequisitesSecondStepAction.CompanyNameChanged -> {
                viewState = viewState.withCompanyName(action.companyName)
            }
            is RequisitesSecondStepAction.KppChanged -> {
                viewState = viewState.withCompanyName(action.kpp)
            }
            is RequisitesSecondStepAction.OgrnChanged -> {
                viewState = viewState.withCompanyName(action.ogrn)

            }
            is RequisitesSecondStepAction.GeneralDirectorFirstNameChanged -> {
                viewState = viewState.withCompanyName(action.generalDirectorFirstName)
            }
            is RequisitesSecondStepAction.GeneralDirectorLastNameChanged -> {
                viewState = viewState.withCompanyName(action.generalDirectorLastName)
            }
            is RequisitesSecondStepAction.GeneralDirectorMiddleNameChanged -> {
                viewState = viewState.withCompanyName(action.generalDirectorMiddleName)
            }
        }
    }

    private companion object {
        private const val INITIAL_INDEX = 0

        /**
         * Returned as the screen name and used as the prefix of the unsaved-changes dialog id.
         */
        private const val SCREEN_NAME = "registration2_step2"

        /**
         * Shared by the dialog's onAgreed and the onSignal subscription, so both must use this
         * exact string.
         */
        private const val REQUISITES_CLOSE_CONFIRMATION = "registrationRequisitesConfirmExit"
    }
}
