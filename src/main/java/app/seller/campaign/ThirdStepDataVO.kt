/*
 * Carries the third campaign step's data: name, payment type, SKU add mode, brands and product
 * count. The daily CPM budget, category name and start date are nullable and may be absent.
 */
package app.seller.campaign

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.info.presentation.model.SkuAddModeVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

data class ThirdStepDataVO(
    val name: String,
    val cpmDailyBudget: MoneyVO?,
    val type: PaymentMethodTypeVO,
    val skuAddMode: SkuAddModeVO,
    val categoryName: String?,
    val brands: List<String>,
    val productsCount: Int,
    val fromDate: String?,
)
