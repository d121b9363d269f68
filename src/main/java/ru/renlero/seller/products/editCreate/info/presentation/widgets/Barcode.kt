/*
 * Shows the product's barcodes as one comma-separated, colour-coded line in a tappable row.
 * Barcode builds the annotated text from viewState.content, colouring each code by its status. It
 * then passes the text and a click handler to HintDropDownBarcodes, which adds the fixed title,
 * chevron icon, test tags and padding. Tapping the row sends InfoAction.Retry.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDownWithTag

@Composable
fun Barcode(
    viewState: InfoViewState,
    onAction: (InfoAction) -> Unit
) {
    // With no content or no barcodes, the text is empty.
    val barcodes = viewState.content?.barcodes.orEmpty()
    val barcodesText = buildAnnotatedString {
        // Three barcodes a, b and c give "a, b, c", with each code in its status colour and the
        // separators unstyled.
        barcodes.forEachIndexed { index, barcodeVO ->
            withStyle(
                style = SpanStyle(
                    color = colorResource(barcodeVO.status.color)
                )
            ) {
                append(barcodeVO.barcode)
            }
            if (index != barcodes.lastIndex) {
                append(", ")
            }
        }
    }

    // The lambda is remembered per onAction, so it is reused across recompositions until the
    // callback changes.
    val handleBarcodeClick = remember(onAction) {
        {
            onAction(InfoAction.Retry)
        }
    }
    HintDropDownBarcodes(
        text = barcodesText,
        onClick = handleBarcodeClick
    )
}

@Composable
fun HintDropDownBarcodes(
    text: AnnotatedString,
    onClick: () -> Unit
) {

    // Error display is turned off and there is no placeholder, so an empty barcode list shows only
    // the title and chevron.
    HintDropDownWithTag(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 48.dp)
            .testTag("products_edit_create_info_barcode_field_click"),
        title = AnnotatedString(stringResource(R.string.product_detail_barcode_label)),
        content = text,
        placeholder = null,
        isErrorShowing = false,
        canSelect = true,
        drawableIcon = DrawableIcon.ChevronRight,
        contentColorIcon = OzonTheme.colors.ozTextQuaternary,
        tag = "products_edit_create_info_barcode_field",
        onClick = onClick
    )
}
