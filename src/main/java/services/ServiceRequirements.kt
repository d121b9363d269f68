package services

import com.google.android.gms.common.GoogleApiAvailabilityLight

/** The least Google Play services version the app asks for. */
object ServiceRequirements {
    /** The version the app was built against. */
    @JvmField
    val DEFAULT: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}
