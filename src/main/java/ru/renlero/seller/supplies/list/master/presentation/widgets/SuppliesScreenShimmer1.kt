/*
 * Draws the full-screen loading placeholder: a filter shimmer, then seven item shimmers, each
 * followed by a separator. The incoming flags are first extended with whether the layout scope
 * changed. That result decides skipping and is also forwarded to FiltersShimmer.
 */
package ru.renlero.seller.supplies.list.master.presentation.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import components.Separators
import ru.renlero.uikit.theme.OzonTheme
import ui.StringResources

internal class SuppliesScreenShimmer1 : Function5<ColumnScope, Modifier, State<Brush>, Composer, Int, Unit> {
    /**
     * Fixed at 7, so each composition draws 7 item shimmers and 7 separators below the filters.
     */
    val rowCount: Int = 7
    override fun invoke(layoutScope: ColumnScope, modifier: Modifier, brush: State<Brush>, composer: Composer, changed: Int) {
        var changedFlags = changed
        // Record whether the layout scope changed since the last composition
        if ((changedFlags and 0xe) == 0) {
            // The composer is asked only when bits 0xe are still empty: 4 is ORed in if
            // layoutScope changed, otherwise 2. FiltersShimmer receives these same bits below.
            changedFlags = changedFlags or if (composer.changed(layoutScope)) 4 else 2
        }
        if ((changedFlags and 0x28b) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = AppUtils.paddingSymmetric(StringResources.background(fillMaxWidth(Modifier,
                            1.0f), OzonTheme.getColors(composer, 8).ozBgSecondary),
                        16,
                        12)
            FiltersShimmer(changedFlags and 0xe, layoutScope, composer, brush, modifier)
            for (i in 0 until rowCount) {
                SuppliesItemShimmer(brush, modifier, composer)
                Separators.separator(composer)
            }
        }
    }
}
