/*
 * Holds current and pending push settings as volatile lists, so a replaced reference is visible to
 * other threads. clear empties both lists; release empties only pendingSettings.
 */
package app.pushsettings

import app.cache.base.Resettable
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSetting

class PushSettingsCache : Resettable {

    @Volatile
    var settings: List<PushSetting> = emptyList()
    @Volatile
    var pendingSettings: List<PushSetting> = emptyList()

    override fun clear() {
        settings = emptyList()
        pendingSettings = settings
    }

    override fun release() {
        pendingSettings = emptyList()
    }
}
