/*
 * The getter returns a lambda that builds BadgeCellHolder from a null PlayerComposeSupportHelpers?
 * and then throws NullPointerException, never returning normally.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.indicatorCell

import app.compose.helpers.PlayerComposeSupportHelpers
import ru.renlero.app.android.atoms.v3.holders.cell.badge.BadgeCellHolder

internal val IndicatorBadgeTitleSubtitleCellHolderBindProvider get() = {
    BadgeCellHolder(null as PlayerComposeSupportHelpers?)
    throw NullPointerException()
}
