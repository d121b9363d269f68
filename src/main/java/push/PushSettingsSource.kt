/*
 * Declares one contract for push settings: local read, cache, replace and clear operations,
 * stream-based remote calls, and suspend calls for push-token registration and logout and for
 * tenant-scoped fetch and save. It extends PushRepository, so one implementation serves both
 * interfaces.
 */
package push

import ru.renlero.seller_app.core.data.model.EmptyResponse
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSetting
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsRequest
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsResponse
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushTokenUpdateRequest
import stream.ValueStream

interface PushSettingsSource : PushRepository {

    fun getPushSettings(): List<PushSetting>?

    fun setPushSettings(userId: String, pushRequest: PushSettingsRequest): ValueStream<Unit>

    fun cachePushSettings(pushSettings: List<PushSetting>)

    fun replacePushSettings(pushSettings: List<PushSetting>)

    fun getCachedPushSettings(): List<PushSetting>?

    fun setPushEnabled(pushType: String, enabled: Boolean)

    fun clearPushSettings()

    /**
     * This overrides the PushRepository member, so both interfaces share a single implementation
     * of the token update.
     */
    override suspend fun updatePushToken(request: PushTokenUpdateRequest)

    suspend fun logoutPushToken(request: PushTokenUpdateRequest)

    suspend fun fetchPushSettings(tenant: String): PushSettingsResponse

    suspend fun savePushSettings(tenant: String, request: PushSettingsRequest): EmptyResponse

    /**
     * Unlike fetchPushSettings, this returns a ValueStream keyed by an id instead of suspending.
     */
    fun observePushSettings(id: String): ValueStream<PushSettingsResponse>
}
