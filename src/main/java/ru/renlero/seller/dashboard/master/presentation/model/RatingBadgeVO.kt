/*
 * Pairs each rating badge kind with a string resource for its label and a color resource, which
 * callers read through the two getters. WARNING and OVERPRICE share one color resource.
 */
package ru.renlero.seller.dashboard.master.presentation.model

import ru.renlero.seller_app.R

/**
 * Бейдж рейтинга
 */
enum class RatingBadgeVO(
    private val badgeText: Int,
    private val color: Int
) {
    /**
     * Предупреждение
     */
    WARNING(
        badgeText = R.string.dashboard_rating_badge_warning,
        color = R.color.yellowMustard
    ),

    /**
     * Блокировка
     */
    BLOCK(
        badgeText = R.string.dashboard_rating_badge_block,
        color = R.color.redRooftop
    ),

    /**
     * Нет данных
     */
    NO_DATA(
        badgeText = R.string.dashboard_rating_badge_no_data,
        color = R.color.greyRain
    ),

    /**
     * Завышенная цена
     */
    OVERPRICE(
        badgeText = R.string.dashboard_rating_badge_overprice,
        color = R.color.yellowMustard
    );

    /**
     * Returns a string resource id, not text, so it must be resolved through a Context.
     */
    fun getBadgeText(): Int = badgeText

    fun getColor(): Int = color
}
