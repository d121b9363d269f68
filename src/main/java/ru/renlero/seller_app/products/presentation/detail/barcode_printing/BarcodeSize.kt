/*
 * Fixed barcode label sizes, each a parcelable singleton carrying its width and height, sent as
 * state.size with the PDF request.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BarcodeSize(val width: Int, val height: Int): Parcelable {
    @Parcelize
    object Small: BarcodeSize(30, 20)
    @Parcelize
    object Medium: BarcodeSize(43, 25)
    @Parcelize
    object Large: BarcodeSize(58, 40)
}
