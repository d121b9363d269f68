package ru.renlero.seller_app.reviews.presentation

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the list back to its first item.
suspend fun scrollToTop(state: LazyListState) {
    // This function is suspend, so it must be called from a coroutine.
    state.scrollToItem(0)
}
