package analytics

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

/** Logs a click on the button named [name] with the app's shared analytics (the registration steps' events). */
fun Analytics.Companion.reportClick(name: String) {
    AppUtils.logButtonClick(instance, name)
}
