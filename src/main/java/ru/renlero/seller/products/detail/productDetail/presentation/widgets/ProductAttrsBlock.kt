/*
 * Renders the product attributes section of the product detail screen inside a column: a header
 * with an optional edit action, a clickable status line when the content carries additional
 * attribute errors, then the attribute list. Every click is forwarded as a ProductDetailAction
 * through onAction, and the only state kept here is remembered values derived from viewState.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller_app.core.ui.compose.widget.products.TitleWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.ProductAttrsBlock(
    viewState: ProductDetailViewState,
    isEditable: Boolean,
    onAction: (ProductDetailAction) -> Unit,
) {
    val productVersion = viewState.content
    // A null content or null error list becomes an empty list, which hides the status line.
    val errors = remember(productVersion?.additionalAttrErrors) {
        productVersion?.additionalAttrErrors ?: emptyList()
    }
    // This picks the status severity. If any item is ERROR, the line shows ERROR; otherwise it
    // shows WARNING. For example, [WARNING, ERROR] gives ERROR.
    val hasErrors = remember(errors) {
        errors.any { it.level == LevelType.ERROR }
    }
    // The context is read during composition because the click lambda cannot read composition
    // locals. It travels in the action as activityContext.
    val context = LocalContext.current
    // The edit action is shown only when isEditable is true.
    TitleWithAction(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp
        ),
        title = stringResource(ru.renlero.seller_app.R.string.product_detail_characteristics),
        showAction = isEditable,
        actionTestTag = "products_detail_edit_attrs_button",
        onActionClick = {
            onAction(ProductDetailAction.OnEditAttrsClick)
        }
    )

    if (errors.isNotEmpty()) {
        AttributeErrorsStatus(
            levelType = if (hasErrors) LevelType.ERROR else LevelType.WARNING,
            modifier = Modifier
                .padding(
                    horizontal = 16.dp
                )
                .clickable(
                    onClick = {
                        onAction(
                            ProductDetailAction.OnAttrErrorsDialogClick(
                                activityContext = context,
                                key = " additional_attr_errors"
                            )
                        )
                    }
                )
        )
        // Together with the spacer below, this leaves a 16dp gap after the status line.
        columnSpacerHeight(height = 8)
    }

    columnSpacerHeight(height = 8)
    // The attribute list is drawn only when both the content and its attributes are non-null.
    productVersion?.attributes?.let { attributes ->
        ListsAttrs(
            attributes = attributes,
            onAction = onAction
        )
    }
}

@Preview
@Composable
private fun ManyFeaturesPreview() {
    OzonTheme {
    }
}

@Preview
@Composable
private fun FewCharacteristicsPreview() {
    OzonTheme {
    }
}
