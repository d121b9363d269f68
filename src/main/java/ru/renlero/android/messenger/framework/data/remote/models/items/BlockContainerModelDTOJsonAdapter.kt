/*
 * Maps BlockContainerModelDTO to a JSON object with a single required blocks array. Element
 * conversion is left to the list adapter, which Moshi builds from the parameterized List of
 * BlockDTO type.
 */
package ru.renlero.android.messenger.framework.data.remote.models.items

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.renlero.android.messenger.framework.data.remote.models.blocks.BlockDTO

internal class BlockContainerModelDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BlockContainerModelDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blocks")

  /**
   * Types.newParameterizedType keeps the element type, since List::class.java alone would lose
   * BlockDTO at runtime.
   */
  private val blocksAdapter: JsonAdapter<List<BlockDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BlockDTO::class.java), emptySet(),
      "blocks")

  override fun fromJson(reader: JsonReader): BlockContainerModelDTO {
    var blocks: List<BlockDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null blocks value fails here and an absent key fails at construction, so an empty
        // array is the only way to send no blocks.
        0 -> blocks = blocksAdapter.fromJson(reader) ?: throw unexpectedNull("blocks",
            "blocks", reader)
        else -> {
          // Any keys other than blocks are skipped with their values and ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BlockContainerModelDTO(
        blocks = blocks ?: throw missingProperty("blocks", "blocks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BlockContainerModelDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blocks")
    blocksAdapter.toJson(writer, value_.blocks)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(")
      append("BlockContainerModelDTO")
      append(')')
    }
}
