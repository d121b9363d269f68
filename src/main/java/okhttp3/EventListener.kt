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

    /*
     * The callbacks okhttp itself calls on a listener, in its own names and types, so that this
     * class stands in for okhttp's EventListener wherever the library reaches it. Each does
     * nothing unless overridden, as in okhttp.
     */

    open fun callStart(call: Call) {}

    open fun proxySelectStart(call: Call, url: HttpUrl) {}

    open fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<@JvmSuppressWildcards Proxy>) {}

    open fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {}

    open fun secureConnectStart(call: Call) {}

    open fun secureConnectEnd(call: Call, handshake: Handshake?) {}

    open fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {}

    open fun connectFailed(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
            ioe: IOException
    ) {
    }

    open fun connectionAcquired(call: Call, connection: Connection) {}

    open fun connectionReleased(call: Call, connection: Connection) {}

    open fun requestHeadersStart(call: Call) {}

    open fun requestHeadersEnd(call: Call, request: Request) {}

    open fun requestBodyStart(call: Call) {}

    open fun requestBodyEnd(call: Call, byteCount: Long) {}

    open fun requestFailed(call: Call, ioe: IOException) {}

    open fun responseHeadersStart(call: Call) {}

    open fun responseHeadersEnd(call: Call, response: Response) {}

    open fun responseBodyStart(call: Call) {}

    open fun responseBodyEnd(call: Call, byteCount: Long) {}

    open fun responseFailed(call: Call, ioe: IOException) {}

    open fun callEnd(call: Call) {}

    open fun callFailed(call: Call, ioe: IOException) {}

    open fun canceled(call: Call) {}

    open fun satisfactionFailure(call: Call, response: Response) {}

    open fun cacheHit(call: Call, cachedResponse: Response) {}

    open fun cacheMiss(call: Call) {}

    open fun cacheConditionalHit(call: Call, cachedResponse: Response) {}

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
