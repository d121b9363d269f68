/*
 * Defines the two printer kinds as parcelable singletons, each carrying a fixed code string such
 * as "BARCODE_TAPE".
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PrinterType(val code: String) : Parcelable {
    @Parcelize
    object A4 : PrinterType("A4")

    @Parcelize
    object BarcodeTape : PrinterType("BARCODE_TAPE")
}
