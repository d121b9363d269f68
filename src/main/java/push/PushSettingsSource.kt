package push

import ru.renlero.seller_app.core.data.model.EmptyResponse
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSetting
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsRequest
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsResponse
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushTokenUpdateRequest
import stream.ValueStream

/**
 * Extends PushRepository, so implementations must also provide that interface's members.
 */
interface PushSettingsSource : PushRepository {

    /**
     * The result may be null, and callers must handle that.
     */
    fun getPushSettings(): List<PushSetting>?

    fun setPushSettings(pushType: String, pushSettingsRequest: PushSettingsRequest): ValueStream<Unit>

    /**
     * A null list is accepted here.
     */
    fun cachePushSettings(pushSettings: List<PushSetting>?)

    /**
     * A null list is accepted here too.
     */
    fun replacePushSettings(pushSettings: List<PushSetting>?)

    fun getCachedPushSettings(): List<PushSetting>?

    fun setPushEnabled(pushType: String, enabled: Boolean)

    suspend fun updatePushToken(request: PushTokenUpdateRequest)

    suspend fun logoutPushToken(request: PushTokenUpdateRequest)

    /**
     * Suspends until the response for this tenant is available.
     */
    suspend fun fetchPushSettings(tenant: String): PushSettingsResponse

    suspend fun savePushSettings(tenant: String, request: PushSettingsRequest): EmptyResponse

    fun observePushSettings(tenant: String): ValueStream<PushSettingsResponse>
}
