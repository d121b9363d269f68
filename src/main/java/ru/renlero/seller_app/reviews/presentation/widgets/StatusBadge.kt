/*
 * Renders a review status as a rounded, colored pill. Both the color and the label text come from
 * resource ids held on the status value, and the ALL status renders nothing.
 */
package ru.renlero.seller_app.reviews.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.reviews.presentation.model.ReviewItemStatus
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun StatusBadge(
    reviewStatus: ReviewItemStatus,
) {
    // For ALL nothing is emitted, so no empty pill or spacing is left in the layout.
    if (reviewStatus != ReviewItemStatus.ALL) {
        // The background is set before the padding, so the fill covers the 8 dp by 2 dp padding
        // around the text, with 10 dp corner radii.
        Text(
            modifier = Modifier
                .background(
                    color = colorResource(id = reviewStatus.color),
                    shape = RoundedCornerShape(10.dp),
                )
                .padding(horizontal = 8f.dp, vertical = 2f.dp),
            text = stringResource(id = reviewStatus.labelResId),
            style = OzonTheme.typography.captionMBold,
            color = OzonTheme.colors.onDark,
        )
    }
}
