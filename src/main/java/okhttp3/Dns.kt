package okhttp3

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Resolves host names to IP addresses.
 */
fun interface Dns {
    /**
     * Returns the IP addresses of `hostname`.
     */
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress>

    /**
     * One instance serves every client, since the no-argument constructor sets no state.
     */
    companion object {
        /** A DNS that uses [InetAddress.getAllByName] to look up IP addresses. */
        @JvmField
        val SYSTEM: Dns = m_2()
    }
}
