/*
 * Converts between a JSON review item object and ReviewsItemResponse using Moshi's streaming
 * JsonReader and JsonWriter. The constructor gets one delegate adapter per value type from the
 * supplied Moshi, and both directions reuse them. fromJson matches each key against the options
 * table and decodes its value into a nullable local. Only after the object is closed does it check
 * that all fourteen fields were seen. toJson writes the same fourteen keys back in a fixed order.
 * A JSON null and an absent key fail with different exceptions, so every field is both required
 * and non-null.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Uses the Moshi instance only during construction, to look up delegate adapters; afterwards the
 * adapter holds only those lookups and the key table, so one instance can be reused across reads.
 */
class ReviewsItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewsItemResponse>() {

    /**
     * Key table for selectName: each name's position is its case number in fromJson, e.g.
     * "created_at" is 3 and "product" is 13, so inserting or reordering a name here shifts every
     * case after it.
     */
    private val options = JsonReader.Options.of(
        "author_name",
        "dislikes_amount",
        "rating",
        "created_at",
        "has_unread_comment",
        "comments_amount",
        "comments_count",
        "likes_amount",
        "videos_count",
        "uuid",
        "status",
        "text",
        "photos_count",
        "product"
    )

    /**
     * Despite its name, this String adapter decodes and encodes both author_name and uuid.
     */
    private val authorNameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "authorName")
    /**
     * One Int adapter serves all seven integer keys: dislikes_amount, rating, comments_amount,
     * comments_count, likes_amount, videos_count and photos_count.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "dislikesAmount")
    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed in must have one
     * registered for LocalDateTime or this lookup fails when the adapter is constructed.
     */
    private val createdAtAdapter = moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "createdAt")
    private val hasUnreadCommentAdapter =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasUnreadComment")
    private val statusAdapter = moshi.adapter<ReviewStatusDTO>(ReviewStatusDTO::class.java, emptySet(), "status")
    private val textAdapter = moshi.adapter<ReviewsTextResponse>(ReviewsTextResponse::class.java, emptySet(), "text")
    private val productAdapter =
        moshi.adapter<ReviewProductResponse>(ReviewProductResponse::class.java, emptySet(), "product")

    /**
     * Fields may arrive in any order and are held in nullable locals until the whole object is
     * read; a key seen twice keeps its last value. Example: {"rating":5,"extra":[1,2],...} sets
     * rating through case 2 and skips "extra" entirely.
     */
    override fun fromJson(reader: JsonReader): ReviewsItemResponse {

        var authorName: String? = null
        var dislikesAmount: Int? = null
        var rating: Int? = null
        var createdAt: LocalDateTime? = null
        var hasUnreadComment: Boolean? = null
        var commentsAmount: Int? = null
        var commentsCount: Int? = null
        var likesAmount: Int? = null
        var videosCount: Int? = null
        var uuid: String? = null
        var status: ReviewStatusDTO? = null
        var text: ReviewsTextResponse? = null
        var photosCount: Int? = null
        var product: ReviewProductResponse? = null

        // The reader must be positioned at a JSON object; anything else makes beginObject throw
        // before any field is read.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key without
            // consuming the name.
            when (reader.selectName(options)) {
                0 -> {
                    authorName = authorNameAdapter.fromJson(reader)
                    // A key present with a JSON null fails here, naming both the Kotlin property
                    // and the JSON key; an absent key is only caught after endObject, by
                    // missingProperty.
                    if (authorName == null) {
                        throw Util.unexpectedNull("authorName", "author_name", reader)
                    }
                }
                1 -> {
                    dislikesAmount = intAdapter.fromJson(reader)
                    if (dislikesAmount == null) {
                        throw Util.unexpectedNull("dislikesAmount", "dislikes_amount", reader)
                    }
                }
                2 -> {
                    rating = intAdapter.fromJson(reader)
                    if (rating == null) {
                        throw Util.unexpectedNull("rating", "rating", reader)
                    }
                }
                3 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                4 -> {
                    hasUnreadComment = hasUnreadCommentAdapter.fromJson(reader)
                    if (hasUnreadComment == null) {
                        throw Util.unexpectedNull("hasUnreadComment", "has_unread_comment", reader)
                    }
                }
                5 -> {
                    commentsAmount = intAdapter.fromJson(reader)
                    if (commentsAmount == null) {
                        throw Util.unexpectedNull("commentsAmount", "comments_amount", reader)
                    }
                }
                6 -> {
                    commentsCount = intAdapter.fromJson(reader)
                    if (commentsCount == null) {
                        throw Util.unexpectedNull("commentsCount", "comments_count", reader)
                    }
                }
                7 -> {
                    likesAmount = intAdapter.fromJson(reader)
                    if (likesAmount == null) {
                        throw Util.unexpectedNull("likesAmount", "likes_amount", reader)
                    }
                }
                8 -> {
                    videosCount = intAdapter.fromJson(reader)
                    if (videosCount == null) {
                        throw Util.unexpectedNull("videosCount", "videos_count", reader)
                    }
                }
                9 -> {
                    // uuid goes through the same String adapter as author_name.
                    uuid = authorNameAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                }
                10 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                11 -> {
                    text = textAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                12 -> {
                    photosCount = intAdapter.fromJson(reader)
                    if (photosCount == null) {
                        throw Util.unexpectedNull("photosCount", "photos_count", reader)
                    }
                }
                13 -> {
                    product = productAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                -1 -> {
                    // Because selectName left the unknown name unconsumed, it must be skipped
                    // before its value; skipValue discards a nested object or array whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence checks run only once the whole object is consumed; when several keys are
        // absent, the first one in the order below is the one reported.
        reader.endObject()

        if (authorName == null) {
            throw Util.missingProperty("authorName", "author_name", reader)
        }

        if (dislikesAmount == null) {
            throw Util.missingProperty("dislikesAmount", "dislikes_amount", reader)
        }

        if (rating == null) {
            throw Util.missingProperty("rating", "rating", reader)
        }

        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "created_at", reader)
        }

        if (hasUnreadComment == null) {
            throw Util.missingProperty("hasUnreadComment", "has_unread_comment", reader)
        }

        if (commentsAmount == null) {
            throw Util.missingProperty("commentsAmount", "comments_amount", reader)
        }

        if (commentsCount == null) {
            throw Util.missingProperty("commentsCount", "comments_count", reader)
        }

        if (likesAmount == null) {
            throw Util.missingProperty("likesAmount", "likes_amount", reader)
        }

        if (videosCount == null) {
            throw Util.missingProperty("videosCount", "videos_count", reader)
        }

        if (uuid == null) {
            throw Util.missingProperty("uuid", "uuid", reader)
        }

        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }

        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }

        if (photosCount == null) {
            throw Util.missingProperty("photosCount", "photos_count", reader)
        }

        if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        }

        // The arguments are positional, so their order must match ReviewsItemResponse's
        // constructor; by this point the checks above have made every local non-null.
        return ReviewsItemResponse(
            authorName,
            dislikesAmount,
            rating,
            createdAt,
            hasUnreadComment,
            commentsAmount,
            commentsCount,
            likesAmount,
            videosCount,
            uuid,
            status,
            text,
            photosCount,
            product
        )
    }

    /**
     * A null value throws before anything is written; callers that need null output must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ReviewsItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All fourteen keys are written in options order, including both comments_amount and
        // comments_count, so output read back through fromJson passes every presence check.
        writer.beginObject()
        writer.name("author_name")
        authorNameAdapter.toJson(writer, value.authorName)
        writer.name("dislikes_amount")
        intAdapter.toJson(writer, value.dislikesAmount)
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("has_unread_comment")
        hasUnreadCommentAdapter.toJson(writer, value.hasUnreadComment)
        writer.name("comments_amount")
        intAdapter.toJson(writer, value.commentsAmount)
        writer.name("comments_count")
        intAdapter.toJson(writer, value.commentsCount)
        writer.name("likes_amount")
        intAdapter.toJson(writer, value.likesAmount)
        writer.name("videos_count")
        intAdapter.toJson(writer, value.videosCount)
        writer.name("uuid")
        authorNameAdapter.toJson(writer, value.uuid)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("photos_count")
        intAdapter.toJson(writer, value.photosCount)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ReviewsItemResponse)"
}
