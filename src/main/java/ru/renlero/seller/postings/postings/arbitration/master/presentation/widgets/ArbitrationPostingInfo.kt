/*
 * Renders the postings block of the arbitration screen and picks its layout by list size. With two
 * or more items it shows a title, a divider and a clickable row whose chip gives the count, and
 * only that row calls onClick. With one item it shows a different title and that posting's own
 * widget, and onClick goes unused.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationPostingItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.Spacer

@Composable
internal fun ArbitrationPostingInfo(
    modifier: Modifier = Modifier,
    list: List<ArbitrationPostingItem>,
    onClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // The test is strictly above one, so an empty list also takes the else branch, where
        // list.first() throws NoSuchElementException; callers must pass at least one item.
        if (list.size > 1) {
            Text(
                text = stringResource(R.string.posting_arbitration_postings_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                style = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimary,
            )
            Divider(
                color = OzonTheme.colors.ozSeparator,
                thickness = 1.dp,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .clickable(onClick = remember(onClick) { { onClick() } })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.posting_arbitration_postings_label),
                    style = OzonTheme.typography.bodyM,
                    color = OzonTheme.colors.ozTextPrimary,
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Shows the count as text: three postings give a chip reading 3.
                    Chip(
                        text = list.size.toString(),
                    )

                    Spacer(8)

                    Icon(
                        painter = painterResource(id = R.drawable.ic_s_disclosure),
                        contentDescription = null,
                    )
                }
            }
        } else {
            Text(
                text = stringResource(R.string.posting_arbitration_posting_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                style = OzonTheme.typography.bodyLBold,
                color = OzonTheme.colors.ozTextPrimary,
            )
            Divider(
                color = OzonTheme.colors.ozSeparator,
                thickness = 1.dp,
            )

            // Only horizontal padding is added here; the widget receives the single entry.
            ArbitrationPostingItemWidget(
                modifier = Modifier.padding(horizontal = 16.dp),
                postingItem = list.first(),
            )
        }
    }
}
