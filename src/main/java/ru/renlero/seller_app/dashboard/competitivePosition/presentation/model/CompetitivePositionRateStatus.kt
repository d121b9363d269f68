/*
 * Maps each competitive-position rate tier to three Android resource ids: a color, a text for the
 * rate itself and an info text. TOP has its own percent string, while the other tiers share one
 * number-percent placeholder.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.presentation.model

import ru.renlero.seller_app.R

/**
 * Each value holds raw resource ids, which the caller resolves.
 */
enum class CompetitivePositionRateStatus(
    val rateColorRes: Int,
    val rateTextRes: Int,
    val rateInfoTextRes: Int,
) {
    TOP(
        rateColorRes = R.color.greenLight,
        rateTextRes = R.string.dashboard_competitive_position_top_percent,
        rateInfoTextRes = R.string.dashboard_competitive_position_top_rate_info,
    ),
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
     * NO_DATA pairs BOTTOM's grey color and placeholder with TOP's info text.
     */
    NO_DATA(
        rateColorRes = R.color.greyDark,
        rateTextRes = R.string.number_percent_placeholder,
        rateInfoTextRes = R.string.dashboard_competitive_position_top_rate_info,
    ),
}
