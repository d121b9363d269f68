/*
 * Draws four equal placeholder blocks. Each is painted with the brush and built on the modifier
 * that the shared shimmer wrapper hands in.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer

/** The return detail screen while it loads: shimmering placeholder blocks in the kit's shimmer. */
@Composable
fun ReturnDetailShimmer() {
    Shimmer { contentModifier, brush ->
        repeat(4) {
            // Padding comes before background, so each 16dp gap stays unpainted. Four 64dp blocks
            // plus their gaps take 4 × 80 = 320dp.
            Spacer(
                modifier = contentModifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(brush),
            )
        }
    }
}
