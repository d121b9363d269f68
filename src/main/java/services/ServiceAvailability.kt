package services

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/** Google Play services' availability check (GoogleApiAvailability) under the name the app calls it by. */
class ServiceAvailability private constructor() {

    /** 0 (ConnectionResult.SUCCESS) when services of at least [minVersion] are present, else the reason code. */
    fun check(minVersion: Int, context: Context): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minVersion)

    companion object {
        @JvmStatic
        val instance: ServiceAvailability = ServiceAvailability()
    }
}
