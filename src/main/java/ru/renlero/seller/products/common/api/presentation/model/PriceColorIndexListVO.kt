/*
 * Links each price color index, or the lack of one, to a single string resource used as its label.
 */
package ru.renlero.seller.products.common.api.presentation.model

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class PriceColorIndexListVO(@StringRes val labelRes: Int) {
    RED(R.string.price_defect_rate_red_label),
    YELLOW(R.string.price_defect_rate_yellow_label),
    GREEN(R.string.price_defect_rate_green_label),
    WITHOUT_INDEX(R.string.price_defect_rate_without_index_label)
}
