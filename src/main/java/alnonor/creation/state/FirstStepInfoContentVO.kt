/*
 * Describes the first step's form content with a default for every field, so
 * FirstStepInfoContentVO() yields a blank starting form.
 */
package alnonor.creation.state

import app.brand2.AlnoNorBrandItem
import app.campaigns.AlnoNorCategoryItem
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.ProductsCountAllowedViewState
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO

/**
 * Defaults are empty name and price strings, FOR_VIEWS payment, no category or brands, no
 * exclusion from other companies, automatic addition of new products turned on, and an allowed
 * product count of 0.
 */
data class FirstStepInfoContentVO(
    val dalreDexFiltersContent: DalreDexFiltersVO? = null,
    val alnoNorNameValue: String = "",
    val paymentTypeValue: PaymentMethodTypeVO = PaymentMethodTypeVO.FOR_VIEWS,
    val productCategoryValue: AlnoNorCategoryItem? = null,
    val selectedBrands: List<AlnoNorBrandItem>? = null,
    val selectedBrandsTree: String = "",
    val priceMinValue: String = "",
    val priceMaxValue: String = "",
    val isNoInOtherCompaniesValue: Boolean = false,
    val isAddNewProductsAutomaticallyValue: Boolean = true,
    val productsCountAllowedValue: ProductsCountAllowedViewState = ProductsCountAllowedViewState(
        countValue = 0
    )
)
