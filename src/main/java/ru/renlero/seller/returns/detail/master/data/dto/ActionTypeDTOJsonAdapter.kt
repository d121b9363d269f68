/*
 * Maps ActionTypeDTO to and from JSON by delegating each nested field to its own Moshi adapter.
 * fromJson scans keys into nullable locals, hands the open_modal and confirm objects to their DTO
 * adapters and value_case to a String adapter. It then builds the DTO, rejecting a missing or null
 * open_modal or value_case. toJson writes the three keys in a fixed order.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionTypeDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActionTypeDTO>() {

    /**
     * Indexes 0, 1 and 2 match the cases in fromJson, so reordering these names would route values
     * to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("open_modal", "confirm", "value_case")

    private val openModalDTOAdapter: JsonAdapter<ActionOpenModalDTO> =
            moshi.adapter(ActionOpenModalDTO::class.java, emptySet(), "openModalDTO")

    /**
     * confirm is the only optional field, so a null from this adapter is stored as it is.
     */
    private val confirmAdapter: JsonAdapter<ActionConfirmDTO?> =
            moshi.adapter(ActionConfirmDTO::class.java, emptySet(), "confirm")

    private val valueCaseAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "valueCase")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ActionTypeDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionTypeDTO {
        var openModalDTO: ActionOpenModalDTO? = null
        var confirm: ActionConfirmDTO? = null
        var valueCase: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    openModalDTO = openModalDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "openModalDTO", "open_modal", reader
                    )
                }
                1 -> {
                    confirm = confirmAdapter.fromJson(reader)
                }
                2 -> {
                    // A null value_case fails right away through Util.unexpectedNull rather than
                    // at construction.
                    valueCase = valueCaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "valueCase", "value_case", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"value_case":"x"} sets valueCase but leaves openModalDTO null, so
        // construction fails through Util.missingProperty for open_modal.
        return ActionTypeDTO(
                openModalDTO = openModalDTO ?: throw Util.missingProperty(
                        "openModalDTO", "open_modal", reader
                ),
                confirm = confirm,
                valueCase = valueCase ?: throw Util.missingProperty(
                        "valueCase", "value_case", reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionTypeDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("open_modal")
        openModalDTOAdapter.toJson(writer, value.openModalDTO)
        writer.name("confirm")
        confirmAdapter.toJson(writer, value.confirm)
        writer.name("value_case")
        valueCaseAdapter.toJson(writer, value.valueCase)
        writer.endObject()
    }
}
