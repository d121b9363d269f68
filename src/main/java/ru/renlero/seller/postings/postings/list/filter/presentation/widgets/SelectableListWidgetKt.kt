/*
 * Adds the rows of a selectable filter list to a lazy list, top to bottom: an optional chapter
 * header, one clickable row per selection item, the sub-items of each selected item, and an
 * optional trailing "all" row. Each row reads its text from the item, and every click goes back to
 * the caller through optional callbacks.
 */
package ru.renlero.seller.postings.postings.list.filter.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.time.UiText
import delivery.SelectionItem
import ru.renlero.seller.postings.postings.common.presentation.widgets.AllSelectableItemsTitle
import ru.renlero.seller_app.core.ui.compose.widget.postings.DialogFragmentChapter
import ru.renlero.seller_app.core.ui.compose.widget.postings.PickItemWidget
import ru.renlero.uikit.theme.OzonTheme

/**
 * Shows three items with a header and an "all" row. No callbacks are passed, so clicking a row
 * does nothing.
 */
@Preview
@Composable
private fun SelectableListWidgetPreview() {
    val items = listOf(
        SelectionItem(
            title = UiText.PlainText("Яндекс такси"),
            isSelected = false,
            badgeTitle = UiText.PlainText("7"),
        ),
        SelectionItem(
            title = UiText.PlainText("Яндекс такси"),
            isSelected = true,
            badgeTitle = UiText.PlainText("7")
        ),
        SelectionItem(
            title = UiText.PlainText("Яндекс такси"),
            subtitle = UiText.PlainText("Яндекс такси"),
            isSelected = false,
            badgeTitle = UiText.PlainText("7")
        ),
    )
    OzonTheme {
        LazyColumn {
            selectableListWidget(
                title = "Склад",
                allTitle = "Все склады",
                items = items,
            )
        }
    }
}

/**
 * Must be called inside lazy list content such as a LazyColumn block, because it emits several
 * separate lazy items. None of them has a key, so rows are tracked only by position.
 */
fun LazyListScope.selectableListWidget(
    title: String? = null,
    allTitle: String? = null,
    items: List<SelectionItem>,
    onItemClick: ((SelectionItem) -> Unit)? = null,
    onIndexClick: ((Int) -> Unit)? = null,
    onSubItemClick: ((SelectionItem) -> Unit)? = null,
    onAllClick: (() -> Unit)? = null,
    readOnly: Boolean = false,
) {
    // Any non-null title adds the header, even an empty string.
    title?.let {
        item {
            DialogFragmentChapter(title)
        }
    }

    items.forEachIndexed { index, selectionItem ->
        item {
            // An item without a title shows an empty string rather than being skipped.
            val title = selectionItem.title?.resolveCompose() ?: ""
            val subtitle = selectionItem.subtitle?.resolveCompose()
            // badgeTitle takes priority over count. For example, no badgeTitle and count 5 gives
            // chip "5", and if both are missing the chip text is null.
            val badge = selectionItem.badgeTitle?.resolveCompose() ?: selectionItem.count?.toString()
            // With readOnly, a selected item is drawn unchecked, but its clicks still reach the
            // callbacks.
            PickItemWidget(
                modifier = Modifier.clickable {
                    onItemClick?.invoke(selectionItem)
                    onIndexClick?.invoke(index)
                },
                title = title,
                subtitle = subtitle,
                chipText = badge,
                checked = selectionItem.isSelected && !readOnly,
                showArrow = selectionItem.isChevron
            )
            // For three items, dividers go under indexes 0 and 1 only. The divider belongs to the
            // parent row's lazy item, so it sits above that row's sub-items.
            if (index < items.lastIndex) {
                Divider(
                    modifier = Modifier.padding(start = 16.dp),
                    color = OzonTheme.colors.ozSeparator
                )
            }
        }
        // Sub-items are listed only under a selected item and only when they can be clicked
        if (selectionItem.isSelected) {
            // Inside this let, the parameter is smart-cast to non-null, so the click lambda below
            // calls it without a null check.
            onSubItemClick?.let {
                selectionItem.subItems?.let { subItems ->
                    itemsIndexed(subItems) { index, subItem ->
                        val title = subItem.title?.resolveCompose() ?: ""
                        val subtitle = subItem.subtitle?.resolveCompose()
                        val badge =
                            subItem.badgeTitle?.resolveCompose() ?: subItem.count?.toString()
                        // Sub-rows are indented 16dp, and their checked state ignores readOnly.
                        PickItemWidget(
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .clickable {
                                    onSubItemClick.invoke(subItem)
                                },
                            title = title,
                            subtitle = subtitle,
                            chipText = badge,
                            checked = subItem.isSelected,
                            showArrow = subItem.isChevron
                        )
                        // This index counts sub-items only, so no divider follows the last
                        // sub-item.
                        if (index < subItems.lastIndex) {
                            Divider(
                                modifier = Modifier.padding(start = 32.dp),
                                color = OzonTheme.colors.ozSeparator
                            )
                        }
                    }
                }
            }
        }
    }

    // The "all" row always comes last. Without onAllClick it is still clickable but does nothing.
    allTitle?.let {
        item {
            AllSelectableItemsTitle(title = allTitle, onClick = { onAllClick?.invoke() })
        }
    }
}
