/*
 * Converts AuthorDTO to and from a JSON object with optional "partner" and "user" keys, both
 * handled by one UserDTO adapter because the two fields share that type. fromJson records which
 * keys appeared in a bit mask. If both appeared, it calls the primary constructor; otherwise it
 * calls, through reflection, the Kotlin constructor that takes the mask, so each absent field gets
 * its declared default. That reflective constructor is looked up once and kept in constructorRef.
 * toJson always writes both keys, whether or not they are null.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partner", "user")

  private val partnerAdapter: JsonAdapter<UserDTO?> = moshi.adapter<UserDTO?>(UserDTO::class.java,
      emptySet(), "partner")

  /**
   * Volatile so a constructor cached by one thread is visible to others; first calls that race may
   * each look it up, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<AuthorDTO>? = null

  public override fun fromJson(reader: JsonReader): AuthorDTO {
    var result: AuthorDTO
    var constructorMask: Int = -1
    reader.beginObject()
    var partner: UserDTO? = null
    var user: UserDTO? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          partner = partnerAdapter.fromJson(reader)
          // Clearing bit 0 marks partner as supplied even when the value read is null; bit 1 does
          // the same for user.
          constructorMask = constructorMask and 0xfffffffe.toInt()
        }
        1 -> {
          user = partnerAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only "partner" present the mask is -2, so bit 1 is still set, the else branch
    // runs and user falls back to null.
    if (constructorMask == 0xfffffffc.toInt()) {
      // All parameters with defaults come last, so if we have expected values,
      // we can just go ahead and call the primary constructor.
      result = AuthorDTO(
          partner,
          user
      )
    }
    else {
      var localConstructor: Constructor<AuthorDTO>? = this.constructorRef
      val constructor: Constructor<AuthorDTO> = if (localConstructor != null) {
        localConstructor
      }
      else {
        val constructorLocal2: Constructor<AuthorDTO> =
            AuthorDTO::class.java.getDeclaredConstructor(
            UserDTO::class.java,
            UserDTO::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorLocal2
        constructorLocal2
      }
      result = constructor.newInstance(
          partner,
          user,
          constructorMask,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, `value`: AuthorDTO?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("partner")
    partnerAdapter.toJson(writer, value.partner)
    writer.name("user")
    partnerAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("AuthorDTO").append(')')
  }
}
