/*
 * Screen-holder callback that replaces the current screen with a new carriage detail screen state,
 * leaving isEnabled untouched.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import app.posting.screen.CarriageDetailScreen
import screen.ScreenHolder
import screen.ScreenState

private object OnBottomButtonClickedLambda : Function1<ScreenHolder, Unit> {
    override operator fun invoke(it: ScreenHolder) {
        it.screen = ScreenState(CarriageDetailScreen)
    }
}
