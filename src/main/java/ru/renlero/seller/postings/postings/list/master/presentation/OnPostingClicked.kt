package ru.renlero.seller.postings.postings.list.master.presentation

import screen.ScreenHolder
import screen.ScreenState
import app.posting.screen.PostingDetailScreen

/**
 * Navigation block for a clicked posting.
 *
 * Sets the navigation holder to [PostingDetailScreen] and enables it.
 */
object OnPostingClicked : (ScreenHolder) -> Unit {
    override fun invoke(p1: ScreenHolder) {
        // apply runs before the assignment, so the holder never receives a disabled screen state.
        p1.screen = ScreenState(
            screen = PostingDetailScreen
        ).apply {
            isEnabled = true
        }
    }
}
