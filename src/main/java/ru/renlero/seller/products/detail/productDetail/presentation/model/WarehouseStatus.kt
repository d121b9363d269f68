/*
 * Pairs each warehouse visibility state with the label and icon resources used to display it.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class WarehouseStatus(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
) {
    SHOW(
        labelRes = R.string.product_detail_warehouse_show_status__label,
        iconRes = R.drawable.ic_s_check_seen
    ),
    HIDDEN(
        labelRes = R.string.product_detail_warehouse_hidden_status_label,
        iconRes = R.drawable.ic_s_eye_closed
    ),

    /**
     * GONE uses -1 for both resources, which names no resource. Code must check for GONE before a
     * lookup, or the lookup throws Resources.NotFoundException.
     */
    GONE(
        labelRes = -1,
        iconRes = -1
    );


    companion object
}
