/*
 * The getter returns a lambda that builds DataCellHolder from a null Any? and then throws
 * NullPointerException.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.disclosureCell

import ru.renlero.app.android.atoms.v3.holders.cell.dataCell.DataCellHolder

internal val DisclosureIndicatorIconTitleSubtitleCellHolderBindProvider get() = {
    DataCellHolder(null as Any?)
    throw NullPointerException()
}
