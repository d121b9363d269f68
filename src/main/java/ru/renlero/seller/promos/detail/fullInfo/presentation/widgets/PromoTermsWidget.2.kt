/*
 * Shows a titled list of promo terms in which each PromoHighlightsItem becomes a row with its
 * categories title over a comma-joined line of parameter labels. Thin dividers separate the rows.
 * PromoTermsWidget lays out the list and passes the same onAction to every TermsItem. A row whose
 * item has more than one category is clickable and shows a chevron, and tapping it hands that
 * item's category list to onAction.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.promos.detail.master.presentation.model.PromoHighlightsItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PromoTermsWidget(
    modifier: Modifier = Modifier,
    content: List<PromoHighlightsItem>,
    onAction: (List<String>) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.promos_detail_terms_title),
            style = OzonTheme.typography.bodyXLBold
        )
        // Dividers go only between rows: with three items, indexes 0 and 1 are followed by one and
        // lastIndex 2 is not. An empty list shows just the title.
        content.forEachIndexed { index, item ->
            TermsItem(item, onAction)
            if (index != content.lastIndex) {
                Divider(thickness = 0.5.dp, color = OzonTheme.colors.ozSeparator)
            }
        }
    }
}

/**
 * The text column takes weight 1f, so the optional chevron keeps its own width and long texts are
 * ellipsized to one line.
 */
@Composable
fun TermsItem(item: PromoHighlightsItem, onAction: (List<String>) -> Unit) {
    // The item is only clickable when there is more than one category to show
    val enabled = item.categories.size > 1
    Row(
        modifier = Modifier
            .clickable(enabled = enabled) {
                onAction(item.categories)
            }
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.categoriesTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OzonTheme.typography.bodyL
            )
            // Labels are joined with ", ", so "A" and "B" become "A, B". An empty parameters list
            // gives an empty second line.
            Text(
                text = item.parameters.joinToString(", ") { it.label },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OzonTheme.typography.bodyM.copy(color = OzonTheme.colors.ozTextSecondary)
            )
        }
        // This repeats the enabled condition, so the chevron appears exactly when the row reacts
        // to taps. Items with zero or one category get neither.
        if (item.categories.size > 1) {
            Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_m_chevron_right),
                    contentDescription = null,
                    tint = OzonTheme.colors.ozSeparator
                )
            }
        }
    }
}

@Preview
@Composable
private fun PromoTermsPreview() {
    OzonTheme {
        // The empty list makes the preview show only the title, with no rows or dividers.
        PromoTermsWidget(content = emptyList(), onAction = {})
    }
}
