/*
 * Renders the product detail screen's "about product" card from the view state's attributes. The
 * card holds an edit title, an error or warning status, weight, a combined dimensions field and a
 * colored barcode list. AboutProduct reads everything from viewState.attributes, which may be
 * null; each value then falls back to null or empty, and its row is skipped. User input only
 * leaves through onAction: EditInfo from the title and OpenErrors from the status row.
 * TextFieldWithHintAboutProduct draws the barcode row, and three previews cover one, two and zero
 * barcodes.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import attributes.AttributesState
import barcode.Barcode
import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.TextFieldWithHint
import ru.renlero.seller_app.core.ui.compose.widget.products.TitleWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
fun AboutProduct(
    modifier: Modifier = Modifier,
    viewState: ProductDetailViewState,
    enabled: Boolean,
    onAction: (ProductDetailAction) -> Unit,
) {
    // With null attributes only the title is drawn: weight and barcodes stay null, dimensions fall
    // back to "" and errors to an empty list.
    val attributes: AttributesState? = viewState.attributes
    val attributesDetails = attributes?.details
    val weightValue = attributesDetails?.weight
    val widthValue = attributesDetails?.width ?: ""
    val heightValue = attributesDetails?.height ?: ""
    val depthValue = attributesDetails?.depth ?: ""
    val barcodes = attributes?.barcodes
    val errors = attributes?.errors ?: emptyList()
    // A single ERROR-level entry turns the whole status into an error; a non-empty list with no
    // such entry shows as a warning.
    val hasError: Boolean = errors.any { it.level == LevelType.ERROR }

    // Captured during composition because the clickable lambda below runs outside composition,
    // where CompositionLocals cannot be read.
    val context = LocalContext.current

    // For barcodes "A" and "B" this builds "A, B", with each code in its own color and plain
    // separators. A null or empty list yields an empty string, which the barcode row check below
    // keeps off screen.
    val annotatedBarcodesText = buildAnnotatedString {
        barcodes.orEmpty().forEachIndexed { index, barcode ->
            withStyle(SpanStyle(color = colorResource(id = barcode.color.colorRes))) {
                append(barcode.text)
            }
            // The separator is skipped after the last element, so a single barcode gets no
            // trailing comma.
            if (index != barcodes.orEmpty().lastIndex) {
                append(", ")
            }
        }
    }

    Column(
        modifier = modifier.background(OzonTheme.colors.ozTextPrimaryNegative)
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
        ) {
            TitleWithAction(
                modifier = Modifier
                    .testTag("products_detail_edit_info_button")
                    .padding(end = 16.dp),
                title = stringResource(id = R.string.product_detail_about_product_label),
                enabled = enabled,
                onClick = { onAction(ProductDetailAction.EditInfo) }
            )

            if (errors.isNotEmpty()) {
                AttributeErrorsStatus(
                    levelType = if (hasError) LevelType.ERROR else LevelType.WARNING,
                    modifier = Modifier.clickable {
                        // The context and the "common_attr_errors" key travel inside the action,
                        // so the handler does not need to hold a context itself.
                        onAction(ProductDetailAction.OpenErrors(context, "common_attr_errors"))
                    }
                )
                VerticalSpacer(8)
            }

            // Weight is hidden only when it is null or empty, so a whitespace-only weight is still
            // shown, unlike the blank-checked dimensions.
            if (!weightValue.isNullOrEmpty()) {
                TextFieldWithHint(
                    modifier = Modifier.padding(top = 16.dp),
                    value = weightValue,
                    hint = stringResource(id = R.string.product_detail_weight_label),
                    enabled = true
                )
            }

            // Shown when at least one dimension is non-blank; missing ones are passed as "" into
            // the format. The arguments go in as depth, width, height, so they must match the
            // placeholder order of the resource string.
            if (widthValue.isNotBlank() || heightValue.isNotBlank() || depthValue.isNotBlank()) {
                TextFieldWithHint(
                    modifier = Modifier.padding(top = 8.dp),
                    value = stringResource(
                        id = R.string.product_detail_width_height_depth_value,
                        depthValue,
                        widthValue,
                        heightValue
                    ),
                    hint = stringResource(id = R.string.product_detail_width_height_depth_label),
                    enabled = !barcodes.isNullOrEmpty()
                )
            }

            // Uses the annotated text built above, so colors and separators are already applied.
            if (!barcodes.isNullOrEmpty()) {
                TextFieldWithHintAboutProduct(annotatedBarcodesText)
            }
        }
    }
}

/**
 * Places the prepared barcode text under the barcode hint with 8dp top spacing; it does no
 * formatting of its own.
 */
@Composable
fun TextFieldWithHintAboutProduct(text: AnnotatedString) {
    TextFieldWithHint(
        modifier = Modifier.padding(top = 8.dp),
        value = text,
        hint = stringResource(id = R.string.product_detail_barcode_label)
    )
}

/**
 * Preview with one barcode, so no separator is appended.
 */
@Composable
@Preview(showBackground = true)
internal fun ContentPreview() {
    OzonTheme {
        AboutProduct(
            modifier = Modifier,
            viewState = ProductDetailViewState(
                attributes = AttributesState(
                    barcodes = listOf(
                        Barcode(
                            text = "4750062768158"
                        )
                    ),
                ),
            ),
            onAction = {},
            enabled = true
        )
    }
}

@Composable
@Preview(showBackground = true)
internal fun ContentWithMuchBarcodePreview() {
    OzonTheme {
        AboutProduct(
            modifier = Modifier,
            viewState = ProductDetailViewState(
                attributes = AttributesState(
                    barcodes = listOf(
                        Barcode(
                            text = "4750062768158"
                        ),
                        Barcode(
                            text = "4750062768159"
                        ),
                    ),
                ),
            ),
            onAction = {},
            enabled = true
        )
    }
}

@Composable
@Preview(showBackground = true)
internal fun ContentWithNoBarcodePreview() {
    OzonTheme {
        AboutProduct(
            modifier = Modifier,
            viewState = ProductDetailViewState(
                attributes = AttributesState(
                    barcodes = emptyList(),
                ),
            ),
            onAction = {},
            enabled = true
        )
    }
}
