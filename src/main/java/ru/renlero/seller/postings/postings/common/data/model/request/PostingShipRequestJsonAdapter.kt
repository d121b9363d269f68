/*
 * Converts PostingShipRequest to and from a JSON object holding a posting number and a list of
 * packages. The list's element type is delegated to whatever adapter Moshi provides for
 * PackageShipDTO. fromJson rejects a null value for either key as it is read, and rejects a
 * missing key after the object ends. toJson writes both keys in order.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.common.data.model.dto.PackageShipDTO

public class PostingShipRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingShipRequest>() {
    /**
     * Index 0 is posting_number and index 1 is packages, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("posting_number", "packages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "postingNumber")

    /**
     * Each element of the list is read and written by the adapter Moshi resolves for
     * PackageShipDTO.
     */
    private val packageListAdapter: JsonAdapter<List<PackageShipDTO>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        PackageShipDTO::class.java), emptySet(), "packages")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PostingShipRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): PostingShipRequest {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var postingNumber: String? = null
        var packages: List<PackageShipDTO>? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> postingNumber = stringAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("postingNumber", "posting_number", _reader)
                // A JSON null for packages is rejected, but an empty array is accepted and gives
                // an empty list.
                1 -> packages = packageListAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("packages", "packages", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Both values must have been seen by now. An object with only posting_number fails here on
        // packages.
        return PostingShipRequest(
            postingNumber = postingNumber
                ?: throw Util.missingProperty("postingNumber", "posting_number", _reader),
            packages = packages
                ?: throw Util.missingProperty("packages", "packages", _reader)
        )
    }

    /**
     * A null request is refused; nullSafe must wrap the adapter to write JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: PostingShipRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posting_number")
        stringAdapter.toJson(writer, value_.postingNumber)
        writer.name("packages")
        packageListAdapter.toJson(writer, value_.packages)
        writer.endObject()
    }
}
