/*
 * Shows a design-time preview of the related-postings panel with two sample posting numbers and a
 * no-op handler, so tapping a row in the preview does nothing.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.postings.ui.PostingRelatedItem
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun RelatedPostingsWidgetPreview() {
    // The widget reads theme colours and typography, so it has to be wrapped in the theme.
    OzonTheme {
        RelatedPostingsWidget(
            relatedPostingNumbers = listOf(
                PostingRelatedItem(postingNumber = "24932666-0006-1"),
                PostingRelatedItem(postingNumber = "24932666-0006-2"),
            ),
            {}
        )
    }
}
