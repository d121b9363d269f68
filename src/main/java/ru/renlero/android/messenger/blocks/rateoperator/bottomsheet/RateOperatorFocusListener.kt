/*
 * Maps a view's focus changes to the sheet's state: gaining focus sets Focused and losing it sets
 * Idle, but only once resultSent is true and only while the fragment has a view model.
 */
package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet

import android.view.View

class RateOperatorFocusListener(
    private val fragment: RateOperatorBottomSheetFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.viewModel?.let { model: RateOperatorBottomSheetViewModel ->
            val state = model.state

            if (hasFocus) {
                if (model.resultSent) {
                    state.value = RateOperatorBottomSheetState.Focused
                }
            } else {
                if (model.resultSent) {
                    state.value = RateOperatorBottomSheetState.Idle
                }
            }
        }
    }
}
