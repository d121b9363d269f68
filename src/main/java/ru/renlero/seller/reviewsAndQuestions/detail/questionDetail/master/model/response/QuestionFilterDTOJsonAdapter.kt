/*
 * Converts QuestionFilterDTO to and from JSON by walking the object itself and handing each value
 * to a child adapter taken from the Moshi instance. fromJson accepts keys in any order and skips
 * unknown ones. It throws on an explicit null, and on a missing query or question_statuses; only
 * skus may be absent. When skus is absent, a bit mask tells the Kotlin default-arguments
 * constructor to apply emptyList(); that constructor is found by reflection once and cached.
 * toJson writes all three keys in a fixed order.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needed for the unchecked cast of skus to List<String> in the branch where every key was read.
 */
@Suppress("UNCHECKED_CAST")
class QuestionFilterDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionFilterDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "query",
        "question_statuses",
        "skus"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "query")
    private val questionStatusesAdapter: JsonAdapter<List<QuestionStatusDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestionStatusDTO::class.java),
            emptySet(), "questionStatuses")
    private val skusAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "skus")
    /**
     * Cached reflective constructor. It is volatile so that a value stored by one thread is seen
     * by others. Two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionFilterDTO>? = null

    override fun toString() =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("QuestionFilterDTO")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): QuestionFilterDTO {
        // One bit per defaulted parameter, where a set bit means the parameter was not read; only
        // bit 2 (value 4, for skus) is ever cleared.
        var mask0 = -1
        var query: String? = null
        var questionStatuses: List<QuestionStatusDTO>? = null
        var skus: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once, while an absent key leaves the local
                // null for the missing-property check after the loop.
                0 -> query = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("query", "query", reader)
                1 -> questionStatuses = questionStatusesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("questionStatuses", "question_statuses", reader)
                2 -> {
                    skus = skusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skus", "skus", reader)
                    // Clears the skus bit: -1 and 4.inv() gives -5.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a defaulted parameter as read; -5 means "skus" was present
        if (mask0 == -5) {
            // The ordinary constructor is used here; query and question_statuses may still be
            // absent, so their checks run in this branch too.
            return QuestionFilterDTO(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                questionStatuses = questionStatuses
                    ?: throw Util.missingProperty("questionStatuses", "question_statuses", reader),
                skus = skus as List<String>
            )
        } else {
            // When skus was absent, looks up the constructor that takes the three properties, an
            // Int mask and a marker. It is cached so that later reads without skus skip
            // reflection.
            val localConstructor = constructorRef ?: QuestionFilterDTO::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, List::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 2 is still set (mask -1), so the constructor ignores the null skus argument and
            // uses emptyList(); the trailing null fills the marker slot.
            return localConstructor.newInstance(
                query ?: throw Util.missingProperty("query", "query", reader),
                questionStatuses ?: throw Util.missingProperty("questionStatuses", "question_statuses", reader),
                skus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: QuestionFilterDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // skus is always written, so an empty list comes out as "skus":[] rather than being left
        // out.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.name("question_statuses")
        questionStatusesAdapter.toJson(writer, value.questionStatuses)
        writer.name("skus")
        skusAdapter.toJson(writer, value.skus)
        writer.endObject()
    }
}
