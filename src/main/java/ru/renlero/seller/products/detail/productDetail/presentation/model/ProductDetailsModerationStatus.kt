/*
 * Maps each product moderation state to a label string and an optional small icon for display.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.seller_app.R

/**
 * iconId is null for MODERATION, NOT_CREATED, ALMOST_DONE and OTHER, so any code that shows the
 * icon has to handle its absence.
 */
enum class ProductDetailsModerationStatus(
    @StringRes val labelRes: Int,
    @DrawableRes val iconId: Int?,
) {
    READY_FOR_SALE(
        R.string.product_moderation_status_ready_for_sale_label,
        R.drawable.ic_s_check,
    ),
    MODERATION(
        R.string.product_moderation_status_moderation_label,
        null
    ),
    NOT_FOR_SALE(
        R.string.product_moderation_status_not_for_sale_label,
        R.drawable.ic_s_eye_closed,
    ),
    DID_NOT_PASS_MODERATION(
        R.string.product_moderation_status_did_not_pass_moderation_label,
        R.drawable.ic_s_exclamation_filled_compact,
    ),
    NOT_CREATED(
        R.string.product_moderation_status_not_created_label,
        null
    ),
    ALMOST_DONE(
        R.string.product_moderation_status_almost_done_label,
        null,
    ),
    FOR_SALE(
        R.string.product_moderation_status_for_sale_label,
        R.drawable.ic_s_check_seen
    ),
    OTHER(
        R.string.product_moderation_status_ready_other_label,
        null
    );

    /**
     * The empty companion object lets companion extension functions be declared elsewhere.
     */
    companion object
}
