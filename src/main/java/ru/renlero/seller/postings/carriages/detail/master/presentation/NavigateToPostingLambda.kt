/*
 * Screen-holder callback that replaces the current screen with a new, enabled posting detail
 * screen state.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import app.posting.screen.PostingDetailScreen
import screen.ScreenHolder
import screen.ScreenState

private object NavigateToPostingLambda : Function1<ScreenHolder, Unit> {
    override operator fun invoke(it: ScreenHolder) {
        // apply sets isEnabled before assignment, so the holder receives the state already
        // enabled.
        it.screen = ScreenState(PostingDetailScreen).apply {
            isEnabled = true
        }
    }
}
