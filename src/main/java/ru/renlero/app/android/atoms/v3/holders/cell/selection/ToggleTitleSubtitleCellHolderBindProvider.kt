/*
 * The getter returns a lambda that builds BadgeCellHolder2 from a null MainThreadExecutor? and
 * then throws NullPointerException, never returning normally.
 */
package ru.renlero.app.android.atoms.v3.holders.cell.selection

import androidx.activity.MainThreadExecutor
import ru.renlero.app.android.atoms.v3.holders.cell.badge.BadgeCellHolder2

internal val ToggleTitleSubtitleCellHolderBindProvider get() = {
    BadgeCellHolder2(null as MainThreadExecutor?)
    throw NullPointerException()
}
