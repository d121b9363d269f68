/*
 * Full-width action bar: an outer box painted in the negative text color frames an inset, rounded,
 * accent-colored button whose centered label calls onClick when tapped.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.common.util.clickableRippleOnBlue
import ru.renlero.uikit.theme.OzonTheme

@Composable
public fun BottomButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit
) {
    // The caller's modifier applies only to this outer frame, so size or placement passed in never
    // changes the inner button's styling.
    Box(
        modifier = modifier
            .background(OzonTheme.colors.ozTextPrimaryNegative)
    ) {
        // Padding comes before clip, height, clickable and background, so the ripple and the fill
        // sit 16dp inside the frame; a 48dp button plus 16dp above and below makes the bar 80dp
        // tall. Clipping before clickable keeps the ripple inside the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .height(48.dp)
                .clickableRippleOnBlue(onClick)
                .background(OzonTheme.colors.ozAccentPrimary, RoundedCornerShape(10.dp))
        ) {
            // The label uses the frame's color so it contrasts with the accent fill.
            Text(
                text = label,
                modifier = Modifier.align(Alignment.Center),
                style = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimaryNegative
            )
        }
    }
}
