/*
 * Converts review comment JSON objects to ReviewComment values and back, with each field handled
 * by a Moshi adapter obtained once in the constructor. fromJson walks the object's names by their
 * index in options and keeps the last value seen for each field. It also records in mask0 which of
 * the two defaulted parameters, parent_author and comments, actually appeared. With both present
 * it calls the primary constructor; otherwise it looks up and caches the Kotlin default-arguments
 * constructor and passes the mask so the absent ones take their declared defaults. Nested replies
 * go through commentsAdapter, which asks Moshi for ReviewComment again.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ReviewCommentJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewComment>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson, so reordering
     * this list means renumbering the when branches; names not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author", "parent_author",
            "created_at", "dislikes_amount", "id", "parent_comment_id", "likes_amount", "text",
            "is_owner", "is_official", "comments")

    /**
     * Author is required, so a JSON null for author fails in fromJson rather than being stored.
     */
    private val authorAdapter: JsonAdapter<ReviewComment.Author> =
            moshi.adapter<ReviewComment.Author>(ReviewComment.Author::class.java, emptySet(),
            "author")

    /**
     * Same Author type as authorAdapter but declared nullable, so whatever it returns, null
     * included, is kept as parentAuthor without raising an error.
     */
    private val parentAuthorAdapter: JsonAdapter<ReviewComment.Author?> =
            moshi.adapter<ReviewComment.Author?>(ReviewComment.Author::class.java, emptySet(),
            "parentAuthor")

    private val createdAtAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * Shared by dislikes_amount and likes_amount, both read and written as Int.
     */
    private val dislikesAmountAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "dislikesAmount")

    /**
     * Shared by id and parent_comment_id.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "text")

    /**
     * Shared by is_owner and is_official.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isOwner")

    /**
     * Built for the parameterized type List<ReviewComment>, so Moshi resolves each element as a
     * ReviewComment; a null result is kept as is.
     */
    private val commentsAdapter: JsonAdapter<List<ReviewComment>?> =
            moshi.adapter<List<ReviewComment>?>(Types.newParameterizedType(List::class.java,
            ReviewComment::class.java), emptySet(), "comments")

    /**
     * Lazily cached default-arguments constructor, used only when parent_author or comments is
     * absent; volatile so other threads see it once set, and a race at worst repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewComment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReviewComment)"

    override fun fromJson(reader: JsonReader): ReviewComment {
        var result: ReviewComment? = null
        // Bit 1 stands for parentAuthor and bit 10 for comments; a set bit means that name never
        // appeared, so the constructor should apply that parameter's default. Starting from -1
        // marks both as missing.
        var mask0 = -1
        var author: ReviewComment.Author? = null
        var parentAuthor: ReviewComment.Author? = null
        var createdAt: LocalDateTime? = null
        var dislikesAmount: Int? = null
        var id: Long? = null
        var parentCommentId: Long? = null
        var likesAmount: Int? = null
        var text: String? = null
        var isOwner: Boolean? = null
        var isOfficial: Boolean? = null
        var comments: List<ReviewComment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their whole value, nested objects
                    // and arrays included, so extra fields from the server don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a null value is reported here as unexpectedNull, while an
                    // absent key is caught after the loop as missingProperty. A repeated key
                    // simply overwrites the earlier value.
                    val value_ = authorAdapter.fromJson(reader) ?: throw unexpectedNull("author",
                            "author", reader)
                    author = value_
                }
                1 -> {
                    parentAuthor = parentAuthorAdapter.fromJson(reader)
                    // Cleared even when the value was null, so an explicit null overrides the
                    // default. Example: parent_author alone present gives mask0 = 0xFFFFFFFD.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    val value_ = createdAtAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "createdAt", "created_at", reader)
                    createdAt = value_
                }
                3 -> {
                    val value_ = dislikesAmountAdapter.fromJson(reader) ?:
                            throw unexpectedNull("dislikesAmount", "dislikes_amount", reader)
                    dislikesAmount = value_
                }
                4 -> {
                    val value_ = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                            reader)
                    id = value_
                }
                5 -> {
                    val value_ = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "parentCommentId", "parent_comment_id", reader)
                    parentCommentId = value_
                }
                6 -> {
                    val value_ = dislikesAmountAdapter.fromJson(reader) ?:
                            throw unexpectedNull("likesAmount", "likes_amount", reader)
                    likesAmount = value_
                }
                7 -> {
                    val value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text",
                            "text", reader)
                    text = value_
                }
                8 -> {
                    val value_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOwner",
                            "is_owner", reader)
                    isOwner = value_
                }
                9 -> {
                    val value_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isOfficial", "is_official", reader)
                    isOfficial = value_
                }
                10 -> {
                    comments = commentsAdapter.fromJson(reader)
                    // With parent_author also present, mask0 becomes 0xFFFFFBFD, both bits
                    // cleared, which is the value tested after the loop.
                    mask0 = mask0 and 0x00000400.inv()
                }
            }
        }
        // Closing the object here leaves the reader positioned after it for the caller, such as
        // the list adapter reading sibling comments.
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used directly.
        if (mask0 == 0xFFFFFBFD.toInt()) {
            result = ReviewComment(
                author = author ?: throw missingProperty("author", "author", reader),
                parentAuthor = parentAuthor,
                createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
                dislikesAmount = dislikesAmount ?: throw missingProperty("dislikesAmount",
                        "dislikes_amount", reader),
                id = id ?: throw missingProperty("id", "id", reader),
                parentCommentId = parentCommentId ?: throw missingProperty("parentCommentId",
                        "parent_comment_id", reader),
                likesAmount = likesAmount ?: throw missingProperty("likesAmount", "likes_amount",
                        reader),
                text = text ?: throw missingProperty("text", "text", reader),
                isOwner = isOwner ?: throw missingProperty("isOwner", "is_owner", reader),
                isOfficial = isOfficial ?: throw missingProperty("isOfficial", "is_official",
                        reader),
                comments = comments
                )
        } else {
            // The parameter list mirrors the primary constructor, then adds an Int mask and the
            // default-constructor marker type; changing ReviewComment's constructor means updating
            // this list and the arguments below in the same order.
            val localConstructor: Constructor<ReviewComment> = this.constructorRef
                    ?: ReviewComment::class.java.getDeclaredConstructor(
                    ReviewComment.Author::class.java, ReviewComment.Author::class.java,
                    LocalDateTime::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: with mask0 = 0xFFFFFFFD bit 10 is still set, so comments gets its declared
            // default while parentAuthor keeps the parsed value. Required values are still checked
            // before the call, and the trailing null fills the marker slot.
            result = localConstructor.newInstance(
                author ?: throw missingProperty("author", "author", reader),
                parentAuthor,
                createdAt ?: throw missingProperty("createdAt", "created_at", reader),
                dislikesAmount ?: throw missingProperty("dislikesAmount", "dislikes_amount", reader),
                id ?: throw missingProperty("id", "id", reader),
                parentCommentId ?: throw missingProperty("parentCommentId", "parent_comment_id",
                        reader),
                likesAmount ?: throw missingProperty("likesAmount", "likes_amount", reader),
                text ?: throw missingProperty("text", "text", reader),
                isOwner ?: throw missingProperty("isOwner", "is_owner", reader),
                isOfficial ?: throw missingProperty("isOfficial", "is_official", reader),
                comments,
                mask0,
                null
                )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReviewComment?): Unit {
        // A null comment can't be written directly; callers needing null output must use a
        // nullSafe() wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order with the same snake_case names fromJson reads, and
        // nullable fields are handed to their adapters as they are.
        writer.beginObject()
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("parent_author")
        parentAuthorAdapter.toJson(writer, value.parentAuthor)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("dislikes_amount")
        dislikesAmountAdapter.toJson(writer, value.dislikesAmount)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("parent_comment_id")
        longAdapter.toJson(writer, value.parentCommentId)
        writer.name("likes_amount")
        dislikesAmountAdapter.toJson(writer, value.likesAmount)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("is_owner")
        booleanAdapter.toJson(writer, value.isOwner)
        writer.name("is_official")
        booleanAdapter.toJson(writer, value.isOfficial)
        writer.name("comments")
        commentsAdapter.toJson(writer, value.comments)
        writer.endObject()
    }
}
