/*
 * Draws the product characteristics section: a title row with an edit action, a status banner when
 * there are attribute issues, and the attribute lists. It reads everything from the attributes
 * state inside the view state and keeps no state of its own. Every tap is sent out as a
 * ProductDetailAction through onAction.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.TitleWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
internal fun AttrsBlock(
    viewState: ProductDetailViewState,
    canEdit: Boolean,
    onAction: (ProductDetailAction) -> Unit,
) {
    val attributesState = viewState.attributesState
    // A null attributes state counts as no attributes, so the status banner is not shown.
    val attributes = attributesState?.attributes ?: emptyList()
    // One ERROR-level attribute is enough to make the banner an error. For example, levels
    // [WARNING, ERROR] give ERROR, while [WARNING] gives WARNING.
    val hasError = attributes.any { it.levelType == LevelType.ERROR }
    // The context is read during composition so that the click lambda below can put it into the
    // AttrErrors action.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(color = OzonTheme.colors.ozBgSecondary)
            .fillMaxWidth(),
    ) {
        // canEdit is passed on to the title row. Its action sends EditAttributes, and the test tag
        // lets UI tests find the button.
        TitleWithAction(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
            ),
            title = stringResource(R.string.product_detail_characteristics),
            canEdit = canEdit,
            buttonTestTag = "products_detail_edit_attrs_button",
            onAction = { onAction(ProductDetailAction.EditAttributes) },
        )
        // The banner and its extra 8dp spacer appear only when there is at least one attribute.
        // That makes the gap before the lists 16dp in that case and 8dp otherwise.
        if (attributes.isNotEmpty()) {
            AttributeErrorsStatus(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .clickable {
                            // Tapping the banner sends AttrErrors with the captured context and a
                            // fixed string argument.
                            onAction(
                                ProductDetailAction.AttrErrors(
                                    context,
                                    " additional_attr_errors",
                                ),
                            )
                        },
                levelType =
                    if (hasError) {
                        LevelType.ERROR
                    } else {
                        LevelType.WARNING
                    },
            )
            VerticalSpacer(8)
        }
        VerticalSpacer(8)
        // The lists come from attributeList, not from the attributes used for the banner. They are
        // drawn only when both the state and that list are non-null.
        attributesState?.attributeList?.let { ListsAttrs(lists = it, onAction = onAction) }
    }
}

/**
 * Both previews use the default view state and differ only in canEdit.
 */
@Preview
@Composable
private fun ManyFeaturesPreview() {
    OzonTheme {
        AttrsBlock(
            viewState = ProductDetailViewState(),
            canEdit = true,
            onAction = {},
        )
    }
}

@Preview
@Composable
private fun FewCharacteristicsPreview() {
    OzonTheme {
        AttrsBlock(
            viewState = ProductDetailViewState(),
            canEdit = false,
            onAction = {},
        )
    }
}
