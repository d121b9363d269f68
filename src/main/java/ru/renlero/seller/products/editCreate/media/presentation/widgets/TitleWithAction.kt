/*
 * Draws a header with a title centered across the full width and an accent-colored clickable
 * action label pinned to one edge. Both texts are overlaid in one Box, so a long title can run
 * under the label. Only the label reacts to taps, calling onActionClick without a press ripple.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun TitleWithAction(
    title: String,
    action: String,
    actionPosition: ActionPosition,
    onActionClick: () -> Unit,
) {
    Column {
        Box(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 14.dp)
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = title,
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold,
            )
            Text(
                modifier = Modifier
                    .align(
                        if (actionPosition == ActionPosition.RIGHT) Alignment.CenterEnd else Alignment.CenterStart,
                    )
                    .padding(horizontal = 12.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = { onActionClick() },
                    ),
                text = action,
                color = OzonTheme.colors.ozAccentPrimary,
                style = OzonTheme.typography.bodyL,
            )
        }
    }
}
