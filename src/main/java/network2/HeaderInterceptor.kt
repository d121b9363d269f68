/*
 * Adds the OS name, the OS version and the device name as headers to every outgoing request, then
 * passes the rebuilt request down the chain.
 */
package network2

import android.os.Build
import device.DeviceInfoRepository
import http.InterceptorChain
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(
    deviceInfoRepository: DeviceInfoRepository,
) : Interceptor {

    /**
     * The device name is read once, when the interceptor is built, and reused for every request.
     */
    private val phone: String = deviceInfoRepository.deviceName

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.header(OS_NAME_HEADER, "Android")
        builder.header(OS_VERSION_HEADER, Build.VERSION.RELEASE)
        builder.header(PHONE_HEADER, phone)
        // This cast throws ClassCastException unless the chain passed in is an InterceptorChain.
        return (chain as InterceptorChain).proceed(builder.build())
    }

    internal companion object {
        private const val OS_NAME_HEADER = "x-o3-os-name"
        private const val OS_VERSION_HEADER = "x-o3-os-version"
        private const val PHONE_HEADER = "x-o3-phone"
    }
}
