/*
 * Renders a product's attribute block in the caller's column as either the collapsed or the
 * expanded attribute list, chosen by attributes.isCollapsed, followed by a spacer and an optional
 * toggle button. Each list is wrapped in movable content that is remembered per list instance. The
 * button only sends ProductDetailAction.ToggleAttrsClick through onAction, so the view switches
 * lists only when the caller recomposes it with a block whose isCollapsed has changed.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.productdetail.model.ProductDetailAttrsBlock
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonNegative
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
public fun ColumnScope.ListsAttrs(
    attributes: ProductDetailAttrsBlock,
    onAction: (ProductDetailAction) -> Unit,
) {
    val topLevelModifier = Modifier.animateContentSize()
    // Keyed on the list object, so the movable content is rebuilt only when a different collapsed
    // list arrives and otherwise survives recompositions unchanged.
    val collapsedContent = remember(attributes.collapsedContent) {
        movableContentOf {
            attributes.collapsedContent.forEachIndexed { index, attribute ->
                key(attribute.listKey) {
                    AttrItem(attribute)
                }
                // Dividers go only between items: three attributes draw two dividers, and a single
                // attribute draws none.
                if (index != attributes.collapsedContent.lastIndex) {
                    ListDivider(16)
                }
            }
        }
    }
    val expandedContent = remember(attributes.expandedContent) {
        movableContentOf {
            attributes.expandedContent.forEachIndexed { index, attribute ->

                val testTag = when (index) {
                    0 -> "products_detail_first_attribute"
                    attributes.expandedContent.lastIndex -> "products_detail_last_attribute"
                    else -> null
                }

                key(attribute.listKey) {
                    AttrItem(attribute, testTag)
                }
                if (index != attributes.expandedContent.lastIndex) {
                    ListDivider(16)
                }
            }
        }
    }
    // animateContentSize animates the height change when the column swaps between the shorter and
    // longer list.
    Column(topLevelModifier) {
        if (attributes.isCollapsed) {
            collapsedContent()
        } else {
            expandedContent()
        }
    }
    columnSpacerHeight(24)
    if (attributes.showButton) {
        val modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp)
            .fillMaxWidth()
            .testTag("products_detail_show_all_attrs_button")
        // The label reads show-all while collapsed and hide while expanded. The click lambda is
        // remembered per onAction, so the button keeps the same instance across recompositions.
        AppButtonNegative(
            textColor = OzonTheme.colors.ozTextAction,
            backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
            modifier = modifier,
            text = stringResource(
                if (attributes.isCollapsed) {
                    R.string.product_detail_media_show_all
                } else {
                    R.string.product_detail_media_hide
                },
            ),
            onClick = remember(onAction) { { onAction(ProductDetailAction.ToggleAttrsClick) } },
        )
    }
}
