/*
 * The getter returns a lambda that builds DataCellHolder from a null ComposeHelpers? and then
 * throws NullPointerException, never returning normally.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.iconCell

import app.compose.helpers.ComposeHelpers
import ru.renlero.app.android.atoms.v3.holders.cell.dataCell.DataCellHolder

internal val IconTitleSubtitleCellHolderBindProvider get() = {
    DataCellHolder(null as ComposeHelpers?)
    throw NullPointerException()
}
