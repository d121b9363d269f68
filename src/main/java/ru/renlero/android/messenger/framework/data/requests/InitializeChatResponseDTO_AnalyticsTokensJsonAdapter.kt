/*
 * Converts the nested AnalyticsTokens object to and from JSON with the keys pageToken, widgetToken
 * and userToken. A single string adapter from the supplied Moshi serves all three fields, so every
 * token is read and written the same way. Every field is optional: a key that is absent simply
 * leaves its token null. Writing emits the three keys in the order of options.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InitializeChatResponseDTO_AnalyticsTokensJsonAdapter(
	moshi: Moshi
) : JsonAdapter<InitializeChatResponseDTO.AnalyticsTokens>() {
	private val options: JsonReader.Options = JsonReader.Options.of("pageToken", "widgetToken",
			"userToken")

	/**
	 * The pageToken name only labels this shared adapter; it also reads and writes widgetToken and
	 * userToken.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"pageToken")

	@Suppress("UNCHECKED_CAST")
	public override fun fromJson(reader: JsonReader): InitializeChatResponseDTO.AnalyticsTokens {
		reader.beginObject()
		var pageToken: String? = null
		var widgetToken: String? = null
		var userToken: String? = null
		while (reader.hasNext()) {
			// The indices follow the options order: 0 is pageToken, 1 is widgetToken, 2 is
			// userToken and -1 is any other key.
			when (reader.selectName(options)) {
				0 -> {
					// pageToken
					pageToken = stringAdapter.fromJson(reader)
				}
				1 -> {
					// widgetToken
					widgetToken = stringAdapter.fromJson(reader)
				}
				2 -> {
					// userToken
					userToken = stringAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping both the name and the value of an unknown key keeps the reader
					// aligned, so extra keys from the server are tolerated.
					reader.skipValue()
				}
			}
		}
		// Keys that never appeared stay null, so {} produces AnalyticsTokens(null, null, null)
		// rather than an error.
		reader.endObject()
		return InitializeChatResponseDTO.AnalyticsTokens(
			pageToken = pageToken,
			widgetToken = widgetToken,
			userToken = userToken
		)
	}

	public override fun toJson(writer: JsonWriter, value: InitializeChatResponseDTO.AnalyticsTokens?) {
		// Only a non-null AnalyticsTokens can be written; a null value throws here.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("pageToken")
		stringAdapter.toJson(writer, value.pageToken)
		writer.name("widgetToken")
		stringAdapter.toJson(writer, value.widgetToken)
		writer.name("userToken")
		stringAdapter.toJson(writer, value.userToken)
		writer.endObject()
	}

	/**
	 * 63 is exactly 21 prefix characters, plus 41 for InitializeChatResponseDTO.AnalyticsTokens,
	 * plus the closing parenthesis.
	 */
	public override fun toString(): String = buildString(63) {
			append("GeneratedJsonAdapter(").append("InitializeChatResponseDTO.AnalyticsTokens").append(
				')') }
}
