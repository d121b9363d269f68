package app.network.converter

import app.core.time.NetworkTimeTracking
import app.debug.DebugDrawer
import app.network.endpoints.EndpointRegistry
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Wraps either the SDK interceptor, reporting each request to the network tracking first,
 * or the debug drawer, which is notified before the request is passed on.
 */
internal class InterceptorWrapper private constructor(
    private val tag: Int,
    private val interceptor: Any,
) : Interceptor {

    /**
     * Tag 0 selects the SDK branch, and tag 1 selects the debug drawer branch.
     */
    constructor(sdkInterceptor: Interceptor) : this(0, sdkInterceptor)

    constructor(debugDrawer: DebugDrawer) : this(1, debugDrawer)

    override fun intercept(chain: Interceptor.Chain): Response {
        when (tag) {
            0 -> {
                val url = chain.request().url
                val path = url.encodedPath
                val pageId = EndpointRegistry.pageIds[path]
                // The request is reported before the SDK interceptor runs, with the full URL, its
                // path and any page id registered for that path.
                NetworkTimeTracking.trackNetworkRequest(url.toString(), path, pageId)
                return (interceptor as Interceptor).intercept(chain)
            }
            else -> {
                val requestBuilder = chain.request().newBuilder()
                val debugDrawer = interceptor as DebugDrawer
                // The drawer is notified before proceeding. The rebuilt request goes out with no
                // changes.
                debugDrawer.onRequestStarted()
                debugDrawer.onRequestPrepared()
                return chain.proceed(requestBuilder.build())
            }
        }
    }
}
