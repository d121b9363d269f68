package ru.renlero.seller_app.discount_requests.data.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.renlero.seller_app.R

/**
 * A discount request's status as the backend names it, with the label and colour the detail shows
 * it in. COUPON is the seller's answer given as a coupon for the buyer rather than a new price.
 */
enum class DiscountRequestStatus(@StringRes val textRes: Int, @ColorRes val colorRes: Int) {
    NEW(R.string.discount_requests_filter_new_label, R.color.sellerBlue),
    SEEN(R.string.discount_requests_filter_seen_label, R.color.greyMedium),
    APPROVED(R.string.discount_requests_filter_approved_label, R.color.greenLight),
    COUPON(R.string.discount_requests_filter_approved_label, R.color.greenLight),
    DECLINED(R.string.discount_requests_filter_declined_label, R.color.tomato),
}
