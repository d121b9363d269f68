/*
 * Renders the posting detail screen from mock state that is canceled, undelivered and refunded at
 * once.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.postings.detail.master.presentation.postingDetailStateMock

/**
 * Adds the undelivered flag to the canceled-and-refunded combination of the previous sample, so
 * all three show together.
 */
private val DetailScreenSample5: @Composable () -> Unit = {
    PostingDetailScreen(
        state = postingDetailStateMock(
            isCanceled = true,
            isUndelivered = true,
            isRefunded = true
        ),
        onEvent = {},
    )
}
