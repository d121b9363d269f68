package analytics

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2

/** Logs a click on the button named [name] with the app's shared analytics (the registration steps' events). */
fun Analytics.Companion.reportClick(name: String) {
    lb_2.H0(instance, name)
}
