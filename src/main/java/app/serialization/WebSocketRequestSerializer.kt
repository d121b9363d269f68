/*
 * Declares the contract for turning a WebSocketRequestDTO into a JSON string.
 */
package app.serialization

import ru.renlero.android.messenger.framework.data.remote.models.WebSocketRequestDTO

/**
 *  Сериализатор, преобразовывающий [WebSocketRequestDTO] в JSON-строку.
 */
interface WebSocketRequestSerializer {
    fun serialize(dto: WebSocketRequestDTO): String
}
