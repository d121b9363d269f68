package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation

import analytics.Analytics
import androidx.compose.ui.text.input.TextFieldValue
import app.campaigns.brands.BrandsSource
import alnonor.creation.state.CreateCampaignFirstStepData
import alnonor.creation.state.FirstStepInfoContent
import evdalia.usecase.AlnoNorListUseCase
import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import delegates.bindViewModelDelegatesSimple
import formatting.StringResources
import io.sentry.g1_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.sync.b_2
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
import screens.CommonAlertScreen
import app.core.time.UiText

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
    initialViewState = CreateAlnoNorFirstStepViewState()
) {

    private val validationDelegateRef = firstStepValidationDelegateImpl
    private var defaultCampaignName = ""

    override val analyticsScreenName = "adv_campaign_create_step1"

    init {
        bindViewModelDelegatesSimple(
            this,
            arrayOf<ViewModelDelegate>(firstStepValidationDelegateImpl),
            viewStateFlow,
            { analyticsScreenName },
            this::updateState
        )
    }

    override fun markScreenReady() {
        super.markScreenReady()
        // Returning from a later step restores everything the user saved from the cache. Filters
        // are fetched only when nothing is cached.
        val cached = getCachedSecondFirstDataUseCase.evdaLiaRepository.pairState.primaryData
        cached?.let {
            setViewState(
                viewState.copy(
                    firstStepInfoContent = FirstStepInfoContent(
                        filters = it.filters,
                        alnoNorName = it.alnoNorName,
                        paymentType = it.paymentType,
                        productCategory = it.productCategory,
                        selectedBrands = it.selectedBrands,
                        priceMin = it.priceMin,
                        priceMax = it.priceMax,
                        isNoInOtherCompanies = it.isNoInOtherCompanies,
                        isAddNewProductsAutomatically = it.isAddNewProductsAutomatically,
                        productsCountAllowed = ProductsCountAllowedViewState(it.productsCountAllowed)
                    ),
                    isLoading = false,
                    isError = false,
                    isNoInternetError = false
                )
            )
        } ?: loadDalreDexFilters()
    }

    override fun onScreenShown() {
        // Each result screen only signals, and the chosen data is re-read through the matching
        // action. Brands use OnSubmitClick and the category uses OnCreateClick.
        screenRouter.onSignal("brands_selected") {
            handleAction(OnSubmitClick)
        }
        screenRouter.onSignal("adv_campaign_category_selected_key") {
            handleAction(OnCreateClick)
        }
        screenRouter.onSignal("campaign_creation_confirm_exit") {
            handleAction(OnContinueClick)
        }
        screenRouter.onResult<PaymentMethodTypeVO>("payment_type_select_key") {
            handleAction(OnPaymentTypeSelected(it))
        }
    }

    fun loadDalreDexFilters() {
        setViewState(viewState.copy(isLoading = true))
        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, exception ->
                val error = logAndUnwrapException(analyticsScreenName, exception)
                // Network failures get their own no-internet state, and every other failure shows
                // the generic error.
                if (error is NetworkException) {
                    setViewState(viewState.copy(isLoading = false, isNoInternetError = true))
                } else {
                    setViewState(viewState.copy(isLoading = false, isError = true))
                }
            }
        ) {
            val filters = getDalreDexFiltersUseCase.fetchCreationFilters()
            // An empty category list counts as a failed load, so the retry screen is shown instead
            // of an empty form.
            if (filters.categories.isNotEmpty()) {
                setViewState(
                    viewState.copy(
                        firstStepInfoContent = FirstStepInfoContent(filters = filters),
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
     * Sets the count's loading flag and then recounts with the current filters. On failure the
     * count value is cleared.
     */
    fun loadAllowedProductsCount() {
        setViewState(
            viewState.copy(
                firstStepInfoContent = viewState.firstStepInfoContent?.let {
                    it.copy(productsCountAllowed = it.productsCountAllowed.copy(isLoading = true))
                }
            )
        )

        launchIoCoroutineWithContext(
            CoroutineExceptionHandler { _, exception ->
                logAndUnwrapException(analyticsScreenName, exception)
                setViewState(
                    viewState.copy(
                        firstStepInfoContent = viewState.firstStepInfoContent?.copy(
                            productsCountAllowed = ProductsCountAllowedViewState(null, false, true)
                        )
                    )
                )
            }
        ) {
            // This shadows the view state property with a snapshot taken when the coroutine
            // starts, and the count request uses that snapshot.
            val viewState = viewState.firstStepInfoContent

            // Without any filter set there is nothing to count
            val productsCountAllowed: Int =
                if (viewState == null ||
                    viewState.productCategory == null &&
                    viewState.selectedBrands.isNullOrEmpty() &&
                    viewState.priceMin.isEmpty() &&
                    viewState.priceMax.isEmpty() &&
                    !viewState.isNoInOtherCompanies
                ) 0
                else {
                    getAlnoNorAllowedProductsCountUseCase.countAllowedProducts(
                        priceMin = viewState.priceMin,
                        priceMax = viewState.priceMax,
                        isNoInOtherCompanies = viewState.isNoInOtherCompanies,
                        productCategory = viewState.productCategory,
                        selectedBrands = viewState.selectedBrands
                    )
                }

            // This reads the property through the outer this rather than the local snapshot, so
            // edits made while the count was loading are kept and only the count is replaced.
            setViewState(
                this@CreateAlnoNorFirstStepViewModel.viewState.withProductsCount(
                    productsCountAllowed
                )
            )
        }
    }

    override fun handleAction(action: CreateAlnoNorFirstStepAction) {
        when (action) {
            is ChangeCampaignName -> {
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
                // Like the other setters, this does nothing while content is null, before the
                // filters load.
                setViewState(
                    viewState.copy(
                        firstStepInfoContent = viewState.firstStepInfoContent?.copy(
                            isAddNewProductsAutomatically = action.isChecked
                        )
                    )
                )
            }

            OnCancelClick -> {
                screenRouter.navigateTo(
                    AlnoNorBrandsDialogScreen.build()
                )
            }

            OnSelectCompanyClick -> {
                screenRouter.navigateTo(
                    AlnoNorCategoriesScreen.build()
                )
            }

            is OnChangeMinPrice -> {
                formatWithCurrency(
                    value = action.price,
                    initialValue = viewState.firstStepInfoContent?.priceMin.orEmpty()
                ) {
                    setViewState(
                        viewState.copy(
                            firstStepInfoContent = viewState.firstStepInfoContent?.copy(
                                priceMin = it,
                            )
                        )
                    )
                    // Each price edit triggers a new count request, because price is a count
                    // filter.
                    loadAllowedProductsCount()
                }
            }

            is OnChangeMaxPrice -> {
                formatWithCurrency(
                    value = action.price,
                    initialValue = viewState.firstStepInfoContent?.priceMax.orEmpty()
                ) {
                    setViewState(
                        viewState.copy(
                            firstStepInfoContent = viewState.firstStepInfoContent?.copy(
                                priceMax = it,
                            )
                        )
                    )
                    loadAllowedProductsCount()
                }
            }

            OnInfoClick -> {
                g1_2.V(Analytics, "adv_info_promotion_hint")
                screenRouter.navigateTo(
                    PromotionInfoDestination.createNavigation()
                )
            }

            is OnNoInOtherCompaniesClick -> {
                setViewState(
                    viewState.copy(
                        firstStepInfoContent = viewState.firstStepInfoContent?.copy(
                            isNoInOtherCompanies = action.isChecked
                        )
                    )
                )
                loadAllowedProductsCount()
            }

            OnSaveClick -> {
                // The payment dialog opens only once a payment type exists, and the current type
                // is passed as its string form.
                viewState.firstStepInfoContent?.paymentType?.let { checkedPaymentType ->
                    screenRouter.navigateTo(
                        AlnoNorPaymentTypeDialogScreen.build {
                            argument(
                                AlnoNorPaymentTypeDialogScreen.selectedPaymentTypeArgument,
                                checkedPaymentType.toString()
                            )
                        }
                    )
                }
            }

            OnAddProductClick -> {
                lb_2.H0(Analytics, "adv_campaign_create_step1_next")
                if (validationDelegateRef.validate()) {
                    val state = viewState.firstStepInfoContent
                        ?: throw IllegalStateException("Не задан контент шага")
                    saveCreateCampaignFirstStepDataUseCase.repository.pairState.let { pairState ->
                        // A changed payment type resets the daily budget entered on the next step
                        pairState.secondaryData = if (pairState.primaryData?.paymentType != state.paymentType) {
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
                        pairState.primaryData = CreateCampaignFirstStepData(
                            filters = state.filters,
                            alnoNorName = state.alnoNorName,
                            paymentType = state.paymentType,
                            priceMin = state.priceMin,
                            priceMax = state.priceMax,
                            isNoInOtherCompanies = state.isNoInOtherCompanies,
                            isAddNewProductsAutomatically = state.isAddNewProductsAutomatically,
                            productCategory = state.productCategory,
                            selectedBrands = state.selectedBrands,
                            productsCountAllowed = state.productsCountAllowed.countValue ?: 0
                        )
                    }
                    screenRouter.navigateTo(
                        CreateAlnoNorSecondStepScreen.build()
                    )
                }
            }

            OnNavigationBackClick -> {
                // Exit confirmation is only asked for when the defaults were changed
                val isChangingDefaultParams =
                    viewState.firstStepInfoContent?.let {
                        // A dialog is shown when anything differs from the defaults, which are the
                        // default name, FOR_VIEWS payment, no category, no brands, empty prices,
                        // the other-campaigns flag off and auto-add on. With no content yet, it
                        // exits straight away without asking.
                        !(UiText.Dynamic(it.alnoNorName) == UiText.Dynamic(defaultCampaignName)
                                && it.paymentType == PaymentMethodTypeVO.FOR_VIEWS
                                && it.productCategory == null
                                && it.selectedBrands.isNullOrEmpty()
                                && it.priceMin.isEmpty()
                                && it.priceMax.isEmpty()
                                && !it.isNoInOtherCompanies
                                && it.isAddNewProductsAutomatically)
                    } ?: false

                if (isChangingDefaultParams) {
                    setCommonAlertDialogDataUseCase.onResult(
                        CommonAlertDialogData(
                            analyticsScreenName = "adv_campaign_create_step1_exit_dialog",
                            text = UiText.Resource(R.string.adv_campaigns_company_creation_exit_dialog_subtitle),
                            title = UiText.Resource(R.string.adv_campaigns_company_creation_exit_dialog_title),
                            primaryButtonText = UiText.Resource(R.string.adv_campaigns_company_creation_exit_dialog_continue),
                            secondaryButtonText = UiText.Resource(R.string.adv_campaigns_company_creation_exit_dialog_exit),
                            secondaryButtonEventKey = "campaign_creation_confirm_exit"
                        )
                    )

                    screenRouter.navigateTo(
                        CommonAlertScreen.show()
                    )
                } else {
                    clearCachedCreateCampaignDataUseCase.clearState()
                    screenRouter.close()
                }
            }

            OnOpenPriceClick -> {
                loadAllowedProductsCount()
            }

            is OnDefaultCampaignNameTaken -> {
                // Only remembered here. The current name is not changed, but this value feeds the
                // next filter load and the back-press comparison.
                defaultCampaignName = action.campaignName
            }

            OnSubmitClick -> {
                val brands = getSelectedCampaignBrandsUseCase.loadBrands()
                setViewState(
                    viewState.copy(
                        firstStepInfoContent = viewState.firstStepInfoContent?.copy(
                            selectedBrands = brands,
                            selectedBrandsTree = brands.joinToString(",") { it.name }
                        )
                    )
                )

                loadAllowedProductsCount()
            }

            OnCreateClick -> {
                val category = getSelectedCategoryUseCase.repository.categoryState.category
                setViewState(
                    viewState.copy(
                        firstStepInfoContent = viewState.firstStepInfoContent?.copy(
                            productCategory = category
                        )
                    )
                )
                loadAllowedProductsCount()
            }

            OnContinueClick -> {
                clearCachedCreateCampaignDataUseCase.clearState()
                screenRouter.close()
            }

            is OnPaymentTypeSelected -> {
                // Payment type does not narrow the products, so no recount is started.
                setViewState(
                    viewState.copy(
                        firstStepInfoContent = viewState.firstStepInfoContent?.copy(
                            paymentType = action.paymentMethodType
                        )
                    )
                )
            }
        }
    }

    /**
     * Formats with the currency from the loaded filters. Without a currency the new input is
     * discarded and the previous value is passed on.
     */
    fun formatWithCurrency(
        value: String,
        initialValue: String,
        block: (String) -> Unit
    ) {
        block(
            b_2.t(
                viewState.firstStepInfoContent?.filters?.currency?.let {
                    StringResources.formatCurrencyValue(value, it)
                } ?: initialValue
            )
        )
    }
}
