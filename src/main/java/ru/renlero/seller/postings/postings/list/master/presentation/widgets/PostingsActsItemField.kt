/*
 * Draws the header row that opens the acts: a fixed title from string resources and a chevron. The
 * whole row calls onClick, and it uses the same padding, colours and type as the sort row.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/** The list header's row that opens the acts (carriages); shown while acts are available. */
@Composable
fun PostingsActsItemField(onClick: () -> Unit) {
    // clickable comes before padding, so the tap area includes the 16 dp and 12 dp insets.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.postings_acts_item_field_title),
            modifier = Modifier.weight(1f),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM,
        )
        // The chevron has no content description, so only the title text describes the row.
        Icon(painterResource(R.drawable.ic_m_chevron_right), null, tint = OzonTheme.colors.ozTextSecondary)
    }
}
