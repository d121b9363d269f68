/*
 * Supplies the holder factory that BadgeViewBinder passes to bindHolder: each invoke wraps the
 * captured badge view in a new ChipHolder.
 */
package ru.renlero.app.android.atoms.v3.holders.dsBadge

import badgeview.BadgeView2
import ru.renlero.app.android.atoms.v3.holders.controls.chip.ChipHolder

internal class BadgeHolderBindProvider(private val view: BadgeView2): () -> Any {
    override fun invoke(): ChipHolder {
        return ChipHolder(view)
    }
}
