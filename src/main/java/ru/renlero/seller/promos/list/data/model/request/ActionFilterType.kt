/*
 * Pairs each promotion filter choice with a string resource for its label and a type string for
 * requests, with null as the type string for ALL.
 */
package ru.renlero.seller.promos.list.data.model.request

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class ActionFilterType(
    @StringRes val displayName: Int,
    val filterName: String?,
) {
    ALL(
        displayName = R.string.promos_filter_all,
        filterName = null
    ),

    DISCOUNT(
        displayName = R.string.promos_filter_discount,
        filterName = "DISCOUNT"
    ),

    STOCK_DISCOUNT(
        displayName = R.string.promos_filter_stock_discount,
        filterName = "STOCK_DISCOUNT"
    ),

    /**
     * The type string "SUM_CONDITION" differs from this constant's name, so code that needs the
     * string must read filterName, not name.
     */
    FROM_ORDER_AMOUNT(
        displayName = R.string.promos_filter_order_amount,
        filterName = "SUM_CONDITION"
    ),

    FROM_QUANTITY(
        displayName = R.string.promos_filter_from_quantity,
        filterName = "QUANTITY_CONDITION"
    );

    companion object
}
