package baseurl

import debug.DebugDrawer
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps API requests on the base URL in use: Retrofit already builds them on
 * AppInfoRepository.apiBaseUrl (the default [defaultBaseUrl], or the server the
 * seller.api.baseUrl property names), so the request goes on unchanged.
 */
class BaseUrlInterceptor(
    private val debugDrawer: DebugDrawer,
    private val defaultBaseUrl: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
