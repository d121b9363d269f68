package baseurl

import debug.DebugDrawer
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps API requests on the base URL in use: Retrofit already builds them on
 * AppInfoRepository.apiBaseUrl (the default [defaultBaseUrl], or the server the
 * seller.api.baseUrl property names), so those go on unchanged. A call that names its own
 * absolute host (ReturnsApi.sendReturnDetailAction: https://api.example/...) is moved to the
 * server the property seller.host.<that host> names, if set (its path put after that URL's path).
 */
class BaseUrlInterceptor(
    private val debugDrawer: DebugDrawer,
    private val defaultBaseUrl: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(HOST_PROPERTY_PREFIX + request.url.host)?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .encodedPath(target.encodedPath.trimEnd('/') + request.url.encodedPath)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        /** seller.host.<host>: the server that answers for the absolute host <host> named in the code. */
        const val HOST_PROPERTY_PREFIX = "seller.host."
    }
}
