/*
 * Builds the request that registers this device for push. It gathers the current UTC offset, the
 * token, the locale, the device id and the SDK level. It then calls clear on the token store
 * before returning.
 */
package ru.renlero.seller_app.push.domain.usecase

import analytics.Analytics
import android.os.Build
import java.time.Instant
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import localized.text.TextProvider
import platform.availability.PlatformServiceAvailability
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushTokenUpdateRequest
import ru.renlero.seller_app.push.PushTokenStore
import deviceinfo.DeviceInfoRepository

class GetPushTokenUseCase(
    private val deviceInfoRepository: DeviceInfoRepository,
    private val platformServiceAvailability: PlatformServiceAvailability,
    private val pushManager: PushTokenStore,
    private val networkLocaleCodeRepository: TextProvider,
) {

    suspend fun execute(): PushTokenUpdateRequest {
        // The offset is taken at the current instant, so daylight saving is included. For example,
        // UTC+3 gives 10,800,000 ms, which becomes 10800 s.
        val offsetSeconds = TimeUnit.MILLISECONDS.toSeconds(
            TimeZone.getDefault().getOffset(Instant.now().toEpochMilli()).toLong()
        )
        // The token becomes empty either when the service is unavailable or when the store returns
        // null. Only the unavailable case is logged.
        val token = if (platformServiceAvailability.isAvailable()) pushManager.getToken() ?: ""
        else {
            Analytics.instance.logScreen("Push manager is unavailable")
            ""
        }
        val locale = networkLocaleCodeRepository.getTitle()
        val deviceId = deviceInfoRepository.androidId
        val osVersion = Build.VERSION.SDK_INT.toString()
        // This runs after the token has been read, so the returned request still carries it.
        pushManager.clear()
        return PushTokenUpdateRequest(
            hardwareId = deviceId,
            pushToken = token,
            appVersion = "2.37.0",
            language = locale,
            androidVersion = osVersion,
            platform = "ANDROID",
            timeZoneOffset = offsetSeconds,
        )
    }
}
