/*
 * Draws one tappable header row: the sort title takes the free width on the left, the chosen
 * period follows it when there is one, and a chevron sits at the end. The whole row calls onClick.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The list header's sort row: the sort title ([title]) and, after it, the chosen period ([value]),
 * the whole row opening the period pick.
 */
@Composable
fun PostingSortItemField(
    title: UiText,
    value: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area is part of the tap target and its ripple.
    Row(
        modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take all width left after the value and chevron, which pushes
        // those two to the end of the row.
        Text(
            text = title.resolveCompose(),
            modifier = Modifier.weight(1f),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM,
        )
        // With a null value the row shows only the title and the chevron.
        if (value != null) {
            Text(
                text = value,
                modifier = Modifier.padding(start = 8.dp),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM,
            )
        }
        Icon(painterResource(R.drawable.ic_m_chevron_right), null, tint = OzonTheme.colors.ozTextSecondary)
    }
}
