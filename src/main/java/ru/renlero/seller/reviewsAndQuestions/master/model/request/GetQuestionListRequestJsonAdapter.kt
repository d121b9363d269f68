/*
 * Converts GetQuestionListRequest to and from a JSON object with Moshi. fromJson walks the
 * object's keys once, matches each against options by index, and collects the values in local
 * variables before it builds the request. toJson writes the three keys in a fixed order.
 * filterAdapter and stringAdapter are taken from the Moshi instance at construction and reused on
 * every call.
 */
package ru.renlero.seller.reviewsAndQuestions.master.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionFilterDTO

class GetQuestionListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetQuestionListRequest>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is filter, 1 is
     * pagination_last_id and 2 is last_published_at.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filter",
        "pagination_last_id",
        "last_published_at"
    )

    private val filterAdapter: JsonAdapter<QuestionFilterDTO> =
        moshi.adapter(QuestionFilterDTO::class.java, emptySet(), "filter")

    /**
     * One String adapter serves both nullable string fields. A JSON null yields null here, and
     * that null is stored as is.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paginationLastId")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): GetQuestionListRequest? {
        reader.beginObject()
        var filter: QuestionFilterDTO? = null
        var paginationLastId: String? = null
        var lastPublishedAt: String? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // filter must be present and non-null. A JSON null throws here, and a missing key
                // throws in the constructor call below.
                0 -> filter = filterAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "filter",
                    "filter",
                    reader
                )

                1 -> paginationLastId = stringAdapter.fromJson(reader)

                2 -> lastPublishedAt = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GetQuestionListRequest(
            filter = filter ?: throw missingProperty("filter", "filter", reader),
            paginationLastId = paginationLastId,
            lastPublishedAt = lastPublishedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetQuestionListRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("filter")
        filterAdapter.toJson(writer, value_.filter)
        writer.name("pagination_last_id")
        stringAdapter.toJson(writer, value_.paginationLastId)
        writer.name("last_published_at")
        stringAdapter.toJson(writer, value_.lastPublishedAt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetQuestionListRequest)"
    }
}
