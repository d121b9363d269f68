/*
 * Runs the first step of a campaign-creation form: name, payment type, category, brands, price
 * range and two flags. Content is null until markScreenReady fills it, either from cached
 * first-step data in the shared pairState or from a fresh filter load. Most later updates go
 * through content?.copy, so they change nothing until then. Filter edits start
 * loadAllowedProductsCount, which keeps only the newest result. OnAddProductClick validates the
 * form, writes the form to pairState.primaryData (resetting the next step's daily budget when the
 * payment type changed) and opens the second step, which markScreenReady can restore from later.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation

import analytics.Analytics
import androidx.compose.ui.text.input.TextFieldValue
import app.campaigns.brands.BrandsSource
import alnonor.creation.state.CreateCampaignFirstStepData
import alnonor.creation.state.FirstStepInfoContent
import evdalia.usecase.AlnoNorListUseCase
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import delegates.bindViewModelDelegatesSimple
import priceformat.StringResources
import io.sentry.ViewTextHelpers
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.EvdaLiaRepositoryHolder
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.EvdaLiaRepositoryWrapper
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.GetAlnoNorAllowedProductsCountUseCase
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.GetDalreDexFiltersUseCase
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction.*
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.validation.FirstStepValidationDelegateImpl
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.ClearCampaignStateUseCase
import ru.renlero.seller.evdaLia.core.navigation.AlnoNorBrandsDialogScreen
import ru.renlero.seller.evdaLia.core.navigation.AlnoNorCategoriesScreen
import ru.renlero.seller.evdaLia.core.navigation.AlnoNorPaymentTypeDialogScreen
import ru.renlero.seller.evdaLia.core.navigation.CreateAlnoNorSecondStepScreen
import ru.renlero.seller.evdaLia.core.navigation.PromotionInfoDestination
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate
import screen.ScreenBuilder
import screens.CommonAlertScreen
import app.core.time.UiText

/**
 * Screen model for the first step; each field of the form lives in viewState.content and is
 * changed only through setViewState copies.
 */
class CreateAlnoNorFirstStepViewModel(
    private val screenRouter: ScreenRouter,
    private val getSelectedCampaignBrandsUseCase: BrandsSource,
    private val getSelectedCategoryUseCase: AlnoNorListUseCase,
    private val setCommonAlertDialogDataUseCase: CommonAlertDialogListener,
    private val getCachedSecondFirstDataUseCase: EvdaLiaRepositoryHolder,
    private val getDalreDexFiltersUseCase: GetDalreDexFiltersUseCase,
    private val getAlnoNorAllowedProductsCountUseCase: GetAlnoNorAllowedProductsCountUseCase,
    private val saveCreateCampaignFirstStepDataUseCase: EvdaLiaRepositoryWrapper,
    private val clearCachedCreateCampaignDataUseCase: ClearCampaignStateUseCase,
    firstStepValidationDelegateImpl: FirstStepValidationDelegateImpl
) : FlowViewModel<CreateAlnoNorFirstStepViewState, CreateAlnoNorFirstStepAction>(
    initialState = CreateAlnoNorFirstStepViewState()
) {

    /**
     * Kept so OnAddProductClick can run the same validation delegate that init binds to the state.
     */
    private val validationDelegateRef = firstStepValidationDelegateImpl
    /**
     * Set only by OnDefaultCampaignNameTaken; it is the name given to freshly loaded content and
     * the baseline that OnNavigationBackClick compares against.
     */
    private var defaultCampaignName = ""
    /**
     * Counter for product-count requests: each request takes the next value, and a result or error
     * is applied only while its id is still the current value.
     */
    private val countRequestId = AtomicInteger(0)

    override val screenName = "adv_campaign_create_step1"
    private val analyticsScreenName get() = screenName

    init {
        // Gives the validation delegate the state flow, the analytics screen name and a reducer
        // that writes its changes back through setViewState.
        bindViewModelDelegatesSimple(
            arrayOf<ViewModelDelegate>(firstStepValidationDelegateImpl),
            state,
            { analyticsScreenName },
            { reduce -> setViewState(reduce(viewState)) }
        )
    }

    override fun markScreenReady() {
        super.markScreenReady()
        // Restoring from primaryData brings back the inputs saved by OnAddProductClick, so
        // returning from the second step keeps the form instead of reloading filters.
        val cached = getCachedSecondFirstDataUseCase.evdaLiaRepository.pairState.primaryData
        cached?.let {
            setViewState(
                viewState.copy(
                    content = FirstStepInfoContent(
                        dalreDexFiltersContent = it.dalreDexFiltersContent,
                        alnoNorNameValue = it.alnoNorNameValue,
                        paymentTypeValue = it.paymentTypeValue,
                        productCategoryValue = it.productCategoryValue,
                        selectedBrands = it.selectedBrands,
                        priceMinValue = it.priceMinValue,
                        priceMaxValue = it.priceMaxValue,
                        isNoInOtherCompaniesValue = it.isNoInOtherCompaniesValue,
                        isAddNewProductsAutomaticallyValue = it.isAddNewProductsAutomaticallyValue,
                        productsCountAllowedValue = ProductsCountAllowedViewState(it.productsCountAllowed)
                    ),
                    isLoading = false,
                    isError = false,
                    isNoInternetError = false
                )
            )
        } ?: loadDalreDexFilters()
    }

    /**
     * Connects results from other screens to actions here: each signal key is dispatched into
     * handleAction, and the payment-type result carries the chosen value.
     */
    override fun onScreenShown() {
        screenRouter.onSignal("brands_selected") {
            handleAction(OnSubmitClick)
        }
        screenRouter.onSignal("adv_campaign_category_selected_key") {
            handleAction(OnCreateClick)
        }
        // This key is the secondaryButtonEventKey of the exit dialog built in
        // OnNavigationBackClick, so pressing that button clears the cached data and closes the
        // screen.
        screenRouter.onSignal("campaign_creation_confirm_exit") {
            handleAction(OnContinueClick)
        }
        screenRouter.onResult<PaymentMethodTypeVO>("payment_type_select_key") {
            handleAction(OnPaymentTypeSelected(it))
        }
    }

    /**
     * Fetches filter data and replaces the whole content, so any input already entered is
     * discarded; OnRetryClick reuses it after a failure.
     */
    fun loadDalreDexFilters() {
        setViewState(viewState.copy(isLoading = true))
        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, exception ->
                val error = logAndUnwrapException(analyticsScreenName, exception)
                // A NetworkException selects the no-internet error; any other failure selects the
                // general error, and both stop the loading state.
                if (error is NetworkException) {
                    setViewState(viewState.copy(isLoading = false, isNoInternetError = true))
                } else {
                    setViewState(viewState.copy(isLoading = false, isError = true))
                }
            }
        ) {
            val filters = getDalreDexFiltersUseCase.execute()
            // An empty category list counts as a failed load: content stays unchanged and the
            // general error is shown.
            if (filters.categories.isNotEmpty()) {
                setViewState(
                    viewState.copy(
                        content = FirstStepInfoContent(dalreDexFiltersContent = filters),
                        isLoading = false,
                        isError = false,
                        isNoInternetError = false
                    ).withName(defaultCampaignName)
                )
            } else {
                setViewState(
                    viewState.copy(
                        isLoading = false,
                        isError = true
                    )
                )
            }
        }
    }

    /**
     * Recounts the products matched by the current filters; it runs after each price, brand,
     * category or other-campaigns change and on OnOpenPriceClick.
     */
    fun loadAllowedProductsCount() {
        setViewState(
            viewState.copy(
                content = viewState.content?.let {
                    // Marks only the count as loading, leaving the rest of the form usable.
                    it.copy(productsCountAllowedValue = it.productsCountAllowedValue.copy(isLoading = true))
                }
            )
        )

        // Example: a min-price edit gets id 1 and a max-price edit gets id 2; if request 1
        // finishes last, 1 != 2, so its stale count is dropped.
        val requestId = countRequestId.incrementAndGet()
        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, exception ->
                logAndUnwrapException(analyticsScreenName, exception)
                // A failed request that is still the newest shows the count's error state with no
                // value.
                if (requestId == countRequestId.get()) setViewState(
                    viewState.copy(
                        content = viewState.content?.copy(
                            productsCountAllowedValue = ProductsCountAllowedViewState(null, false, true)
                        )
                    )
                )
            }
        ) {
            // This local takes the name viewState but holds the content snapshot at the moment the
            // coroutine runs, so the outer state is reached below with a qualified this.
            val viewState = viewState.content

            // Without any filter set there is nothing to count
            val productsCountAllowed: Int =
                if (viewState == null ||
                    viewState.productCategoryValue == null &&
                    viewState.selectedBrands.isNullOrEmpty() &&
                    viewState.priceMinValue.isEmpty() &&
                    viewState.priceMaxValue.isEmpty() &&
                    !viewState.isNoInOtherCompaniesValue
                ) 0
                else {
                    // The count request uses only price, category, brands and the other-campaigns
                    // flag; payment type and the automatic-add flag never change the count.
                    getAlnoNorAllowedProductsCountUseCase.execute(
                        priceMin = viewState.priceMinValue,
                        priceMax = viewState.priceMaxValue,
                        notInOtherCampaigns = viewState.isNoInOtherCompaniesValue,
                        category = viewState.productCategoryValue,
                        brands = viewState.selectedBrands
                    )
                }

            // The qualified receiver reads the latest state here, so edits made while the request
            // ran are kept.
            if (requestId == countRequestId.get()) setViewState(
                this@CreateAlnoNorFirstStepViewModel.viewState.withProductsCount(
                    productsCountAllowed
                )
            )
        }
    }

    override fun handleAction(action: CreateAlnoNorFirstStepAction) {
        when (action) {
            is ChangeAlnoNorName -> {
                val regexInputEnteredText =
                    Regex("^[a-zA-Z\u0430-\u044f\u0410-\u042f\u0401\u04510-9.,:;()\\-_\\/|& \u201e\u201c\u2018'!?+\u00ab\u00bb\u2116#%^*\u00a7\u00b1<>@]*$")
                if (action.name.matches(regexInputEnteredText)) {
                    setViewState(viewState.withName(action.name))
                }
            }
            OnRetryClick -> {
                loadDalreDexFilters()
            }

            is OnAddNewProductsAutomaticallyClick -> {
                setViewState(
                    viewState.copy(
                        content = viewState.content?.copy(
                            isAddNewProductsAutomaticallyValue = action.isChecked
                        )
                    )
                )
            }

            // Opens the brands dialog; its brands_selected signal later triggers OnSubmitClick.
            OnCancelClick -> {
                screenRouter.navigateTo(
                    ScreenBuilder(AlnoNorBrandsDialogScreen).build()
                )
            }

            // Opens the category screen, whose selection signal later triggers OnCreateClick.
            OnSelectCompanyClick -> {
                screenRouter.navigateTo(
                    ScreenBuilder(AlnoNorCategoriesScreen).build()
                )
            }

            is OnChangeMinPrice -> {
                // When content or its currency is not loaded yet, the helper returns the current
                // field value, so the edit is ignored.
                formatWithCurrency(
                    value = action.price,
                    initialValue = viewState.content?.priceMinValue.orEmpty()
                ) {
                    setViewState(
                        viewState.copy(
                            content = viewState.content?.copy(
                                priceMinValue = it,
                            )
                        )
                    )
                    // The count is refreshed inside the callback, after the new price is stored,
                    // so the request reads the updated value.
                    loadAllowedProductsCount()
                }
            }

            is OnChangeMaxPrice -> {
                formatWithCurrency(
                    value = action.price,
                    initialValue = viewState.content?.priceMaxValue.orEmpty()
                ) {
                    setViewState(
                        viewState.copy(
                            content = viewState.content?.copy(
                                priceMaxValue = it,
                            )
                        )
                    )
                    loadAllowedProductsCount()
                }
            }

            OnInfoClick -> {
                ViewTextHelpers.logButtonClick(Analytics, "adv_info_promotion_hint")
                screenRouter.navigateTo(
                    PromotionInfoDestination.createNavigation()
                )
            }

            is OnNoInOtherCompaniesClick -> {
                setViewState(
                    viewState.copy(
                        content = viewState.content?.copy(
                            isNoInOtherCompaniesValue = action.isChecked
                        )
                    )
                )
                loadAllowedProductsCount()
            }

            OnSaveClick -> {
                // The payment dialog opens only when a payment type is set, and it receives the
                // current type as a string argument.
                viewState.content?.paymentTypeValue?.let { checkedPaymentType ->
                    screenRouter.navigateTo(
                        ScreenBuilder(AlnoNorPaymentTypeDialogScreen).put(
                                AlnoNorPaymentTypeDialogScreen.selectedPaymentTypeArgument,
                                checkedPaymentType.toString()
                            ).build()
                    )
                }
            }

            OnAddProductClick -> {
                AppUtils.logButtonClick(Analytics, "adv_campaign_create_step1_next")
                // Nothing is saved and there is no navigation when validation fails.
                if (validationDelegateRef.validate()) {
                    // A passed validation is expected to mean content exists; a null content stops
                    // here with an exception.
                    val state = viewState.content
                        ?: throw IllegalStateException("Не задан контент шага")
                    saveCreateCampaignFirstStepDataUseCase.evdaLiaRepository.pairState.let { pairState ->
                        // A changed payment type resets the daily budget entered on the next step
                        pairState.secondaryData = if (pairState.primaryData?.paymentTypeValue != state.paymentTypeValue) {
                            pairState.secondaryData?.let {
                                it.copy(
                                    dailyBudget = it.dailyBudget.copy(
                                        amountText = TextFieldValue(),
                                        errorText = null
                                    )
                                )
                            }
                        } else {
                            pairState.secondaryData
                        }
                        // The saved copy does not include the brands display string, so
                        // markScreenReady restores the form without it.
                        pairState.primaryData = CreateCampaignFirstStepData(
                            dalreDexFiltersContent = state.dalreDexFiltersContent,
                            alnoNorNameValue = state.alnoNorNameValue,
                            paymentTypeValue = state.paymentTypeValue,
                            priceMinValue = state.priceMinValue,
                            priceMaxValue = state.priceMaxValue,
                            isNoInOtherCompaniesValue = state.isNoInOtherCompaniesValue,
                            isAddNewProductsAutomaticallyValue = state.isAddNewProductsAutomaticallyValue,
                            productCategoryValue = state.productCategoryValue,
                            selectedBrands = state.selectedBrands,
                            productsCountAllowed = state.productsCountAllowedValue.countValue ?: 0
                        )
                    }
                    screenRouter.navigateTo(
                        ScreenBuilder(CreateAlnoNorSecondStepScreen).build()
                    )
                }
            }

            OnNavigationBackClick -> {
                // Exit confirmation is only asked for when the defaults were changed
                val isChangingDefaultParams =
                    viewState.content?.let {
                        // Defaults mean: the default name, FOR_VIEWS payment, no category, no
                        // brands, both prices empty, other-campaigns off and automatic adding on;
                        // any difference counts as a change.
                        !(UiText.PlainText(it.alnoNorNameValue) == UiText.PlainText(defaultCampaignName)
                                && it.paymentTypeValue == PaymentMethodTypeVO.FOR_VIEWS
                                && it.productCategoryValue == null
                                && it.selectedBrands.isNullOrEmpty()
                                && it.priceMinValue.isEmpty()
                                && it.priceMaxValue.isEmpty()
                                && !it.isNoInOtherCompaniesValue
                                && it.isAddNewProductsAutomaticallyValue)
                    } ?: false

                if (isChangingDefaultParams) {
                    // The dialog data is handed over before the alert screen opens, so the alert
                    // has it when it is shown.
                    setCommonAlertDialogDataUseCase.onResult(
                        CommonAlertDialogData(
                            analyticsScreenName = "adv_campaign_create_step1_exit_dialog",
                            text = UiText.ResourceText(R.string.adv_campaigns_company_creation_exit_dialog_subtitle),
                            title = UiText.ResourceText(R.string.adv_campaigns_company_creation_exit_dialog_title),
                            primaryButtonText = UiText.ResourceText(R.string.adv_campaigns_company_creation_exit_dialog_continue),
                            secondaryButtonText = UiText.ResourceText(R.string.adv_campaigns_company_creation_exit_dialog_exit),
                            secondaryButtonEventKey = "campaign_creation_confirm_exit"
                        )
                    )

                    screenRouter.navigateTo(
                        CommonAlertScreen.show()
                    )
                } else {
                    // Leaving without changes clears the cached creation data, so a later visit
                    // starts fresh instead of restoring.
                    clearCachedCreateCampaignDataUseCase.clearState()
                    screenRouter.close()
                }
            }

            // Lets the user refresh the count on demand, using the same stale-result guard.
            OnOpenPriceClick -> {
                loadAllowedProductsCount()
            }

            is OnDefaultCampaignNameTaken -> {
                // Only stores the name; content already on screen is left unchanged until the next
                // filter load applies it.
                defaultCampaignName = action.campaignName
            }

            OnSubmitClick -> {
                // Reads the brands chosen in the brands dialog and stores them with a comma-joined
                // string of their names for display.
                val brands = getSelectedCampaignBrandsUseCase.loadBrands()
                setViewState(
                    viewState.copy(
                        content = viewState.content?.copy(
                            selectedBrands = brands,
                            selectedBrandsTree = brands.joinToString(",") { it.name }
                        )
                    )
                )

                loadAllowedProductsCount()
            }

            OnCreateClick -> {
                // Reads the category the category screen left in its in-memory storage; a null
                // value clears the category filter.
                val category = getSelectedCategoryUseCase.repository.alnoNorCategoriesInMemoryStorage.value
                setViewState(
                    viewState.copy(
                        content = viewState.content?.copy(
                            productCategoryValue = category
                        )
                    )
                )
                loadAllowedProductsCount()
            }

            // Reached from the exit dialog's confirm signal: drops the cached data and leaves the
            // flow.
            OnContinueClick -> {
                clearCachedCreateCampaignDataUseCase.clearState()
                screenRouter.close()
            }

            is OnPaymentTypeSelected -> {
                // The payment type does not start a recount because the count request never uses
                // it.
                setViewState(
                    viewState.copy(
                        content = viewState.content?.copy(
                            paymentTypeValue = action.paymentMethodTypeVO
                        )
                    )
                )
            }
        }
    }

    /**
     * Formats a typed price with the loaded currency and groups thousands before passing it to
     * block; without a currency the current field value is used instead of the input.
     */
    fun formatWithCurrency(
        value: String,
        initialValue: String,
        block: (String) -> Unit
    ) {
        block(
            CommonHelpers.groupThousands(
                viewState.content?.dalreDexFiltersContent?.currency?.let {
                    StringResources.formatPrice(value, it)
                } ?: initialValue
            )
        )
    }
}
