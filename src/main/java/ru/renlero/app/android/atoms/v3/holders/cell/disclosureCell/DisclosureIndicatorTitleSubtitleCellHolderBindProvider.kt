package ru.renlero.app.android.atoms.v3.holders.cell.disclosureCell

import androidx.activity.result.d_2
import ru.renlero.app.android.atoms.v3.holders.cell.badge.BadgeCellHolder2

/**
 * Each read of this property returns a new lambda; nothing runs until it is invoked.
 */
internal val DisclosureIndicatorTitleSubtitleCellHolderBindProvider get() = {
    BadgeCellHolder2(null as d_2?)
    throw NullPointerException()
}
