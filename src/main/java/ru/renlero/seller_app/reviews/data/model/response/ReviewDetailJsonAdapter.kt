/*
 * Converts ReviewDetail to and from JSON by hand, in the same shape as Moshi's generated code. The
 * constructor asks Moshi once for a delegate adapter per distinct property type, and both
 * directions reuse them. fromJson walks the object's keys, matches each against the options table
 * by index, and stores the decoded value in a nullable local. Only after the object closes does it
 * build ReviewDetail, failing on any key that never appeared. toJson writes all fourteen keys in
 * one fixed order, delegating each value.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Delegate lookups run at construction, so a type Moshi cannot adapt fails when this adapter is
 * created, not on the first parse. The string passed last to each lookup only names the property
 * in that failure message.
 */
class ReviewDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewDetail>() {
    /**
     * selectName returns a key's position in this list, and fromJson's branches 0 to 13 rely on
     * that position: "is_commentable" yields 5, which fills isCommentable. Adding or reordering a
     * key here needs the same change in the when branches, or values land in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author",
        "context_question_answers",
        "created_at",
        "dislikes_amount",
        "uuid",
        "is_commentable",
        "likes_amount",
        "photos",
        "product",
        "rating",
        "review_url",
        "status",
        "text",
        "videos",
    )
    private val authorAdapter: JsonAdapter<ReviewDetail.Author> = moshi.adapter(
        ReviewDetail.Author::class.java,
        emptySet(),
        "author",
    )
    private val contextQuestionAnswersAdapter: JsonAdapter<List<ReviewDetail.ContextQuestionAnswer>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ReviewDetail.ContextQuestionAnswer::class.java,
        ),
        emptySet(),
        "contextQuestionsAnswers",
    )
    /**
     * Moshi has no built-in java.time adapter, so this lookup needs one registered on the Moshi
     * passed in. The text format of created_at is whatever that adapter reads and writes.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(
        LocalDateTime::class.java,
        emptySet(),
        "createdAt",
    )
    /**
     * One Int adapter serves dislikesAmount, likesAmount and rating, so its lookup name mentions
     * only the first. javaPrimitiveType is never null for Int, which keeps the !! from throwing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "dislikesAmount",
    )
    /**
     * Shared by uuid and reviewUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid",
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isCommentable",
    )
    private val photosAdapter: JsonAdapter<List<ReviewDetail.Photo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ReviewDetail.Photo::class.java,
        ),
        emptySet(),
        "photos",
    )
    private val productAdapter: JsonAdapter<ReviewDetail.Product> = moshi.adapter(
        ReviewDetail.Product::class.java,
        emptySet(),
        "product",
    )
    private val statusAdapter: JsonAdapter<ReviewStatus> = moshi.adapter(
        ReviewStatus::class.java,
        emptySet(),
        "status",
    )
    private val textAdapter: JsonAdapter<ReviewsTextResponse> = moshi.adapter(
        ReviewsTextResponse::class.java,
        emptySet(),
        "text",
    )
    private val videosAdapter: JsonAdapter<List<ReviewDetail.Video>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ReviewDetail.Video::class.java,
        ),
        emptySet(),
        "videos",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ReviewDetail)"

    /**
     * Each local starts as null, meaning its key has not been seen yet; a repeated key simply
     * overwrites the earlier value. A key present with JSON null fails at once with
     * unexpectedNull, while a key that never appears fails with missingProperty only after the
     * whole object is read.
     */
    override fun fromJson(reader: JsonReader): ReviewDetail {
        var author: ReviewDetail.Author? = null
        var contextQuestionsAnswers: List<ReviewDetail.ContextQuestionAnswer>? = null
        var createdAt: LocalDateTime? = null
        var dislikesAmount: Int? = null
        var uuid: String? = null
        var isCommentable: Boolean? = null
        var likesAmount: Int? = null
        var photos: List<ReviewDetail.Photo>? = null
        var product: ReviewDetail.Product? = null
        var rating: Int? = null
        var reviewUrl: String? = null
        var status: ReviewStatus? = null
        var text: ReviewsTextResponse? = null
        var videos: List<ReviewDetail.Video>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1; every other result is an index into options.
            when (reader.selectName(options)) {
                0 -> {
                    // The delegate returns null when the value is JSON null, so this check
                    // separates an explicit null from a real author.
                    author = authorAdapter.fromJson(reader)
                    if (author == null) {
                        throw Util.unexpectedNull("author", "author", reader)
                    }
                }
                1 -> {
                    contextQuestionsAnswers = contextQuestionAnswersAdapter.fromJson(reader)
                    if (contextQuestionsAnswers == null) {
                        throw Util.unexpectedNull(
                            "contextQuestionsAnswers",
                            "context_question_answers",
                            reader,
                        )
                    }
                }
                2 -> {
                    createdAt = localDateTimeAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                3 -> {
                    // The shared intAdapter reads the number here. Dislikes, likes and rating each
                    // check for null separately, so the error names the right key.
                    dislikesAmount = intAdapter.fromJson(reader)
                    if (dislikesAmount == null) {
                        throw Util.unexpectedNull(
                            "dislikesAmount",
                            "dislikes_amount",
                            reader,
                        )
                    }
                }
                4 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                }
                5 -> {
                    isCommentable = booleanAdapter.fromJson(reader)
                    if (isCommentable == null) {
                        throw Util.unexpectedNull(
                            "isCommentable",
                            "is_commentable",
                            reader,
                        )
                    }
                }
                6 -> {
                    likesAmount = intAdapter.fromJson(reader)
                    if (likesAmount == null) {
                        throw Util.unexpectedNull(
                            "likesAmount",
                            "likes_amount",
                            reader,
                        )
                    }
                }
                7 -> {
                    photos = photosAdapter.fromJson(reader)
                    if (photos == null) {
                        throw Util.unexpectedNull("photos", "photos", reader)
                    }
                }
                8 -> {
                    product = productAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                9 -> {
                    rating = intAdapter.fromJson(reader)
                    if (rating == null) {
                        throw Util.unexpectedNull("rating", "rating", reader)
                    }
                }
                10 -> {
                    reviewUrl = stringAdapter.fromJson(reader)
                    if (reviewUrl == null) {
                        throw Util.unexpectedNull("reviewUrl", "review_url", reader)
                    }
                }
                11 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                12 -> {
                    text = textAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                13 -> {
                    videos = videosAdapter.fromJson(reader)
                    if (videos == null) {
                        throw Util.unexpectedNull("videos", "videos", reader)
                    }
                }
                -1 -> {
                    // On -1 Moshi leaves the unmatched name unconsumed, so skipName must run
                    // before skipValue discards the value; unknown keys are ignored rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the required-property checks, so a parse that succeeds
        // leaves the reader positioned after this object.
        reader.endObject()
        // Each elvis throws when its key never appeared, and arguments are evaluated in order. For
        // input missing only "videos", every other property resolves and the last line throws
        // missingProperty naming videos. If "author" and "videos" are both absent, only author is
        // reported.
        return ReviewDetail(
            author = author ?: throw Util.missingProperty("author", "author", reader),
            contextQuestionsAnswers = contextQuestionsAnswers
                ?: throw Util.missingProperty("contextQuestionsAnswers", "context_question_answers", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            dislikesAmount = dislikesAmount ?: throw Util.missingProperty(
                "dislikesAmount",
                "dislikes_amount",
                reader,
            ),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            isCommentable = isCommentable ?: throw Util.missingProperty(
                "isCommentable",
                "is_commentable",
                reader,
            ),
            likesAmount = likesAmount ?: throw Util.missingProperty(
                "likesAmount",
                "likes_amount",
                reader,
            ),
            photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
            product = product ?: throw Util.missingProperty("product", "product", reader),
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            reviewUrl = reviewUrl ?: throw Util.missingProperty("reviewUrl", "review_url", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            videos = videos ?: throw Util.missingProperty("videos", "videos", reader),
        )
    }

    /**
     * Writes the keys in the same order as the options table, and writes every key each time,
     * since no property can be null.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReviewDetail?,
    ) {
        // Null is rejected rather than written as JSON null; callers who want null output wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.name("context_question_answers")
        contextQuestionAnswersAdapter.toJson(writer, value_.contextQuestionsAnswers)
        writer.name("created_at")
        localDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("dislikes_amount")
        // The shared intAdapter writes the Int as a JSON number, as it does for likes and rating
        // below.
        intAdapter.toJson(writer, value_.dislikesAmount)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("is_commentable")
        booleanAdapter.toJson(writer, value_.isCommentable)
        writer.name("likes_amount")
        intAdapter.toJson(writer, value_.likesAmount)
        writer.name("photos")
        photosAdapter.toJson(writer, value_.photos)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("rating")
        intAdapter.toJson(writer, value_.rating)
        writer.name("review_url")
        stringAdapter.toJson(writer, value_.reviewUrl)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("videos")
        videosAdapter.toJson(writer, value_.videos)
        // Closes the object opened above; the writer needs beginObject and endObject to be paired.
        writer.endObject()
    }
}
