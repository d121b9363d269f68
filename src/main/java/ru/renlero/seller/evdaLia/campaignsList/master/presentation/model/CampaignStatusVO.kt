/*
 * Maps each campaign status to the Android resources for its badge: a label string, a background
 * color and a text color. The text color defaults to the primary negative color, and only ARCHIVED
 * and FINISHED override it, pairing it with the primary background.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class CampaignStatusVO(
    @StringRes val labelResId: Int,
    @ColorRes val bgColorResId: Int,
    @ColorRes val textColorResId: Int = R.color.oz_text_primary_negative,
) {
    ACTIVE(
        labelResId = R.string.adv_campaigns_item_status_active,
        bgColorResId = R.color.oz_accent_secondary
    ),
    INACTIVE(
        labelResId = R.string.adv_campaigns_item_status_inactive,
        bgColorResId = R.color.oz_text_quaternary
    ),
    STOPPED(
        labelResId = R.string.adv_campaigns_item_status_stopped,
        bgColorResId = R.color.yellow_dark
    ),
    /**
     * PLANNED uses the same background and default text color as INACTIVE, so the two badges
     * differ only by label.
     */
    PLANNED(
        labelResId = R.string.adv_campaigns_item_status_planned,
        bgColorResId = R.color.oz_text_quaternary
    ),
    ARCHIVED(
        labelResId = R.string.adv_campaigns_item_status_archived,
        bgColorResId = R.color.oz_bg_primary,
        textColorResId = R.color.oz_text_secondary,
    ),
    FINISHED(
        labelResId = R.string.adv_campaigns_item_status_finished,
        bgColorResId = R.color.oz_bg_primary,
        textColorResId = R.color.oz_text_secondary,
    ),
}
