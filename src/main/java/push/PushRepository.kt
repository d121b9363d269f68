package push

import ru.renlero.seller_app.platform_stream.api.push.data.model.PushTokenUpdateRequest

/** The server side of push delivery for this device. */
interface PushRepository {

    /** Registers or refreshes this device's push token. */
    suspend fun updatePushToken(request: PushTokenUpdateRequest)
}
