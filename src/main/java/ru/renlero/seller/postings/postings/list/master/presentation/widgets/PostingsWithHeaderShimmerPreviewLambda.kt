package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

/**
 * Shows ten item skeletons without the header inside OzonTheme, for previewing.
 */
@Composable
internal fun PostingsShimmerPreview() {
    OzonTheme {
        PostingsShimmer(10)
    }
}
