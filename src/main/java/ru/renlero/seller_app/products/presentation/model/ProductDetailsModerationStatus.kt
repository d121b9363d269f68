/*
 * Lists product moderation states, each paired with a string resource, an optional drawable and a
 * color resource. Only labelRes is kept as a readable property.
 */
package ru.renlero.seller_app.products.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.renlero.seller_app.R

enum class ProductDetailsModerationStatus(
    @StringRes val labelRes: Int,
    @DrawableRes icon: Int?,
    @ColorRes color: Int,
) {
    READY_FOR_SALE(
        R.string.product_moderation_status_ready_for_sale_label,
        R.drawable.ic_s_check,
        R.color.white,
    ),
    MODERATION(
        R.string.product_moderation_status_moderation_label,
        null,
        R.color.greyIcon,
    ),
    NOT_FOR_SALE(
        R.string.product_moderation_status_not_for_sale_label,
        R.drawable.ic_s_eye_closed,
        R.color.greyIcon,
    ),
    DID_NOT_PASS_MODERATION(
        R.string.product_moderation_status_did_not_pass_moderation_label,
        R.drawable.ic_s_exclamation_filled_compact,
        R.color.white,
    ),
    NOT_CREATED(
        R.string.product_moderation_status_not_created_label,
        null,
        R.color.greyIcon,
    ),
    ALMOST_DONE(
        R.string.product_moderation_status_almost_done_label,
        null,
        R.color.greyIcon,
    ),
    FOR_SALE(
        R.string.product_moderation_status_for_sale_label,
        R.drawable.ic_s_check_seen,
        R.color.white,
    ),
    OTHER(
        R.string.product_moderation_status_ready_other_label,
        null,
        R.color.greyIcon,
    );

    /**
     * The empty companion gives the enum a named receiver,
     * ProductDetailsModerationStatus.Companion, on which extension functions can be declared.
     */
    companion object
}
