/*
 * Drives a two-step seller registration: START checks inn, email, organization type and, for
 * self-employed sellers, names, while ORGANIZATION_DATA checks shop name, product categories and
 * product amount. UI and router callbacks arrive as RegistrationEvent values in handleAction. It
 * either copies one field into the view state, navigates, or runs isCurrentStepValid before moving
 * between steps or calling registerCompany. Three delegates are bound to the same state flow in
 * init and push state transforms back through setViewState. markScreenReady has to run first: it
 * starts dictionary loading, prefills contact data and registers the router listeners that feed
 * list selections and dialog confirmations back into handleAction.
 */
package ru.renlero.seller.registration2.steps.presentation

import screens.CommonAlertScreen
import analytics.Analytics
import analytics.reportClick
import authscreen.AuthScreen
import delegates.bindViewModelDelegatesSimple
import screens.ScreenBuilder as ScreenDestination
import registration3.InputValidation
import registration.validation.OrganizationValidator
import screen.ScreenState
import registration2.RegistrationHolder as LoadAndSaveDictionariesUseCase
import app.repository.holder.RepositoryMapperPair as RegisterCompanyUseCase
import app.registration.state.CompanyDataValidationState
import app.registration.state.StartStepValidationState
import ru.renlero.seller.calviLor.api.registration.data.RegisterCompanyCategory
import ru.renlero.seller.calviLor.api.registration.data.RegisterCompanyRequest
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.registration2.common.domain.useCase.GetCountriesUseCase as GetCountryGroupsUseCase
import ru.renlero.seller.registration2.common.domain.useCase.MaskPhoneUseCase as GetPhoneNumberUseCase
import ru.renlero.seller.registration2.common.domain.useCase.RegistrationMappingUseCase as GetSelectedCategoriesUseCase
import ru.renlero.seller.registration2.common.presentation.model.CommodityItemsVO
import ru.renlero.seller.registration2.common.presentation.model.CountryVO
import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration2.core.navigation.CategoryListScreen
import ru.renlero.seller.registration2.core.navigation.CountryListScreen
import ru.renlero.seller.registration2.core.navigation.OrganizationListScreen
import ru.renlero.seller.registration2.core.navigation.ProductAmountListScreen
import ru.renlero.seller.registration2.steps.presentation.delegates.EmptyRegistrationDelegate as CompanyDataStepRegistrationDelegate
import ru.renlero.seller.registration2.steps.presentation.delegates.RegistrationAnalyticsDelegateImpl
import ru.renlero.seller.registration2.steps.presentation.delegates.RegistrationValidationDelegate
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.SetCommonAlertDialogDataUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutine
import analytics2.AnalyticsApi
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate
import signout.SignOutUseCase
import app.core.time.UiText
import urls.GetUrlUseCase
import auth.state.AccountRepository as UserRepository

/**
 * The initial state already holds the contract and consent URLs, resolved once through
 * getUrlUseCase during construction.
 */
class RegistrationViewModel (
    internal val screenRouter: ScreenRouter,
    private val appRouter: ExternalRouter,
    private val loadAndSaveDictionariesUseCase: LoadAndSaveDictionariesUseCase,
    private val getCountryGroupsUseCase: GetCountryGroupsUseCase,
    private val getSelectedCategoriesUseCase: GetSelectedCategoriesUseCase,
    private val userRepository: UserRepository,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val registerCompanyUseCase: RegisterCompanyUseCase,
    private val setCommonAlertDialogDataUseCase: SetCommonAlertDialogDataUseCase,
    private val getUrlUseCase: GetUrlUseCase,

    private val startStepRegistrationDelegateImpl: RegistrationValidationDelegate,
    private val companyDataStepRegistrationDelegateImpl: CompanyDataStepRegistrationDelegate,
    private val registrationAnalyticsDelegateImpl: RegistrationAnalyticsDelegateImpl
) : FlowViewModel<RegistrationViewState, RegistrationEvent>(
    RegistrationViewState(
        registrationContractUrl = getUrlUseCase.execute(AppUrls.REGISTRATION_CONTRACT_URL),
        registrationConsentUrl = getUrlUseCase.execute(AppUrls.REGISTRATION_CONSENT_URL)
    )
) {

    /**
     * Read from the analytics delegate on every access, so it follows whatever screen name that
     * delegate currently reports.
     */
    override val screenName: String
        get() = registrationAnalyticsDelegateImpl.currentScreenName

    override fun requiresAuth() = false

    init {
        // Properties and init blocks run in declaration order, so the delegates are bound before
        // loadErrorHandler below is created. The screen name is passed as a lambda, so delegates
        // get the value at the moment they ask for it.
        bindViewModelDelegatesSimple(
            arrayOf<ViewModelDelegate>(startStepRegistrationDelegateImpl, companyDataStepRegistrationDelegateImpl, registrationAnalyticsDelegateImpl),
            stateFlow,
            { screenName },
        ) {
            // Delegates hand back a transform of the state rather than a finished state; it is
            // applied to the latest viewState(), so edits made elsewhere in between are kept.
            setViewState(it(viewState()))
        }
    }

    /**
     * The screen name is read once here and kept as a String, so this handler logs under the name
     * reported at construction, unlike the lambda given to the delegates.
     */
    private val loadErrorHandler = LoadErrorHandler(screenName, this)

    /**
     * The router listeners are registered here, so results cannot reach this view model before
     * this runs; it also starts dictionary loading and prefills the contact fields.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        loadDictionaries()
        // Falls back to an empty email when there is no stored account or it has no email.
        val email = userRepository.getAccount()?.email ?: ""
        val maskedPhone = getPhoneNumberUseCase.getMaskedPhone()
        setViewState(viewState().copyWithStartStepData(email = email))
        setViewState(viewState().copy(number = maskedPhone))
        // Each listener turns a router result or signal into a RegistrationEvent and sends it
        // through handleAction, so selections from the list screens follow the same path as direct
        // UI input.
        screenRouter.onResult<CountryVO>(
            key = "RESULT_COUNTRY_SELECTED",
            action = { country -> handleAction(RegistrationEvent.OnCountrySelected(country)) }
        )
        // This key is the same string passed as primaryButtonEventKey in the cancel dialog built
        // for OnRetryClick, so the two must change together. Its signal leads to OnBackClick,
        // which signs the user out.
        screenRouter.onSignal(
            key = "CANCEL_REGISTRATION_ACCEPT"
        ) { handleAction(RegistrationEvent.OnBackClick) }
        // Same string as primaryButtonEventKey in the self-employed finish dialog from
        // OnSubmitClick; its signal goes to OnSkipClick, which calls registerCompany without
        // validating again.
        screenRouter.onSignal(
            key = "FINISH_REGISTRATION_ACCEPT_KEY"
        ) { handleAction(RegistrationEvent.OnSkipClick) }
        screenRouter.onResult<OrganizationTypeVO>(
            key = "RESULT_ORGANIZATION_SELECTED",
            action = { handleAction(RegistrationEvent.OnOrganizationSelected(it)) }
        )
        // The signal carries no data; OnBottomSheetClosed reads the chosen categories back from
        // the repository.
        screenRouter.onSignal(
            key = "registration_categories_saved",
            action = { handleAction(RegistrationEvent.OnBottomSheetClosed) }
        )
        screenRouter.onResult<CommodityItemsVO>(
            key = "result_selected_commodity_items",
            action = { handleAction(RegistrationEvent.OnCommodityItemsSelected(it)) }
        )
    }

    // A step is valid when none of its fields has a validation error
    private fun RegistrationViewState.isCurrentStepValid(): Boolean = when (registrationStep) {
        // The step comes from the receiver, but the checked fields are read from the delegate's
        // own state flow, so the checked values are whatever that delegate holds.
        RegistrationStep.START -> {
            with(startStepRegistrationDelegateImpl) {
                val startStepData = viewStateFlow().value.startStepData
                val validationStartStepType = viewStateFlow().value.organizationCategory
                // The length error text gets the limit for the current category from
                // OrganizationValidator.nameLimit as its argument.
                val validateInn = validateInnUseCase.validateTaxNumber(
                    input = startStepData.inn,
                    organizationCategory = validationStartStepType,
                    incorrectLengthText = UiText.ArgumentsText(
                        resId = R.string.registration_step_1_validation_error_incorrect_inn_length,
                        args = listOf(OrganizationValidator.nameLimit(validationStartStepType))
                    ),
                    incorrectInputText = UiText.ResourceText(R.string.registration_step_1_validation_error_incorrect_inn)
                )
                // Only the copy being validated is lowercased; the stored email, and the one sent
                // in registerCompany, keep the user's casing.
                val validateEmail = validateEmailUseCase.validateEmail(
                    input = startStepData.email.lowercase(),
                    incorrectText = UiText.ResourceText(R.string.registration_step_1_validation_error_incorrect_email)
                )
                // An unselected organization type counts as an Empty error.
                val organizationTypeValidation = if (startStepData.organizationType == null) InputValidation.Empty else null
                // Only self-employed sellers enter their names (the step shows the name fields to
                // them alone), so only they get name checks. A null category throws
                // IllegalStateException straight out of handleAction, so the category must be
                // known whenever the START step is validated.
                val (firstNameValidation, lastNameValidation, middleNameValidation) = when (validationStartStepType) {
                    OrganizationCategory.SELF_EMPLOYED -> Triple<InputValidation?, InputValidation?, InputValidation?>(
                        OrganizationValidator.validateOrganizationName(startStepData.firstName),
                        OrganizationValidator.validateOrganizationName(startStepData.lastName),
                        OrganizationValidator.validateOrganizationName(startStepData.middleName, isOptional = false)
                    )
                    null -> error("Обязательная информация о типе организации отсутствует")
                    else -> Triple<InputValidation?, InputValidation?, InputValidation?>(null, null, null)
                }
                val startStepValidationState = StartStepValidationState(
                    innError = validateInn,
                    emailError = validateEmail,
                    organizationTypeError = organizationTypeValidation,
                    firstNameError = firstNameValidation,
                    lastNameError = lastNameValidation,
                    middleNameError = middleNameValidation
                )
                // Validation has a side effect: every call replaces the stored validation state
                // with the errors just computed, even when the result is true.
                setViewState(viewState.copy(startStepValidationState = startStepValidationState))
                // Example: a self-employed seller with a valid inn, email, type, last name and
                // middle name but an invalid first name gets one non-null entry, so the result is
                // false and OnCloseClick does not advance.
                listOf(
                    validateInn,
                    validateEmail,
                    organizationTypeValidation,
                    firstNameValidation,
                    lastNameValidation,
                    middleNameValidation
                ).none { it != null }
            }
        }

        RegistrationStep.ORGANIZATION_DATA -> {
            with(companyDataStepRegistrationDelegateImpl) {
                val companyData = viewStateFlow().value.companyData
                // Self-employed is the only category for which the product amount may be left
                // empty.
                val isSelf = viewStateFlow().value.organizationCategory == OrganizationCategory.SELF_EMPLOYED
                val shopNameError = OrganizationValidator.validateOrganizationName(companyData.shopName, digitAvailable = true)
                val productCategoriesError = if (companyData.productCategories.isEmpty()) InputValidation.Empty else null
                // Example: a self-employed seller with a valid shop name, one category and no
                // amount passes; any other category, including null, gets an Empty amount error
                // for the same data.
                val productAmountError = if (companyData.productAmount == null && !isSelf) InputValidation.Empty else null
                val companyDataValidationState = CompanyDataValidationState(
                    shopNameError = shopNameError,
                    categoryError = productCategoriesError,
                    productAmountError = productAmountError
                )
                setViewState(viewState.copy(companyDataValidationState = companyDataValidationState))
                listOf(shopNameError, productCategoriesError, productAmountError).none { it != null }
            }
        }
    }

    /**
     * The screen shows LOADING until both the dictionary load and the country lookup succeed. A
     * failure in either goes to loadErrorHandler, which replaces LOADING with a network or general
     * error state.
     */
    fun loadDictionaries() {
        setViewState(viewState().copy(screenState = RegistrationScreenState.LOADING))
        launchIoCoroutine(loadErrorHandler) {
            loadAndSaveDictionariesUseCase.registrationRepository.loadRegistrationData()
            // first() throws NoSuchElementException when topCountries is empty, so that case also
            // ends in loadErrorHandler and never reaches CONTENT.
            val firstCountry = getCountryGroupsUseCase.getCountriesGrouped().topCountries.first()
            setViewState(
                viewState().copy(
                    screenState = RegistrationScreenState.CONTENT,
                    selectedCountry = firstCountry
                )
            )
        }
    }

    /**
     * Input events each copy one field into the state, and navigation events only route. Step and
     * submit events run isCurrentStepValid first.
     */
    override fun handleAction(action: RegistrationEvent) {
        // Re-emits the current state before the action is handled
        setViewState(viewState())
        when (action) {
            is RegistrationEvent.OnCountrySelected -> {
                setViewState(viewState().copy(selectedCountry = action.country))
            }

            is RegistrationEvent.OnEmailInputChanged -> setViewState(
                viewState().copyWithStartStepData(email = action.text)
            )

            is RegistrationEvent.OnInnInputChanged -> setViewState(
                viewState().copyWithStartStepData(inn = action.text)
            )

            is RegistrationEvent.OnOrganizationSelected -> setViewState(
                viewState().copyWithStartStepData(
                    organizationType = action.organizationType
                )
            )

            is RegistrationEvent.OnFirstNameChanged -> setViewState(
                viewState().copyWithStartStepData(firstName = action.firstName)
            )

            is RegistrationEvent.OnLastNameChanged -> setViewState(
                viewState().copyWithStartStepData(lastName = action.lastName)
            )

            is RegistrationEvent.OnMiddleNameChanged -> setViewState(
                viewState().copyWithStartStepData(middleName = action.middleName)
            )

            is RegistrationEvent.OnCommodityItemsSelected -> setViewState(
                viewState().copyWithCompanyData(productAmount = action.commodityItems)
            )

            is RegistrationEvent.OnShopNameChanged -> setViewState(
                viewState().copyWithCompanyData(shopName = action.shopName)
            )

            is RegistrationEvent.OnPersonalDataLinkClick -> {
                Analytics.reportClick("registration_PDN")
                appRouter.openUrl(url = action.url)
            }

            RegistrationEvent.OnBottomSheetClosed -> {
                // Categories are read back from the repository, not from the event, and all are
                // mapped with isNewCategory = true before replacing productCategories.
                val categories: List<RegistrationCategoryDTO> =
                    getSelectedCategoriesUseCase.repository.getRegistrationCategories()
                setViewState(
                    viewState().copyWithCompanyData(
                        productCategories = getSelectedCategoriesUseCase.mapper.mapCategories(
                            categories = categories,
                            isNewCategory = true
                        )
                    )
                )
            }

            RegistrationEvent.OnNextStepClick -> {
                // The destination is built before it is passed to navigateTo; the category and
                // product amount lists below use the same build-then-navigate order.
                val destination = ScreenDestination(CountryListScreen)
                destination.build()
                screenRouter.navigateTo(destination)
            }

            RegistrationEvent.OnPreviousStepClick -> {
                screenRouter.navigateTo(OrganizationListScreen.createRoute())
            }

            RegistrationEvent.OnRefreshClick -> {
                val destination = ScreenDestination(CategoryListScreen)
                destination.build()
                screenRouter.navigateTo(destination)
            }

            RegistrationEvent.OnDismissClick -> {
                val destination = ScreenDestination(ProductAmountListScreen)
                destination.build()
                screenRouter.navigateTo(destination)
            }

            RegistrationEvent.OnBackClick -> {
                // Navigation to the auth screen happens first, and sign-out runs afterwards in a
                // coroutine. A sign-out failure reaches loadErrorHandler and sets an error
                // screenState on this view model.
                screenRouter.navigateTo(AuthScreen.createRoute()) {
                    screen = ScreenState(AuthScreen)
                }
                launchIoCoroutine(loadErrorHandler) {
                    signOutUseCase()
                }
            }

            RegistrationEvent.OnRetryClick -> {
                Analytics.reportClick("registration_close")
                // Only the dialog content is set here; the answer comes back through the
                // CANCEL_REGISTRATION_ACCEPT signal registered in markScreenReady. The data is
                // stored before the alert screen is opened.
                setCommonAlertDialogDataUseCase(
                    data = CommonAlertDialogData(
                        analyticsScreenName = "registration_modal_registration_cancel",
                        text = UiText.ArgumentsText(
                            resId = R.string.registration_cancel_alert_description,
                            args = listOf()
                        ),
                        title = UiText.ArgumentsText(
                            resId = R.string.registration_cancel_alert_title,
                            args = listOf()
                        ),
                        primaryButtonText = UiText.ArgumentsText(
                            resId = R.string.registration_cancel_alert_action_accept,
                            args = listOf()
                        ),
                        primaryButtonAlertAnalyticsKey = "registration_stop",
                        primaryButtonEventKey = "CANCEL_REGISTRATION_ACCEPT",
                        secondaryButtonText = UiText.ArgumentsText(
                            resId = R.string.registration_cancel_alert_action_decline,
                            args = listOf()
                        ),
                        secondaryButtonAlertAnalyticsKey = "registration_cancel",
                        // Shown during registration, like this screen, so no signed-in session is needed.
                        needAuth = false
                    )
                )
                screenRouter.navigateTo(CommonAlertScreen.show())
            }

            RegistrationEvent.OnRegisterClick -> {
                // Closes this screen without validating or saving anything.
                screenRouter.close()
            }

            RegistrationEvent.OnCloseClick -> {
                with(registrationAnalyticsDelegateImpl) {
                    logInputEventsForCurrentStep()
                    // Only the START step has a click event name here; on other steps only the
                    // input events are logged.
                    val eventName = when (currentStep) {
                        RegistrationStep.START -> "registration_next_step1"
                        else -> null
                    }
                    eventName?.also { Analytics.reportClick(it) }
                    // The step advances only when isCurrentStepValid returns true, and that check
                    // writes the new validation errors into the state either way.
                    if (stateFlow.value.isCurrentStepValid()) {
                        // RegistrationStep has two values, so from START (ordinal 0) this moves to
                        // index 1, ORGANIZATION_DATA. From ORGANIZATION_DATA, index 2 is out of
                        // range and getOrElse keeps the last step.
                        val nextStep =
                            RegistrationStep.values().getOrElse(viewState.registrationStep.ordinal + 1) { RegistrationStep.values().last() }
                        setViewState(viewState.copy(registrationStep = nextStep))
                        AnalyticsApi.DEFAULT.setUserId(currentScreenName)
                    }
                }
            }

            RegistrationEvent.OnStartClick -> {
                with(registrationAnalyticsDelegateImpl) {
                    val eventName = when (currentStep) {
                        RegistrationStep.ORGANIZATION_DATA -> "registration_back_step3"
                        else -> null
                    }
                    eventName?.also { Analytics.reportClick(it) }
                    // Going back skips validation. From ORGANIZATION_DATA (ordinal 1) this gives
                    // START; from START, index -1 is out of range and getOrElse keeps the first
                    // step.
                    val previousStep =
                        RegistrationStep.values().getOrElse(viewState.registrationStep.ordinal - 1) { RegistrationStep.values().first() }
                    setViewState(viewState.copy(registrationStep = previousStep))
                    AnalyticsApi.DEFAULT.setUserId(currentScreenName)
                }
            }

            RegistrationEvent.OnSubmitClick -> {
                with(registrationAnalyticsDelegateImpl) {
                    logInputEventsForCurrentStep()
                    Analytics.reportClick("registration_done")
                }
                // This validates whatever step is current: the start fields on START and the
                // company fields on ORGANIZATION_DATA.
                if (stateFlow.value.isCurrentStepValid()) {
                    val type = viewState().organizationCategory
                    // Self-employed sellers must confirm in a dialog first, and its primary button
                    // signal leads to OnSkipClick. Any other category, including null, registers
                    // at once.
                    when (type) {
                        OrganizationCategory.SELF_EMPLOYED -> {
                            setCommonAlertDialogDataUseCase(
                                data = CommonAlertDialogData(
                                    analyticsScreenName = "registration_modal_smz_finish",
                                    text = UiText.ArgumentsText(
                                        resId = R.string.registration_finish_description,
                                        args = listOf()
                                    ),
                                    title = UiText.ArgumentsText(
                                        resId = R.string.registration_finish_title,
                                        args = listOf()
                                    ),
                                    primaryButtonText = UiText.ArgumentsText(
                                        resId = R.string.registration_finish_confirm,
                                        args = listOf()
                                    ),
                                    primaryButtonAlertAnalyticsKey = "registration_smz_done",
                                    primaryButtonEventKey = "FINISH_REGISTRATION_ACCEPT_KEY",
                                    secondaryButtonText = UiText.ArgumentsText(
                                        resId = R.string.cancel,
                                        args = listOf()
                                    ),
                                    secondaryButtonAlertAnalyticsKey = "registration_smz_cancel",
                                    needAuth = false
                                )
                            )
                            screenRouter.navigateTo(CommonAlertScreen.show())
                        }
                        else -> {
                            registerCompany()
                        }
                    }
                }
            }

            RegistrationEvent.OnSkipClick -> {
                // No validation runs here; the listener in markScreenReady sends this event when
                // the finish dialog signal arrives.
                registerCompany()
            }

            RegistrationEvent.OnContinueClick -> {
                // Reruns the whole load, setting LOADING again before retrying.
                loadDictionaries()
            }
        }
    }

    /**
     * Sets isRegisterLoading and sends one request built from the state read inside the coroutine.
     * On success it clears the flag and returns to AuthScreen with a true registration_ended
     * result; on failure UnhandledErrorHandler clears the flag and opens the error screen.
     */
    private fun registerCompany() {
        setViewState(viewState().copy(isRegisterLoading = true))
        // A new handler is made per call, holding the screen name current at that moment.
        val unhandledErrorHandler = UnhandledErrorHandler(screenName, this)
        launchIoCoroutine(unhandledErrorHandler) {
            val currentViewState = viewState()
            val country = currentViewState.selectedCountry
            val startStepData = currentViewState.startStepData
            val companyData = currentViewState.companyData
            // Each category becomes an id plus PRODUCT or SERVICE from isProduct. Missing choices
            // fall back: no product amount or organization type sends 0, and no country sends an
            // empty code. Names are sent as stored, even for categories whose names were never
            // validated.
            val request = RegisterCompanyRequest(
                category = companyData.productCategories.map { category ->
                    RegisterCompanyCategory(
                        category.id,
                        if (category.isProduct) "PRODUCT" else "SERVICE"
                    )
                },
                commodityItems = companyData.productAmount?.id ?: 0,
                companyName = companyData.shopName,
                contactEmail = startStepData.email,
                countryAlpha2 = country?.alpha2 ?: "",
                firstName = startStepData.firstName,
                inn = startStepData.inn,
                lastName = startStepData.lastName,
                ownershipType = startStepData.organizationType?.id ?: 0,
                patronymic = startStepData.middleName
            )
            // Any exception thrown here skips the lines below and goes to UnhandledErrorHandler.
            registerCompanyUseCase.repository.registerCompany(request)

            setViewState(viewState().copy(isRegisterLoading = false))
            screenRouter.showWithResult(
                screen = AuthScreen,
                key = "registration_ended",
                result = true
            )
        }
    }
}
