/*
 * Converts between JSON objects and PromoItemDTO with Moshi, mapping snake_case keys such as
 * end_at and is_participated to the DTO's properties. Delegate adapters for each value type are
 * fetched once from the Moshi instance and shared by fromJson and toJson. fromJson reads each key
 * into a local and uses a bit mask to record whether decoration_url appeared. If it did, fromJson
 * calls the primary constructor; if not, it calls Kotlin's default-argument constructor, which it
 * finds by reflection and caches. toJson writes all ten keys in a fixed order.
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

class PromoItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoItemDTO>() {
    /**
     * The order of these names sets the index that selectName returns, and fromJson's when
     * branches match on those indexes. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "badges",
        "can_edit_product_range",
        "end_at",
        "start_at",
        "decoration_url",
        "freeze_at",
        "id",
        "is_participated",
        "participated_product_count",
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * The adapter is resolved for a parameterized List<PromoBadgeDTO> so that Moshi knows the
     * element type; a raw List class would lose it.
     */
    private val badgesAdapter: JsonAdapter<List<PromoBadgeDTO>> = moshi.adapter<List<PromoBadgeDTO>>(
        Types.newParameterizedType(List::class.java, PromoBadgeDTO::class.java),
        emptySet(),
        "badges",
    )

    /**
     * Serves both can_edit_product_range and is_participated.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "canEditProductRange",
    )

    /**
     * Serves both end_at and start_at. Moshi has no built-in LocalDateTime support, so the Moshi
     * passed in must supply an adapter for it or this initializer throws.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter<LocalDateTime>(
        LocalDateTime::class.java,
        emptySet(),
        "dateEnd",
    )

    private val decorationUrlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "decorationUrl",
    )

    /**
     * Nullable, so freeze_at may be JSON null or absent and still parse.
     */
    private val freezeDateAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter<LocalDateTime?>(
        LocalDateTime::class.java,
        emptySet(),
        "freezeDate",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    /**
     * The boxed Int type lets participated_product_count be null, unlike id, which goes through
     * the primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "participatedProductCount",
    )

    @Volatile
    private var constructorRef: Constructor<PromoItemDTO>? = null

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. A JSON null for a required
     * key throws unexpectedNull at once, while an absent required key throws missingProperty only
     * after the object closes.
     */
    override fun fromJson(reader: JsonReader): PromoItemDTO {
        reader.beginObject()

        // Only decoration_url clears its bit; a cleared bit means no default is applied for it.
        var bitMask = 0xFFFFFFFF.toInt()
        // Every local starts null, so after the loop null means the key never appeared or, for the
        // three nullable keys, that it held null.
        var title: String? = null
        var badges: List<PromoBadgeDTO>? = null
        var canEditProductRange: Boolean? = null
        var dateEnd: LocalDateTime? = null
        var dateStart: LocalDateTime? = null
        var decorationUrl: String? = null
        var freezeDate: LocalDateTime? = null
        var id: Int? = null
        var isParticipated: Boolean? = null
        var participatedProductCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the key and its whole value are consumed, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                }
                1 -> {
                    badges = badgesAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "badges",
                        "badges",
                        reader,
                    )
                }
                2 -> {
                    canEditProductRange = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "canEditProductRange",
                        "can_edit_product_range",
                        reader,
                    )
                }
                3 -> {
                    dateEnd = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "dateEnd",
                        "end_at",
                        reader,
                    )
                }
                4 -> {
                    dateStart = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "dateStart",
                        "start_at",
                        reader,
                    )
                }
                5 -> {
                    decorationUrl = decorationUrlAdapter.fromJson(reader)
                    // Clears bit 5, which is decorationUrl's position among the constructor
                    // parameters (title is 0). The bit is cleared even when the value read is
                    // null, so an explicit JSON null overrides any declared default.
                    bitMask = bitMask and (1 shl 5).inv()
                }
                6 -> {
                    // No mask bit is touched here, so a missing freeze_at simply leaves null.
                    freezeDate = freezeDateAdapter.fromJson(reader)
                }
                7 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
                8 -> {
                    isParticipated = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isParticipated",
                        "is_participated",
                        reader,
                    )
                }
                9 -> {
                    participatedProductCount = nullableIntAdapter.fromJson(reader)
                }
            }
        }

        // Missing-field checks run only after the whole object is consumed, so a key appearing
        // late can still supply a field.
        reader.endObject()

        // 0xFFFFFFDF is all ones with bit 5 (0x20) cleared: 0xFFFFFFFF & ~0x20 = 0xFFFFFFDF. That
        // is exactly the state after decoration_url was read, so every argument is explicit and
        // the primary constructor suffices. Required values are checked in argument order, so when
        // several are missing, the first one in that order is reported.
        if (bitMask == 0xFFFFFFDF.toInt()) {
            return PromoItemDTO(
                title = title ?: throw missingProperty("title", "title", reader),
                badges = badges ?: throw missingProperty("badges", "badges", reader),
                canEditProductRange = canEditProductRange
                    ?: throw missingProperty("canEditProductRange", "can_edit_product_range", reader),
                dateEnd = dateEnd ?: throw missingProperty("dateEnd", "end_at", reader),
                dateStart = dateStart ?: throw missingProperty("dateStart", "start_at", reader),
                decorationUrl = decorationUrl,
                freezeDate = freezeDate,
                id = id ?: throw missingProperty("id", "id", reader),
                isParticipated = isParticipated
                    ?: throw missingProperty("isParticipated", "is_participated", reader),
                participatedProductCount = participatedProductCount,
            )
        }

        // Reached only when decoration_url was absent. The parameter list matches Kotlin's
        // synthetic default-argument constructor: the ten property types, then one Int mask, then
        // the marker. With ten parameters, a single mask int covers them all.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: PromoItemDTO::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            LocalDateTime::class.java,
            LocalDateTime::class.java,
            String::class.java,
            LocalDateTime::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // The mask still has bit 5 set, which tells the constructor to substitute the declared
        // default for decorationUrl. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            title ?: throw missingProperty("title", "title", reader),
            badges ?: throw missingProperty("badges", "badges", reader),
            canEditProductRange
                ?: throw missingProperty("canEditProductRange", "can_edit_product_range", reader),
            dateEnd ?: throw missingProperty("dateEnd", "end_at", reader),
            dateStart ?: throw missingProperty("dateStart", "start_at", reader),
            decorationUrl,
            freezeDate,
            id ?: throw missingProperty("id", "id", reader),
            isParticipated
                ?: throw missingProperty("isParticipated", "is_participated", reader),
            participatedProductCount,
            bitMask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoItemDTO?) {
        // Null input is rejected here; callers that need nulls wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.name("can_edit_product_range")
        booleanAdapter.toJson(writer, value.canEditProductRange)
        writer.name("end_at")
        localDateTimeAdapter.toJson(writer, value.dateEnd)
        writer.name("start_at")
        localDateTimeAdapter.toJson(writer, value.dateStart)
        writer.name("decoration_url")
        // Nullable values still go through their adapters. Whether a null pair actually appears in
        // the output depends on the writer's serializeNulls setting.
        decorationUrlAdapter.toJson(writer, value.decorationUrl)
        writer.name("freeze_at")
        freezeDateAdapter.toJson(writer, value.freezeDate)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_participated")
        booleanAdapter.toJson(writer, value.isParticipated)
        writer.name("participated_product_count")
        nullableIntAdapter.toJson(writer, value.participatedProductCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoItemDTO)"
}
