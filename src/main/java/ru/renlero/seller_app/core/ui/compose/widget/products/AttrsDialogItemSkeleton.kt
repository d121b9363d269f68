/*
 * Draws one loading placeholder for an attributes dialog entry: two rows, each with a pill-shaped
 * bar and a circle painted with the caller's brush, separated by spacers. The composable emits its
 * spacers and rows straight into the caller's layout with no container of its own, so an enclosing
 * Column is what stacks them vertically, as AttrsDialogShimmer does.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

@Composable
internal fun AttrsDialogItemSkeleton(brush: Brush) {
    // Inside a Column only the 16 dp height matters; each row is as tall as its 20 dp circle, so
    // one item is 16 + 20 + 32 + 20 + 16 = 104 dp tall.
    Spacer(modifier = Modifier.size(16.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the bar whatever width the spacer and circle leave, so on a 360 dp
        // screen it is 328 − 60 − 20 = 248 dp wide; 50% corners give the 12 dp bar rounded pill
        // ends.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(12.dp)
                .clip(shape = RoundedCornerShape(percent = 50))
                .background(brush)
        )
        Spacer(modifier = Modifier.width(60.dp))
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(shape = RoundedCornerShape(percent = 50))
                .background(brush)
        )
    }
    Spacer(modifier = Modifier.size(32.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(12.dp)
                .clip(shape = RoundedCornerShape(percent = 50))
                .background(brush)
        )
        // This gap is wider than the first row's 60 dp, so the bar is shorter: 328 − 142 − 20 =
        // 166 dp in the same example.
        Spacer(modifier = Modifier.width(142.dp))
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(shape = RoundedCornerShape(percent = 50))
                .background(brush)
        )
    }
    Spacer(modifier = Modifier.size(16.dp))
}
