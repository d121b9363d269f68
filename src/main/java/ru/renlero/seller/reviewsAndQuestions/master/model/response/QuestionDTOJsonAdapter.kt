/*
 * Converts QuestionDTO to and from a JSON object with snake_case keys, using Moshi. The
 * constructor gets one adapter from the passed Moshi instance for each distinct field type, and
 * both directions hand every field to those adapters, so the Int and String adapters serve several
 * fields. Reading matches each key against a fixed option table by index, keeps each value in a
 * nullable local, and builds the DTO only after the object closes. Writing emits all eleven fields
 * in a fixed order.
 */
package ru.renlero.seller.reviewsAndQuestions.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionAuthorDTO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionProductDTO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionStatusDTO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionUsefulnessDTO
import java.time.LocalDateTime

public class QuestionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionDTO>() {
    /**
     * The order of these keys sets the indices matched in fromJson's branches, so
     * answers_total_count is 0, id is 2 and usefulness is 10. Adding or reordering a key means
     * renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answers_total_count", "author",
        "id", "is_answerable", "product", "published_at", "question_status", "share_url", "sku",
        "text", "usefulness")

    /**
     * This is the general Int adapter, and it also reads and writes id and sku.
     */
    private val answersTotalCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
        "answersTotalCount")

    private val authorAdapter: JsonAdapter<QuestionAuthorDTO> =
        moshi.adapter(QuestionAuthorDTO::class.java, setOf(), "author")

    private val isAnswerableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        setOf(), "isAnswerable")

    private val productAdapter: JsonAdapter<QuestionProductDTO> =
        moshi.adapter(QuestionProductDTO::class.java, setOf(), "product")

    /**
     * Building this adapter relies on the Moshi instance being able to supply an adapter for
     * LocalDateTime.
     */
    private val publishedAtAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, setOf(), "publishedAt")

    private val questionStatusAdapter: JsonAdapter<QuestionStatusDTO> =
        moshi.adapter(QuestionStatusDTO::class.java, setOf(), "questionStatus")

    /**
     * This is the general String adapter, and it also reads and writes the text field.
     */
    private val shareUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "shareUrl")

    private val usefulnessAdapter: JsonAdapter<QuestionUsefulnessDTO> =
        moshi.adapter(QuestionUsefulnessDTO::class.java, setOf(), "usefulness")

    /**
     * Every one of the eleven properties is required and must be non-null. If the id key is
     * absent, missingProperty throws after the object is read. If the JSON has "id": null,
     * unexpectedNull throws at once. Unknown keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): QuestionDTO {
        // A null local means the key has not been seen yet, and the constructor call below checks
        // for that.
        var answersTotalCount: Int? = null
        var author: QuestionAuthorDTO? = null
        var id: Int? = null
        var isAnswerable: Boolean? = null
        var product: QuestionProductDTO? = null
        var publishedAt: LocalDateTime? = null
        var questionStatus: QuestionStatusDTO? = null
        var shareUrl: String? = null
        var sku: Int? = null
        var text: String? = null
        var usefulness: QuestionUsefulnessDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 if the key is not listed there.
            when (reader.selectName(options)) {
                0 -> answersTotalCount = answersTotalCountAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("answersTotalCount", "answers_total_count", reader)
                1 -> author = authorAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("author", "author", reader)
                2 -> id = answersTotalCountAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                3 -> isAnswerable = isAnswerableAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isAnswerable", "is_answerable", reader)
                4 -> product = productAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("product", "product", reader)
                5 -> publishedAt = publishedAtAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("publishedAt", "published_at", reader)
                6 -> questionStatus = questionStatusAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("questionStatus", "question_status", reader)
                7 -> shareUrl = shareUrlAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("shareUrl", "share_url", reader)
                8 -> sku = answersTotalCountAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sku", "sku", reader)
                9 -> text = shareUrlAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("text", "text", reader)
                10 -> usefulness = usefulnessAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("usefulness", "usefulness", reader)
                -1 -> {
                    // After a -1 result the name has not been consumed, so both the name and its
                    // value must be skipped before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before completeness is checked, so a missing-property error is
        // raised only after the whole object has been read.
        reader.endObject()
        return QuestionDTO(answersTotalCount = answersTotalCount ?: throw
            Util.missingProperty("answersTotalCount", "answers_total_count", reader),
            author = author ?: throw Util.missingProperty("author", "author", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isAnswerable = isAnswerable ?: throw
                Util.missingProperty("isAnswerable", "is_answerable", reader),
            product = product ?: throw
                Util.missingProperty("product", "product", reader),
            publishedAt = publishedAt ?: throw
                Util.missingProperty("publishedAt", "published_at", reader),
            questionStatus = questionStatus ?: throw
                Util.missingProperty("questionStatus", "question_status", reader),
            shareUrl = shareUrl ?: throw
                Util.missingProperty("shareUrl", "share_url", reader),
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            usefulness = usefulness ?: throw
                Util.missingProperty("usefulness", "usefulness", reader))
    }

    /**
     * Writes every field in the same order as the options table. A null DTO throws instead of
     * being written as JSON null, so callers that need nullable output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: QuestionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answers_total_count")
        answersTotalCountAdapter.toJson(writer, value_.answersTotalCount)
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.name("id")
        answersTotalCountAdapter.toJson(writer, value_.id)
        writer.name("is_answerable")
        isAnswerableAdapter.toJson(writer, value_.isAnswerable)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("published_at")
        publishedAtAdapter.toJson(writer, value_.publishedAt)
        writer.name("question_status")
        questionStatusAdapter.toJson(writer, value_.questionStatus)
        writer.name("share_url")
        shareUrlAdapter.toJson(writer, value_.shareUrl)
        writer.name("sku")
        answersTotalCountAdapter.toJson(writer, value_.sku)
        writer.name("text")
        shareUrlAdapter.toJson(writer, value_.text)
        writer.name("usefulness")
        usefulnessAdapter.toJson(writer, value_.usefulness)
        writer.endObject()
    }

    /**
     * Returns a label that names QuestionDTO. The 33 is only the StringBuilder's starting
     * capacity.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("QuestionDTO")
        append(')')
    }
}
