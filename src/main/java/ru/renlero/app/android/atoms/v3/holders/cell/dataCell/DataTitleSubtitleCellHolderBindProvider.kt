/*
 * Supplies a new DataCellHolder on each call, built with viewType 0.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.dataCell

internal class DataTitleSubtitleCellHolderBindProvider : () -> Any? {
    override fun invoke(): Any? {
        return DataCellHolder()
    }
}
