package com.google.android.gms.internal.mlkit_vision_barcode

import analytics.Analytics

/** Logs the value [value] entered in the input named [name], with the app's shared analytics. */
fun Analytics.Companion.logInput(name: String, value: String?) {
    AppUtils.logInput(instance, name, value)
}
