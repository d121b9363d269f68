/*
 * Renders one brand as a clickable row: the brand name (with an optional highlight string) on the
 * left and a selection indicator on the right. Tapping the row reports an OnBrandClicked action
 * through onAction. The item holds no state, so the caller owns isSelected and must pass the new
 * value back for the indicator to change.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.brand2.AlnoNorBrandItem
import ru.renlero.seller.evdaLia.brandsSelection.presentation.AlnoNorBrandsSamples
import ru.renlero.seller.evdaLia.brandsSelection.presentation.BrandsSelectionAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.RadioButton

/**
 * Defaults render an unselected row with an empty highlight.
 */
@Composable
fun AlnoNorBrandListItem(brand: AlnoNorBrandItem, isSelected: Boolean = false, highlight: String = "", onAction: (BrandsSelectionAction) -> Unit) {
    // Clickable comes before padding, so the padded margin around the content also responds to
    // taps.
    Row(
        modifier = Modifier
            .clickable { onAction(BrandsSelectionAction.OnBrandClicked(brand)) }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Weight 1f gives the name all width the indicator leaves free, which keeps the indicator
        // at the row's end. Long names wrap to at most two lines.
        HighlightedText(
            text = brand.name,
            textStyle = OzonTheme.typography.bodyL,
            highlight = highlight,
            highlightStyle = OzonTheme.typography.bodyLBold,
            textColor = OzonTheme.colors.ozTextPrimary,
            maxLines = 2,
            minLines = 1,
            modifier = Modifier
                .weight(1f, fill = true)
                .align(alignment = Alignment.CenterVertically)
        )
        // A selected brand shows a 21dp checkbox image with no content description. Otherwise an
        // always-unselected RadioButton is shown, so the indicator reflects only isSelected.
        if (isSelected) {
            Image(
                painter = painterResource(id = R.drawable.ic_apps_checkbox),
                contentDescription = null,
                modifier = Modifier
                    .size(21.dp)
                    .align(alignment = Alignment.CenterVertically)
            )
        } else {
            RadioButton(
                modifier = Modifier
                    .padding(2.dp)
                    .align(alignment = Alignment.CenterVertically),
                selected = false)
        }
    }
}

@Preview
@Composable
private fun AlnoNorBrandListItemPreview() {
    // Stacks three states for comparison: default, selected, and with a highlight.
    OzonTheme {
        val sampleBrand = AlnoNorBrandsSamples.sampleBrand
        Column {
            AlnoNorBrandListItem(sampleBrand, onAction = {})
            AlnoNorBrandListItem(sampleBrand, true, onAction = {})
            AlnoNorBrandListItem(sampleBrand, highlight = "бре", onAction = {})
        }
    }
}
