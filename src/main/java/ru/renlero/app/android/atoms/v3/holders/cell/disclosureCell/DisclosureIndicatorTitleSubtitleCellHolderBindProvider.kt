/*
 * The getter returns a lambda that builds BadgeCellHolder2 from a null ThemeBackgrounds? and then
 * throws NullPointerException, so invoking it never returns normally.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.disclosureCell

import androidx.activity.result.ThemeBackgrounds
import ru.renlero.app.android.atoms.v3.holders.cell.badge.BadgeCellHolder2

internal val DisclosureIndicatorTitleSubtitleCellHolderBindProvider get() = {
    BadgeCellHolder2(null as ThemeBackgrounds?)
    throw NullPointerException()
}
