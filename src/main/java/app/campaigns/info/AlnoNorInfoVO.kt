/*
 * Immutable view data for one campaign: status, budget, payment type, SKU add mode, category and
 * brand names, plus a preformatted launch date.
 */
package app.campaigns.info

import java.time.LocalDate
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import ru.renlero.seller.evdaLia.info.presentation.model.SkuAddModeVO
import ru.renlero.seller_app.core.utils.formatDate
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

data class AlnoNorInfoVO(
    val title: String,
    val isActive: Boolean,
    val showIsActive: Boolean,
    val status: CampaignStatusVO,
    val isSuspended: Boolean,
    val cpmDailyBudget: MoneyVO,
    val launchDate: LocalDate,
    val id: String,
    val type: PaymentMethodTypeVO,
    val skuAddMode: SkuAddModeVO,
    val categoryName: String,
    val brands: List<String>
) {
    /**
     * Derived once, at construction, with a dot-separated day.month.year pattern. Because it is
     * declared outside the constructor, equals and toString skip it, yet copy derives it again
     * from the new launchDate.
     */
    val launchDateText: String = launchDate.formatDate("dd.MM.yyyy")
}
