/*
 * Converts ModerationDescription to and from a JSON object with a single optional text key.
 * fromJson reads text when it is present and skips any other key. It returns text as null both
 * when the key is missing and when its value is JSON null, so an empty object is valid input.
 * toJson always names text and hands the value, possibly null, to the String adapter.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
	"DEPRECATION",
	"ArrayInDataClass",
	"EnumEntryName",
	"RedundantVisibilityModifier",
	"UNCHECKED_CAST",
	"UnusedImport",
)
public class ModerationDescriptionJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ModerationDescription>() {
	private val options: JsonReader.Options = JsonReader.Options.of("text")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "text")

	public override fun fromJson(reader: JsonReader): ModerationDescription {
		var text: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> text = stringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ModerationDescription(
			text = text,
		)
	}

	public override fun toJson(writer: JsonWriter, value_: ModerationDescription?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("text")
		stringAdapter.toJson(writer, value_.text)
		writer.endObject()
	}

	/**
	 * The capacity 43 is 21 for the prefix, 21 for the class name and 1 for the bracket.
	 */
	public override fun toString(): String = buildString(43) {
			append("GeneratedJsonAdapter(").append("ModerationDescription").append(')') }
}
