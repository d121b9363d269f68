/*
 * Maps the nine-key JSON form of an answer to AnswerDTO and back. fromJson reads keys in any order
 * and delegates author and usefulness to the adapters for their own types. It hands published_at
 * to a LocalDateTime adapter, then builds the DTO once the object closes. Eight fields must be
 * present and non-null, while published_at may be absent or null. toJson writes the keys in the
 * same order as options.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class AnswerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerDTO>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must match this order. Inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "author",
        "is_published",
        "is_rejected",
        "published_at",
        "question_id",
        "sku",
        "text",
        "usefulness"
    )

    /**
     * One int adapter is shared by id, question_id and sku, and one boolean adapter is shared by
     * is_published and is_rejected.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val authorAdapter: JsonAdapter<AuthorDTO> = moshi.adapter(AuthorDTO::class.java, emptySet(), "author")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPublished")

    /**
     * Moshi has no built-in adapter for LocalDateTime, so the Moshi instance passed in must
     * provide one, or this lookup throws when the adapter is constructed.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "publishedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val usefulnessAdapter: JsonAdapter<UsefulnessDTO> = moshi.adapter(UsefulnessDTO::class.java, emptySet(), "usefulness")

    override fun fromJson(reader: JsonReader): AnswerDTO {
        reader.beginObject()
        var id: Int? = null
        var author: AuthorDTO? = null
        var isPublished: Boolean? = null
        var isRejected: Boolean? = null
        // publishedAt starts as null and, unlike the other fields, is passed to the constructor as
        // is, so an absent published_at key yields null.
        var publishedAt: LocalDateTime? = null
        var questionId: Int? = null
        var sku: Int? = null
        var text: String? = null
        var usefulness: UsefulnessDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // The nested object is parsed by the AuthorDTO adapter. A JSON null for author
                // throws instead of being stored.
                1 -> author = authorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("author", "author", reader)

                2 -> isPublished = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPublished", "is_published", reader)

                3 -> isRejected = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRejected", "is_rejected", reader)

                // There is no unexpectedNull check here: whatever the LocalDateTime adapter
                // returns, null included, is stored.
                4 -> publishedAt = localDateTimeAdapter.fromJson(reader)

                5 -> questionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("questionId", "question_id", reader)

                6 -> sku = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sku", "sku", reader)

                7 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                8 -> usefulness = usefulnessAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("usefulness", "usefulness", reader)
            }
        }
        reader.endObject()
        // Any required field still null at this point means its key never appeared.
        // missingProperty names both the property and the JSON key, for example isPublished and
        // is_published.
        return AnswerDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            author = author ?: throw Util.missingProperty("author", "author", reader),
            isPublished = isPublished ?: throw Util.missingProperty("isPublished", "is_published", reader),
            isRejected = isRejected ?: throw Util.missingProperty("isRejected", "is_rejected", reader),
            publishedAt = publishedAt,
            questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            usefulness = usefulness ?: throw Util.missingProperty("usefulness", "usefulness", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AnswerDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("is_published")
        booleanAdapter.toJson(writer, value.isPublished)
        writer.name("is_rejected")
        booleanAdapter.toJson(writer, value.isRejected)
        writer.name("published_at")
        localDateTimeAdapter.toJson(writer, value.publishedAt)
        writer.name("question_id")
        intAdapter.toJson(writer, value.questionId)
        writer.name("sku")
        intAdapter.toJson(writer, value.sku)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("usefulness")
        usefulnessAdapter.toJson(writer, value.usefulness)
        writer.endObject()
    }

    /**
     * 31 = 21 for the prefix + 9 for AnswerDTO + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("AnswerDTO").append(')') }
}
