/*
 * Converts between a JSON object and MediaVideo in both directions, using a name table and three
 * delegate adapters taken from the Moshi instance at construction. fromJson collects each known
 * key into a local, skips unknown keys, and builds MediaVideo only after the object closes, so key
 * order in the input does not matter. toJson writes all seven keys in a fixed order. Only error
 * may be null or absent; the other six are required.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
	"DEPRECATION",
	"ArrayInDataClass",
	"EnumEntryName",
	"RedundantVisibilityModifier",
	"UNCHECKED_CAST",
	"UnusedImport",
)
public class MediaVideoJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<MediaVideo>() {
	/**
	 * The position of each name here is the index selectName returns, so the when branches 0 to 6
	 * in fromJson must stay in step with this order; inserting a name shifts every later branch.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("error", "hls_url",
			"id",
			"preview_url",
			"src_url",
			"status",
			"title")

	private val errorAdapter: JsonAdapter<MediaVideoCoverError?> =
			moshi.adapter(MediaVideoCoverError::class.java, emptySet(), "error")

	/**
	 * One adapter serves all five string keys: hls_url, id, preview_url, src_url and title.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "hlsUrl")

	private val statusAdapter: JsonAdapter<VideoStatusDTO> =
			moshi.adapter(VideoStatusDTO::class.java, emptySet(), "status")

	public override fun fromJson(reader: JsonReader): MediaVideo {
		var error: MediaVideoCoverError? = null
		var hlsUrl: String? = null
		var id: String? = null
		var previewUrl: String? = null
		var srcUrl: String? = null
		var status: VideoStatusDTO? = null
		var title: String? = null
		reader.beginObject()
		// If a key repeats, the later value overwrites the earlier one.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// error is the only key that accepts JSON null; a null value and a missing key
				// both leave it null.
				0 -> error = errorAdapter.fromJson(reader)
				// A key present with a null value fails here through unexpectedNull, while a key
				// never seen fails after the loop through missingProperty, so the two errors tell
				// those cases apart.
				1 -> hlsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hlsUrl",
						"hls_url", reader)
				2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				3 -> previewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewUrl",
						"preview_url", reader)
				4 -> srcUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("srcUrl",
						"src_url", reader)
				5 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
						"status", reader)
				6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
						"title", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return MediaVideo(
			error = error,
			hlsUrl = hlsUrl ?: throw Util.missingProperty("hlsUrl", "hls_url", reader),
			id = id ?: throw Util.missingProperty("id", "id", reader),
			previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl", "preview_url",
					reader),
			srcUrl = srcUrl ?: throw Util.missingProperty("srcUrl", "src_url", reader),
			status = status ?: throw Util.missingProperty("status", "status", reader),
			title = title ?: throw Util.missingProperty("title", "title", reader),
		)
	}

	public override fun toJson(writer: JsonWriter, value_: MediaVideo?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("error")
		// error is named even when it is null; whether the null shows in the output follows the
		// writer's serializeNulls setting.
		errorAdapter.toJson(writer, value_.error)
		writer.name("hls_url")
		stringAdapter.toJson(writer, value_.hlsUrl)
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("preview_url")
		stringAdapter.toJson(writer, value_.previewUrl)
		writer.name("src_url")
		stringAdapter.toJson(writer, value_.srcUrl)
		writer.name("status")
		statusAdapter.toJson(writer, value_.status)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.endObject()
	}

	/**
	 * The capacity 32 is the exact length: 21 for the prefix, 10 for MediaVideo and 1 for the
	 * closing bracket.
	 */
	public override fun toString(): String = buildString(32) {
			append("GeneratedJsonAdapter(").append("MediaVideo").append(')') }
}
