/*
 * Renders one attribute group as a full-width column of attribute items, followed by a tappable
 * label that toggles between the expanded and collapsed views. The code walks each section's items
 * and looks each one up in group.attributes by id, and items with no matching attribute are
 * skipped. Each drawn item receives its section index, banner text, warning flag and a test tag,
 * and reports user actions through onAction. The caller owns expanded, so tapping the label only
 * sends ToggleExpand, and the list changes when the caller recomposes with the new value.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import iq.AttributeGroup

import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO
import ru.renlero.seller.products.editCreate.attrs.presentation.AttributeAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
internal fun ColumnScope.NonComplexes(
    group: AttributeGroup,
    expanded: Boolean,
    onAction: (AttributeAction) -> Unit
) {
    // animateContentSize animates the column's height when collapsing or expanding adds or removes
    // items.
    Column(
        Modifier
            .fillMaxWidth()
            .animateContentSize()
            .testTag("products_edit_create_attrs_list")
    ) {
        // index counts sections, while indexItem restarts at zero in each section, so tags repeat:
        // two sections with one item each both produce "listItem_0".
        group.sections.forEachIndexed { index, section ->
            section.items.forEachIndexed { indexItem, item ->
                group.attributes.find { it.id == item.id }?.let { attr ->
                    val isEmpty = !attr.isHidden && (attr.hint.isNullOrEmpty() && attr.description.isNullOrEmpty()) && !expanded
                    // When collapsed, a visible attribute with neither hint nor description is not
                    // drawn, and neither is its spacer. When expanded, every matched item is
                    // drawn.
                    if (isEmpty) return@let
                    val values = item.values
                    AttributeItem(
                        attr,
                        values,
                        index,
                        item.banner?.text(),
                        item.level == ValidateStateMessageLevelVO.WARNING,
                        "listItem_$indexItem",
                        onAction
                    )
                    // The spacer follows every drawn item, including the last one, so the label
                    // sits 16 dp plus 3 dp below the final item.
                    VerticalSpacer(16)
                }

            }
        }
    }
    VerticalSpacer(3)
    // The label's string resource is chosen from expanded, so its text reflects the current state.
    Text(
        modifier = Modifier
            .padding(start = 16.dp)
            .wrapContentSize()
            .composed {
                // clickable is built inside composed so that remember runs in composition, and
                // indication = null draws no ripple on tap.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = { onAction(AttributeAction.ToggleExpand) }
                )
            }
            .testTag("products_edit_create_attrs_expand_collapse_button"),
        text = stringResource(
            if (expanded) R.string.product_characteristics_expanded else R.string.product_characteristics_collapsed
        ),
        color = OzonTheme.colors.ozTextAction,
        style = OzonTheme.typography.bodyM
    )
    VerticalSpacer(31)
}
