/*
 * Lists badge style variants; no sizes or colors are attached here.
 */
package ru.renlero.android.uikit.view.atoms.badge

enum class BadgeStyleType {
    STYLE_TYPE_BASE,
    STYLE_TYPE_DEFAULT,
    STYLE_TYPE_DISCOUNT_SMALL,
    STYLE_TYPE_DISCOUNT,
    STYLE_TYPE_SMALL,
    STYLE_TYPE_XSMALL,
    STYLE_TYPE_PREMIUM,
    STYLE_TYPE_PREMIUM_SMALL
}
