/*
 * Captures a modifier, a text and a click callback, so that calling the instance later with no
 * arguments renders AllSelectableItemsTitle with the text passed as its title.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AllSelectableItemsTitleContent(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        AllSelectableItemsTitle(modifier = modifier, title = text, onClick = onClick)
    }
}
