package app.serialization

import com.squareup.moshi.Moshi

import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

/**
 *  Сериализатор, использующий [Moshi] для преобразования
 *  [WebSocketRequestDTO] в JSON-строку.
 *
 *  @see WebSocketRequestSerializer
 */
class MoshiWebSocketRequestSerializer(
    private val moshi: Moshi
) : WebSocketRequestSerializer {
    override fun serialize(dto: WebSocketRequestDTO): String {
        // The adapter is looked up on every call. Moshi caches adapters, so repeated lookups stay
        // cheap.
        return moshi.adapter(WebSocketRequestDTO::class.java).toJson(dto)
    }
}
