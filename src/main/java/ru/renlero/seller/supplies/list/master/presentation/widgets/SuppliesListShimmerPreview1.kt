/*
 * Renders the shimmer-rows preview inside the theme wrapper within a restart group. It then hands
 * the composer a new instance carrying the same flags, so the composer can run this block again on
 * recomposition.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.runtime.Composer
import ru.renlero.uikit.theme.OzonTheme

internal class SuppliesListShimmerPreview1(val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = changedFlags or 1
        // The numeric key identifies this restart group to the composer and differs from the key
        // used by the screen preview.
        val impl = composer.startRestartGroup(1742654768)
        if (flags == 0 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            OzonTheme(false, `ComposableSingletons$SuppliesListShimmerKt`.shimmerRowsPreview, impl, 48, 1)
        }
        // Re-register this block so the preview can be recomposed
        impl.endRestartGroup()?.updateScope(SuppliesListShimmerPreview1(flags))
    }
}
