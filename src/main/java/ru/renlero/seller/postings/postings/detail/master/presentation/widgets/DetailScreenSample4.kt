/*
 * Renders the posting detail screen from mock state built with both the cancellation and refund
 * flags set.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.postings.detail.master.presentation.postingDetailStateMock

/**
 * Only these two flags are overridden, and every other mock parameter keeps its default.
 */
private val DetailScreenSample4: @Composable () -> Unit = {
    PostingDetailScreen(
        state = postingDetailStateMock(
            isCanceled = true,
            isRefunded = true
        ),
        onEvent = {},
    )
}
