package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer

@Composable
fun PaginationShimmer(count: Int) {
    // Only the brush argument is used, and a count of zero or less draws no bars.
    Shimmer { _, shimmerBrush ->
        repeat(count) {
            // Padding comes after the 60dp height, so each visible bar is 60 − 2×16 = 28dp tall,
            // and CircleShape rounds its ends into a capsule.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(60.dp)
                    .padding(16.dp)
                    .clip(CircleShape)
                    .background(shimmerBrush)
            )
        }
    }
}
