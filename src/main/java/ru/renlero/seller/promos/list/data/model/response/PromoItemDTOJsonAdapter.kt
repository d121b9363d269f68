/*
 * Converts PromoItemDTO to and from JSON. fromJson walks the object key by key and throws on a
 * JSON null for any non-null property, then checks the required keys once the object closes. A bit
 * mask records whether the two defaulted properties, decoration_url and
 * participated_product_count, were read. If both were, the primary constructor is called;
 * otherwise a cached reflective call to Kotlin's synthetic defaults constructor lets the missing
 * ones take their declared defaults. toJson writes all ten keys in declaration order.
 */
package ru.renlero.seller.promos.list.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import ru.renlero.seller.promos.common.data.model.response.PromoBadgeDTO

internal class PromoItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoItemDTO>() {
    /**
     * selectName returns indices 0 to 9 in this order. The order also matches the constructor
     * parameters, and so the mask bit positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "can_edit_product_range", "end_at", "start_at", "decoration_url", "freeze_at", "id",
        "is_participated", "participated_product_count", "labels")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Non-null Boolean adapter shared by can_edit_product_range and is_participated.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "canEditProductRange")

    /**
     * Shared by end_at and start_at. Moshi has no built-in java.time adapter, so parsing relies on
     * the LocalDateTime adapter registered with this Moshi instance.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
        emptySet(), "dateEnd")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "decorationUrl")

    /**
     * With this nullable variant, a JSON null and an absent freeze_at key both leave freezeDate
     * null.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "freezeDate")

    /**
     * Shared by id and participated_product_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Built from a parameterized List<PromoBadgeDTO> type so that Moshi resolves an adapter for
     * the elements.
     */
    private val listAdapter: JsonAdapter<List<PromoBadgeDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        PromoBadgeDTO::class.java), emptySet(), "labels")

    /**
     * Cached synthetic constructor; concurrent first calls may both look it up, and the last write
     * is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PromoItemDTO>? = null

    public override fun fromJson(reader: JsonReader): PromoItemDTO {
        // Set bits mark parameters left to their default values
        var _mask0 = -1
        reader.beginObject()
        var title: String? = null
        var canEditProductRange: Boolean? = null
        var dateEnd: LocalDateTime? = null
        var dateStart: LocalDateTime? = null
        var decorationUrl: String? = null
        var freezeDate: LocalDateTime? = null
        var id: Int? = null
        var isParticipated: Boolean? = null
        // Starts at 0 rather than null, so the !! in the direct path cannot fail. The reflective
        // path passes this 0 too, but bit 8 stays set and the declared default is used instead.
        var participatedProductCount: Int? = 0
        var labels: List<PromoBadgeDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    canEditProductRange = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "canEditProductRange", "can_edit_product_range", reader)
                }
                2 -> {
                    dateEnd = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("dateEnd",
                            "end_at", reader)
                }
                3 -> {
                    dateStart = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("dateStart",
                            "start_at", reader)
                }
                4 -> {
                    decorationUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4, the position of decorationUrl among the constructor
                    // parameters, so its default is not applied.
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // No bit is cleared here, because freezeDate has no default and an absent key
                    // simply passes null.
                    freezeDate = nullableLocalDateTimeAdapter.fromJson(reader)
                }
                6 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                7 -> {
                    isParticipated = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isParticipated",
                            "is_participated", reader)
                }
                8 -> {
                    participatedProductCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("participatedProductCount",
                            "participated_product_count", reader)
                    // Clears bit 8 for participatedProductCount; the non-null check above runs
                    // first.
                    _mask0 = _mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    labels = listAdapter.fromJson(reader) ?: throw unexpectedNull("labels", "labels",
                            reader)
                }
                -1 -> {
                    // Unknown keys are discarded with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffeef is -1 with bits 4 and 8 cleared. For example, an object lacking
        // decoration_url leaves the mask at 0xfffffeff. That fails this test, so the reflective
        // path runs and decorationUrl gets its default null.
        if (_mask0 == 0xfffffeef.toInt()) {
            return PromoItemDTO(
                title = title ?: throw missingProperty("title", "title", reader),
                canEditProductRange = canEditProductRange ?: throw missingProperty("canEditProductRange",
                        "can_edit_product_range", reader),
                dateEnd = dateEnd ?: throw missingProperty("dateEnd", "end_at", reader),
                dateStart = dateStart ?: throw missingProperty("dateStart", "start_at", reader),
                decorationUrl = decorationUrl,
                freezeDate = freezeDate,
                id = id ?: throw missingProperty("id", "id", reader),
                isParticipated = isParticipated ?: throw missingProperty("isParticipated",
                        "is_participated", reader),
                participatedProductCount = participatedProductCount!!,
                labels = labels ?: throw missingProperty("labels", "labels", reader)
            )
        }
        // Matches the synthetic constructor: the ten properties, with primitives for the non-null
        // Boolean and Int ones, then the Int mask and the marker type.
        val localConstructor: Constructor<PromoItemDTO> = this.constructorRef ?:
                PromoItemDTO::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, LocalDateTime::class.java,
                LocalDateTime::class.java, String::class.java, LocalDateTime::class.java,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required keys are checked again here, since this path runs whenever either defaulted key
        // is missing; the final null fills the marker parameter.
        return localConstructor.newInstance(
            title ?: throw missingProperty("title", "title", reader),
            canEditProductRange ?: throw missingProperty("canEditProductRange",
                    "can_edit_product_range", reader),
            dateEnd ?: throw missingProperty("dateEnd", "end_at", reader),
            dateStart ?: throw missingProperty("dateStart", "start_at", reader),
            decorationUrl,
            freezeDate,
            id ?: throw missingProperty("id", "id", reader),
            isParticipated ?: throw missingProperty("isParticipated", "is_participated", reader),
            participatedProductCount,
            labels ?: throw missingProperty("labels", "labels", reader),
            _mask0,
            null
        )
    }

    /**
     * Null properties go through the nullable adapters, and whether the writer emits or drops
     * those keys follows its serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PromoItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("can_edit_product_range")
        booleanAdapter.toJson(writer, value_.canEditProductRange)
        writer.name("end_at")
        localDateTimeAdapter.toJson(writer, value_.dateEnd)
        writer.name("start_at")
        localDateTimeAdapter.toJson(writer, value_.dateStart)
        writer.name("decoration_url")
        nullableStringAdapter.toJson(writer, value_.decorationUrl)
        writer.name("freeze_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.freezeDate)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_participated")
        booleanAdapter.toJson(writer, value_.isParticipated)
        writer.name("participated_product_count")
        intAdapter.toJson(writer, value_.participatedProductCount)
        writer.name("labels")
        listAdapter.toJson(writer, value_.labels)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PromoItemDTO)"
}
