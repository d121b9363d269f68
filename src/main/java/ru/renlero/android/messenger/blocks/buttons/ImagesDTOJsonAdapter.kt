/*
 * Converts ImagesDTO to and from a JSON object. It requires a non-null urls list, keeps plus as an
 * optional string and skips unknown keys.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ImagesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ImagesDTO>() {

	val options: JsonReader.Options = JsonReader.Options.of("urls", "plus")

	val urlsAdapter: JsonAdapter<List<String>> =
		moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "urls")

	val plusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "plus")

	override fun fromJson(reader: JsonReader): ImagesDTO {
		reader.beginObject()
		var urls: List<String>? = null
		var plus: String? = null
		while (reader.hasNext()) {
			// selectName maps urls to 0 and plus to 1, by their position in options.
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				// A urls key that is present but null fails here at once with unexpectedNull.
				0 -> urls = urlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"urls",
					"urls",
					reader
				)
				// The plus string is stored unparsed, and blank or non-numeric values reach
				// TelroTroMapper as they are.
				1 -> plus = plusAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		// A urls key absent from the object throws missingProperty here, whereas a missing plus
		// simply stays null.
		return ImagesDTO(
			urls = urls ?: throw Util.missingProperty("urls", "urls", reader),
			plus = plus
		)
	}

	override fun toJson(writer: JsonWriter, value_: ImagesDTO?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("urls")
		urlsAdapter.toJson(writer, value_.urls)
		writer.name("plus")
		plusAdapter.toJson(writer, value_.plus)
		writer.endObject()
	}

	/**
	 * 31 equals 21 characters for the prefix, 9 for ImagesDTO and 1 for the closing parenthesis.
	 */
	override fun toString(): String = buildString(31) {
		append("GeneratedJsonAdapter(")
		append("ImagesDTO")
		append(')')
	}
}
