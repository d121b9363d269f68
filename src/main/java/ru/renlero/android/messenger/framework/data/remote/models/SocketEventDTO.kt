/*
 * Defines the socket events as a closed set of data classes, each carrying its payload in one
 * property named model, so every event reads and writes as a JSON object with a single "model"
 * key. The per-event adapters turn such objects into the matching subclass and back.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

@JsonClass(generateAdapter = true)
sealed class SocketEventDTO {

    @JsonClass(generateAdapter = true)
    data class AddItem(val model: AddItemModel) : SocketEventDTO() {

        /**
         * id is nullable here, so a missing or null id is accepted, unlike RemoveItemModel, where
         * id is required.
         */
        @JsonClass(generateAdapter = true)
        data class AddItemModel(val item: ItemDTO, val place: PlaceDTO, val id: String?)

    }

    @JsonClass(generateAdapter = true)
    data class RemoveItem(val model: RemoveItemModel) : SocketEventDTO() {
        @JsonClass(generateAdapter = true)
        data class RemoveItemModel(val id: String)
    }

    @JsonClass(generateAdapter = true)
    data class UpdateItem(val model: UpdateItemModel) : SocketEventDTO() {
        @JsonClass(generateAdapter = true)
        data class UpdateItemModel(val item: ItemDTO)

    }


    @JsonClass(generateAdapter = true)
    data class PinItems(val model: PinItemsModel) : SocketEventDTO() {
        @JsonClass(generateAdapter = true)
        data class PinItemsModel(val items: List<ItemDTO>, val place: PlaceDTO, val id: String?)

    }

    @JsonClass(generateAdapter = true)
    data class UserIsTyping(val model: UserIsTypingModel) : SocketEventDTO() {
        /**
         * Has no properties, so this event's model carries no data.
         */
        @JsonClass(generateAdapter = true)
        class UserIsTypingModel
    }

    @JsonClass(generateAdapter = true)
    data class ResetCache(val model: Reset) : SocketEventDTO() {
        @JsonClass(generateAdapter = true)
        class Reset
    }
}
