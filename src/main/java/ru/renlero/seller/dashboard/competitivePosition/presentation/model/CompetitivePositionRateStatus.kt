/*
 * Maps each competitive-position rate status to three resource ids (a color, a rate text and an
 * info text), which callers read only through the three getters, since the properties are private.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.renlero.seller_app.R

enum class CompetitivePositionRateStatus(
    @ColorRes
    private val rateColorRes: Int,
    @StringRes
    private val rateTextRes: Int,
    @StringRes
    private val rateInfoTextRes: Int,
) {
    /**
     * TOP is the only entry with its own rate text; MIDDLE, BOTTOM and NO_DATA all share one rate
     * text resource.
     */
    TOP(
        rateColorRes = R.color.greenLight,
        rateTextRes = R.string.dashboard_competitive_position_top_percent,
        rateInfoTextRes = R.string.dashboard_competitive_position_top_rate_info,
    ),
    /**
     * MIDDLE and BOTTOM differ only in color; their text and info resources are identical.
     */
    MIDDLE(
        rateColorRes = R.color.yellowMustard,
        rateTextRes = R.string.number_percent_placeholder,
        rateInfoTextRes = R.string.dashboard_competitive_position_rate_info,
    ),
    BOTTOM(
        rateColorRes = R.color.greyDark,
        rateTextRes = R.string.number_percent_placeholder,
        rateInfoTextRes = R.string.dashboard_competitive_position_rate_info,
    ),
    /**
     * NO_DATA takes BOTTOM's color and rate text but TOP's info text, so TOP and NO_DATA are the
     * only two entries using that info string.
     */
    NO_DATA(
        rateColorRes = R.color.greyDark,
        rateTextRes = R.string.number_percent_placeholder,
        rateInfoTextRes = R.string.dashboard_competitive_position_top_rate_info,
    ),
    ;

    fun getRateColorRes(): Int = rateColorRes
    fun getRateTextRes(): Int = rateTextRes
    fun getRateInfoTextRes(): Int = rateInfoTextRes
}
