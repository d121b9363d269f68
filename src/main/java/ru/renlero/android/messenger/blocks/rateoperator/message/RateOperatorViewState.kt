package ru.renlero.android.messenger.blocks.rateoperator.message

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Parcelable view states whose random UUID default makes each new instance unequal to the previous
 * one, even without other data.
 */
sealed class RateOperatorViewState : Parcelable {

    @Parcelize
    data class Refresh(val randomId: UUID = UUID.randomUUID()) : RateOperatorViewState()

    @Parcelize
    data class Success(val randomId: UUID = UUID.randomUUID()) : RateOperatorViewState()
}
