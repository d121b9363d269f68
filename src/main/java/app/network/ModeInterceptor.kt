/*
 * Puts three interceptors behind one class: the public constructor chosen fixes an integer mode
 * and stores its argument as an untyped payload, and intercept branches on that mode and casts the
 * payload back. Mode 0 adds fixed app version and name headers. Mode 1 reports every response's
 * status code. Mode 2 sets the app-name header from tracker settings when one is present.
 */
package app.network

import appinfo.AppInfoRepository
import okhttp3.Interceptor
import okhttp3.Response
import ru.renlero.seller_app.core.network.repository.ResponseHealthRepository
import ru.renlero.tracker.attributes.TrackerSettings

/**
 * Перехватчик с тремя режимами: заголовки приложения, передача кода ответа
 * в [ResponseHealthRepository] и заголовок имени приложения из [TrackerSettings].
 */
class ModeInterceptor private constructor(
    private val mode: Int,
    private val payload: Any,
) : Interceptor {

    /**
     * Mode 0: intercept later casts the payload to AppInfoRepository, so each mode number must
     * stay paired with its constructor's parameter type.
     */
    constructor(
        appInfoRepository: AppInfoRepository,
    ) : this(
        mode = 0,
        payload = appInfoRepository,
    )

    constructor(
        responseHealthRepository: ResponseHealthRepository,
    ) : this(
        mode = 1,
        payload = responseHealthRepository,
    )

    constructor(
        trackerSettings: TrackerSettings,
    ) : this(
        mode = 2,
        payload = trackerSettings,
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            0 -> {
                val builder = chain.request().newBuilder()
                val appInfoRepository = payload as AppInfoRepository
                appInfoRepository.load()
                appInfoRepository.refresh()
                builder.addHeader(
                    "x-o3-app-version",
                    "2.37.0(237000062)"
                )
                builder.addHeader(
                    "x-o3-app-name",
                    "sellerapp_android"
                )
                builder.addHeader(
                    "x-o3-mobile-app-version",
                    "2.37.0(237000062)"
                )
                builder.addHeader(
                    "x-o3-mobile-app-name",
                    "sellerapp_android"
                )
                // addHeader appends rather than replaces, so a request that already carries one of
                // these names ends up with two values for it.
                chain.proceed(builder.build())
            }

            1 -> {
                // The request goes on unchanged, and the code is reported only after the rest of
                // the chain returns, so a call that throws reports nothing.
                val response = chain.proceed(chain.request())
                val responseHealthRepository =
                    payload as ResponseHealthRepository
                responseHealthRepository.sendResponseStatusCode(response.code)
                response
            }

            else -> {
                // Only mode 2 reaches this branch, because the private constructor is reachable
                // only through the three constructors above.
                val trackerSettings = payload as TrackerSettings
                val appName = trackerSettings.appName
                var request = chain.request()

                if (appName != null) {
                    val builder = request.newBuilder()
                    // header replaces any existing app-name value, unlike addHeader in mode 0.
                    // When appName is null, the original request passes through untouched.
                    builder.header(
                        name = "x-o3-app-name",
                        value = appName
                    )
                    request = builder.build()
                }
                chain.proceed(request)
            }
        }
    }
}
