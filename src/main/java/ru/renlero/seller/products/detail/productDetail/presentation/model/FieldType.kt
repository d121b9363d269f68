/*
 * Lists the product detail fields, each tied to the string resource used as its label; the enum
 * constant identifies the field and labelRes supplies its displayed text.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.model

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class FieldType(@StringRes val labelRes: Int) {
    WEIGHT(R.string.product_detail_weight_label),
    HEIGHT(R.string.edit_product_height),
    WIDTH(R.string.edit_product_width),

    DEPTH(R.string.edit_product_length),

    PRICE(R.string.edit_product_price),
    OLD_PRICE(R.string.edit_product_old_price),
    VAT(R.string.product_detail_edit_price_vat_title),
    NAME(R.string.edit_product_name),
    OFFER_ID(R.string.vendor_code_label),
    DENSITY(R.string.product_detail_width_height_depth_label)
}
