/*
 * Reads and writes QuestionProductDTO as a flat JSON object whose four keys all hold strings,
 * using one string adapter from Moshi for every field. fromJson accepts keys in any order and
 * skips unknown ones. It throws on an explicit null or on any key left absent. toJson rejects a
 * null value and writes the four keys in declaration order.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionProductDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offer_id",
        "photo_link",
        "title",
        "url"
    )
    /**
     * One adapter serves all four properties because each one holds a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "offerId")

    override fun toString() =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("QuestionProductDTO")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): QuestionProductDTO {
        var offerId: String? = null
        var photoLink: String? = null
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index within options, so the branch numbers must stay in the
            // order offer_id, photo_link, title, url; -1 means a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull; an absent key fails later with
                // missingProperty.
                0 -> offerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offerId", "offer_id", reader)
                1 -> photoLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photoLink", "photo_link", reader)
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // Properties are checked in order, so if both title and url are absent the error names
        // title.
        return QuestionProductDTO(
            offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
            photoLink = photoLink ?: throw Util.missingProperty("photoLink", "photo_link", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuestionProductDTO?) {
        // Null input is rejected; callers who need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_id")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("photo_link")
        stringAdapter.toJson(writer, value.photoLink)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
