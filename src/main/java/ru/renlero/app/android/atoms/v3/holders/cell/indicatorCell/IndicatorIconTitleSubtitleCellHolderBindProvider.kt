/*
 * The getter returns a lambda that builds DataCellHolder from a null ComposeLayoutUtils? and then
 * throws NullPointerException, never returning normally.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.indicatorCell

import app.evdalia.di.ComposeLayoutUtils
import ru.renlero.app.android.atoms.v3.holders.cell.dataCell.DataCellHolder

internal val IndicatorIconTitleSubtitleCellHolderBindProvider get() = {
    DataCellHolder(null as ComposeLayoutUtils?)
    throw NullPointerException()
}
