/*
 * Wraps a PrinterType as a parcelable radio-group entry, handing its label and checked flag up to
 * RadioGroupItem.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing

import kotlinx.parcelize.Parcelize
import ru.renlero.seller_app.common.presentation.dialog.widgets.RadioGroupItem

@Parcelize
data class PrinterTypeRadioButton(
    val type: PrinterType,
    override val label: String,
    override val isChecked: Boolean
) : RadioGroupItem(label, isChecked)
