/*
 * Converts ReviewDetail to and from JSON by walking the object's keys by hand. The constructor
 * asks Moshi once for an adapter per property type and keeps it. fromJson reads keys in any order
 * into nullable locals, hands each value to the matching adapter, and builds the ReviewDetail only
 * after the closing brace. toJson writes the fourteen keys back in a fixed order. To add a
 * property, a maintainer needs an entry in options, a when branch, a missing-property check and a
 * toJson write, all kept in step.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class ReviewDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewDetail>() {
  /**
   * selectName returns a key's position in this list, and that position picks the when branch in
   * fromJson. For example, "author" is 0, "likes_amount" is 6 and "videos" is 13. If this list is
   * reordered without renumbering the branches, values land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "context_question_answers",
      "created_at", "dislikes_amount", "uuid", "is_commentable", "likes_amount", "photos", "product",
      "rating", "review_url", "status", "text", "videos")

  /**
   * Every adapter is looked up here, at construction. If the given Moshi cannot supply one of
   * these types, such as LocalDateTime, the constructor throws instead of the first parse.
   */
  private val authorAdapter: JsonAdapter<ReviewDetail.Author> = moshi.adapter(ReviewDetail.Author::class.java,
      emptySet(), "author")

  private val contextQuestionsAnswersAdapter: JsonAdapter<List<ReviewDetail.ContextQuestionAnswer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReviewDetail.ContextQuestionAnswer::class.java), emptySet(), "contextQuestionsAnswers")

  private val createdAtAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "createdAt")

  /**
   * This one Int adapter serves dislikes_amount, likes_amount and rating. The name argument only
   * labels lookup errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dislikesAmount")

  /**
   * Likewise, this adapter is shared by uuid and review_url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCommentable")

  private val photosAdapter: JsonAdapter<List<ReviewDetail.Photo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReviewDetail.Photo::class.java, ),
      emptySet(), "photos")

  private val productAdapter: JsonAdapter<ReviewDetail.Product> = moshi.adapter(ReviewDetail.Product::class.java,
      emptySet(), "product")

  private val statusAdapter: JsonAdapter<ReviewStatusDTO> = moshi.adapter(ReviewStatusDTO::class.java,
      emptySet(), "status")

  private val textAdapter: JsonAdapter<ReviewsTextResponse> = moshi.adapter(ReviewsTextResponse::class.java,
      emptySet(), "text")

  private val videosAdapter: JsonAdapter<List<ReviewDetail.Video>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReviewDetail.Video::class.java, ),
      emptySet(), "videos")

  /**
   * Each property is held in a nullable local, so a key that was never seen can be told apart from
   * one that was read. A key whose value is JSON null fails at once with unexpectedNull. A key
   * that never appears fails after the object ends, with missingProperty. If a key appears twice,
   * the later value wins: {"rating":4,"rating":5} yields rating 5.
   */
  public override fun fromJson(reader: JsonReader): ReviewDetail {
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
    var status: ReviewStatusDTO? = null
    var text: ReviewsTextResponse? = null
    var videos: List<ReviewDetail.Video>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
            reader)

        1 -> contextQuestionsAnswers = contextQuestionsAnswersAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contextQuestionsAnswers", "context_question_answers", reader)

        2 -> createdAt = createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)

        3 -> dislikesAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislikesAmount",
            "dislikes_amount", reader)

        4 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)

        5 -> isCommentable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCommentable",
            "is_commentable", reader)

        6 -> likesAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesAmount",
            "likes_amount", reader)

        7 -> photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos", "photos",
            reader)

        8 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product",
            reader)

        9 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)

        10 -> reviewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewUrl",
            "review_url", reader)

        11 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)

        12 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)

        13 -> videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos", "videos",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested objects or arrays, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-field checks. A missingProperty error is
    // therefore raised with the reader already past this object.
    reader.endObject()
    // The checks run in argument order. When several keys are absent, the error names the first
    // one in this list; for example, author is reported before uuid.
    return ReviewDetail(
        author = author ?: throw Util.missingProperty("author", "author", reader),
        contextQuestionsAnswers = contextQuestionsAnswers ?: throw
            Util.missingProperty("contextQuestionsAnswers", "context_question_answers", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        dislikesAmount = dislikesAmount ?: throw Util.missingProperty("dislikesAmount", "dislikes_amount", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        isCommentable = isCommentable ?: throw Util.missingProperty("isCommentable", "is_commentable", reader),
        likesAmount = likesAmount ?: throw Util.missingProperty("likesAmount", "likes_amount", reader),
        photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        reviewUrl = reviewUrl ?: throw Util.missingProperty("reviewUrl", "review_url", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
    )
  }

  /**
   * Writes every property under its JSON key, always in declaration order, whatever order the keys
   * were read in. Nested values go through the same adapters that fromJson uses. A round trip
   * therefore keeps the values but drops unknown keys and the original key order.
   */
  public override fun toJson(writer: JsonWriter, value_: ReviewDetail?): Unit {
    // A null top-level value is refused instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author")
    authorAdapter.toJson(writer, value_.author)
    writer.name("context_question_answers")
    contextQuestionsAnswersAdapter.toJson(writer, value_.contextQuestionsAnswers)
    writer.name("created_at")
    createdAtAdapter.toJson(writer, value_.createdAt)
    writer.name("dislikes_amount")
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
    writer.endObject()
  }

  /**
   * Names the handled type when the adapter is printed.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(" + "ReviewDetail" + ")"
}
