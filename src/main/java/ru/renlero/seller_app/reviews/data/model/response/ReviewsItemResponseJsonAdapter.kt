/*
 * Converts ReviewsItemResponse to and from a JSON object through Moshi's streaming API. fromJson
 * reads keys in any order into fourteen nullable locals and hands each value to a per-type
 * adapter. After endObject, it constructs the data class only if every key was present. toJson
 * emits all fourteen keys in declaration order. Adapters for status, text, product and createdAt
 * are requested from the same Moshi instance in the constructor, so those adapters' own rules
 * apply inside those values.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class ReviewsItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewsItemResponse>() {
  /**
   * selectName returns a key's index in this list, and the when branches 0..13 rely on this exact
   * order; for example, "status" is index 10 and routes to statusAdapter. A new key needs an entry
   * here, a branch and a constructor argument.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author_name", "dislikes_amount",
      "rating", "created_at", "has_unread_comment", "comments_amount", "comments_count",
      "likes_amount", "videos_count", "uuid", "status", "text", "photos_count", "product")

  /**
   * One String adapter serves both authorName and uuid, although it is requested under the
   * authorName label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorName")

  /**
   * Requested for the primitive int type and shared by all seven integer fields; a null result is
   * still treated as an error below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "dislikesAmount")

  /**
   * Moshi has no built-in LocalDateTime support, so this lookup depends on a matching adapter
   * registered on the Moshi instance passed in.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasUnreadComment")

  private val statusAdapter: JsonAdapter<ReviewStatus> =
      moshi.adapter(ReviewStatus::class.java, emptySet(), "status")

  private val textAdapter: JsonAdapter<ReviewsTextResponse> =
      moshi.adapter(ReviewsTextResponse::class.java, emptySet(), "text")

  private val productAdapter: JsonAdapter<ReviewProductResponse> = moshi.adapter(
      ReviewProductResponse::class.java, emptySet(), "product")

  override fun toString(): String = "GeneratedJsonAdapter(ReviewsItemResponse)"

  /**
   * Every local starts as null, so after the loop null means "never seen". A key that appears
   * twice overwrites the earlier value. Keys not in options are skipped together with their whole
   * value, including nested objects or arrays.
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
    var status: ReviewStatus? = null
    var text: ReviewsTextResponse? = null
    var photosCount: Int? = null
    var product: ReviewProductResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null fails immediately with unexpectedNull, which differs from the
          // missingProperty error raised after the loop; for example, "author_name": null fails
          // here, while omitting the key fails later.
          authorName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
              "author_name", reader)
        }
        1 -> {
          dislikesAmount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislikesAmount",
              "dislikes_amount", reader)
        }
        2 -> {
          rating = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
              reader)
        }
        3 -> {
          createdAt = this.localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }
        4 -> {
          hasUnreadComment = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasUnreadComment", "has_unread_comment", reader)
        }
        5 -> {
          commentsAmount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsAmount",
              "comments_amount", reader)
        }
        6 -> {
          commentsCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsCount",
              "comments_count", reader)
        }
        7 -> {
          likesAmount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesAmount",
              "likes_amount", reader)
        }
        8 -> {
          videosCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videosCount",
              "videos_count", reader)
        }
        9 -> {
          uuid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
              reader)
        }
        10 -> {
          status = this.statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        11 -> {
          // text and product are nested objects read entirely by their own adapters, including the
          // closing brace, before this loop continues.
          text = this.textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
        }
        12 -> {
          photosCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photosCount",
              "photos_count", reader)
        }
        13 -> {
          product = this.productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked in argument order, so the first absent key throws; for example, a
    // payload lacking both rating and uuid reports rating.
    return ReviewsItemResponse(
        authorName = authorName ?: throw Util.missingProperty("authorName", "author_name", reader),
        dislikesAmount = dislikesAmount ?: throw Util.missingProperty("dislikesAmount",
            "dislikes_amount", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        hasUnreadComment = hasUnreadComment ?:
            throw Util.missingProperty("hasUnreadComment", "has_unread_comment", reader),
        commentsAmount = commentsAmount ?: throw Util.missingProperty("commentsAmount",
            "comments_amount", reader),
        commentsCount = commentsCount ?: throw Util.missingProperty("commentsCount", "comments_count",
            reader),
        likesAmount = likesAmount ?: throw Util.missingProperty("likesAmount", "likes_amount",
            reader),
        videosCount = videosCount ?: throw Util.missingProperty("videosCount", "videos_count",
            reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        photosCount = photosCount ?: throw Util.missingProperty("photosCount", "photos_count",
            reader),
        product = product ?: throw Util.missingProperty("product", "product", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewsItemResponse?) {
    // A null value is rejected rather than written as JSON null; callers wanting null output must
    // wrap this adapter with nullSafe().
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("author_name")
    this.stringAdapter.toJson(writer, value_.authorName)
    writer.name("dislikes_amount")
    this.intAdapter.toJson(writer, value_.dislikesAmount)
    writer.name("rating")
    this.intAdapter.toJson(writer, value_.rating)
    writer.name("created_at")
    this.localDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("has_unread_comment")
    this.booleanAdapter.toJson(writer, value_.hasUnreadComment)
    writer.name("comments_amount")
    this.intAdapter.toJson(writer, value_.commentsAmount)
    writer.name("comments_count")
    this.intAdapter.toJson(writer, value_.commentsCount)
    writer.name("likes_amount")
    this.intAdapter.toJson(writer, value_.likesAmount)
    writer.name("videos_count")
    this.intAdapter.toJson(writer, value_.videosCount)
    writer.name("uuid")
    this.stringAdapter.toJson(writer, value_.uuid)
    writer.name("status")
    this.statusAdapter.toJson(writer, value_.status)
    writer.name("text")
    this.textAdapter.toJson(writer, value_.text)
    writer.name("photos_count")
    this.intAdapter.toJson(writer, value_.photosCount)
    writer.name("product")
    this.productAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
