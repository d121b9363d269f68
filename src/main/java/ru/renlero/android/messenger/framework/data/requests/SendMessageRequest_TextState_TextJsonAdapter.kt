/*
 * Converts SendMessageRequest.TextState.Text to and from a JSON object whose only key is text,
 * which holds a list of MessageTextType. The list adapter is requested from Moshi for the
 * parameterized List type, so every element goes through Moshi's adapter for MessageTextType.
 * Unlike the optional token fields, text is required when reading.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO

internal class SendMessageRequest_TextState_TextJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SendMessageRequest.TextState.Text>() {
	private val options: JsonReader.Options = JsonReader.Options.of("text")

	private val listAdapter: JsonAdapter<List<MessageTextDTO.MessageTextType>> = moshi.adapter(
			Types.newParameterizedType(List::class.java, MessageTextDTO.MessageTextType::class.java), emptySet(),
			"text")

	@Suppress("UNCHECKED_CAST")
	public override fun fromJson(reader: JsonReader): SendMessageRequest.TextState.Text {
		reader.beginObject()
		var text: List<MessageTextDTO.MessageTextType>? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit "text": null fails right here through unexpectedNull, instead of
				// storing null.
				0 -> {
					// text
					text = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					    "text", "text", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping both the name and the value of an unknown key leaves the reader on
					// the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If no text key appeared, text is still null and missingProperty is thrown; so {} fails,
		// while {"text":[]} gives a Text with an empty list.
		return SendMessageRequest.TextState.Text(
			text = text ?: throw Util.missingProperty("text", "text", reader)
			)
	}

	/**
	 * A null Text is refused; a non-null Text is written as one object holding the text key.
	 */
	public override fun toJson(writer: JsonWriter, value: SendMessageRequest.TextState.Text?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("text")
		listAdapter.toJson(writer, value.text)
		writer.endObject()
	}

	/**
	 * 55 is the exact length: 21 prefix characters, 33 for the class name and the closing
	 * parenthesis.
	 */
	public override fun toString(): String = buildString(55) {
			append("GeneratedJsonAdapter(").append("SendMessageRequest.TextState.Text").append(')') }
}
