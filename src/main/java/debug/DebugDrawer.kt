package debug

import java.net.Proxy

/**
 * The debug drawer's hooks in the network and sign-in code: it is told when the API base URL or
 * the ID environment is read and when a request starts, and may route requests through a proxy.
 */
interface DebugDrawer {

    /** Sets the drawer up once, at start. */
    fun initialize()

    /** Turns the drawer's logging on. */
    fun enable()

    fun onApiBaseUrlRequested()

    fun onEnvironmentRequested()

    fun onRequestStarted()

    fun onRequestPrepared()

    /** The proxy requests go through; null for a direct connection. */
    fun getProxy(): Proxy?
}
