/*
 * Renders the posting detail screen from the shared loading state and ignores events.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.postings.detail.master.presentation.loadingState

/**
 * The empty onEvent lambda means user actions on this screen have no effect.
 */
private val DetailScreenSample3: @Composable () -> Unit = {
    PostingDetailScreen(
        state = loadingState,
        onEvent = {},
    )
}
