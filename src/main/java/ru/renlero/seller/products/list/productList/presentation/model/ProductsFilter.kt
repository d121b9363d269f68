/*
 * The status filters for the product list, each paired with the string resource for its label.
 * ProductStatusPickItemFilter stores a constant's name in a Parcel and looks it up again with
 * valueOf, so each stored name must still exist.
 */
package ru.renlero.seller.products.list.productList.presentation.model

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class ProductsFilter(@StringRes val labelRes: Int) {
    ALL(R.string.products_status_all_label),
    ON_SALE(R.string.products_status_in_sale_label),
    READY_TO_SALE(R.string.products_status_to_supply_label),
    ARCHIVED(R.string.products_product_archived_label),
    REQUIRES_IMPROVEMENT(R.string.products_status_requires_improvement_label),
    WITH_ERRORS(R.string.products_status_validation_state_fail_label),
    IMAGE_ABSENT(R.string.products_status_image_absent),
    REMOVED_FROM_SALE(R.string.products_status_removed_from_sale);
}
