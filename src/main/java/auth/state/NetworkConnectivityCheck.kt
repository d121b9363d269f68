package auth.state

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network now (the system's active network). */
class NetworkConnectivityCheck(private val context: Context) : ConnectivityCheck {
    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
