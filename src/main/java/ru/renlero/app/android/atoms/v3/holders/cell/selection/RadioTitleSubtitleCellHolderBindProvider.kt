/*
 * The getter returns a lambda that builds DataCellHolder from a null ComposeUtils? and then throws
 * NullPointerException, never returning normally.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.selection

import app.evdalia.di.ComposeUtils
import ru.renlero.app.android.atoms.v3.holders.cell.dataCell.DataCellHolder

internal val RadioTitleSubtitleCellHolderBindProvider get() = {
    DataCellHolder(null as ComposeUtils?)
    throw NullPointerException()
}
