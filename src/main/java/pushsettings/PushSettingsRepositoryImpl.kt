package pushsettings

import io.reactivex.Single
import analytics.Analytics
import app.pushsettings.PushSettingsCache
import push.PushSettingsSource
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.core.data.model.EmptyResponse
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSetting
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsRequest
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsResponse
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushTokenUpdateRequest

/**
 * Реализация репозитория push-настроек: транслирует запросы к in-memory storage и API.
 */
internal class PushSettingsRepositoryImpl(
    private val userApi: UserApi,
    private val pushInMemoryStorage: PushSettingsCache,
) : PushSettingsSource {

    /**
     * Запрашивает push-настройки для указанного токена.
     */
    override fun observePushSettings(userToken: String): Single<PushSettingsResponse> {
        // Passes false as the second argument, where fetchPushSettings passes true.
        return userApi.getPushSettings(userToken, false)
    }

    /**
     * Асинхронно загружает текущие push-настройки для указанного токена.
     */
    override suspend fun fetchPushSettings(userToken: String): PushSettingsResponse {
        return userApi.getPushSettingsAsync(userToken, true)
    }

    /**
     * Асинхронно сохраняет обновлённые push-настройки на сервере для текущего пользователя.
     */
    override suspend fun savePushSettings(userToken: String, body: PushSettingsRequest): EmptyResponse {
        return userApi.setPushSettingsAsync(userToken, body)
    }

    /**
     * Сохраняет в in-memory кеше набор ожидающих отправления настроек.
     */
    override fun cachePushSettings(settings: List<PushSetting>) {
        // Pending settings live apart from settings; replacePushSettings and setPushEnabled leave
        // them as they are.
        pushInMemoryStorage.pendingSettings = settings
    }

    /**
     * Полностью заменяет локальный список настроек пушей, перезаписывая старые данные.
     */
    override fun replacePushSettings(settings: List<PushSetting>) {
        // Swaps the whole list reference; the pending list is not changed.
        pushInMemoryStorage.settings = settings
    }

    /**
     * Возвращает текущие in-memory настройки пушей из кеша.
     */
    override fun getPushSettings(): List<PushSetting> {
        return pushInMemoryStorage.settings
    }

    /**
     * Возвращает ранее сохранённые в кеше настройки, ожидающие отправления.
     */
    override fun getCachedPushSettings(): List<PushSetting> {
        return pushInMemoryStorage.pendingSettings
    }

    /**
     * Включает или отключает конкретный тип пуша в локальном кэше.
     */
    override fun setPushEnabled(pushType: String, enabled: Boolean) {
        // indexOfFirst gives -1 when no setting has this pushType; then the cache is left as it is.
        val index = pushInMemoryStorage.settings.indexOfFirst { it.pushType == pushType }
        if (index == -1) return
        // Edits a fresh copy and stores it back, so the cached list is never mutated in place;
        // callers holding the old list keep the old values.
        pushInMemoryStorage.settings.toMutableList().apply {
            set(index = index, element = get(index).copy(enabled = enabled))
            pushInMemoryStorage.settings = this
        }
    }

    /**
     * Очищает in-memory кеш push-настроек.
     */
    override fun clearPushSettings() {
        pushInMemoryStorage.clear()
    }

    /**
     * Отправляет push-настройки на сервер.
     */
    override fun setPushSettings(userToken: String, body: PushSettingsRequest): Single<Unit> {
        return userApi.setPushSettings(userToken, body)
    }

    /**
     * Обновляет токен push-сервиса для текущего устройства.
     */
    override suspend fun updatePushToken(body: PushTokenUpdateRequest) {
        // An empty token is only logged; the request is still sent with it.
        if(body.pushToken.isEmpty()) {
            Analytics.instance.logMessage("Пустой токен в пуше, платформа - ${body.platform}", null)
        }
        userApi.updatePushToken(body)
    }

    /**
     * Отключает push-токен на сервере.
     */
    override suspend fun logoutPushToken(body: PushTokenUpdateRequest) {
        userApi.logoutPushToken(body)
    }
}
