/*
 * Draws the product's "about" section inside a column: a title with an optional edit action, an
 * attribute-error status row, and then weight, dimensions and barcodes, each shown only when it
 * has data. User taps become ProductDetailAction values passed to onAction. All data is read from
 * viewState.content, and the barcode list is expected to be present whenever this block is
 * composed.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller_app.core.ui.compose.widget.products.TextFieldWithHint
import ru.renlero.seller_app.core.ui.compose.widget.products.TextFieldWithHintStyled
import ru.renlero.seller_app.core.ui.compose.widget.products.TitleWithAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.ProductInfoBlock(
    viewState: ProductDetailViewState,
    editEnabled: Boolean,
    onAction: (ProductDetailAction) -> Unit
) {
    val context = LocalContext.current
    val content = viewState.content
    val info = content?.info
    val weight = info?.weight
    // orEmpty turns missing dimensions into empty strings, so the visibility check further down
    // treats null and blank values alike.
    val width = info?.width.orEmpty()
    val height = info?.height.orEmpty()
    val depth = info?.depth.orEmpty()
    val barcodes = content?.barcodes
    val commonAttrErrors = content?.commonAttrErrors.orEmpty()
    // A single ERROR-level entry is enough to show the whole status as an error; otherwise it
    // shows as a warning.
    val isErrorLevel = commonAttrErrors.any { it.level == LevelType.ERROR }

    // Joins the barcodes into one styled string, coloring each by its status and separating them
    // with a comma; for three barcodes A, B and C it yields "A, B, C" with no trailing separator.
    val barcodesText = buildAnnotatedString {
        barcodes!!.forEachIndexed { index, barcode ->
            withStyle(style = SpanStyle(color = colorResource(barcode.status.color))) {
                append(barcode.barcode)
            }
            if (index != barcodes.lastIndex) append(", ")
        }
    }

    TitleWithAction(
        modifier = Modifier
            .testTag("products_detail_edit_info_button")
            .padding(start = 16.dp, end = 16.dp, top = 16.dp),
        title = stringResource(R.string.product_detail_about_product_label),
        showAction = editEnabled,
        onActionClick = { onAction(ProductDetailAction.OnEditInfoClick) }
    )

    if (commonAttrErrors.isNotEmpty()) {
        val modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable {
                onAction(
                    ProductDetailAction.OnAttrErrorsDialogClick(
                        "common_attr_errors",
                        context
                    )
                )
            }
        AttributeErrorsStatus(
            levelType = if (isErrorLevel) LevelType.ERROR else LevelType.WARNING,
            modifier = modifier
        )
        columnSpacerHeight(8.dp)
    }

    // Weight is shown only when present and non-empty; a string of spaces is not empty, so it
    // still shows.
    if (!weight.isNullOrEmpty()) {
        columnSpacerHeight(16.dp)
        TextFieldWithHintStyled(
            value = weight,
            hint = stringResource(R.string.product_detail_weight_label),
            modifier = Modifier.padding(horizontal = 16.dp),
            enablePaddingWhenHintVisible = true
        )
    }
    // The dimensions row appears if at least one of depth, width or height is non-blank; the
    // missing ones then render as empty text inside the formatted value.
    if (!width.isBlank() || !height.isBlank() || !depth.isBlank()) {
        columnSpacerHeight(8.dp)
        TextFieldWithHintStyled(
            value = stringResource(
                R.string.product_detail_width_height_depth_value,
                depth, width, height
            ),
            hint = stringResource(R.string.product_detail_width_height_depth_label),
            modifier = Modifier.padding(horizontal = 16.dp),
            enablePaddingWhenHintVisible = barcodes!!.isNotEmpty()
        )
    }
    if (barcodes!!.isNotEmpty()) {
        columnSpacerHeight(8.dp)
        TextFieldWithHint(
            text = barcodesText,
            hint = stringResource(R.string.product_detail_barcode_label),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    columnSpacerHeight(16.dp)
}
