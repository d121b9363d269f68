/*
 * Renders the option list for an attribute values dialog from the view state and sends clicks to
 * onAction as actions. While a search is loading, ten shimmer placeholders replace all other
 * content. In single-value mode a "not selected" row comes first and is checked when no ids are
 * selected. Each item row is checked when its id is in selectedItemsIds, and a warning row follows
 * the list when the search returned too many results. As a ColumnScope extension, it must be
 * called inside a Column.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.AttrsDialogShimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ColumnScope.AttrsItems(
    viewState: AttrsItemsDialogViewState,
    onAction: (AttrsItemsAction) -> Unit
) {
    // Loading replaces the whole block, including the "not selected" row and the many-results
    // warning.
    if (viewState.isSearchLoading) {
        AttrsDialogShimmer(count = 10)
    } else {
        val selectedItemsIds = viewState.selectedItemsIds
        val items = viewState.items

        // Collections start directly with the items, so this row appears only in single-value
        // mode.
        if (!viewState.isCollection) {
            // "Не выбрано" при выборе одного значения

            var notSelectedFlag = remember(selectedItemsIds) {
                selectedItemsIds.isEmpty()
            }

            // This row gets enabled = false and isMulti = false, and its click sends
            // AttrsItemsAction.Retry.
            AttrItem(
                title = stringResource(R.string.product_characteristics_not_selected),
                enabled = false,
                isMulti = false,
                selected = notSelectedFlag,
                onClick = {
                    notSelectedFlag = true
                    onAction(AttrsItemsAction.Retry)
                }
            )

            // This divider separates the "not selected" row from the first item, so it is drawn
            // only when items follow.
            if (items.isNotEmpty()) {
                ListDivider(16f)
            }
        }

        // key(item.listKey) ties each row's composition to its item rather than to its position,
        // so rows keep their state when the list is filtered or reordered.
        items.forEachIndexed { index, item ->
            key(item.listKey) {
                val isItemChecked = selectedItemsIds.contains(item.id)
                // Rows are enabled and multi-select only for collections. hideIfNOtEnabled is true
                // only for an unchecked row, and only when attrValuesLimitEnabled is set and
                // isValueLimitReached() returns true, so rows that are already checked stay
                // unaffected by the limit.
                AttrItem(
                    title = item.title,
                    enabled = viewState.isCollection,
                    isMulti = viewState.isCollection,
                    selected = isItemChecked,
                    modifier = Modifier.testTag("listItem_$index"),
                    subtitle = item.subtitle,
                    hideIfNOtEnabled = viewState.attrValuesLimitEnabled && viewState.isValueLimitReached() && !isItemChecked,
                    onClick = {
                        onAction(AttrsItemsAction.ClickItem(item))
                    }
                )

                // No divider is drawn after the last item, and a row with a thumbnailUrl gets a
                // 68f divider instead of 16f.
                if (index != items.lastIndex) {
                    ListDivider(if (item.thumbnailUrl != null) 68f else 16f)
                }
            }
        }

        // When manySearchResults is set, this warning appears below the list as a 79 dp row with
        // an icon and text in the secondary color.
        if (viewState.manySearchResults) {
            Row(
                modifier = Modifier
                    .height(79.dp)
                    .background(OzonTheme.colors.ozBgPrimary)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_danger_24),
                    contentDescription = null,
                    tint = OzonTheme.colors.ozTextSecondary
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.product_characteristics_many_search_result),
                    color = OzonTheme.colors.ozTextSecondary,
                    style = OzonTheme.typography.bodyM
                )
            }
        }
    }
}

@Composable
private fun AttrsItemsPreview() {
    OzonTheme {
    }
}
