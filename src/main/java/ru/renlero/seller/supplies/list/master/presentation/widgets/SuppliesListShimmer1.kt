/*
 * Draws a loading placeholder list: a separator first, then rowCount item shimmers, each followed
 * by a separator. All rows share one padded, full-width modifier built once per call.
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

/**
 * rowCount sets how many item rows are drawn; for example, 3 gives 3 item shimmers and 4
 * separators, while zero or a negative value gives only the leading separator.
 */
internal class SuppliesListShimmer1(val rowCount: Int) : Function5<ColumnScope, Modifier, State<Brush>, Composer, Int, Unit> {
    override fun invoke(layoutScope: ColumnScope, modifier: Modifier, brush: State<Brush>, composer: Composer, changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Built once and shared by every row: a full-width modifier is passed through
            // StringResources.background with the theme's ozBgSecondary colour, then through
            // AppUtils.paddingSymmetric with 16 and 12.
            val modifier = AppUtils.paddingSymmetric(StringResources.background(fillMaxWidth(Modifier,
                        1.0f), OzonTheme.getColors(composer, 8).ozBgSecondary),
                        16,
                        12)
            Separators.separator(composer)
            for (i in 0 until rowCount) {
                SuppliesItemShimmer(brush, modifier, composer)
                Separators.separator(composer)
            }
        }
    }
}
