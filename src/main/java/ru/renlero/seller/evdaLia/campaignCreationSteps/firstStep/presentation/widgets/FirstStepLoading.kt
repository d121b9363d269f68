/*
 * Draws a loading placeholder for the first step from rounded blocks painted with the brush that
 * Shimmer hands to its content. An upper padded group mimics two label-value rows and a two-line
 * paragraph. A lower group mimics a heading and a wide block, and the two groups sit 24dp apart.
 * All sizes are fixed dp values, so the placeholder does not follow the size of the real content.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer

@Composable
internal fun FirstStepLoadingShimmer() {
    // Shimmer passes two values to the content lambda; only the second, the brush, is used, and
    // each block paints its 6dp rounded background with it.
    Shimmer { _, brush ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The horizontal padding is set on this group, so every child inside it, including the
            // fractional-width line, measures against the full width minus 32dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // The weighted Spacer takes all the width the two fixed blocks leave, which pushes
                // the 80dp block to the right edge. spacedBy adds 12dp on each side of the spacer,
                // so on a 360dp screen the spacer gets 360 - 32 - 94 - 80 - 24 = 130dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Box(
                        modifier = Modifier
                            .height(21.dp)
                            .width(94.dp)
                            .background(brush, RoundedCornerShape(6.dp))
                            .background(Color.Transparent)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .width(80.dp)
                            .background(brush, RoundedCornerShape(6.dp))
                            .background(Color.Transparent)
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Box(
                        modifier = Modifier
                            .height(21.dp)
                            .width(94.dp)
                            .background(brush, RoundedCornerShape(6.dp))
                            .background(Color.Transparent)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .width(80.dp)
                            .background(brush, RoundedCornerShape(6.dp))
                            .background(Color.Transparent)
                    )
                }
                // Two 16dp lines sit 4dp apart, and the second takes 90% of the padded width:
                // about 295dp of a 328dp width.
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .background(brush, RoundedCornerShape(6.dp))
                            .background(Color.Transparent)
                    )
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth(fraction = 0.9f)
                            .background(brush, RoundedCornerShape(6.dp))
                            .background(Color.Transparent)
                    )
                }
            }
            // This group has no horizontal padding, so each of its children supplies its own 16dp
            // inset.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets this inner Row take the whole width of the padded outer Row,
                    // with the 80dp block at its start.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Box(
                            modifier = Modifier
                                .height(21.dp)
                                .width(80.dp)
                                .background(brush, RoundedCornerShape(6.dp))
                                .background(Color.Transparent)
                        )
                    }
                }
                // Padding comes after width(240dp) and before the background, so the painted block
                // is 240 - 2 × 16 = 208dp wide and starts 16dp from the left edge.
                Box(
                    modifier = Modifier
                        .height(32.dp)
                        .width(240.dp)
                        .padding(horizontal = 16.dp)
                        .background(brush, RoundedCornerShape(6.dp))
                        .background(Color.Transparent)
                )
            }
        }
    }
}
