/*
 * Renders one arbitration posting as two stacked texts, the posting number in bold primary color
 * above a secondary-color label built from the cutoff, with vertical spacing around and between
 * them.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationPostingItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
fun ArbitrationPostingItemWidget(
    modifier: Modifier = Modifier,
    postingItem: ArbitrationPostingItem,
) {
    // The column itself is not modified; the modifier is applied to each text.
    Column {
        // Spacing is 8dp above, 2dp between the two texts and 8dp below, so stacked items sit 16dp
        // apart.
        VerticalSpacer(8.dp)
        Text(
            text = postingItem.postingNumber,
            modifier = modifier,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold,
        )
        VerticalSpacer(2.dp)
        // orEmpty passes an empty argument for a null cutoff, so the formatted label never shows
        // the literal text null.
        Text(
            text = stringResource(
                R.string.posting_arbitration_posting_item_label,
                postingItem.cutoff.orEmpty(),
            ),
            modifier = modifier,
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyL,
        )
        VerticalSpacer(8.dp)
    }
}

/**
 * Shows the widget inside OzonTheme with sample values and the default Modifier.
 */
@Composable
private fun ArbitrationPostingItemWidgetPreview() {
    OzonTheme {
        ArbitrationPostingItemWidget(
            postingItem = ArbitrationPostingItem(
                postingNumber = "22213123-2312456789",
                cutoff = "2",
            ),
        )
    }
}
