package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

/**
 * Shows the header skeleton and ten item skeletons inside OzonTheme, for previewing.
 */
@Composable
internal fun PostingsWithHeaderShimmerPreview() {
    OzonTheme {
        PostingsWithHeaderShimmer()
    }
}
