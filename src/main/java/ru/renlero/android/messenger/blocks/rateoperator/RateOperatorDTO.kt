package ru.renlero.android.messenger.blocks.rateoperator

import com.squareup.moshi.JsonClass

import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom

/**
 * DTO Block Оценка оператора.
 */
@JsonClass(generateAdapter = true)
public data class RateOperatorDTO(
    val title: String,
    val rates: List<RateDTO>,
    val rateMessage: String?,
    val sendButton: ButtonV3Atom.LargeButton,
    val successState: SuccessStateDTO,
    val trackingInfo: Map<String, MessengerTrackingInfo>?,
)
