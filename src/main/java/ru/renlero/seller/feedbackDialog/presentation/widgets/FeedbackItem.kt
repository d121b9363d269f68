/*
 * Renders one tappable row of a feedback list: an icon, a title above a secondary-coloured
 * subtitle, a right chevron, and a divider below unless the row is last. FeedbackItem takes only
 * resource ids and a click callback, resolving strings and drawables itself, so a caller stacks
 * several rows and passes isLast = true for the final one. The two previews show the divided and
 * undivided variants.
 */
package ru.renlero.seller.feedbackDialog.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun FeedbackItem(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @DrawableRes iconRes: Int,
    isLast: Boolean = false,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 18dp start and 12dp top margins lie outside the tap
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 12.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Top)
        )
        Spacer(modifier = Modifier.width(14.dp))
        // The divider sits inside this column, so it starts under the text rather than under the
        // icon.
        Column(modifier = Modifier.fillMaxWidth()) {
            Row {
                // weight(1f) gives the text all width left after the chevron, so long titles wrap
                // instead of pushing the chevron off the row.
                Column(modifier = Modifier.align(Alignment.Top).weight(1f)) {
                    Text(text = stringResource(id = titleRes), style = OzonTheme.typography.bodyL)
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(id = subtitleRes),
                        style = OzonTheme.typography.bodyM,
                        color = OzonTheme.colors.ozTextSecondary
                    )
                }
                // The chevron is decorative, hence no content description; the end padding of 20dp
                // keeps it off the row edge.
                Icon(
                    painter = painterResource(id = R.drawable.ic_m_chevron_right),
                    tint = OzonTheme.colors.ozSeparator,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(start = 12.dp, end = 20.dp)
                )
            }
            // The row has no bottom padding, so this spacer supplies the 12dp gap before the
            // divider or the next row.
            Spacer(modifier = Modifier.height(12.dp))
            if (!isLast) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = OzonTheme.colors.ozSeparator
                )
            }
        }
    }
}

@OzonThemedPreview
@Composable
private fun FeedBackItemPreview() {
    OzonTheme {
        FeedbackItem(
            titleRes = R.string.feedbackDialog_contactRequestFeedbackTitle,
            subtitleRes = R.string.feedbackDialog_contactRequestFeedbackSubtitle,
            iconRes = R.drawable.ic_m_star_circle,
            onClick = {}
        )
    }
}

/**
 * Same content as the first preview but with isLast = true, so no divider is drawn.
 */
@OzonThemedPreview
@Composable
private fun FeedBackLastItemPreview() {
    OzonTheme {
        FeedbackItem(
            titleRes = R.string.feedbackDialog_contactRequestFeedbackTitle,
            subtitleRes = R.string.feedbackDialog_contactRequestFeedbackSubtitle,
            iconRes = R.drawable.ic_m_star_circle,
            onClick = {},
            isLast = true
        )
    }
}
