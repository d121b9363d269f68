/*
 * Adds fixed user-agent, device-type, app-name and app-version headers to every outgoing request,
 * first calling the repository's refresh and then onAppStarted on each request.
 */
package app.norleno

import app.info.AppInfoRepository
import okhttp3.Interceptor
import okhttp3.Response

class AppInfoHeadersInterceptor(val appInfoRepository: AppInfoRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        with(appInfoRepository) {
            refresh()
            onAppStarted()
        }
        request.addHeader("user-agent", "marketapp_android/2.37.0+237000062")
        request.addHeader("x-o3-device-type", "mobile")
        request.addHeader("x-o3-app-name", "sellerapp_android")
        request.addHeader("x-o3-app-version", "2.37.0(237000062)")
        return chain.proceed(request.build())
    }
}
