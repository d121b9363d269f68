package storage

import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo

/** What the chat SDK reports to its host app: its events, the updates it made and the tracking info of its screens. */
interface MessengerStorage {

    fun onEvent(type: StorageEvent)

    fun onUpdate(updateType: StorageUpdate)

    fun onTrackingInfo(data: Map<String, MessengerTrackingInfo>)
}
