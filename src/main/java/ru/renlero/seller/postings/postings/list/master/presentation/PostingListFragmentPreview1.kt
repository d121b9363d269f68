/*
 * Renders the tabbed posting list preview in the Compose preview pane, with no fragment or view
 * model.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingListScreenWithTabsPreview

@Preview
@Composable
private fun PostingListFragmentPreview() {
    PostingListScreenWithTabsPreview()
}
