/*
 * Drives the third registration step, where the seller edits a legal address and, optionally, a
 * separate fact address. On the first opening, the address is seeded from the repository's in-RAM
 * requisites cache. Two copies are kept: initialContent as a baseline and content as the editable
 * copy. Text events copy single fields into content. Region and city are picked in dialog screens
 * whose results come back through router result keys subscribed in init. Back compares the two
 * copies to decide between an exit-confirmation alert and an immediate exit, and both exits clear
 * the cache. Next validates through the delegate and, on success, writes content on an IO
 * coroutine before moving to the fourth step.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import app.core.time.UiText
import app.navigation.ScreenBuilder
import app.navigation.routes.DashboardScreen
import app.requisites.RequisitesThirdStepInfo
import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import delegates.bindViewModelDelegatesSimple
import ru.renlero.seller.registration2.common.domain.useCase.ApplicationRepositoryUseCase
import ru.renlero.seller.registration2.common.presentation.model.SelectedLocalityVO
import ru.renlero.seller.registration2.core.navigation.RequisitesFourthStepScreen
import ru.renlero.seller.registration2.core.navigation.RequisitesSelectCityDialogScreen
import ru.renlero.seller.registration2.core.navigation.RequisitesSelectRegionDialogScreen
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepDataHolder
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.SaveThirdStepFilledDataUseCase
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.UpdateThirdStepApplicationDataUseCase
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation.RequisitesThirdStepValidationDelegateImpl
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate
import screens.CommonAlertScreen

/**
 * getAddressFromCacheUseCase and clearRequisitesDataUseCase are used here only to reach
 * registrationApplicationRepository.requisitesInRamCache: the first reads it and the second clears
 * it.
 */
class RequisitesThirdStepViewModel(
    private val screenRouter: ScreenRouter,
    private val setCommonAlertDialogDataUseCase: CommonAlertDialogListener,
    private val requisitesThirdStepValidationDelegateImpl: RequisitesThirdStepValidationDelegateImpl,
    private val getAddressFromCacheUseCase: ThirdStepDataHolder,
    private val saveThirdStepFilledDataUseCase: SaveThirdStepFilledDataUseCase,
    private val updateApplicationDataUseCase: UpdateThirdStepApplicationDataUseCase,
    private val clearRequisitesDataUseCase: ApplicationRepositoryUseCase
) : FlowViewModel<RequisitesThirdStepViewState, RequisitesThirdStepEvent>(
    RequisitesThirdStepViewState()
) {

    override val screenName: String = SCREEN_NAME

    init {
        // The validation delegate is bound to this view model's stateFlow, and its writes go
        // through the lambda that applies its transform to the current viewState. Field and
        // whole-form validation therefore read and update the same state the screen renders.
        bindViewModelDelegatesSimple(
            arrayOf<ViewModelDelegate>(requisitesThirdStepValidationDelegateImpl),
            stateFlow,
            { screenName },
            { transform -> setViewState(transform(viewState)) }
        )
        // Router subscriptions are registered once, when the view model is constructed, so dialog
        // results and the exit signal are handled for the whole lifetime of this instance.
        onSubscribeEvents()
    }

    override fun onScreenOpened(isFirst: Boolean) {
        super.onScreenOpened(isFirst)
        // Only the first opening seeds the state. A later opening, such as the return from a
        // region or city dialog, keeps the user's edits and the value just delivered through
        // onResult.
        if (!isFirst) return
        // error() throws IllegalStateException when neither the INN response nor the application's
        // legal address is present. In that case the screen gets no state at all.
        val cached = getAddressFromCacheUseCase.registrationApplicationRepository.requisitesInRamCache
        val application = cached.application
        val applicationData = application?.addresses
        // The address from the INN lookup takes priority over the legal address of the application
        val legalData = cached.innResponse?.address
            ?: applicationData?.legal
            ?: error("Данные по заявке не загружены")

        // The fact address counts as filled when any of its parts is not blank
        val isCheckBoxChecked = listOf(
            applicationData?.fact?.region ?: "",
            applicationData?.fact?.city ?: "",
            applicationData?.fact?.street ?: "",
            applicationData?.fact?.housing ?: "",
            applicationData?.fact?.building ?: "",
            applicationData?.fact?.room ?: "",
            applicationData?.fact?.zip ?: "",
        ).any { it.isNotBlank() }
        // The baseline carries only legal fields and the checkbox flag, so its fact fields keep
        // the defaults of the RequisitesThirdStepInfo constructor.
        val initial = RequisitesThirdStepInfo(
            legalRegion = legalData.region,
            legalCity = legalData.city,
            legalStreet = legalData.street,
            legalHousing = legalData.housing,
            legalBuilding = legalData.building,
            legalRoom = legalData.room,
            legalZip = legalData.zip,
            isPostAddressDiffers = isCheckBoxChecked
        )

        // When the cache holds an organization, its values become the editable content. Null
        // strings turn into empty ones, while building and room are passed through unchanged. For
        // example, a null organization.city gives legalCity = "".
        val cachedAddress = getAddressFromCacheUseCase.registrationApplicationRepository.requisitesInRamCache
            .organization
            ?.let { organization ->
                RequisitesThirdStepInfo(
                    legalRegion = organization.region ?: "",
                    legalCity = organization.city ?: "",
                    legalStreet = organization.street ?: "",
                    legalHousing = organization.housing ?: "",
                    legalBuilding = organization.building,
                    legalRoom = organization.room,
                    legalZip = organization.zip ?: "",
                    isPostAddressDiffers = organization.isPostAddressDiffers,
                    factRegion = organization.factRegion ?: "",
                    factCity = organization.factCity ?: "",
                    factStreet = organization.factStreet ?: "",
                    factHousing = organization.factHousing ?: "",
                    factBuilding = organization.factBuilding,
                    factRoom = organization.factRoom,
                    factZip = organization.factZip ?: "",
                )
            }

        // initialContent stays the INN or application baseline even when content comes from the
        // cached organization. If those differ, Back shows the unsaved-changes alert although
        // nothing was typed on this screen.
        viewState = viewState.copy(
            initialContent = initial,
            content = cachedAddress ?: initial
        )
    }

    private fun onSubscribeEvents() {
        // This signal key is the same string set as primaryButtonEventKey in the back-press alert.
        // Confirming that alert logs CLOSE and then exits the same way as a back press without
        // changes.
        screenRouter.onSignal("registrationRequisitesConfirmExit") {
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionSuccess(name = CLOSE)
            )
            // The cache is cleared before leaving, so a later opening of this step starts from
            // fresh data instead of this unfinished input.
            clearRequisitesDataUseCase.registrationApplicationRepository.requisitesInRamCache.clear()
            screenRouter.showScreen(DashboardScreen)
        }

        screenRouter.onResult("selected_city_key") { city: SelectedLocalityVO ->
            viewState = with(viewState) {
                // isLegal, set by the opener through isLegalArg, routes the picked locality into
                // the legal or the fact city. It uses the same state helpers as the typed-city
                // events.
                if (city.isLegal) {
                    withInitialCity(city.localityName)
                } else {
                    withCity(city.localityName)
                }
            }
        }

        // Region results are written straight into content. The legal region is chosen when
        // isLegal is true, and the fact region otherwise.
        screenRouter.onResult("selected_region_key") { region: SelectedLocalityVO ->
            val newState = viewState.let {
                if (region.isLegal) {
                    it.copy(
                        content = it.content.copy(
                            legalRegion = region.localityName
                        )
                    )
                } else {
                    it.copy(
                        content = it.content.copy(
                            factRegion = region.localityName
                        )
                    )
                }
            }
            viewState = newState
        }
    }

    override fun handleAction(action: RequisitesThirdStepEvent) {
        // The state is read once here. The field branches copy from this snapshot, while the
        // dialog and Next branches read viewState again after their own updates.
        val state = viewState
        when (action) {
            RequisitesThirdStepEvent.OnBackClicked -> {
                Analytics.instance.logEvent(AnalyticsEvent.ActionEvent.ActionSuccess(name = CLOSE_BUTTON))
                // initialContent never changes after the first opening, so any edit that leaves
                // content unequal to it counts as unsaved.
                if (state.initialContent != state.content) {
                    // The dialog data is handed over before the alert screen is opened, so the
                    // alert has its texts and event key when it shows.
                    setCommonAlertDialogDataUseCase.onResult(
                        CommonAlertDialogData(
                            analyticsScreenName = UNSAVED_DIALOG_TESTT_AG,
                            title = UiText.ResourceText(R.string.registration_requisites_exit_dialog_title),
                            text = UiText.ResourceText(R.string.registration_requisites_exit_dialog_text),
                            secondaryButtonText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_cancel),
                            primaryButtonText = UiText.ResourceText(R.string.registration_requisites_exit_dialog_confirm),
                            primaryButtonEventKey = "registrationRequisitesConfirmExit"
                        )
                    )
                    screenRouter.navigateTo(CommonAlertScreen.show())
                } else {
                    clearRequisitesDataUseCase.registrationApplicationRepository.requisitesInRamCache.clear()
                    screenRouter.showScreen(DashboardScreen)
                }
            }

            is RequisitesThirdStepEvent.OnCityChanged -> {
                // OnCityChanged updates the legal city and OnFactCityChanged updates the fact
                // city, through the same helpers used for dialog results.
                viewState = state.withInitialCity(action.city)
            }

            is RequisitesThirdStepEvent.OnFactCityChanged -> {
                viewState = state.withCity(action.city)
            }

            is RequisitesThirdStepEvent.OnStreetChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        legalStreet = action.street
                    )
                )
            }

            is RequisitesThirdStepEvent.OnHousingChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        legalHousing = action.housing
                    )
                )
            }

            is RequisitesThirdStepEvent.OnBuildingChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        legalBuilding = action.building
                    )
                )
            }

            is RequisitesThirdStepEvent.OnRoomChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        legalRoom = action.room
                    )
                )
            }

            is RequisitesThirdStepEvent.OnZipChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        legalZip = action.zip
                    )
                )
            }

            is RequisitesThirdStepEvent.OnFactStreetChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        factStreet = action.street
                    )
                )
            }

            is RequisitesThirdStepEvent.OnFactHousingChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        factHousing = action.housing
                    )
                )
            }

            is RequisitesThirdStepEvent.OnFactBuildingChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        factBuilding = action.building
                    )
                )
            }

            is RequisitesThirdStepEvent.OnFactRoomChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        factRoom = action.room
                    )
                )
            }

            is RequisitesThirdStepEvent.OnFactZipChanged -> {
                viewState = state.copy(
                    content = state.content.copy(
                        factZip = action.zip
                    )
                )
            }

            // OnPrevClicked opens the region dialog for the fact address: it passes the current
            // factRegion and isLegalArg = false. The pick comes back on "selected_region_key" into
            // factRegion.
            RequisitesThirdStepEvent.OnPrevClicked -> {
                val screenBuilder = ScreenBuilder(RequisitesSelectRegionDialogScreen)
                screenBuilder.putArg(
                    RequisitesSelectRegionDialogScreen.regionArg,
                    viewState.content.factRegion
                )
                screenBuilder.putArg(
                    RequisitesSelectRegionDialogScreen.isLegalArg,
                    false
                )
                screenBuilder.build()
                screenRouter.navigateTo(screenBuilder)
            }

            // OnDismissed opens the same region dialog for the legal address, with legalRegion and
            // isLegalArg = true.
            RequisitesThirdStepEvent.OnDismissed -> {
                val screenBuilder = ScreenBuilder(RequisitesSelectRegionDialogScreen)
                screenBuilder.putArg(
                    RequisitesSelectRegionDialogScreen.regionArg,
                    viewState.content.legalRegion
                )
                screenBuilder.putArg(
                    RequisitesSelectRegionDialogScreen.isLegalArg,
                    true
                )
                screenBuilder.build()
                screenRouter.navigateTo(screenBuilder)
            }

            // Focusing a city field clears isInitial, which lets OnFieldLostFocus start
            // validating. The dialog then opens with the current legal city and isLegalArg = true.
            RequisitesThirdStepEvent.OnCityFocused -> {
                viewState = viewState.copy(isInitial = false)
                val screenBuilder = ScreenBuilder(RequisitesSelectCityDialogScreen)
                screenBuilder.putArg(
                    RequisitesSelectCityDialogScreen.cityArg,
                    viewState.content.legalCity
                )
                screenBuilder.putArg(
                    RequisitesSelectCityDialogScreen.isLegalArg,
                    true
                )
                screenBuilder.build()
                screenRouter.navigateTo(screenBuilder)
            }

            // Same as the legal city branch, but it passes factCity and isLegalArg = false, so the
            // result lands in the fact city.
            RequisitesThirdStepEvent.OnFactCityFocused -> {
                viewState = viewState.copy(isInitial = false)
                val screenBuilder = ScreenBuilder(RequisitesSelectCityDialogScreen)
                screenBuilder.putArg(
                    RequisitesSelectCityDialogScreen.cityArg,
                    viewState.content.factCity
                )
                screenBuilder.putArg(
                    RequisitesSelectCityDialogScreen.isLegalArg,
                    false
                )
                screenBuilder.build()
                screenRouter.navigateTo(screenBuilder)
            }

            // Only the flag is toggled. Fact values already entered stay in content while the fact
            // block is hidden and come back when it is shown again.
            RequisitesThirdStepEvent.OnPostAddressDiffersClicked -> {
                Analytics.instance.logEvent(AnalyticsEvent.ActionEvent.ActionSuccess(name = ADD_FACT_ADDRESS))
                val isPostAddressDiffers = state.content.isPostAddressDiffers.not()
                viewState = state.copy(
                    content = state.content.copy(isPostAddressDiffers = isPostAddressDiffers)
                )
            }

            is RequisitesThirdStepEvent.OnFieldLostFocus -> if (!state.isInitial) {
                requisitesThirdStepValidationDelegateImpl.validateField(action.field)
            }

            // Closing saves the current content through the save use case without validating it,
            // then closes the screen. The in-RAM cache is not cleared on this path.
            RequisitesThirdStepEvent.OnCloseClicked -> {
                val data = state.content
                saveThirdStepFilledDataUseCase.save(data)
                screenRouter.close()
            }
            RequisitesThirdStepEvent.OnNextClicked -> {

                // Only the seven legal fields are logged. The analytics name is paired with the
                // value the user entered, and fact fields are not reported.
                val actionEvents = listOf(
                    LEGAL_REGION to state.content.legalRegion,
                    LEGAL_CITY to state.content.legalCity,
                    LEGAL_STREET to state.content.legalStreet,
                    LEGAL_HOUSING to state.content.legalHousing,
                    LEGAL_BUILDING to state.content.legalBuilding,
                    LEGAL_ROOM to state.content.legalRoom,
                    LEGAL_ZIP to state.content.legalZip
                )

                // The input is logged on every press of Next, before validation, so invalid
                // attempts are reported as well.
                actionEvents.forEach { (screenName, text) ->
                    AppUtils.logInput(Analytics, screenName, text)
                }

                // The application is updated only when the validation delegate reports valid.
                // Otherwise this event ends after the analytics calls and isParandjaLoading stays
                // unchanged.
                if (requisitesThirdStepValidationDelegateImpl.validateData()) {
                    // The loading flag is raised before the coroutine starts, so it is already set
                    // when the write begins.
                    viewState = viewState.copy(isParandjaLoading = true)
                    // If execute throws, the exception goes to
                    // RequisitesThirdStepExceptionHandler, which receives screenName and this view
                    // model. The flag reset and the navigation after execute then do not run.
                    launchIoCoroutineWithContext(
                        errorHandler = RequisitesThirdStepExceptionHandler(
                            screenName,
                            this
                        )
                    ) {
                        // viewState is read inside the coroutine rather than the earlier snapshot,
                        // so the write uses the content at the moment it runs.
                        val third = viewState.content
                        updateApplicationDataUseCase.execute(third)
                        viewState = viewState.copy(isParandjaLoading = false)
                        // The written address leads on to the fourth step.
                        screenRouter.navigateTo(ScreenBuilder(RequisitesFourthStepScreen))
                    }
                }
            }

            // A retry only clears isInitial, which enables per-field validation from then on.
            RequisitesThirdStepEvent.OnRetryClicked -> {
                viewState = state.copy(isInitial = false)
            }

            // These events need no handling here and are listed only to keep the when exhaustive.
            RequisitesThirdStepEvent.OnStarted, RequisitesThirdStepEvent.OnLoaded,
            RequisitesThirdStepEvent.OnSubmitClicked -> Unit
        }
    }

    private companion object {
        const val UNSAVED_DIALOG_TESTT_AG = "registration2_step3_unsaved_dialog"
        /**
         * SCREEN_NAME becomes screenName, which is also passed to the validation delegate binding
         * and to the exception handler.
         */
        const val SCREEN_NAME = "registration2_step3"
        const val CLOSE = "registration2_step3_close"
        const val CLOSE_BUTTON = "registration2_step3_close_button"
        const val ADD_FACT_ADDRESS = "registration2_step3_add_fact_address"
        /**
         * The LEGAL_* names tag the per-field input events logged when Next is pressed.
         */
        const val LEGAL_REGION = "registration2_step3_legal_region"
        const val LEGAL_CITY = "registration2_step3_legal_city"
        const val LEGAL_STREET = "registration2_step3_legal_street"
        const val LEGAL_HOUSING = "registration2_step3_legal_housing"
        const val LEGAL_BUILDING = "registration2_step3_legal_building"
        const val LEGAL_ROOM = "registration2_step3_legal_room"
        const val LEGAL_ZIP = "registration2_step3_legal_zip"
    }
}
