/*
 * Draws a grey placeholder for a comment block while its data is not yet shown. The layout is a
 * title bar, then two identical comment sections with a divider between them. Every shape is
 * painted with the same caller-supplied brush. If the caller passes an animated brush, all shapes
 * therefore change together. Each section uses fixed dp sizes and spacers for an avatar circle,
 * three bars beside it, three wider text bars and a button-sized block.
 */
package ru.renlero.seller_app.reviews.presentation.detail.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.LocalOzonSemanticColors

/**
 * The modifier applies only to the outer Column, and the brush has no default, so the caller must
 * always supply one.
 */
@Composable
fun CommentSkeleton(
    modifier: Modifier = Modifier,
    brush: Brush
) {
    Column(modifier = modifier) {
        // Заголовок
        Box(
            modifier = Modifier
                .width(104.dp)
                .height(19.dp)
                .background(brush = brush)
        )

        CommentSection(brush = brush)

        // The divider color comes from a composition local, so it follows whatever theme provider
        // wraps this call. Its 8dp top padding adds to the 16dp trailing spacer of the section
        // above.
        Divider(
            modifier = Modifier.padding(top = 8.dp),
            color = LocalOzonSemanticColors.current.divider,
            thickness = 1.dp
        )

        // The second section ends with its own 16dp spacer, so the skeleton closes with a gap and
        // no divider.
        CommentSection(brush = brush)
    }
}

@Composable
private fun CommentSection(
    modifier: Modifier = Modifier,
    brush: Brush,
) {
    Column(
        modifier = modifier,
    ) {
        Spacer(Modifier.size(24.dp))

        // The right column is 20+4+14+4+14 = 56dp tall, taller than the 40dp avatar, so the Row
        // height is 56dp. The avatar sits at the top because that is the Row's default alignment.
        Row {
            // This 16dp inset applies only to the avatar row. The wider bars below start at the
            // left edge.
            Spacer(Modifier.size(16.dp))

            // Аватарка
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(brush = brush)
            )

            Spacer(Modifier.size(12.dp))

            Column() {
                Box(
                    modifier = Modifier
                        .width(125.dp)
                        .height(20.dp)
                        .background(brush = brush)
                )

                Spacer(Modifier.size(4.dp))


                Box(
                    modifier = Modifier
                        .width(125.dp)
                        .height(14.dp)
                        .background(brush = brush)
                )

                Spacer(Modifier.size(4.dp))

                Box(
                    modifier = Modifier
                        .width(125.dp)
                        .height(14.dp)
                        .background(brush = brush)
                )

            }

        }

        Spacer(Modifier.size(12.dp))

        // The fixed 290dp width is clamped by layout constraints when the parent is narrower.
        Box(
            modifier = Modifier
                .width(290.dp)
                .height(20.dp)
                .background(brush = brush)
        )

        Spacer(Modifier.size(4.dp))


        Box(
            modifier = Modifier
                .width(290.dp)
                .height(14.dp)
                .background(brush = brush)
        )

        Spacer(Modifier.size(4.dp))

        Box(
            modifier = Modifier
                .width(290.dp)
                .height(14.dp)
                .background(brush = brush)
        )

        Spacer(Modifier.size(16.dp))

        // This block has button proportions, 59 by 32dp.
        Box(
            modifier = Modifier
                .width(59.dp)
                .height(32.dp)
                .background(brush = brush)
        )

        Spacer(Modifier.size(16.dp))
    }
}
