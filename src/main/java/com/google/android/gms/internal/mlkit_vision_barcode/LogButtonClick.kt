package com.google.android.gms.internal.mlkit_vision_barcode

import analytics.Analytics
import analytics.ButtonElement
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

/** Logs a tap on the button [name] (a UI event of a [ButtonElement] without params). */
fun Analytics.logButtonClick(name: String) {
    logEvent(AnalyticsEvent.UiEvent(ButtonElement(name, null)))
}
