/*
 * Declares three internal content kinds for this widgets package: Error, Item and Loading.
 */
package ru.renlero.seller.promos.detail.master.presentation.widgets

internal enum class ContentType {
    Error, Item, Loading
}
