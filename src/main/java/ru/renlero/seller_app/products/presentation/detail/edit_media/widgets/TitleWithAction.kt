/*
 * Draws a header row with a title centred across the full width and a tappable action label pinned
 * to the left or right edge. The Box stacks both texts in the same space. The action's side is
 * picked from actionPosition. A tap on the action calls onActionClick with no ripple or other
 * visual feedback.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.UiKitTheme

@Composable
fun TitleWithAction(title: String, action: String, actionPosition: ActionPosition, onActionClick: () -> Unit) {
    Column {
        Box(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 14.dp)
                .fillMaxWidth()
        ) {
            // The title is centred against the whole row rather than the gap beside the action, so
            // a long title can run underneath the action label.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = UiKitTheme.colors.textPrimary,
                style = UiKitTheme.typography.title
            )

            Text(
                text = action,
                modifier = Modifier
                    .align(if (actionPosition == ActionPosition.RIGHT) Alignment.CenterEnd else Alignment.CenterStart)
                    .padding(horizontal = 12.dp)
                    // Clickable without ripple indication
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            onActionClick()
                        }
                    },
                color = UiKitTheme.colors.textAction,
                style = UiKitTheme.typography.body
            )
        }
    }
}
