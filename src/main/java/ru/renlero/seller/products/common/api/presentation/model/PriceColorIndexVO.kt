/*
 * Links each price color index to two string resources, one for a detail view and one shown next
 * to a price.
 */
package ru.renlero.seller.products.common.api.presentation.model

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class PriceColorIndexVO(@StringRes val labelForDetail: Int, @StringRes val labelForPrice: Int) {
    RED(R.string.price_defect_rate_red_label_for_detail, R.string.price_defect_rate_red_label),
    YELLOW(R.string.price_defect_rate_yellow_label_for_detail, R.string.price_defect_rate_yellow_label),
    GREEN(R.string.price_defect_rate_green_label_for_detail, R.string.price_defect_rate_green_label),
    /**
     * With no index, both labels point to the same resource, so either view shows the same text.
     */
    WITHOUT_INDEX(R.string.price_defect_rate_without_index_label, R.string.price_defect_rate_without_index_label)
}
