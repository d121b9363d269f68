/*
 * Draws a square tile one third of the parent's width with a photo-add icon centred on a rounded
 * surface-coloured background, and calls onClick when tapped.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalSemanticColors

/**
 * Padding comes before aspectRatio, so the square is measured from the width left after the 4 dp
 * insets. For example, in a 360 dp parent the tile takes about 119.9 dp and the square is about
 * 111.9 dp. Clip comes before clickable, so the ripple stays inside the 12 dp corners.
 */
@Composable
fun AddItem(onClick: () -> Unit): Unit = Box(
    modifier = Modifier
        .fillMaxWidth(0.333f)
        .padding(start = 4.dp, end = 4.dp)
        .aspectRatio(1f)
        .clip(RoundedCornerShape(12.dp))
        .clickable(onClick = onClick)
        .background(
            LocalSemanticColors.current.surface,
            RoundedCornerShape(12.dp)
        )
) {
    // With a null contentDescription the icon is treated as decorative and has no spoken label.
    Icon(
        modifier = Modifier.align(Alignment.Center),
        painter = painterResource(R.drawable.ic_m_photo_add),
        contentDescription = null,
        tint = LocalSemanticColors.current.secondary
    )
}
