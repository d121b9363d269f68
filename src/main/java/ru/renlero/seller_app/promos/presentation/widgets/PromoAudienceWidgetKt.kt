/*
 * Renders a promo's audience as a column that starts with a title, followed by one block per
 * audience group. PromoAudienceWidget passes each group with its list position to GroupItem, which
 * adds a numbered subtitle and lists the group's items in secondary-colored body text.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import uj.PromoAudience

@Composable
fun PromoAudienceWidget(
    modifier: Modifier,
    content: List<PromoAudience>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            stringResource(R.string.promo_detail_audience_title),
            style = OzonTheme.typography.title
        )
        // An empty list leaves only the title on screen.
        content.forEachIndexed { index, value ->
            GroupItem(index, value)
        }
    }
}

@Composable
fun GroupItem(index: Int, group: PromoAudience) {
    // Each group gets 12 dp above and below, and 4 dp separates its subtitle and item lines.
    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The pattern is filled with a one-based number, so the group at index 0 is labeled with
        // 1.
        val subtitle = stringResource(R.string.promo_detail_audience_subtitle_patten).format(
            index + 1
        )
        Text(
            subtitle,
            style = OzonTheme.typography.subtitle
        )

        group.items.forEach {
            // The body style is copied with only its color replaced by the theme's secondary text
            // color.
            Text(
                it.text,
                style = OzonTheme.typography.body.copy(color = OzonTheme.colors.textSecondary)
            )
        }
    }
}
