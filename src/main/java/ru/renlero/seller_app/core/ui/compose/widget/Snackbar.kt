/*
 * Draws a rounded, elevated snackbar card holding an optional icon, then a title with an optional
 * subtitle stacked in a column that fills the remaining width, then an optional action text at the
 * end. Each optional part is left out entirely when its argument is null.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun Snackbar(
    titleText: String,
    modifier: Modifier = Modifier,
    subtitleText: String? = null,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null
) {
    // The tertiary fill is drawn in the same 12dp rounded shape as the Surface, so the fill
    // matches its corners and shadow outline.
    Surface(
        modifier = modifier.background(
            color = OzonTheme.colors.ozBgTertiary,
            shape = RoundedCornerShape(12.dp),
        ),
        shape = RoundedCornerShape(12.dp),
        elevation = 8.dp,
        content = {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = spacedBy(12.dp),
                verticalAlignment = CenterVertically
            ) {
                // A null icon adds nothing to the row, so the 12dp spacing then falls only between
                // the column and the action.
                icon?.invoke()

                // Weight 1 gives the column all the width left after the icon and action, so a
                // long title ellipsizes instead of pushing the action out of the row.
                Column(
                    modifier = Modifier.weight(1F),
                    verticalArrangement = spacedBy(2.dp)
                ) {
                    Text(
                        text = titleText,
                        style = OzonTheme.typography.bodyMMedium,
                        color = OzonTheme.colors.ozTextPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    // The subtitle may wrap to four lines before it ellipsizes, while the title is
                    // held to one.
                    subtitleText?.let {
                        Text(
                            text = it,
                            style = OzonTheme.typography.caption2,
                            color = OzonTheme.colors.ozTextSecondary,
                            maxLines = 4,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }

                // The action is still clickable when onActionClick is null, but a tap then does
                // nothing; a null indication removes the ripple.
                actionText?.let {
                    Text(
                        modifier = Modifier.clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null,
                            onClick = { onActionClick?.invoke() }
                        ),
                        text = it,
                        maxLines = 1,
                        style = OzonTheme.typography.bodyMBold,
                        color = OzonTheme.colors.ozTextRed,
                    )
                }
            }
        }
    )
}
