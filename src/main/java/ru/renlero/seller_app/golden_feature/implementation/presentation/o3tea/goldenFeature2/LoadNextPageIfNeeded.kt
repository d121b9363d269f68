/*
 * Message asking for the next page when item index is reached, throttled through ThrottleEventImpl
 * at 200 ms.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import app.effects2.ThrottleEvent
import app.effects2.ThrottleEventImpl
import kotlin.time.Duration.Companion.milliseconds

internal data class LoadNextPageIfNeeded(
    val index: Int
) : GoldenFeature2Msg, ThrottleEvent by ThrottleEventImpl(
    interval = (200).milliseconds
)
