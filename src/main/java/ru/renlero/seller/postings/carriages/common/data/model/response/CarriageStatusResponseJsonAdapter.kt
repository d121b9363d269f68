/*
 * Converts CarriageStatusResponse to and from a JSON object with act_type and status keys, handing
 * each value to an enum adapter obtained from Moshi. fromJson accepts the keys in any order and
 * gathers them in nullable locals. It builds the response only once the object is closed, and
 * throws if either key was missing or null. toJson writes both keys in a fixed order.
 */
package ru.renlero.seller.postings.carriages.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CarriageStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarriageStatusResponse>() {

    /**
     * selectName returns the position in this list, so index 0 is act_type and 1 is status;
     * reordering this list means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("act_type",
            "status")

    private val actTypeDTOAdapter: JsonAdapter<ActTypeDTO> = moshi.adapter(ActTypeDTO::class.java, emptySet(),
            "actTypeDTO")

    private val statusAdapter: JsonAdapter<CarriageStatusDTO> = moshi.adapter(CarriageStatusDTO::class.java,
            emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(CarriageStatusResponse)"

    override fun fromJson(reader: JsonReader): CarriageStatusResponse {
        reader.beginObject()
        var actTypeDTO: ActTypeDTO? = null
        var status: CarriageStatusDTO? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> actTypeDTO = actTypeDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actTypeDTO",
                        "act_type", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Неизвестное имя, пропустить значение и продолжить
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarriageStatusResponse(
        actTypeDTO = actTypeDTO ?: throw Util.missingProperty("actTypeDTO",
                "act_type", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarriageStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_type")
        actTypeDTOAdapter.toJson(writer, value_.actTypeDTO)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
