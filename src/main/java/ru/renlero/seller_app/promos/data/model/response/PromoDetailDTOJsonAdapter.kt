/*
 * Reads and writes PromoDetailDTO as a JSON object with snake_case keys. fromJson walks the object
 * once, matches each name against options by index and keeps each value in a nullable local, then
 * builds the DTO. Every field except freeze_at must be present and non-null. mask0 records whether
 * freeze_at was seen, and that picks between the plain constructor and a defaults constructor
 * looked up by reflection and kept in cachedConstructor. toJson writes all twelve keys back in the
 * same order as options.
 */
package ru.renlero.seller_app.promos.data.model.response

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

class PromoDetailDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PromoDetailDTO>() {
  /**
   * The order of these keys fixes the indexes that selectName returns in fromJson, so adding or
   * moving a name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "badges",
      "start_at", "end_at", "freeze_at", "description", "can_edit_product_range",
      "is_participated", "participated_product_count", "highlights", "segment_groups")

  /**
   * Shared by id and participated_product_count; stringAdapter below is shared the same way by
   * title and description.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val badgesAdapter: JsonAdapter<List<PromoBadgeDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoBadgeDTO::class.java),
      emptySet(), "badges")

  /**
   * Used for both start_at and end_at, whose nulls are rejected; freeze_at reads through its own
   * instance below and keeps whatever that returns.
   */
  private val dateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "dateStart")

  private val freezeDateAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "freezeDate")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "canEditProductRange")

  private val highlightsAdapter: JsonAdapter<List<PromoHighlightsItemDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PromoHighlightsItemDTO::class.java), emptySet(), "highlights")

  private val segmentGroupsAdapter: JsonAdapter<List<PromoSegmentGroupDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PromoSegmentGroupDTO::class.java), emptySet(), "segmentGroups")

  @Volatile
  private var cachedConstructor: Constructor<PromoDetailDTO>? = null

  override fun fromJson(reader: JsonReader): PromoDetailDTO {
    // All 32 bits start set, and the only bit ever cleared is bit 5 (0x20), when freeze_at is
    // read.
    var mask0 = -1
    var id: Int? = null
    var title: String? = null
    var badges: List<PromoBadgeDTO>? = null
    var dateStart: LocalDateTime? = null
    var dateEnd: LocalDateTime? = null
    var freezeDate: LocalDateTime? = null
    var description: String? = null
    var canEditProductRange: Boolean? = null
    var isParticipated: Boolean? = null
    var participatedProductCount: Int? = null
    var highlights: List<PromoHighlightsItemDTO>? = null
    var segmentGroups: List<PromoSegmentGroupDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch rejects an explicit JSON null through unexpectedNull, which names both the
      // property and the JSON key; a key repeated in the object overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = integerAdapter.fromJson(reader) ?: throw unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
              "title", reader)
        }
        2 -> {
          badges = badgesAdapter.fromJson(reader) ?: throw unexpectedNull("badges", "badges",
              reader)
        }
        3 -> {
          dateStart = dateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("dateStart",
              "start_at", reader)
        }
        4 -> {
          dateEnd = dateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("dateEnd",
              "end_at", reader)
        }
        5 -> {
          // There is no null check, so a null freeze_at is accepted, and clearing bit 5 marks the
          // value as supplied, for example -1 and 0xffffffdf gives 0xffffffdf.
          freezeDate = freezeDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
              "description", reader)
        }
        7 -> {
          canEditProductRange = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("canEditProductRange", "can_edit_product_range", reader)
        }
        8 -> {
          isParticipated = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("isParticipated", "is_participated", reader)
        }
        9 -> {
          participatedProductCount = integerAdapter.fromJson(reader) ?:
              throw unexpectedNull("participatedProductCount",
              "participated_product_count", reader)
        }
        10 -> {
          highlights = highlightsAdapter.fromJson(reader) ?: throw unexpectedNull("highlights",
              "highlights", reader)
        }
        11 -> {
          segmentGroups = segmentGroupsAdapter.fromJson(reader) ?: throw unexpectedNull("segmentGroups",
              "segment_groups", reader)
        }
        -1 -> {
          // Keys missing from options are dropped along with their whole value, nested objects
          // included, so extra server fields never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key checks run only after the object is closed, so the error reports the first
    // absent field in constructor order, not in JSON order.
    reader.endObject()
    // True only when freeze_at appeared in the input; every argument is then known, and the
    // primary constructor is called with no reflection.
    if (mask0 == 0xffffffdf.toInt()) {
      return PromoDetailDTO(
          id = id ?: throw missingProperty("id", "id", reader),
          title = title ?: throw missingProperty("title", "title", reader),
          badges = badges ?: throw missingProperty("badges", "badges", reader),
          dateStart = dateStart ?: throw missingProperty("dateStart", "start_at", reader),
          dateEnd = dateEnd ?: throw missingProperty("dateEnd", "end_at", reader),
          freezeDate = freezeDate,
          description = description ?: throw missingProperty("description",
              "description", reader),
          canEditProductRange = canEditProductRange ?:
              throw missingProperty("canEditProductRange", "can_edit_product_range", reader),
          isParticipated = isParticipated ?: throw missingProperty("isParticipated",
              "is_participated", reader),
          participatedProductCount = participatedProductCount ?:
              throw missingProperty("participatedProductCount",
              "participated_product_count", reader),
          highlights = highlights ?: throw missingProperty("highlights", "highlights", reader),
          segmentGroups = segmentGroups ?: throw missingProperty("segmentGroups",
              "segment_groups", reader)
      )
    } else {
      // Reached when freeze_at was absent and mask0 is still -1. The parameter list must match the
      // defaults constructor: the twelve property types, an Int mask and the marker type, so any
      // change to PromoDetailDTO's parameters must be mirrored here.
      val localConstructor: Constructor<PromoDetailDTO> = this.cachedConstructor ?:
          PromoDetailDTO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, LocalDateTime::class.java,
          LocalDateTime::class.java, LocalDateTime::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // freezeDate goes in as null, but bit 5 is still set in mask0, so the constructor
      // substitutes the property's declared default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          title ?: throw missingProperty("title", "title", reader),
          badges ?: throw missingProperty("badges", "badges", reader),
          dateStart ?: throw missingProperty("dateStart", "start_at", reader),
          dateEnd ?: throw missingProperty("dateEnd", "end_at", reader),
          freezeDate,
          description ?: throw missingProperty("description", "description",
              reader),
          canEditProductRange ?:
              throw missingProperty("canEditProductRange", "can_edit_product_range", reader),
          isParticipated ?: throw missingProperty("isParticipated",
              "is_participated", reader),
          participatedProductCount ?:
              throw missingProperty("participatedProductCount",
              "participated_product_count", reader),
          highlights ?: throw missingProperty("highlights", "highlights", reader),
          segmentGroups ?: throw missingProperty("segmentGroups", "segment_groups", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws, so callers that write null must wrap the adapter with nullSafe().
   * freeze_at is written even when freezeDate is null, and that null is handed to
   * freezeDateAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: PromoDetailDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("badges")
    badgesAdapter.toJson(writer, value_.badges)
    writer.name("start_at")
    dateTimeAdapter.toJson(writer, value_.dateStart)
    writer.name("end_at")
    dateTimeAdapter.toJson(writer, value_.dateEnd)
    writer.name("freeze_at")
    freezeDateAdapter.toJson(writer, value_.freezeDate)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("can_edit_product_range")
    booleanAdapter.toJson(writer, value_.canEditProductRange)
    writer.name("is_participated")
    booleanAdapter.toJson(writer, value_.isParticipated)
    writer.name("participated_product_count")
    integerAdapter.toJson(writer, value_.participatedProductCount)
    writer.name("highlights")
    highlightsAdapter.toJson(writer, value_.highlights)
    writer.name("segment_groups")
    segmentGroupsAdapter.toJson(writer, value_.segmentGroups)
    writer.endObject()
  }

  /**
   * The capacity 36 is exactly the label's length: 20 + 1 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("PromoDetailDTO").append(')') }
}
