/*
 * Captures a modifier, an optional title and an optional back callback. Calling the instance
 * passes all three to ScrollableTopHeader, and a null title or callback reaches it as null.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ScrollableTopHeaderContent(
    private val modifier: Modifier,
    private val title: String?,
    private val onBackClick: (() -> Unit)?,
) {

    @Composable
    operator fun invoke() {
        ScrollableTopHeader(modifier = modifier, title = title, onBackClick = onBackClick)
    }
}
