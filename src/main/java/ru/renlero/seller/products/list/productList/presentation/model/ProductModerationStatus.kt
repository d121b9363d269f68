/*
 * The moderation states a product can be in. Each state carries the string resource used as its
 * title, so adding a state also needs a matching string resource. The order of the constants is
 * also their ordinal order.
 */
package ru.renlero.seller.products.list.productList.presentation.model

import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class ProductModerationStatus(@StringRes val titleRes: Int) {
    READY_FOR_SALE(R.string.product_moderation_status_ready_for_sale_label),
    MODERATION(R.string.product_moderation_status_moderation_label),
    NOT_FOR_SALE(R.string.product_moderation_status_not_for_sale_label),
    DID_NOT_PASS_MODERATION(R.string.product_moderation_status_did_not_pass_moderation_label),
    NOT_CREATED(R.string.product_moderation_status_not_created_label),
    ALMOST_DONE(R.string.product_moderation_status_almost_done_label),
    FOR_SALE(R.string.product_moderation_status_for_sale_label),
    OTHER(R.string.product_moderation_status_ready_other_label),
}
