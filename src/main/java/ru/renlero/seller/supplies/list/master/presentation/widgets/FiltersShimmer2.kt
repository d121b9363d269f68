/*
 * Packages a FiltersShimmer call as a (Composer, Int) function, so the composer can run it again
 * later with the same scope, brush, modifier and flags.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

internal class FiltersShimmer2(val layoutScope: ColumnScope,
                               val brush: State<Brush>,
                               val modifier: Modifier,
                               val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored: only the flags captured at construction, with 1 ORed
     * in, reach FiltersShimmer.
     */
    override fun invoke(composer: Composer, changed: Int) {
        FiltersShimmer(changedFlags or 1, layoutScope, composer, brush, modifier)
    }
}
