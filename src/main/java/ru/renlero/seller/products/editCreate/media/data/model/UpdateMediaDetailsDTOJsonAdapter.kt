/*
 * Serializes UpdateMediaDetailsDTO as a flat JSON object of four strings through one shared String
 * adapter. fromJson accepts the keys in any order and ignores unknown keys. It validates after the
 * loop, so a result exists only when every field was read as a non-null string.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateMediaDetailsDTOJsonAdapter(
		moshi: Moshi
): JsonAdapter<UpdateMediaDetailsDTO>() {
	/**
	 * Each name's position here is the selectName index matched below: code 0, message 1, name 2,
	 * value 3. Reordering this list without changing the branches would swap fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "name",
			"value")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"code")

	override fun fromJson(reader: JsonReader): UpdateMediaDetailsDTO {
		var code: String? = null
		var message: String? = null
		var name: String? = null
		var value: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
						"code", reader)
				1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
						"message", reader)
				2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
						"name", reader)
				3 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
						"value", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A JSON null is rejected inside the loop and an absent key is rejected here; both come
		// out as Moshi data exceptions that name the JSON key.
		return UpdateMediaDetailsDTO(
				code = code ?: throw Util.missingProperty("code", "code", reader),
				message = message ?: throw Util.missingProperty("message", "message", reader),
				name = name ?: throw Util.missingProperty("name", "name", reader),
				value = value ?: throw Util.missingProperty("value__", "value", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: UpdateMediaDetailsDTO?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are written in this fixed order whatever order they were read in.
		writer.beginObject()
		writer.name("code")
		stringAdapter.toJson(writer, value_.code)
		writer.name("message")
		stringAdapter.toJson(writer, value_.message)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("value")
		stringAdapter.toJson(writer, value_.value)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(UpdateMediaDetailsDTO)"
}
