/*
 * Holds the values gathered on the first campaign-creation step in one immutable value, with
 * prices kept as raw strings and the filters, category and brands allowed to be null.
 */
package alnonor.creation.state

import app.brand2.AlnoNorBrandItem
import app.campaigns.AlnoNorCategoryItem
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO

/**
 * Unlike FirstStepInfoContentVO, this gives no defaults, has no brand-tree string, and keeps the
 * allowed product count as a plain Int rather than a view-state wrapper.
 */
data class CreateCampaignFirstStepData(
    val dalreDexFiltersContent: DalreDexFiltersVO?,
    val alnoNorNameValue: String,
    val paymentTypeValue: PaymentMethodTypeVO,
    val priceMinValue: String,
    val priceMaxValue: String,
    val isNoInOtherCompaniesValue: Boolean,
    val isAddNewProductsAutomaticallyValue: Boolean,
    val productCategoryValue: AlnoNorCategoryItem?,
    val selectedBrands: List<AlnoNorBrandItem>?,
    val productsCountAllowed: Int
)
