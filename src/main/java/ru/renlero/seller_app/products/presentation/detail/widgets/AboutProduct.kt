/*
 * Renders the read-only "about product" block of the product detail screen from a
 * ProductDetailViewState. A header row sends ProductAboutClick through onAction. The weight,
 * dimensions and barcode fields below it each appear only when their data is present, so a product
 * with no details and no barcodes shows just the header.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.animation.core.e_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.detail.ProductDetailViewState
import ru.renlero.seller_app.products.presentation.widgets.StyledTextFieldWithHint
import ru.renlero.seller_app.products.presentation.widgets.TextFieldWithHint
import ru.renlero.uikit.theme.LocalSemanticColors

@Composable
fun AboutProduct(
    modifier: Modifier = Modifier,
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit,
) {
    val product = viewState.product
    val details = product?.details
    val weight = details?.weight
    val height = details?.height
    val depth = details?.depth
    val width = details?.width
    // viewState.product must be non-null when this runs; the !! throws otherwise.
    val barcodes = product!!.barcodes
    Column(
        modifier = modifier
            .background(LocalSemanticColors.current.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // End padding is zero here, so only the header gets a right inset, from its own modifier.
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                bottom = 16.dp,
                end = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleWithActionRes(
                Modifier.padding(end = 16.dp),
                R.string.product_detail_about_product_label,
            ) { onAction(ProductDetailAction.ProductAboutClick) }
            // The test is isNotEmpty, so a weight made only of spaces still shows, unlike the
            // dimension check below.
            weight?.takeIf { it.isNotEmpty() }?.let {
                StyledTextFieldWithHint(
                    value = it,
                    hint = stringResource(R.string.product_detail_weight_label),
                    modifier = Modifier.padding(top = 8.dp),
                    readOnly = true,
                )
            }
            // One non-blank dimension is enough to show the row. The missing ones are passed as ""
            // to the format string. For example, width "10" with null height and depth formats
            // with ("10", "", "").
            if (!height.isNullOrBlank() || !depth.isNullOrBlank() || !width.isNullOrBlank()) {
                StyledTextFieldWithHint(
                    value = stringResource(
                        R.string.product_detail_width_height_depth_value,
                        width ?: "",
                        height ?: "",
                        depth ?: ""
                    ),
                    hint = stringResource(R.string.product_detail_width_height_depth_label),
                    modifier = Modifier.padding(top = 8.dp),
                    readOnly = true,
                )
            }
            if (barcodes.isNotEmpty()) {
                val text = buildAnnotatedString {
                    // Each barcode is coloured by its own entry style. The commas are appended
                    // outside withStyle, so they stay in the default colour. Three barcodes a, b,
                    // c give "a,b,c".
                    barcodes.forEachIndexed { index, entry ->
                        withStyle(SpanStyle(color = e_2.f(entry.style.color))) {
                            append(entry.value)
                        }
                        // Skipping the comma after lastIndex stops a trailing separator from
                        // appearing.
                        if (index != barcodes.lastIndex) {
                            append(",")
                        }
                    }
                }
                TextFieldWithHint(
                    text = text,
                    hint = stringResource(R.string.product_detail_barcode_label),
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}
