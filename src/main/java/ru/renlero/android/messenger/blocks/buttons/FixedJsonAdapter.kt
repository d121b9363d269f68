/*
 * Reads and writes Fixed as a JSON object, handing each of its four fields to an adapter taken
 * from the given Moshi. fromJson gathers fields into local nulls in any key order. It checks the
 * two required fields only after the whole object has been read. toJson writes all four fields
 * back in a fixed order.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom

internal class FixedJsonAdapter(moshi: Moshi) : JsonAdapter<Fixed>() {

	/**
	 * The position of each name here is the index selectName returns, and the when branches in
	 * fromJson depend on this order.
	 */
	val options: JsonReader.Options = JsonReader.Options.of("text", "action", "images", "externalButton")

	val textAdapter: JsonAdapter<List<ButtonTextDTO>> =
		moshi.adapter<List<ButtonTextDTO>>(Types.newParameterizedType(List::class.java, ButtonTextDTO::class.java), emptySet(), "text")

	val actionAdapter: JsonAdapter<AtomActionDTO> =
		moshi.adapter(AtomActionDTO::class.java, emptySet(), "action")

	val imagesAdapter: JsonAdapter<ImagesDTO> =
		moshi.adapter(ImagesDTO::class.java, emptySet(), "images")

	val externalButtonAdapter: JsonAdapter<ButtonV3Atom.SmallBorderlessButton> =
		moshi.adapter(ButtonV3Atom.SmallBorderlessButton::class.java, emptySet(), "externalButton")

	override fun fromJson(reader: JsonReader): Fixed {
		reader.beginObject()
		var text: List<ButtonTextDTO>? = null
		var action: AtomActionDTO? = null
		var images: ImagesDTO? = null
		var externalButton: ButtonV3Atom.SmallBorderlessButton? = null
		while (reader.hasNext()) {
			// An unknown key gives -1, and both its name and its value are skipped so the reader
			// stays aligned. A repeated key overwrites the earlier value.
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				// An explicit JSON null for text fails here with unexpectedNull. A key that is
				// missing altogether is reported only after endObject, by missingProperty.
				0 -> text = textAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"text",
						"text",
						reader
					)
				1 -> action = actionAdapter.fromJson(reader)
					?: throw Util.unexpectedNull(
						"action",
						"action",
						reader
					)
				2 -> images = imagesAdapter.fromJson(reader)
				3 -> externalButton = externalButtonAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		return Fixed(
			text = text ?: throw Util.missingProperty("text", "text", reader),
			action = action ?: throw Util.missingProperty("action", "action", reader),
			images = images,
			externalButton = externalButton
		)
	}

	override fun toJson(writer: JsonWriter, value_: Fixed?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("text")
		textAdapter.toJson(writer, value_.text)
		writer.name("action")
		actionAdapter.toJson(writer, value_.action)
		writer.name("images")
		imagesAdapter.toJson(writer, value_.images)
		writer.name("externalButton")
		externalButtonAdapter.toJson(writer, value_.externalButton)
		writer.endObject()
	}

	/**
	 * 27 is the exact length: 21 characters for the prefix, 5 for Fixed and 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(27) {
		append("GeneratedJsonAdapter(")
		append("Fixed")
		append(')')
	}
}
