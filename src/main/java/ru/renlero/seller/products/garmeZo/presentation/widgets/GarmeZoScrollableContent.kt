/*
 * Lays out the loaded data as one vertically scrolling column: two product blocks in an order set
 * by a flag on the data, a 16 dp coloured band between them, then an optional FAQ list and a
 * bottom gap. Every block sends its actions to the same callback passed in.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import faq.GarmeZoVO
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.uikit.theme.OzonTheme

/**
 * Draws a full-width 16 dp strip in the theme's primary background colour; here it is used only as
 * the separator between the two product blocks.
 */
@Composable
private fun SpacerWithBackground() =
    Spacer(modifier = Modifier.height(16.dp).fillMaxWidth().background(OzonTheme.colors.ozBgPrimary))

@Composable
internal fun GarmeZoScrollableContent(
    garmeZo: GarmeZoVO,
    onAction: (GarmeZoAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
    ) {
        // True puts the with-index block on top. False only swaps the order, and both blocks and
        // the single separator are drawn either way.
        if (garmeZo.isProductsWithIndexFirst) {
            renderWithIndexBlock(
                productsWithIndexVO = garmeZo.productsWithIndex,
                onAction = onAction,
            )
            SpacerWithBackground()
            renderWithoutIndexBlock(
                productsWithoutIndexVO = garmeZo.productsWithoutIndex,
                onAction = onAction,
            )
        } else {
            renderWithoutIndexBlock(
                productsWithoutIndexVO = garmeZo.productsWithoutIndex,
                onAction = onAction,
            )
            SpacerWithBackground()
            renderWithIndexBlock(
                productsWithIndexVO = garmeZo.productsWithIndex,
                onAction = onAction,
            )
        }

        // If the FAQ list is empty, the block is skipped and only the bottom spacer follows the
        // product blocks.
        if (garmeZo.faqItems.isNotEmpty()) {
            FaqListBlock(garmeZo.faqItems, onAction)
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
