/*
 * Four singleton states of the rating sheet: sending sets Submitted or Idle, and focus changes set
 * Focused or Idle.
 */
package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet

sealed class RateOperatorBottomSheetState {
    object Focused : RateOperatorBottomSheetState()
    object Cancelled : RateOperatorBottomSheetState()
    object Idle : RateOperatorBottomSheetState()
    object Submitted : RateOperatorBottomSheetState()
}
