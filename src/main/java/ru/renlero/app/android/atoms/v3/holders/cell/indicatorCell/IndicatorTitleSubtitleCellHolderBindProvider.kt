/*
 * The getter returns a lambda that builds BadgeCellHolder2 from a null
 * PlayerComposeSupportHelpers? and then throws NullPointerException, never returning normally.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.indicatorCell

import app.compose.helpers.PlayerComposeSupportHelpers
import ru.renlero.app.android.atoms.v3.holders.cell.badge.BadgeCellHolder2

internal val IndicatorTitleSubtitleCellHolderBindProvider get() = {
    BadgeCellHolder2(null as PlayerComposeSupportHelpers?)
    throw NullPointerException()
}
