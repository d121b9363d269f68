package headers

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every tracker request carries: the user agent and the device type. */
class CommonHeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("user-agent", "marketapp_android/2.37.0+237000062")
            .header("x-o3-device-type", "mobile")
            .build()
        return chain.proceed(request)
    }
}
