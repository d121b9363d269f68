/*
 * Renders the posting detail screen from the shared error state and discards every event.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.postings.detail.master.presentation.errorState

/**
 * Passes errorState as a value rather than calling a mock factory as the other samples do.
 */
private val DetailScreenSample2: @Composable () -> Unit = {
    PostingDetailScreen(
        state = errorState,
        onEvent = {},

        )
}
