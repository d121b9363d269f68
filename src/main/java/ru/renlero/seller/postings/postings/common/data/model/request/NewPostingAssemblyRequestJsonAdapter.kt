/*
 * Converts NewPostingAssemblyRequest to and from a JSON object holding a packages array and a
 * posting_id string. fromJson loops over the keys in any order. It passes packages to Moshi's list
 * adapter for NewAssemblyPackageDTO, which parses each package and its products through their own
 * adapters. Both fields must be present and non-null once the object ends. toJson writes packages
 * first, then posting_id.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NewPostingAssemblyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewPostingAssemblyRequest>() {
    /**
     * selectName yields 0 for packages and 1 for posting_id, and the when below matches on those
     * numbers. Its -1 branch is placed last, which changes nothing, since branches are matched by
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packages", "posting_id")

    private val packagesAdapter: JsonAdapter<List<NewAssemblyPackageDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NewAssemblyPackageDTO::class.java), emptySet(),
        "packages"
    )

    private val postingIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postingId")

    override fun fromJson(reader: JsonReader): NewPostingAssemblyRequest? {
        var packages: List<NewAssemblyPackageDTO>? = null
        var postingId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    packages = packagesAdapter.fromJson(reader)
                    if (packages == null) {
                        // A null packages value fails here rather than being treated as an empty
                        // list; [] is accepted.
                        throw unexpectedNull("packages", "packages", reader)
                    }
                    continue
                }

                1 -> {
                    postingId = postingIdAdapter.fromJson(reader)
                    if (postingId == null) {
                        throw unexpectedNull("postingId", "posting_id", reader)
                    }
                    continue
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Reached only after every key is consumed, so a body like {"posting_id":"9"} fails here
        // for packages.
        if (packages == null) {
            throw missingProperty("packages", "packages", reader)
        }
        if (postingId == null) {
            throw missingProperty("postingId", "posting_id", reader)
        }
        return NewPostingAssemblyRequest(
            packages = packages,
            postingId = postingId
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewPostingAssemblyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            this.name("packages")
            packagesAdapter.toJson(writer, value_.packages)
            this.name("posting_id")
            postingIdAdapter.toJson(writer, value_.postingId)

            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewPostingAssemblyRequest)"
}
