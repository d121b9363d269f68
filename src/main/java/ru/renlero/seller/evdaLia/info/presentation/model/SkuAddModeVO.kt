/*
 * Enumerates the two ways skus are added to an advertising campaign, each bound to a string
 * resource for its displayed label.
 */
package ru.renlero.seller.evdaLia.info.presentation.model

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

/**
 * Type of adding skus to adv campaign
 */
enum class SkuAddModeVO(
    @StringRes private val labelResId: Int
) {
    AUTO(R.string.adv_campaigns_company_detail_auto_matching_auto),
    MANUAL(R.string.adv_campaigns_company_detail_auto_matching_manual);

    @StringRes
    fun getLabelResId() = labelResId
}
