/*
 * Renders the given postings as a full-width column on the primary background with horizontal
 * padding. It draws one item widget per posting and a one-dp separator between neighbouring rows.
 * Every item is composed at once rather than lazily, and the column itself does not scroll, so
 * scrolling is left to the caller.
 */
package ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationPostingItem
import ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets.ArbitrationPostingItemWidget
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ArbitrationPostingList(
    list: List<ArbitrationPostingItem>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.bgPrimary)
            .padding(horizontal = 16.dp)
    ) {
        // key(posting) ties each row's composition to the item's equality, which includes listKey,
        // so a row's composition follows its item when the list changes order.
        list.forEachIndexed { i, posting ->
            key(posting) {
                ArbitrationPostingItemWidget(postingItem = posting)
            }
            // Dividers go only between rows. For three items, dividers follow indices 0 and 1 but
            // not 2, and an empty list draws nothing.
            if (i != list.lastIndex) {
                Divider(
                    thickness = 1.dp,
                    color = OzonTheme.colors.ozSeparator
                )
            }
        }
    }
}
