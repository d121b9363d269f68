/*
 * Parcelable singleton printer choices with fixed label strings, so a choice can be stored in a
 * Bundle.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PrinterType(val label: String) : Parcelable {
    @Parcelize
    object BarcodeTape : PrinterType("BARCODE_TAPE")

    @Parcelize
    object A4 : PrinterType("A4")
}
