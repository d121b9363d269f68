/*
 * Reads a rate-operator block's JSON state into RateOperatorDTO with Moshi's streaming reader.
 * Rates, success state, button action and tracking map go to adapters taken from moshi when this
 * adapter is made. The send button is read inline into a ButtonV3Atom.LargeButton. title, rates,
 * sendButton and successState are required, while rateMessage and trackingInfo may be absent or
 * JSON null. RateDTO_ReasonDTOJsonAdapter reads and writes a single reason as an {id, name}
 * object, and writing a whole RateOperatorDTO is refused.
 */
package ru.renlero.android.messenger.blocks.rateoperator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.utils.SpanComparableString

/**
 * Moshi adapter for [RateOperatorDTO]; of the send button it reads the text, icon and action.
 */
class RateOperatorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RateOperatorDTO>() {
    /**
     * All four adapters are created eagerly here, so Moshi must be able to build adapters for
     * RateDTO, SuccessStateDTO, AtomActionDTO and MessengerTrackingInfo as soon as this adapter is
     * constructed.
     */
    private val ratesAdapter: JsonAdapter<List<RateDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RateDTO::class.java))
    private val successStateAdapter: JsonAdapter<SuccessStateDTO> = moshi.adapter(SuccessStateDTO::class.java)
    private val actionAdapter: JsonAdapter<AtomActionDTO> = moshi.adapter(AtomActionDTO::class.java)
    private val trackingInfoAdapter: JsonAdapter<Map<String, MessengerTrackingInfo>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, MessengerTrackingInfo::class.java))

    /**
     * One pass over the keys in any order, with unknown keys skipped. Only rateMessage and
     * trackingInfo check for JSON null before reading; the other fields go straight to their
     * reader or adapter.
     */
    override fun fromJson(reader: JsonReader): RateOperatorDTO {
        var title: String? = null
        var rates: List<RateDTO>? = null
        var rateMessage: String? = null
        var sendButton: ButtonV3Atom.LargeButton? = null
        var successState: SuccessStateDTO? = null
        var trackingInfo: Map<String, MessengerTrackingInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "title" -> title = reader.nextString()
                "rates" -> rates = ratesAdapter.fromJson(reader)
                "rateMessage" -> rateMessage = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                "sendButton" -> sendButton = largeButton(reader)
                "successState" -> successState = successStateAdapter.fromJson(reader)
                "trackingInfo" -> trackingInfo = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else trackingInfoAdapter.fromJson(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Required values are checked after the closing brace is consumed; the first missing one,
        // in this order, is named in the JsonDataException.
        return RateOperatorDTO(
            title = title ?: throw JsonDataException("Required value 'title' missing at ${reader.path}"),
            rates = rates ?: throw JsonDataException("Required value 'rates' missing at ${reader.path}"),
            rateMessage = rateMessage,
            sendButton = sendButton ?: throw JsonDataException("Required value 'sendButton' missing at ${reader.path}"),
            successState = successState ?: throw JsonDataException("Required value 'successState' missing at ${reader.path}"),
            trackingInfo = trackingInfo,
        )
    }

    /**
     * Other keys of the button object are skipped, and theme is always null, so any theme the
     * server sends is dropped. text is required and wrapped in SpanComparableString; icon is kept
     * as a plain string. A null or absent icon or action stays null.
     */
    private fun largeButton(reader: JsonReader): ButtonV3Atom.LargeButton {
        var text: String? = null
        var icon: String? = null
        var action: AtomActionDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "text" -> text = reader.nextString()
                "icon" -> icon = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                "action" -> action = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else actionAdapter.fromJson(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return ButtonV3Atom.LargeButton(
            text = SpanComparableString(text ?: throw JsonDataException("Required value 'text' missing at ${reader.path}")),
            theme = null,
            icon = icon,
            action = action,
        )
    }

    /**
     * The rating request is only read from the socket; serializing it through this adapter always
     * throws.
     */
    override fun toJson(writer: JsonWriter, value: RateOperatorDTO?) {
        throw UnsupportedOperationException("RateOperatorDTO is read only")
    }
}

/** Moshi adapter for [RateDTO.ReasonDTO]. */
class RateDTO_ReasonDTOJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<RateDTO.ReasonDTO>() {
    /**
     * id is held as Int? so an absent key can be told apart from 0; a missing id or name throws
     * JsonDataException. nextInt also throws when the number is not an integer, such as 1.5.
     */
    override fun fromJson(reader: JsonReader): RateDTO.ReasonDTO {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "id" -> id = reader.nextInt()
                "name" -> name = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return RateDTO.ReasonDTO(
            id ?: throw JsonDataException("Required value 'id' missing at ${reader.path}"),
            name ?: throw JsonDataException("Required value 'name' missing at ${reader.path}"),
        )
    }

    /**
     * Writes id, then name, the same keys fromJson reads, so a written reason reads back equal.
     */
    override fun toJson(writer: JsonWriter, value: RateDTO.ReasonDTO?) {
        writer.beginObject()
        writer.name("id").value(value!!.id)
        writer.name("name").value(value.name)
        writer.endObject()
    }
}
