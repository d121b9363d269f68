/*
 * Maps the active network's capabilities to the tracker's connection type, checking Wi-Fi, then
 * cellular, then Ethernet.
 */
package ru.renlero.tracker.performance

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import ru.renlero.tracker.model.EventConnectionType

/** The transport of the active network, or NONE without one. */
internal fun getConnectionType(context: Context): EventConnectionType {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return EventConnectionType.UNKNOWN
    // No capabilities for the active network gives NONE. A missing connectivity service gives
    // UNKNOWN instead.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return EventConnectionType.NONE
    // The first match wins, so a network with both Wi-Fi and cellular transports reports WIFI.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> EventConnectionType.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> EventConnectionType.CELLULAR
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> EventConnectionType.ETHERNET
        else -> EventConnectionType.UNKNOWN
    }
}
