/*
 * Shows a list of FAQ entries inside a parent Column: a full-width caption header, then one
 * clickable row per entry with its title and a disclosure arrow. Tapping a row sends
 * GarmeZoAction.OpenFaqDetails with that entry to onAction; the block keeps no state of its own.
 * Rows are separated by 16dp spacers.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import faq.FaqVO
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ColumnScope.FaqListBlock(
    list: List<FaqVO>,
    onAction: (GarmeZoAction) -> Unit,
) {
    // The Box fills the width so the background covers the whole line, while the caption inside
    // keeps its own 16dp inset.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(OzonTheme.colors.ozBgPrimary)
    ){
        // The caption is uppercased at runtime, so the string resource itself may be in any case.
        Text(
            stringResource(id = R.string.price_defect_rate_about_the_price_index).uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.captionAC
        )
    }

    // With an empty list only the header is drawn.
    list.forEachIndexed { index, faq ->
        FaqItem(faq.title) {
            onAction(GarmeZoAction.OpenFaqDetails(faq))
        }
        // Spacers go only between rows: with 3 entries lastIndex is 2, so spacers follow indexes 0
        // and 1 only.
        if (index != list.lastIndex) {
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
private fun ColumnScope.FaqItem(
    title: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(horizontal = 16.dp)
    ) {
        // weight(1f) gives the title all width left after the icon, so long titles wrap instead of
        // pushing the icon out.
        Text(
            title,
            modifier = Modifier
                .weight(1f)
                .padding(top = 12.dp, end = 8.dp, bottom = 12.dp),
            style = OzonTheme.typography.bodyL,
            color = OzonTheme.colors.ozTextPrimary,
        )
        Icon(
            painterResource(R.drawable.ic_s_disclosure),
            null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
