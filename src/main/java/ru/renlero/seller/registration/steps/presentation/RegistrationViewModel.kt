/*
 * Drives a multi-step seller registration screen. It holds one RegistrationViewState, turns each
 * RegistrationEvent passed to onAction into state updates, navigation or analytics, and submits
 * the registration request. markScreenReady must run first: it starts dictionary loading, fills in
 * email and phone, and registers the router listeners that feed picker results and dialog
 * confirmations back into onAction. isStepValid checks the current step against the delegates'
 * state and blocks step advance or submission. Background work runs on IO coroutines whose
 * failures go to StateErrorHandler, or to RegistrationErrorHandler for the submit call.
 */
package ru.renlero.seller.registration.steps.presentation

import android.text.TextUtils
import analytics.Analytics
import auth.AuthScreen
import binding.bindViewModelDelegates
import screens.CommonAlertScreen
import mapping.mapCategories
import registration.RegistrationDataSource
import registration.RegistrationRepositoryHolder
import app.registration.validation.CompanyDataValidationState
import app.registration.validation.IndividualData
import app.registration.validation.PersonalDataValidationState
import app.registration.validation.StartStepValidationState
import presentation.registration.CountryListInteractor
import presentation.registration.PhoneNumberMasker
import presentation.registration.RegistrationCountryHolder
import screen.ScreenState
import ru.renlero.seller.calviLor.api.registration.data.RegisterCompanyCategory
import ru.renlero.seller.calviLor.api.registration.data.RegisterCompanyRequest
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.registration.common.presentation.model.CommodityItemsVO
import ru.renlero.seller.registration.common.presentation.model.CountryVO
import ru.renlero.seller.registration.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration.core.navigation.CategoryListScreen
import ru.renlero.seller.registration.core.navigation.CountryListScreen
import ru.renlero.seller.registration.core.navigation.OrganizationListScreen
import ru.renlero.seller.registration.core.navigation.ProductAmountListScreen
import ru.renlero.seller.registration.steps.presentation.delegates.OrganizationCategoryDelegate
import ru.renlero.seller.registration.steps.presentation.delegates.RegistrationAnalyticsDelegateImpl
import ru.renlero.seller.registration.steps.presentation.delegates.RegistrationStepsDelegate
import ru.renlero.seller.registration.steps.presentation.delegates.RegistrationValidationDelegate
import ru.renlero.seller.registration.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import signout.SignOutUseCase
import analytics2.AnalyticsApi
import app.core.time.UiText
import urls.GetUrlUseCase
import auth.state.AccountRepository
import app.model2.InputValidation

/**
 * Owns the registration state and routes every user event. The four delegates passed last are
 * bound to its state in init, and registrationAnalyticsDelegateImpl also supplies the current step
 * and the screen name.
 */
class RegistrationViewModel(
    val screenRouter: ScreenRouter,
    val appRouter: ExternalRouter,
    val loadAndSaveDictionariesUseCase: RegistrationDataSource,
    val getCountryGroupsUseCase: CountryListInteractor,
    val getSelectedCategoriesUseCase: RegistrationCountryHolder,
    val userRepository: AccountRepository,
    val getPhoneNumberUseCase: PhoneNumberMasker,
    val signOutUseCase: SignOutUseCase,
    val registerCompanyUseCase: RegistrationRepositoryHolder,
    val setCommonAlertDialogDataUseCase: CommonAlertDialogListener,
    val getUrlUseCase: GetUrlUseCase,
    val startStepRegistrationDelegateImpl: RegistrationValidationDelegate,
    val personalDataStepRegistrationDelegateImpl: OrganizationCategoryDelegate,
    val companyDataStepRegistrationDelegateImpl: RegistrationStepsDelegate,
    val registrationAnalyticsDelegateImpl: RegistrationAnalyticsDelegateImpl,
) : FlowViewModel<RegistrationViewState, RegistrationEvent>(
    initialState = RegistrationViewState(
        contractUrl = getUrlUseCase(AppUrls.REGISTRATION_CONTRACT_URL),
        personalDataPolicyUrl = getUrlUseCase(AppUrls.REGISTRATION_CONSENT_URL)
    )
) {
    init {
        // Gives each delegate the shared stateFlow and updateState. screenName is passed as a
        // lambda so it is read when needed, not during construction.
        bindViewModelDelegates(
            delegates = arrayOf(
                startStepRegistrationDelegateImpl,
                personalDataStepRegistrationDelegateImpl,
                companyDataStepRegistrationDelegateImpl,
                registrationAnalyticsDelegateImpl
            ),
            stateFlow = stateFlow,
            getScreenName = { screenName },
            setState = ::updateState,
        )
    }

    /**
     * Shared by loadDictionaries and the sign-out launch in OnNextClicked. registerCompany uses a
     * RegistrationErrorHandler instead, which also clears the submit loading flag and opens the
     * error screen.
     */
    private val errorHandler = StateErrorHandler(screenName, this)

    /**
     * Computed on each read, so it follows whatever analyticsScreenName the analytics delegate
     * reports at that moment. errorHandler captured the String once, at construction.
     */
    override val screenName: String
        get() = registrationAnalyticsDelegateImpl.analyticsScreenName

    override fun requiresAuth(): Boolean = false

    /**
     * Calls the base first, then starts dictionary loading, fills in the contact fields and
     * registers result listeners. The listeners call onAction, so each result or signal becomes an
     * ordinary event.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        loadDictionaries()

        // A missing account and a missing email both fall back to an empty string.
        val email = userRepository.getAccount()?.email ?: ""
        val phoneNumber = getPhoneNumberUseCase.getMaskedPhone()
        updateState {
            copy(
                email = email,
                phoneNumber = phoneNumber,
            )
        }
        screenRouter.run {
            // A chosen country replaces selectedCountry through OnCountrySelected.
            onResult<CountryVO>("RESULT_COUNTRY_SELECTED") { country ->
                onAction(RegistrationEvent.OnCountrySelected(country = country))
            }
            // Positive key of the cancel dialog built in setVisibleDialogs. Confirming the cancel
            // sends OnNextClicked, which opens the auth screen and signs out.
            onSignal("CANCEL_REGISTRATION_ACCEPT") {
                onAction(RegistrationEvent.OnNextClicked)
            }
            // Positive key of the self-employed confirmation dialog built in OnRegisterClicked.
            // Confirming it submits through OnConfirmClicked.
            onSignal("FINISH_REGISTRATION_ACCEPT_KEY") {
                onAction(RegistrationEvent.OnConfirmClicked)
            }
            onResult<OrganizationTypeVO>("RESULT_ORGANIZATION_SELECTED") {
                onAction(RegistrationEvent.OnOrganizationSelected(it))
            }

            // After this signal, OnStartOver reads the saved categories back from the repository
            // into companyData.productCategories.
            onSignal("registration_categories_saved") {
               onAction(RegistrationEvent.OnStartOver)
            }

            onResult<CommodityItemsVO>("result_selected_commodity_items") {
                onAction(RegistrationEvent.OnCommodityItemsSelected(it))
            }
        }
    }

    /**
     * Validates only the current registrationStep and writes that step's validation state into the
     * view state so the UI can show errors. It returns false if any error entry is non-null.
     * InputValidation.Valid is used for empty or missing required fields while null means no
     * error, so Valid also fails the step.
     */
    fun isStepValid(state: RegistrationViewState): Boolean {
        when (state.registrationStep) {
            RegistrationStep.START -> {
                with(startStepRegistrationDelegateImpl) {
                    // Inside with, this.state is the delegate's state, not the view model's; the
                    // state parameter is used only to pick the step.
                    val inn = this.state.value.inn
                    // Lowercased once here so the pattern check ignores letter case; a null email
                    // stays null.
                    val email = this.state.value.email?.lowercase()
                    val organizationCategory = this.state.value.organizationCategory
                    val validationState = StartStepValidationState(
                        innError = when {
                            // An empty or missing INN gets Valid, which is a non-null entry, so
                            // the step fails.
                            inn.isNullOrEmpty() -> InputValidation.Valid
                            // The length must equal getTaxIdLength for the chosen category. For
                            // example, 9 characters where 10 are expected gives IncorrectLength
                            // with 10 as the message argument.
                            inn.length != getTaxIdLength(organizationCategory) -> {
                                InputValidation.IncorrectLength(
                                    UiText.ArgumentsText(
                                        R.string.registration_step_1_validation_error_incorrect_inn_length,
                                        listOf(getTaxIdLength(organizationCategory))
                                    )
                                )
                            }

                            else -> {
                                // 10-digit INN has one control digit, 12-digit INN has two
                                val isInnValid = TextUtils.isDigitsOnly(inn) && when (inn.length) {
                                    // isDigitsOnly is checked first, so digitToInt only runs on
                                    // digits. A 10-character INN passes when calculateChecksum
                                    // with tenDigitInnCoefficients equals its last digit.
                                    10 -> calculateChecksum(inn, tenDigitInnCoefficients) ==
                                        inn[inn.lastIndex].digitToInt()

                                    // A 12-character INN needs both checks: the first checksum is
                                    // compared with the 11th digit and the second with the 12th.
                                    12 -> {
                                        val firstChecksum = calculateChecksum(inn, twelveDigitInnFirstCoefficients)
                                        val secondChecksum = calculateChecksum(inn, twelveDigitInnSecondCoefficients)
                                        firstChecksum == inn[inn.lastIndex - 1].digitToInt() &&
                                            secondChecksum == inn.last().digitToInt()
                                    }

                                    else -> false
                                }
                                // Any length other than 10 or 12 that still matches getTaxIdLength
                                // ends here as IncorrectInput, because the length switch returned
                                // false.
                                if (isInnValid) {
                                    null
                                } else {
                                    InputValidation.IncorrectInput(
                                        UiText.ResourceText(R.string.registration_step_1_validation_error_incorrect_inn)
                                    )
                                }
                            }
                        },
                        emailError = when {
                            // An empty or missing email fails the step via Valid; a non-empty one
                            // that does not match emailPattern gets IncorrectInput.
                            email.isNullOrEmpty() -> InputValidation.Valid
                            emailPattern.matches(email).not() -> {
                                InputValidation.IncorrectInput(
                                    UiText.ResourceText(R.string.registration_step_1_validation_error_incorrect_email)
                                )
                            }

                            else -> null
                        },
                        organizationTypeError = when {
                            // organizationType is required; only a missing one produces an entry.
                            this.state.value.organizationType == null -> InputValidation.Valid
                            else -> null
                        }
                    )
                    // Stored before the result is checked, so the errors from this run replace
                    // those of the previous attempt.
                    updateState { copy(startStepValidationState = validationState) }

                    if (listOf(
                            validationState.innError,
                            validationState.emailError,
                            validationState.organizationTypeError
                        ).any { it != null }
                    ) return false
                }
            }

            RegistrationStep.PERSONAL_DATA -> {
                // Uses the personal-data delegate's state. Which name fields are checked depends
                // on organizationCategory.
                val personalDataErrorState = with(personalDataStepRegistrationDelegateImpl) {
                    val individual = this.state.value.individualData
                    // A missing category throws IllegalStateException with the given message
                    // instead of returning false.
                    when (checkNotNull(this.state.value.organizationCategory) {
                        "Обязательная информация о типе организации отсутствует"
                    }) {
                        // First and last names are required, and isRequired = false makes the
                        // middle name optional.
                        OrganizationCategory.INDIVIDUAL, OrganizationCategory.SELF_EMPLOYED -> {
                            PersonalDataValidationState(
                                firstNameError = individual.firstName.validateField(),
                                lastNameError = individual.lastName.validateField(),
                                middleNameError = individual.middleName.validateField(isRequired = false)
                            )
                        }

                        // A company needs only a name, and digits are allowed in it.
                        OrganizationCategory.COMPANY -> {
                            PersonalDataValidationState(
                                companyNameError = individual.companyName.validateField(allowDigits = true)
                            )
                        }
                    }
                }
                updateState { copy(personalDataValidationState = personalDataErrorState) }

                if (listOf(
                        personalDataErrorState.firstNameError,
                        personalDataErrorState.lastNameError,
                        personalDataErrorState.middleNameError,
                        personalDataErrorState.companyNameError
                    ).any { it != null }
                ) return false
            }

            RegistrationStep.ORGANIZATION_DATA -> {
                // This local state shadows the method parameter within this branch and holds the
                // company-data delegate's companyData.
                val state = companyDataStepRegistrationDelegateImpl.state.value.companyData
                val isSelfEmployed = companyDataStepRegistrationDelegateImpl.state.value.organizationCategory ==
                    OrganizationCategory.SELF_EMPLOYED

                val companyDataValidationState = CompanyDataValidationState(
                    shopNameError = state.shopName.validateField(allowDigits = true),
                    productCategoriesError = when {
                        // At least one product category must be chosen.
                        state.productCategories.isEmpty() -> InputValidation.Valid
                        else -> null
                    },
                    commodityItemsError = when {
                        // Commodity items are required unless the category is SELF_EMPLOYED. A
                        // company with none selected fails here; a self-employed seller passes and
                        // is later sent promotionCategoryId 0.
                        state.commodityItems == null && !isSelfEmployed -> InputValidation.Valid
                        else -> null
                    },
                    promoCodeError = state.promoCode.validateField(allowDigits = true, isRequired = false)
                )

                updateState {
                    copy(companyDataValidationState = companyDataValidationState)
                }

                if (listOf(
                        companyDataValidationState.shopNameError,
                        companyDataValidationState.productCategoriesError,
                        companyDataValidationState.commodityItemsError,
                        companyDataValidationState.promoCodeError
                    ).any { it != null }
                ) return false
            }
        }

        // Reached only when the current step produced no error entries.
        return true
    }

    /**
     * Shows LOADING, then loads and saves dictionaries on an IO coroutine and selects the first
     * country as the default. On failure, errorHandler sets an error screenState instead of
     * CONTENT. Also called again for OnSkipClicked.
     */
    fun loadDictionaries() {
        updateState { copy(screenState = RegistrationScreenState.LOADING) }

        launchIoCoroutineWithContext(errorHandler = errorHandler) {
            loadAndSaveDictionariesUseCase.dictionariesRepository.loadAndSaveDictionaries()
            // firstOrNull leaves selectedCountry null if the list is empty; registerCompany then
            // sends an empty countryCode.
            val currentCountry = getCountryGroupsUseCase().countries.firstOrNull()

            updateState {
                copy(
                    screenState = RegistrationScreenState.CONTENT,
                    selectedCountry = currentCountry,
                )
            }

        }
    }

    /**
     * Dispatches each event. Field events copy new values into state, picker and dialog events
     * navigate, and the register, next and back events validate or move through RegistrationStep.
     */
    override fun onAction(action: RegistrationEvent) {
        updateState { this }
        when (action) {
            is RegistrationEvent.OnEmailInputChanged -> {
                updateState { copyWithOrganization(email = action.email) }
            }
            is RegistrationEvent.OnCompanyNameChanged -> {
                updateState {
                    // A null companyName keeps the stored name and its error, while a non-null one
                    // clears companyNameError. The new IndividualData is built with only
                    // companyName set, so its other fields take that class's defaults.
                    val companyName = action.companyName ?: individualData.companyName
                    copy(
                        personalDataValidationState = personalDataValidationState.copy(
                            companyNameError = if (action.companyName != null) {
                                null
                            } else {
                                personalDataValidationState.companyNameError
                            }
                        ),
                        individualData = IndividualData(companyName = companyName)
                    )
                }
            }
            is RegistrationEvent.OnFirstNameChanged -> {
                updateState { copyWithIndividualData(firstName = action.firstName) }
            }
            is RegistrationEvent.OnLastNameChanged -> {
                updateState { copyWithIndividualData(lastName = action.lastName) }
            }
            is RegistrationEvent.OnMiddleNameChanged -> {
                updateState { copyWithIndividualData(middleName = action.middleName) }
            }
            is RegistrationEvent.OnInnInputChanged -> {
                updateState { copyWithOrganization(inn = action.inn) }
            }
            is RegistrationEvent.OnShopNameChanged -> {
                updateState { copyWithCommodityItems(shopName = action.shopName) }
            }
            is RegistrationEvent.OnPromoCodeChanged -> {
                updateState { copyWithCommodityItems(promoCode = action.promoCode) }
            }
            is RegistrationEvent.OnCommodityItemsSelected -> {
                updateState { copyWithCommodityItems(commodityItems = action.commodityItems) }
            }
            is RegistrationEvent.OnPersonalDataLinkClick -> {
                // Logs the link click before opening the URL through appRouter.
                Analytics.onRegistration(linkName = "registration_PDN")
                appRouter.openUrl(action.url)
            }
            is RegistrationEvent.OnOrganizationSelected -> {
                updateState { copyWithOrganization(organizationType = action.organizationType) }
            }

            RegistrationEvent.OnStartClicked -> {
                screenRouter.navigateTo(CategoryListScreen.createRequest())
            }

            RegistrationEvent.OnContinueClicked -> {
                screenRouter.navigateTo(ProductAmountListScreen.createRequest())
            }

            RegistrationEvent.OnLoadStarted -> {
                screenRouter.navigateTo(OrganizationListScreen.createRequest())
            }

            // Reads the saved categories from the repository rather than from the event, then
            // stores them as productCategories.
            RegistrationEvent.OnStartOver -> {
                val categories: List<RegistrationCategoryDTO> =
                    getSelectedCategoriesUseCase.categoriesRepository.getSelectedCategories()
                val productCategories = mapCategories(categories, true)
                updateState { copyWithCommodityItems(productCategories = productCategories) }
            }

            is RegistrationEvent.OnCountrySelected -> {
                updateState { copy(selectedCountry = action.country) }
            }

            RegistrationEvent.OnCloseClicked -> {
                screenRouter.navigateTo(CountryListScreen.createRequest())
            }

            // setVisibleDialogs runs before navigating so the alert screen finds the cancel dialog
            // data. Its accept key comes back as OnNextClicked.
            RegistrationEvent.OnCancelClicked -> {
                Analytics.onRegistration(linkName = "registration_close")
                setVisibleDialogs()
                screenRouter.navigateTo(CommonAlertScreen.createRequest())
            }

            RegistrationEvent.OnSubmitClicked -> {
                screenRouter.close()
            }

            // Logs the step's input events, then validates; invalid input only leaves the stored
            // validation state. Self-employed sellers first confirm in a dialog whose accept key
            // comes back as OnConfirmClicked; all others submit directly.
            RegistrationEvent.OnRegisterClicked -> {
                registrationAnalyticsDelegateImpl.logInputEventsForCurrentStep()
                Analytics.onRegistration(linkName = "registration_done")
                if (isStepValid(stateFlow.value)) {
                    if (viewState.getOrganizationCategory() == OrganizationCategory.SELF_EMPLOYED) {
                        setCommonAlertDialogDataUseCase(
                            CommonAlertDialogData(
                                analyticsName = "registration_modal_smz_finish",
                                description = UiText.ArgumentsText(R.string.registration_finish_description, emptyList()),
                                title = UiText.ArgumentsText(R.string.registration_finish_title, emptyList()),
                                positiveButtonText = UiText.ArgumentsText(R.string.registration_finish_confirm, emptyList()),
                                positiveButtonAnalyticsName = "registration_smz_done",
                                positiveResultKey = "FINISH_REGISTRATION_ACCEPT_KEY",
                                negativeButtonText = UiText.ArgumentsText(R.string.cancel, emptyList()),
                                negativeButtonAnalyticsName = "registration_smz_cancel",
                            )
                        )
                        screenRouter.navigateTo(CommonAlertScreen.createRequest())
                    } else {
                        registerCompany()
                    }
                }
            }

            // Reached from the self-employed confirmation dialog. It skips validation because that
            // dialog is only shown after OnRegisterClicked validated the step.
            RegistrationEvent.OnConfirmClicked -> {
                registerCompany()
            }

            // Opens the auth screen, then signs out on an IO coroutine. Sign-out failures go to
            // errorHandler and set an error screenState.
            RegistrationEvent.OnNextClicked -> {
                screenRouter.navigateTo(AuthScreen.createRequest()) {
                    screen = ScreenState(AuthScreen)
                }
                launchIoCoroutineWithContext(errorHandler = errorHandler) {
                    signOutUseCase()
                }
            }

            // Advances to the next step only when the current one validates.
            RegistrationEvent.OnRetryClicked -> {
                registrationAnalyticsDelegateImpl.logInputEventsForCurrentStep()
                when (registrationAnalyticsDelegateImpl.step) {
                    RegistrationStep.START -> {
                        Analytics.onRegistration(linkName = "registration_next_step1")
                    }

                    RegistrationStep.PERSONAL_DATA -> {
                        Analytics.onRegistration(linkName = "registration_next_step2")
                    }

                    else -> {} // ignore
                }
                // Moves from ordinal n to n + 1. At the last step the index is out of range and
                // getOrElse keeps the last step, so the index never runs past the end.
                if (isStepValid(stateFlow.value)) {
                    updateState {
                        copy(
                            registrationStep = RegistrationStep.values().getOrElse(
                                registrationStep.ordinal + 1
                            ) { RegistrationStep.values().last() }
                        )
                    }
                    AnalyticsApi.DEFAULT.setUserId(registrationAnalyticsDelegateImpl.analyticsScreenName)
                }
            }

            // Steps back without validation. At the first step, ordinal - 1 is -1 and getOrElse
            // keeps the first step.
            RegistrationEvent.OnBackClicked -> {
                when (registrationAnalyticsDelegateImpl.step) {
                    RegistrationStep.PERSONAL_DATA -> {
                        Analytics.onRegistration(linkName = "registration_back_step2")
                    }

                    RegistrationStep.ORGANIZATION_DATA -> {
                        Analytics.onRegistration(linkName = "registration_back_step3")
                    }

                    else -> {} // ignore
                }
                updateState {
                    copy(
                        registrationStep = RegistrationStep.values().getOrElse(
                            registrationStep.ordinal - 1
                        ) { RegistrationStep.values().first() }
                    )
                }
                AnalyticsApi.DEFAULT.setUserId(registrationAnalyticsDelegateImpl.analyticsScreenName)
            }
            // Repeats the dictionary load, for example after an error screenState.
            RegistrationEvent.OnSkipClicked -> loadDictionaries()
        }
    }

    /**
     * Stores the cancel-registration dialog content for the common alert screen. positiveResultKey
     * matches the CANCEL_REGISTRATION_ACCEPT signal registered in markScreenReady.
     */
    private fun setVisibleDialogs() {
        setCommonAlertDialogDataUseCase(
            CommonAlertDialogData(
                analyticsName = "registration_modal_registration_cancel",
                description = UiText.ArgumentsText(R.string.registration_cancel_alert_description, emptyList()),
                title = UiText.ArgumentsText(R.string.registration_cancel_alert_title, emptyList()),
                positiveButtonText = UiText.ArgumentsText(R.string.registration_cancel_alert_action_accept, emptyList()),
                positiveButtonAnalyticsName = "registration_stop",
                positiveResultKey = "CANCEL_REGISTRATION_ACCEPT",
                negativeButtonText = UiText.ArgumentsText(R.string.registration_cancel_alert_action_decline, emptyList()),
                negativeButtonAnalyticsName = "registration_cancel",
            )
        )
    }

    /**
     * Sets isRegisterLoading, then sends a request built from viewState on an IO coroutine. On
     * success it clears loading and shows AuthScreen with registration_ended set to true. On
     * failure, RegistrationErrorHandler clears loading and opens the error screen.
     */
    fun registerCompany() {
        updateState { copy(isRegisterLoading = true) }
        launchIoCoroutineWithContext(
            errorHandler = RegistrationErrorHandler(
                screenName = screenName, model = this
            )
        ) {
            // viewState is read when the coroutine runs, so the request uses the state at that
            // moment.
            with(viewState) {
                // Missing values are sent as defaults: a null email, country alpha2 or INN becomes
                // an empty string, and a missing organization type or commodity item becomes 0.
                registerCompanyUseCase.registrationApi.registerCompany(
                    RegisterCompanyRequest(
                        email = email.orEmpty(),
                        countryCode = selectedCountry?.alpha2.orEmpty(),
                        firstName = individualData.firstName,
                        inn = inn.orEmpty(),
                        lastName = individualData.lastName,
                        name = individualData.companyName,
                        organizationForm = this.organizationType?.id ?: 0,
                        patronymic = individualData.middleName,
                        promocode = companyData.promoCode,
                        sellerCategories = companyData.productCategories.map {
                            // Each chosen category is tagged PRODUCT when isProduct is true and
                            // SERVICE otherwise.
                            RegisterCompanyCategory(
                                id = it.id,
                                type = if (it.isProduct) {
                                    "PRODUCT"
                                } else {
                                    "SERVICE"
                                }
                            )
                        },
                        promotionCategoryId = companyData.commodityItems?.id ?: 0,
                        storeName = companyData.shopName,
                    )
                )
            }

            updateState { copy(isRegisterLoading = false) }
            screenRouter.showWithResult(AuthScreen, "registration_ended", true)
        }
    }
}
