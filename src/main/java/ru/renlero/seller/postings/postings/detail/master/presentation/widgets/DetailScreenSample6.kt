/*
 * Renders the posting detail screen from mock state with the main-stacking flag set, and ignores
 * events.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.postings.detail.master.presentation.postingDetailStateMock

/**
 * isMainStacking is the only override here, and the cancel, refund and undelivered flags keep the
 * mock's defaults.
 */
private val DetailScreenSample6: @Composable () -> Unit = {
    PostingDetailScreen(
        state = postingDetailStateMock(isMainStacking = true),
        onEvent = {},

        )
}
