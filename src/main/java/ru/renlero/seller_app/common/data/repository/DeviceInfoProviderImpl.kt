/*
 * Supplies device identity values read from Android system settings and Build constants.
 */
package ru.renlero.seller_app.common.data.repository

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.compose.helpers.ComposeHelpers
import io.sentry.ViewTextHelpers
import java.util.Locale
import kotlin.text.TextPrefixes
import platforminfo.DeviceInfoRepository

internal class DeviceInfoProviderImpl(
    private val context: Context,
) : DeviceInfoRepository {

    /**
     * Falls back to an empty string when the secure setting returns null.
     */
    override val androidId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // If the model already starts with the manufacturer, only the model is used, so the
            // name does not repeat it. For example, manufacturer "samsung" with model "SM-G991B"
            // becomes the capitalized manufacturer, a space, then "SM-G991B".
            return if (TextPrefixes.startsWith(model, manufacturer, false)) {
                ViewTextHelpers.capitalized(model, Locale.ROOT)
            } else {
                ComposeHelpers.concatStrings(ViewTextHelpers.capitalized(manufacturer, Locale.ROOT), " ", model)
            }
        }
}
