/*
 * Draws a placeholder for one category row and one indented child line, painting every bar with
 * the brush that Shimmer hands to its content lambda and ignoring the lambda's first argument. A
 * divider follows the bars. The sizes mirror CategoryItem's chevron and spacing.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun CompetitiveCategoriesShimmer() {
    Shimmer { _, brush ->
        fun Modifier.asShimmerBackground() = background(brush)
        Column(verticalArrangement = Arrangement.spacedBy(8.5.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This 24 dp square sits where CategoryItem draws its chevron.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .asShimmerBackground()
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Padding is applied after size and before background, so only 16 dp of the 24 dp
                // height is painted, across 104 dp of width.
                Box(
                    modifier = Modifier
                        .size(height = 24.dp, width = 104.dp)
                        .padding(vertical = 4.dp)
                        .asShimmerBackground()
                )
            }
            // The 36 dp start inset equals the 24 dp square plus the 12 dp spacer, which puts the
            // child bar under the first row's name bar.
            Box(Modifier.padding(start = 36.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(height = 24.dp, width = 89.dp)
                            .asShimmerBackground()
                    )
                }
            }
            // This divider is inset only at the start, unlike CategoryItem's divider, which is
            // inset on both sides.
            Divider(
                modifier = Modifier.padding(start = 16.dp),
                color = OzonTheme.colors.ozSeparator
            )
        }
    }
}

@Preview
@Composable
private fun CompetitiveCategoriesShimmerPreview() {
    OzonTheme { CompetitiveCategoriesShimmer() }
}
