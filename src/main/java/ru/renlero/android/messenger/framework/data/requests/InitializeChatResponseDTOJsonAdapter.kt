/*
 * Converts InitializeChatResponseDTO to and from a JSON object with the keys userId and analytics.
 * When reading, each key is matched against options. The userId value goes through the string
 * adapter, the analytics value goes through the AnalyticsTokens adapter taken from the same Moshi,
 * and the DTO is built once the object closes. When writing, both keys are emitted in that same
 * fixed order.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InitializeChatResponseDTOJsonAdapter(
	moshi: Moshi
) : JsonAdapter<InitializeChatResponseDTO>() {
	private val options: JsonReader.Options = JsonReader.Options.of("userId", "analytics")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"userId")

	private val analyticsTokensAdapter: JsonAdapter<InitializeChatResponseDTO.AnalyticsTokens?> =
			moshi.adapter(InitializeChatResponseDTO.AnalyticsTokens::class.java, emptySet(), "analytics")

	@Suppress("UNCHECKED_CAST")
	public override fun fromJson(reader: JsonReader): InitializeChatResponseDTO {
		reader.beginObject()
		var userId: String? = null
		var analytics: InitializeChatResponseDTO.AnalyticsTokens? = null
		while (reader.hasNext()) {
			// selectName returns 0 for userId, 1 for analytics and -1 for any other key; for
			// example, {"userId":"u1","x":5} gives userId u1 and analytics null, and if a key
			// repeats, its last value wins.
			when (reader.selectName(options)) {
				0 -> {
					// userId
					userId = stringAdapter.fromJson(reader)
				}
				1 -> {
					// analytics
					analytics = analyticsTokensAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// The name and the value are both skipped, so the reader ends up on the next
					// key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return InitializeChatResponseDTO(
			userId = userId,
			analytics = analytics
		)
	}

	/**
	 * A null DTO is refused here, so a caller that must write null needs a null-safe wrapper.
	 */
	public override fun toJson(writer: JsonWriter, value: InitializeChatResponseDTO?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("userId")
		stringAdapter.toJson(writer, value.userId)
		writer.name("analytics")
		analyticsTokensAdapter.toJson(writer, value.analytics)
		writer.endObject()
	}

	/**
	 * The capacity of 47 is exactly the length of the built string: 21 prefix characters, 25 for
	 * the class name and one closing parenthesis.
	 */
	public override fun toString(): String = buildString(47) {
			append("GeneratedJsonAdapter(").append("InitializeChatResponseDTO").append(')') }
}
