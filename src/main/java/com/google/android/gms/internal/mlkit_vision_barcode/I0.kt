package com.google.android.gms.internal.mlkit_vision_barcode

import analytics.Analytics

// The input-value event helper under the short name the registration analytics delegate imports
// from this package (it calls it inside `with(Analytics)`).

/** Logs the value [value] entered in the input named [name], with the app's shared analytics. */
fun Analytics.Companion.I0(name: String, value: String?) {
    AppUtils.logInput(instance, name, value)
}
