/*
 * Moshi adapter for PostingArbitrationRequest, reading and writing an object with files and
 * postings keys. Both lists delegate to element adapters that Moshi builds for parameterized List
 * types. Only postings is required.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.renlero.seller_app.common.data.model.FileUpload
import com.squareup.moshi.internal.Util

class PostingArbitrationRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<PostingArbitrationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("files", "postings")

  /**
   * Nullable type: files may be missing or JSON null, and neither case throws.
   */
  private val nullableListOfFileUploadAdapter: JsonAdapter<List<FileUpload>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileUpload::class.java),
          emptySet(), "files")

  private val listOfPostingArbitrationDetailsAdapter: JsonAdapter<List<PostingArbitrationDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PostingArbitrationDetails::class.java), emptySet(), "postings")

  override fun fromJson(reader: JsonReader): PostingArbitrationRequest {
    reader.beginObject()
    var files: List<FileUpload>? = null
    var postings: List<PostingArbitrationDetails>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike postings below, so an explicit null simply leaves
        // files null.
        0 -> files = nullableListOfFileUploadAdapter.fromJson(reader)
        1 -> postings = listOfPostingArbitrationDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("postings", "postings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"postings": []} yields files = null and an empty postings list, while omitting
    // postings throws missingProperty.
    return PostingArbitrationRequest(
        files = files,
        postings = postings ?: throw Util.missingProperty("postings", "postings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PostingArbitrationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When files is null the list adapter writes null, and a Moshi writer with serializeNulls off
    // drops this key along with it.
    writer.name("files")
    nullableListOfFileUploadAdapter.toJson(writer, value.files)
    writer.name("postings")
    listOfPostingArbitrationDetailsAdapter.toJson(writer, value.postings)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostingArbitrationRequest)"
}
