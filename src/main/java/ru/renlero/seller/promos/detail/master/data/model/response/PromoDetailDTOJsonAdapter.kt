/*
 * Converts between JSON objects and PromoDetailDTO for Moshi. fromJson matches each key against
 * options by index, hands the value to a per-type child adapter and keeps the result in a nullable
 * local. After the object closes, it checks that every required key appeared. It then builds the
 * DTO with the plain constructor or, when freeze_at was absent, with the Kotlin synthetic defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes the same
 * keys back in a fixed order and leaves out the ignored dateStart and dateEnd.
 */
package ru.renlero.seller.promos.detail.master.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import ru.renlero.seller.promos.common.data.model.response.PromoBadgeDTO

internal class PromoDetailDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoDetailDTO>() {
    /**
     * selectName returns the position of a key in this list, so the order here must stay in step
     * with the numbered branches of fromJson; start_at and end_at map to the raw string fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
     "id",
     "title",
     "action_type",
     "labels",
     "start_at",
     "end_at",
     "freeze_at",
     "description",
     "can_edit_product_range",
     "is_participated",
     "is_stock_required",
     "participated_product_count",
     "highlights"
    )

    /**
     * One Int adapter serves both id and participated_product_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by title, action_type, start_at, end_at and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val listOfPromoBadgeDTOAdapter: JsonAdapter<List<PromoBadgeDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PromoBadgeDTO::class.java),
            emptySet(), "labels")

    /**
     * The only child adapter whose result may be kept as null; the LocalDateTime conversion itself
     * comes from whatever adapter moshi resolves for that type.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "freezeDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "canEditProductRange")

    private val listOfPromoHighlightsItemDTOAdapter: JsonAdapter<List<PromoHighlightsItemDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PromoHighlightsItemDTO::class.java),
            emptySet(), "highlights")

    @Volatile
    private var constructorRef: Constructor<PromoDetailDTO>? = null

    /**
     * Every key except freeze_at must be present and non-null. A JSON null throws unexpectedNull
     * at once, and an absent key throws missingProperty after endObject. A repeated key overwrites
     * the earlier value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): PromoDetailDTO {
        var id: Int? = null
        var title: String? = null
        var actionType: String? = null
        var labels: List<PromoBadgeDTO>? = null
        var dateStartRaw: String? = null
        var dateEndRaw: String? = null
        var freezeDate: LocalDateTime? = null
        var description: String? = null
        var canEditProductRange: Boolean? = null
        var isParticipated: Boolean? = null
        var isStockRequired: Boolean? = null
        var participatedProductCount: Int? = null
        var highlights: List<PromoHighlightsItemDTO>? = null
        // Bit i set means constructor parameter i takes its default; starting at -1 sets all bits,
        // so dateStart (4), dateEnd (6) and freezeDate (8) default unless a bit is cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
            1 -> {
                title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
            }
            2 -> {
                actionType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("actionType", "action_type", reader)
            }
            3 -> {
                labels = listOfPromoBadgeDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("labels", "labels", reader)
            }
            4 -> {
                dateStartRaw = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dateStartRaw", "start_at", reader)
            }
            5 -> {
                dateEndRaw = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dateEndRaw", "end_at", reader)
            }
            6 -> {
                // freeze_at may be null; reading the key at all, even with a null value, counts as
                // supplied.
                freezeDate = nullableLocalDateTimeAdapter.fromJson(reader)
                // Clears bit 8, freezeDate's parameter position (id is 0 … dateEndRaw is 7), so -1
                // becomes 0xfffffeff and the read value, null included, replaces the default.
                mask0 = mask0 and 0xfffffeff.toInt()
            }
            7 -> {
                description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
            }
            8 -> {
                canEditProductRange = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("canEditProductRange", "can_edit_product_range", reader)
            }
            9 -> {
                isParticipated = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isParticipated", "is_participated", reader)
            }
            10 -> {
                isStockRequired = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isStockRequired", "is_stock_required", reader)
            }
            11 -> {
                participatedProductCount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("participatedProductCount",
                        "participated_product_count", reader)
            }
            12 -> {
                highlights = listOfPromoHighlightsItemDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("highlights", "highlights", reader)
            }
            }
        }
        reader.endObject()
        // Equal only when freeze_at was read. Bits 4 and 6 stay set there, and the plain
        // constructor applies the dateStart and dateEnd defaults itself. An absent freeze_at
        // leaves mask0 at -1 and falls through to the reflective path.
        if (mask0 == 0xfffffeff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PromoDetailDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                actionType = actionType ?: throw Util.missingProperty("actionType", "action_type",
                        reader),
                labels = labels ?: throw Util.missingProperty("labels", "labels", reader),
                dateStartRaw = dateStartRaw ?: throw Util.missingProperty("dateStartRaw",
                        "start_at", reader),
                dateEndRaw = dateEndRaw ?: throw Util.missingProperty("dateEndRaw", "end_at",
                        reader),
                freezeDate = freezeDate,
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                canEditProductRange = canEditProductRange ?:
                        throw Util.missingProperty("canEditProductRange", "can_edit_product_range",
                        reader),
                isParticipated = isParticipated ?:
                        throw Util.missingProperty("isParticipated", "is_participated", reader),
                isStockRequired = isStockRequired ?:
                        throw Util.missingProperty("isStockRequired", "is_stock_required", reader),
                participatedProductCount = participatedProductCount ?:
                        throw Util.missingProperty("participatedProductCount",
                        "participated_product_count", reader),
                highlights = highlights ?: throw Util.missingProperty("highlights", "highlights",
                        reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: PromoDetailDTO::class.java.getDeclaredConstructor(
                Int::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            LocalDateTime::class.java,
            String::class.java,
            LocalDateTime::class.java,
            String::class.java,
            LocalDateTime::class.java,
            String::class.java,
            Boolean::class.java,
            Boolean::class.java,
            Boolean::class.java,
            Int::class.java,
            List::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The lookup above lists the 15 declared parameter types, then the Int mask and the
            // marker type, and must match PromoDetailDTO's constructor. Here the two nulls fill
            // dateStart and dateEnd, whose set mask bits make the synthetic constructor substitute
            // LocalDateTime.now(). freezeDate is null with bit 8 set, so its default null applies.
            // The last null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            actionType ?: throw Util.missingProperty("actionType", "action_type", reader),
            labels ?: throw Util.missingProperty("labels", "labels", reader),
            null,
            dateStartRaw ?: throw Util.missingProperty("dateStartRaw", "start_at", reader),
            null,
            dateEndRaw ?: throw Util.missingProperty("dateEndRaw", "end_at", reader),
            freezeDate,
            description ?: throw Util.missingProperty("description", "description", reader),
            canEditProductRange ?: throw Util.missingProperty("canEditProductRange",
                    "can_edit_product_range", reader),
            isParticipated ?: throw Util.missingProperty("isParticipated", "is_participated",
                    reader),
            isStockRequired ?: throw Util.missingProperty("isStockRequired", "is_stock_required",
                    reader),
            participatedProductCount ?: throw Util.missingProperty("participatedProductCount",
                    "participated_product_count", reader),
            highlights ?: throw Util.missingProperty("highlights", "highlights", reader),
            mask0,
            null
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PromoDetailDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options; dateStart and dateEnd are never written, so a
        // round trip carries only the start_at and end_at strings.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("action_type")
        stringAdapter.toJson(writer, value.actionType)
        writer.name("labels")
        listOfPromoBadgeDTOAdapter.toJson(writer, value.labels)
        writer.name("start_at")
        stringAdapter.toJson(writer, value.dateStartRaw)
        writer.name("end_at")
        stringAdapter.toJson(writer, value.dateEndRaw)
        writer.name("freeze_at")
        // freezeDate is passed on without a null check, unlike the other fields, so the child
        // adapter decides how null is written.
        nullableLocalDateTimeAdapter.toJson(writer, value.freezeDate)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("can_edit_product_range")
        booleanAdapter.toJson(writer, value.canEditProductRange)
        writer.name("is_participated")
        booleanAdapter.toJson(writer, value.isParticipated)
        writer.name("is_stock_required")
        booleanAdapter.toJson(writer, value.isStockRequired)
        writer.name("participated_product_count")
        intAdapter.toJson(writer, value.participatedProductCount)
        writer.name("highlights")
        listOfPromoHighlightsItemDTOAdapter.toJson(writer, value.highlights)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of GeneratedJsonAdapter(PromoDetailDTO): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PromoDetailDTO").append(')')
    }
}
