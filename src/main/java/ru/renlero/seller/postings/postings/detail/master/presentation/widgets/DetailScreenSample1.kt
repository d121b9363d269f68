/*
 * Renders the full posting detail screen from the default mock state and discards every event.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.postings.postings.detail.master.presentation.postingDetailStateMock

/**
 * Private, so it is reachable only inside this file.
 */
private val DetailScreenSample1: @Composable () -> Unit = {
    PostingDetailScreen(
        state = postingDetailStateMock(),
        onEvent = {},

        )
}
