/*
 * Lists the kit's atom types and the type name the server sends for each. Moshi reads a JSON type
 * string into a constant through its @Json name. value holds that same string for code that needs
 * the name. Each @Json name equals its value, so names read and written agree. A string outside
 * the list is not accepted by Moshi's enum adapter.
 */
package ru.renlero.app.android.atoms.data

import atomtype.AtomType
import com.squareup.moshi.Json

/**
 * The atom types of the kit, each with the type name the server sends.
 */
enum class AtomTypeImpl(val value: String) : AtomType {
    /**
     * For example, "addToCartButton" reads as ADD_TO_CART_BUTTON, whose value is
     * "addToCartButton".
     */
    @Json(name = "addToCartButton") ADD_TO_CART_BUTTON("addToCartButton"),
    @Json(name = "addToCartButtonImage") ADD_TO_CART_BUTTON_IMAGE("addToCartButtonImage"),
    @Json(name = "addToCartButtonWithQuantity") ADD_TO_CART_BUTTON_WITH_QUANTITY("addToCartButtonWithQuantity"),
    @Json(name = "addToJointPurchaseButton") ADD_TO_JOINT_PURCHASE_BUTTON("addToJointPurchaseButton"),
    @Json(name = "annotation") ANNOTATION("annotation"),
    @Json(name = "avatar") AVATAR("avatar"),
    @Json(name = "buttonIcon") BUTTON_ICON("buttonIcon"),
    @Json(name = "getButton") GET_BUTTON("getButton"),
    @Json(name = "image") IMAGE("image"),
    @Json(name = "largeBorderlessButton") LARGE_BORDERLESS_BUTTON("largeBorderlessButton"),
    @Json(name = "largeButton") LARGE_BUTTON("largeButton"),
    @Json(name = "largeGradientButton") LARGE_GRADIENT_BUTTON("largeGradientButton"),
    @Json(name = "largeIconButton") LARGE_ICON_BUTTON("largeIconButton"),
    @Json(name = "largePaymentButton") LARGE_PAYMENT_BUTTON("largePaymentButton"),
    @Json(name = "rating") RATING("rating"),
    @Json(name = "smallBorderlessButton") SMALL_BORDERLESS_BUTTON("smallBorderlessButton"),
    @Json(name = "smallBorderlessButtonWithIcon") SMALL_BORDERLESS_BUTTON_WITH_ICON("smallBorderlessButtonWithIcon"),
    @Json(name = "smallButton") SMALL_BUTTON("smallButton"),
    @Json(name = "smallButtonWithIcon") SMALL_BUTTON_WITH_ICON("smallButtonWithIcon"),
    @Json(name = "smallIconButton") SMALL_ICON_BUTTON("smallIconButton"),
    @Json(name = "smallPaymentButton") SMALL_PAYMENT_BUTTON("smallPaymentButton"),
    @Json(name = "tag") TAG("tag"),
    /**
     * Matching is exact and case-sensitive, so "TextAtom" or "text" would not map to this
     * constant.
     */
    @Json(name = "textAtom") TEXT_ATOM("textAtom"),
    @Json(name = "timerBadge") TIMER_BADGE("timerBadge"),
}
