/*
 * The two user kinds Avatar tells apart by fill, text color and initials.
 */
package ru.renlero.uikit.widgets

enum class AvatarUserType {
    Seller,
    User,
}
