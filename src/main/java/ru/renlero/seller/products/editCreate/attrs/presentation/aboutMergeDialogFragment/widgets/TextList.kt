/*
 * Emits one ListItem row per string, in list order, with 16 dp spacers between rows. It adds no
 * container of its own, so the caller's layout decides how the rows stack.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun TextList(
    textList: List<String>
) {
    textList.forEachIndexed { index, str ->
        ListItem(str)
        // Comparing with lastIndex leaves out a trailing spacer. For three items, spacers follow
        // only indexes 0 and 1. An empty list draws nothing.
        if (index != textList.lastIndex) {
            Spacer(Modifier.height(16.dp))
        }
    }
}
