/*
 * Renders the same two-row related-postings preview, but at 320dp wide, to check how numbers and
 * icons fit on a narrow screen.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.postings.ui.PostingRelatedItem
import ru.renlero.uikit.theme.OzonTheme

/**
 * Only the width is fixed; the height wraps the content.
 */
@Preview(widthDp = 320)
@Composable
fun RelatedPostingsWidgetPreview320() {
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
