/*
 * Converts a review comment's JSON object, which uses snake_case keys, into a ReviewComment and
 * back. Reading walks the object once: each key is matched against the options table and its value
 * goes to one of the typed child adapters held in the fields, and the comments list is read back
 * through Moshi as ReviewComment items. Absent keys leave their locals null. A bit mask records
 * whether the two defaultable keys, parent_author and comments, were seen. Once the object closes,
 * the mask selects either the plain constructor or a cached reflective constructor that supplies
 * defaults, while writing emits all thirteen keys in one fixed order.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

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

/**
 * The Moshi instance is used only to obtain child adapters at construction; all progress of a read
 * lives in fromJson's locals, and the only state shared between calls is the cached constructor.
 */
class ReviewCommentJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewComment>() {
    /**
     * Key order here fixes the indices selectName returns in fromJson, 0 for author through 12 for
     * comments, so inserting or reordering a key means renumbering every branch of the when.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "author",
            "parent_author",
            "created_at",
            "dislikes_amount",
            "id",
            "parent_comment_id",
            "likes_amount",
            "text",
            "is_owner",
            "is_official",
            "is_published",
            "is_rejected",
            "comments",
        )

    val authorAdapter: JsonAdapter<ReviewComment.Author> =
        moshi.adapter(
            ReviewComment.Author::class.java,
            emptySet(),
            "author",
        )

    /**
     * Kept apart from authorAdapter although it converts the same type; its result is never
     * null-checked, so a JSON null under parent_author is accepted.
     */
    val parentAuthorAdapter: JsonAdapter<ReviewComment.Author> =
        moshi.adapter(
            ReviewComment.Author::class.java,
            emptySet(),
            "parentAuthor",
        )

    val createdAtAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(),
            "createdAt",
        )

    /**
     * This one Int adapter serves both dislikes_amount and likes_amount; likewise longAdapter
     * covers id and parent_comment_id, and booleanAdapter covers all four is_ flags.
     */
    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "dislikesAmount",
        )

    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text",
        )

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isOwner",
        )

    /**
     * Built over List<ReviewComment>, so each element is handled by whatever adapter Moshi
     * supplies for ReviewComment; a null list is not rejected on read.
     */
    val commentsAdapter: JsonAdapter<List<ReviewComment>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReviewComment::class.java,
            ),
            emptySet(),
            "comments",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReviewComment)"

    @Volatile
    var constructorRef: Constructor<ReviewComment>? = null

    /**
     * Locals start null so an absent key can be told apart after the loop; a repeated key
     * overwrites its earlier value, and a present but JSON null value fails at once through
     * unexpectedNull, except for parent_author and comments.
     */
    override fun fromJson(reader: JsonReader): ReviewComment? {
        reader.beginObject()
        // Starts with every bit set; bit n stands for constructor parameter n, and a set bit asks
        // the defaults constructor to substitute that parameter's default, but only bits 1
        // (parentAuthor) and 12 (comments) are ever cleared.
        var mask = -1
        var author: ReviewComment.Author? = null
        var parentAuthor: ReviewComment.Author? = null
        var createdAt: LocalDateTime? = null
        var likesAmount: Int? = null
        var isOwner: Boolean? = null
        var isOfficial: Boolean? = null
        var isRejected: Boolean? = null
        var parentCommentId: Long? = null
        var id: Long? = null
        var text: String? = null
        var dislikesAmount: Int? = null
        var comments: List<ReviewComment>? = null
        var isPublished: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val authorValue = authorAdapter.fromJson(reader)
                    if (authorValue == null) {
                        throw unexpectedNull(
                            "author",
                            "author",
                            reader,
                        )
                    }
                    author = authorValue
                }

                1 -> {
                    parentAuthor = parentAuthorAdapter.fromJson(reader)
                    // Clears bit 1 even when the value is JSON null, so an explicit null overrides
                    // the default instead of counting as absent.
                    mask = mask and 2.inv()
                }

                2 -> {
                    val local = createdAtAdapter.fromJson(reader)
                    if (local == null) {
                        throw unexpectedNull(
                            "createdAt",
                            "created_at",
                            reader,
                        )
                    }
                    createdAt = local
                }

                3 -> {
                    val dislikesValue = intAdapter.fromJson(reader)
                    if (dislikesValue == null) {
                        throw unexpectedNull(
                            "dislikesAmount",
                            "dislikes_amount",
                            reader,
                        )
                    }
                    dislikesAmount = dislikesValue
                }

                4 -> {
                    val idValue = longAdapter.fromJson(reader)
                    if (idValue == null) {
                        throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                    id = idValue
                }

                5 -> {
                    val parentCommentIdValue = longAdapter.fromJson(reader)
                    if (parentCommentIdValue == null) {
                        throw unexpectedNull(
                            "parentCommentId",
                            "parent_comment_id",
                            reader,
                        )
                    }
                    parentCommentId = parentCommentIdValue
                }

                6 -> {
                    likesAmount = intAdapter.fromJson(reader)
                    if (likesAmount == null) {
                        throw unexpectedNull(
                            "likesAmount",
                            "likes_amount",
                            reader,
                        )
                    }
                }

                7 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw unexpectedNull(
                            "text",
                            "text",
                            reader,
                        )
                    }
                }

                8 -> {
                    isOwner = booleanAdapter.fromJson(reader)
                    if (isOwner == null) {
                        throw unexpectedNull(
                            "isOwner",
                            "is_owner",
                            reader,
                        )
                    }
                }

                9 -> {
                    isOfficial = booleanAdapter.fromJson(reader)
                    if (isOfficial == null) {
                        throw unexpectedNull(
                            "isOfficial",
                            "is_official",
                            reader,
                        )
                    }
                }

                10 -> {
                    isPublished = booleanAdapter.fromJson(reader)
                    if (isPublished == null) {
                        throw unexpectedNull(
                            "isPublished",
                            "is_published",
                            reader,
                        )
                    }
                }

                11 -> {
                    isRejected = booleanAdapter.fromJson(reader)
                    if (isRejected == null) {
                        throw unexpectedNull(
                            "isRejected",
                            "is_rejected",
                            reader,
                        )
                    }
                }

                12 -> {
                    comments = commentsAdapter.fromJson(reader)
                    // 4096 is 1 shl 12, matching comments' place as the thirteenth constructor
                    // parameter.
                    mask = mask and 4096.inv()
                }
            }
        }
        // Consumes the closing brace so the caller's reader continues past this object; required
        // keys are checked only after this, once the whole object has been read.
        reader.endObject()
        // Both defaulted properties (parentAuthor, comments) were read, so the primary constructor is used
        if (mask == -4099) {
            // Required keys are checked in constructor argument order, so when several are absent
            // the first one in that order is the one reported.
            if (author == null) {
                throw missingProperty(
                    "author",
                    "author",
                    reader,
                )
            }
            if (createdAt == null) {
                throw missingProperty(
                    "createdAt",
                    "created_at",
                    reader,
                )
            }
            if (dislikesAmount == null) {
                throw missingProperty(
                    "dislikesAmount",
                    "dislikes_amount",
                    reader,
                )
            }
            val dislikesAmountValue: Int = dislikesAmount
            if (id == null) {
                throw missingProperty(
                    "id",
                    "id",
                    reader,
                )
            }
            val idValue: Long = id
            if (parentCommentId == null) {
                throw missingProperty(
                    "parentCommentId",
                    "parent_comment_id",
                    reader,
                )
            }
            val parentCommentIdValue: Long = parentCommentId
            if (likesAmount == null) {
                throw missingProperty(
                    "likesAmount",
                    "likes_amount",
                    reader,
                )
            }
            val likesAmountValue: Int = likesAmount
            if (text == null) {
                throw missingProperty(
                    "text",
                    "text",
                    reader,
                )
            }
            if (isOwner == null) {
                throw missingProperty(
                    "isOwner",
                    "is_owner",
                    reader,
                )
            }
            val isOwnerValue: Boolean = isOwner
            if (isOfficial == null) {
                throw missingProperty(
                    "isOfficial",
                    "is_official",
                    reader,
                )
            }
            val isOfficialValue: Boolean = isOfficial
            if (isPublished == null) {
                throw missingProperty(
                    "isPublished",
                    "is_published",
                    reader,
                )
            }
            val isPublishedValue: Boolean = isPublished
            if (isRejected == null) {
                throw missingProperty(
                    "isRejected",
                    "is_rejected",
                    reader,
                )
            }
            // parentAuthor and comments are passed exactly as read, null included, since both keys
            // were present.
            return ReviewComment(
                author,
                parentAuthor,
                createdAt,
                dislikesAmountValue,
                idValue,
                parentCommentIdValue,
                likesAmountValue,
                text,
                isOwnerValue,
                isOfficialValue,
                isPublishedValue,
                isRejected,
                comments,
            )
        }
        // Some defaulted properties are missing: use the synthetic constructor with the mask
        var constructor: Constructor<ReviewComment>? = this.constructorRef
        // The parameter list must match the defaults constructor exactly, the thirteen property
        // types in the same order as the call above followed by an Int for the mask and the marker
        // type; if ReviewComment's constructor changes, getDeclaredConstructor throws
        // NoSuchMethodException.
        if (constructor == null) {
            constructor =
                ReviewComment::class.java.getDeclaredConstructor(
                    ReviewComment.Author::class.java,
                    ReviewComment.Author::class.java,
                    LocalDateTime::class.java,
                    Integer.TYPE,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    Integer.TYPE,
                    String::class.java,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    kotlin.collections.List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            this.constructorRef = constructor
        }
        // Slots 0 to 12 hold the properties in parameter order, slot 13 the mask and slot 14 the
        // marker, which is passed as null.
        val objectArray = arrayOfNulls<Any>(15)
        if (author == null) {
            throw missingProperty("author", "author", reader)
        }
        objectArray[0] = author
        // May be null; when the key was absent, bit 1 is still set and the constructor replaces
        // this slot with parentAuthor's default.
        objectArray[1] = parentAuthor
        if (createdAt == null) {
            throw missingProperty("createdAt", "created_at", reader)
        }
        objectArray[2] = createdAt
        if (dislikesAmount == null) {
            throw missingProperty("dislikesAmount", "dislikes_amount", reader)
        }
        objectArray[3] = dislikesAmount
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        objectArray[4] = id
        if (parentCommentId == null) {
            throw missingProperty("parentCommentId", "parent_comment_id", reader)
        }
        objectArray[5] = parentCommentId
        if (likesAmount == null) {
            throw missingProperty("likesAmount", "likes_amount", reader)
        }
        objectArray[6] = likesAmount
        if (text == null) {
            throw missingProperty("text", "text", reader)
        }
        objectArray[7] = text
        if (isOwner == null) {
            throw missingProperty("isOwner", "is_owner", reader)
        }
        objectArray[8] = isOwner
        if (isOfficial == null) {
            throw missingProperty("isOfficial", "is_official", reader)
        }
        objectArray[9] = isOfficial
        if (isPublished == null) {
            throw missingProperty("isPublished", "is_published", reader)
        }
        objectArray[10] = isPublished
        if (isRejected == null) {
            throw missingProperty("isRejected", "is_rejected", reader)
        }
        objectArray[11] = isRejected
        // As with slot 1, a null here is replaced by the default only when bit 12 is still set.
        objectArray[12] = comments
        // Example: with only parent_author present the mask is -1 with bit 1 cleared, that is -3,
        // so bit 12 stays set and comments takes its default.
        objectArray[13] = Integer.valueOf(mask)
        objectArray[14] = null
        // newInstance wraps any exception thrown by the constructor in InvocationTargetException,
        // and it fails if the array does not fit the parameter list.
        var new = constructor.newInstance(*objectArray)
        return new
    }

    /**
     * Writes every key, parent_author and comments included, whether or not they hold their
     * default values; null values for those two are handed to their adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, review: ReviewComment?) {
        if (review == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorAdapter.toJson(writer, review.author)
        writer.name("parent_author")
        parentAuthorAdapter.toJson(writer, review.parentAuthor)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, review.createdAt)
        writer.name("dislikes_amount")
        // Primitive properties are boxed because the child adapters are typed over the boxed
        // classes.
        intAdapter.toJson(writer, Integer.valueOf(review.dislikesAmount))
        writer.name("id")
        longAdapter.toJson(writer, java.lang.Long.valueOf(review.id))
        writer.name("parent_comment_id")
        longAdapter.toJson(writer, java.lang.Long.valueOf(review.parentCommentId))
        writer.name("likes_amount")
        intAdapter.toJson(writer, Integer.valueOf(review.likesAmount))
        writer.name("text")
        stringAdapter.toJson(writer, review.text)
        writer.name("is_owner")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(review.isOwner))
        writer.name("is_official")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(review.isOfficial))
        writer.name("is_published")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(review.isPublished))
        writer.name("is_rejected")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(review.isRejected))
        writer.name("comments")
        commentsAdapter.toJson(writer, review.comments)
        writer.endObject()
    }
}
