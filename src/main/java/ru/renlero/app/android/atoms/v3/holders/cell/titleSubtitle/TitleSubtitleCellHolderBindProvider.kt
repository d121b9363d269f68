package ru.renlero.app.android.atoms.v3.holders.cell.titleSubtitle

import app.compose.helpers.ComposeHelpers
import ru.renlero.app.android.atoms.v3.holders.cell.badge.BadgeCellHolder

/**
 * The getter returns a lambda that builds BadgeCellHolder from a null ComposeHelpers? and then
 * throws NullPointerException, never returning normally.
 */
internal val TitleSubtitleCellHolderBindProvider get() = {
    BadgeCellHolder(null as ComposeHelpers?)
    throw NullPointerException()
}
