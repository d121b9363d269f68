package okhttp3

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.internal.connection.RealCall

/**
 * Observes the events of a call. Every callback does nothing unless overridden.
 */
abstract class EventListener {

    /**
     * Like the named callbacks, the single-letter ones are empty; subclasses override only what
     * they need.
     */
    open fun a(call: Call, data: c0?) {}

    open fun b(call: Call, ioe: IOException?) {}

    open fun c(call: Call) {}

    open fun d(call: RealCall, inetSocketAddress: InetSocketAddress, proxy: Proxy) {}

    /**
     * Invoked when an attempt to connect fails.
     */
    open fun connectFailed(
            call: RealCall,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            ioe: IOException?
    ) {
    }

    /**
     * The proxy may be null here, unlike in d and connectFailed.
     */
    open fun f(
            call: RealCall,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy?
    ) {}

    /**
     * Invoked immediately after a DNS lookup.
     */
    open fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>?) {}

    /**
     * Invoked just before a DNS lookup.
     */
    open fun dnsStart(call: Call, domainName: String) {}

    open fun i(call: RealCall) {}

    open fun j(call: RealCall, data: x_2?) {}

    open fun k(call: RealCall, byteCount: Long) {}

    open fun l(call: RealCall, data: c0?) {}

    open fun m(call: RealCall) {}

    open fun n(call: RealCall) {}

    open fun o(call: RealCall) {}

    /** Creates a listener for each call. */
    fun interface Factory {
        /**
         * Receives the call the listener will observe; a factory may return a shared instance such
         * as NONE.
         */
        fun create(call: Call): EventListener
    }

    /**
     * NONE overrides nothing, so every event is ignored.
     */
    companion object {
        /** A listener that does nothing. */
        @JvmField
        val NONE: EventListener = object : EventListener() {}
    }
}
