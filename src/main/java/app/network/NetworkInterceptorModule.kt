/*
 * Assembles three OkHttp interceptor lists from injected collaborators: one for API calls, one for
 * tracker calls and one for the general client. When a list is added in its order, OkHttp runs the
 * interceptors in that order on the request and in reverse on the response. createApiInterceptors
 * calls appInfoRepository.prepare before building its list. The client list reads
 * isNetworkLogsEnabled only when it is created, so later changes to that flag do not reach a list
 * that is already built.
 */
package app.network

import app.network.converter.InterceptorWrapper
import app.network.interceptor.ServerErrorInterceptor
import appinfo.AppInfoRepository
import baseurl.BaseUrlInterceptor
import com.ihsanbal.logging.Level
import debug.DebugDrawer
import eb.NetworkLogInterceptor
import headers.CommonHeadersInterceptor
import network.TokenInterceptor
import okhttp3.EventListener
import okhttp3.Interceptor
import ru.renlero.seller_app.core.network.repository.ResponseHealthRepository

class NetworkInterceptorModule(
    val debugDrawer: DebugDrawer,
    private val responseHealthRepository: ResponseHealthRepository,
    private val responseErrorInterceptor: ServerErrorInterceptor,
    val plutoInterceptor: Interceptor,
    val appInfoRepository: AppInfoRepository,
    private val trackerSdkInterceptor: Interceptor,
    val trackerEventListenerFactory: EventListener.Factory,
    private val mockInterceptor: TokenInterceptor,
) {

    /**
     * Создает набор [Interceptor] для сетевых запросов.
     *
     * @return список [Interceptor]
     */
    fun createApiInterceptors(): List<Interceptor> {
        appInfoRepository.prepare()

        return listOf(
            BaseUrlInterceptor(debugDrawer, "https://seller.marketplace.example/api/mobile/"),
            InterceptorWrapper(debugDrawer),
        )
    }

    /**
     * Создает набор [Interceptor] для сетевых запросов трекера.
     *
     * @return список [Interceptor]
     */
    fun createTrackerInterceptors(): List<Interceptor> {
        // ModeInterceptor in mode 0 comes first, so its version and name headers are already on
        // the request when CommonHeadersInterceptor and the wrapped tracker SDK interceptor see
        // it.
        return listOf(
            ModeInterceptor(appInfoRepository),
            CommonHeadersInterceptor(),
            InterceptorWrapper(trackerSdkInterceptor),
        )
    }

    /**
     * Создает набор [Interceptor] для клиента.
     *
     * @param headerInterceptor бизнес-логика добавления заголовков.
     *
     * @return список [Interceptor]
     */
    fun createClientInterceptors(headerInterceptor: LocaleHeaderInterceptor): List<Interceptor> {
        // BASIC only where the build turns network logs on; otherwise NONE.
        val logLevel = if (appInfoRepository.isNetworkLogsEnabled) {
            Level.BASIC
        } else {
            Level.NONE
        }

        // The locale headers are added before any other step. Because ModeInterceptor in mode 1
        // follows responseErrorInterceptor, it records the status code on the way back before that
        // interceptor sees the response.
        return listOf(
            headerInterceptor,
            mockInterceptor,
            responseErrorInterceptor,
            ModeInterceptor(responseHealthRepository),
            NetworkLogInterceptor(
                NetworkLogInterceptor.Builder().apply {
                    level = logLevel
                    requestTag = "Request"
                    responseTag = "Response"
                },
            )
        )
    }
}
