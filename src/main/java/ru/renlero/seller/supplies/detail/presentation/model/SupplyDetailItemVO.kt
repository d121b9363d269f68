/*
 * Names the two tabs of the supply details screen and maps each one to a string-resource title,
 * wrapped in UiText.
 */
package ru.renlero.seller.supplies.detail.presentation.model

import ru.renlero.seller_app.R
import app.core.time.UiText

enum class SupplyDetailItemVO {
    SUPPLY,
    PRODUCT;

    fun getTitle(): UiText = when (this) {
        SUPPLY -> UiText.ResourceText(R.string.supplies_details_info_tab_name)
        PRODUCT -> UiText.ResourceText(R.string.supplies_details_products_tab_name)
    }
}
