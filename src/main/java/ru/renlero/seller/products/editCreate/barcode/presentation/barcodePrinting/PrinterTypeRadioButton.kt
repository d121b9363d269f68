/*
 * Wraps a PrinterType with its label and checked flag so it can be shown as a LabeledItem, with
 * value equality over all three fields.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem

public class PrinterTypeRadioButton(
    public val type: PrinterType,
    private val labelText: String,
    private val isChecked: Boolean,
) : LabeledItem(labelText, isChecked, "") {
    override val label: String
        get() = labelText

    override val selected: Boolean
        get() = isChecked

    /**
     * Equal only when type, label and checked flag all match, so two items that differ only in
     * selection are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrinterTypeRadioButton) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.labelText != other.labelText) {
            return false
        }
        if (this.isChecked != other.isChecked) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = this.type.hashCode()
        result = 31 * result + labelText.hashCode()
        // Matches equals by using the same three fields, with checked contributing 1 and unchecked
        // 0.
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PrinterTypeRadioButton(type=${this.type}, label=${this.labelText}, isChecked=${this.isChecked})"
    }
}
