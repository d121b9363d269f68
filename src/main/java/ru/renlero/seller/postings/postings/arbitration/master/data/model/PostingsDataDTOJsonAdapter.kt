/*
 * Converts PostingsDataDTO to and from a JSON object holding a description string and a postings
 * array. The list adapter is built for List<IssuePostingsDTO> and resolves its element adapter
 * through the same Moshi instance. Parsing skips unknown keys and fails if either known key is
 * absent or null.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostingsDataDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostingsDataDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "postings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * The parameterized type makes Moshi build a list adapter, so an empty array is accepted and
   * gives an empty list, while only a missing or null array fails.
   */
  private val postingsListAdapter: JsonAdapter<List<IssuePostingsDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IssuePostingsDTO::class.java),
          emptySet(), "postings")

  /**
   * 37 is 21 prefix characters plus 15 for PostingsDataDTO plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PostingsDataDTO").append(')') }

  override
      fun fromJson(reader: JsonReader): PostingsDataDTO {
    var description: String? = null
    var postings: List<IssuePostingsDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        1 -> postings = postingsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postings",
            "postings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the presence checks, so a missing key is reported only after the whole
    // object has been consumed.
    reader.endObject()
    return PostingsDataDTO(
        description = description ?: throw Util.missingProperty("description",
            "description", reader),
        postings = postings ?: throw Util.missingProperty("postings", "postings", reader)
    )
  }

  /**
   * A null value is rejected, so callers that need null output must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: PostingsDataDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("postings")
    postingsListAdapter.toJson(writer, value.postings)
    writer.endObject()
  }
}
