/*
 * Draws a loading placeholder for the category list as two pill-shaped bars filled with the
 * caller's brush. The second bar is inset 16dp from the start. The brush is a parameter, so one
 * brush can be shared by several placeholders drawn together.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CompetitiveCategorySkeleton(brush: Brush) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1F)
                .height(24.dp)
                .clip(CircleShape)
                .background(brush)
        )

        // In a Column only the Spacer's 32dp height affects layout, so it acts as the vertical gap
        // between the bars.
        Spacer(modifier = Modifier.size(32.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth(1F)
                .height(24.dp)
                .padding(start = 16.dp)
                .clip(CircleShape)
                .background(brush)
        )
    }
}

@Preview
@Composable
fun CompetitiveCategorySkeletonPreview() {
    OzonTheme {
        // A flat light-grey SolidColor is enough to show the bar shapes in the preview.
        CompetitiveCategorySkeleton(brush = SolidColor(Color.LightGray))
    }
}
