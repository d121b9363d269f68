/*
 * Draws the sort options as a lazy column, one row per entry in state.sortOptions. A null entry
 * becomes a non-selectable cancel row with a cross icon. Any other entry shows its label resource
 * and gets a check mark when it equals state.selectedSort. A tap passes the entry, or null for
 * cancel, to onItemSelected.
 */
@file:JvmName("ReviewSortDialogFragmentKt")

package ru.renlero.seller_app.reviews.presentation.sort

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.LabeledItemById
import ru.renlero.seller_app.reviews.data.model.SortReviewByEnum
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ReviewSortScreen(
    state: ReviewSortState,
    onItemSelected: (SortReviewByEnum?) -> Unit
) {
    LazyColumn {
        // Rows are created by index count, and each index reads its entry back from the list, so
        // list order is display order.
        items(state.sortOptions.size) { index ->
            when (val item = state.sortOptions[index]) {
                // A null option is the cancel row
                null -> {
                    val itemSelectCallback: () -> Unit = remember(onItemSelected) {
                        { onItemSelected.invoke(null) }
                    }

                    LabeledItemById(
                        labelId = R.string.reviews_sort_cancel,
                        onItemClick = itemSelectCallback,
                        isSelectable = false,
                        trailingId = R.drawable.ic_m_cross
                    )
                }

                else -> {
                    val labelId = item.labelRes
                    // Keyed on both the callback and the item, so the lambda is rebuilt only when
                    // either changes and LabeledItemById gets the same reference across
                    // recompositions.
                    val itemSelectCallback: () -> Unit = remember(onItemSelected, item) {
                        { onItemSelected.invoke(item) }
                    }

                    LabeledItemById(
                        labelId = labelId,
                        onItemClick = itemSelectCallback,
                        isSelectable = true,
                        trailingId = if (state.selectedSort == item) R.drawable.ic_m_check else null,
                        trailingTint = LocalOzonSemanticColors.current.iconAccent
                    )
                }
            }
        }
    }
}

/**
 * Renders the screen in the theme with a default state and a callback that does nothing.
 */
@Composable
private fun DefaultPreview() {
    OzonTheme {
        ReviewSortScreen(
            state = ReviewSortState(),
            onItemSelected = {}
        )
    }
}
