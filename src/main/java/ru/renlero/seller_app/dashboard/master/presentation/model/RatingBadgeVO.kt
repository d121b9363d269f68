/*
 * Four rating badge kinds, carrying no data; ordinals follow declaration order.
 */
package ru.renlero.seller_app.dashboard.master.presentation.model

public enum class RatingBadgeVO {
    WARNING,
    BLOCK,
    NO_DATA,
    OVERPRICE
}
