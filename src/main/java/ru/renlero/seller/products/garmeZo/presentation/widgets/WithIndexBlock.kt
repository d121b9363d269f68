/*
 * Renders the block for products that have an index inside a column: an optional title and
 * subtitle, a fixed explanatory text, a three-colour rate bar and rate cards whose clicks go out
 * through onAction. Parts are emitted top to bottom with fixed spacers between them, and optional
 * parts take their spacing with them.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import faq.ProductsWithIndexVO
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.renderWithIndexBlock(
    productsWithIndexVO: ProductsWithIndexVO,
    onAction: (GarmeZoAction) -> Unit,
) {
    columnSpacerHeight(16.dp)
    // A blank title emits nothing, so the block then starts with the 16dp spacer and goes straight
    // to the subtitle or the 28dp gap.
    if (productsWithIndexVO.title.isNotBlank()) {
        androidx.compose.material.Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = OzonTheme.colors.ozTextPrimary,
            text = productsWithIndexVO.title,
            style = OzonTheme.typography.headM
        )
    }

    if (productsWithIndexVO.subtitle.isNotBlank()) {
        // This spacer sits inside the check, so no 8dp gap is left when the subtitle is blank.
        columnSpacerHeight(8.dp)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = OzonTheme.colors.ozTextPrimary,
            text = productsWithIndexVO.subtitle,
            style = OzonTheme.typography.bodyL
        )
    }

    columnSpacerHeight(28.dp)
    androidx.compose.material.Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = OzonTheme.colors.ozTextSecondary,
        text = stringResource(ru.renlero.seller_app.R.string.price_defect_rate_details_about_the_index),
        style = OzonTheme.typography.bodyM
    )
    columnSpacerHeight(20.dp)

    // Each share is turned from a whole number into a fraction, with a missing colour counted as
    // 0, so 35 becomes 0.35f; remember is keyed on the raw value and recomputes only when that
    // value changes.
    val redPercentage = remember(productsWithIndexVO.red?.percentage) {
        (productsWithIndexVO.red?.percentage ?: 0) / 100f
    }
    val yellowPercentage = remember(productsWithIndexVO.yellow?.percentage) {
        (productsWithIndexVO.yellow?.percentage ?: 0) / 100f
    }
    val greenPercentage = remember(productsWithIndexVO.green?.percentage) {
        (productsWithIndexVO.green?.percentage ?: 0) / 100f
    }

    // The bar and its 16dp spacer are skipped only when all three shares are zero or missing; for
    // example red 0, yellow null and green 0 hides it, while the cards below still render.
    if (redPercentage != 0f || yellowPercentage != 0f || greenPercentage != 0f) {
        PriceRate(
            modifier = Modifier.padding(horizontal = 16.dp),
            redValue = redPercentage,
            yellowValue = yellowPercentage,
            greenValue = greenPercentage,
            selectedRate = productsWithIndexVO.selectedRate,
        )
        columnSpacerHeight(16.dp)
    }

    // The cards always render and get the whole value object, not the computed fractions.
    PriceRateCards(
        productsWithIndexVO = productsWithIndexVO,
        onAction = onAction
    )
    columnSpacerHeight(24.dp)
}
