/*
 * Moshi adapter that reads and writes CarriageApproveRequest as a JSON object with snake_case
 * keys. fromJson matches keys through a prebuilt Options table, requires both ids to be present
 * and non-null, and records in a bit mask whether containers_count appeared. If it appeared, the
 * primary constructor is called. If not, a reflective defaults constructor is looked up once,
 * cached, and told through the mask to apply the Kotlin default.
 */
package ru.renlero.seller.postings.carriages.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CarriageApproveRequestJsonAdapter(
        moshi: Moshi,
): JsonAdapter<CarriageApproveRequest>() {

    /**
     * The order of names here fixes the selectName results 0, 1 and 2 that the loop below matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "carriage_id", "company_id", "containers_count")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "carriageId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "containersCount")

    @Volatile
    private var constructorRef: Constructor<CarriageApproveRequest>? = null

    override fun fromJson(reader: JsonReader): CarriageApproveRequest {
        var carriageId: String? = null
        var companyId: String? = null
        var containersCount: Int? = null

        reader.beginObject()
        // All bits set means every parameter still takes its default; only bit 2, for
        // containersCount, is ever cleared, because the ids have no defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required id fails here, while a missing key
                    // fails only after the loop, as a missing property.
                    carriageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "carriageId", "carriage_id", reader)
                }
                1 -> {
                    companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "companyId", "company_id", reader)
                }
                2 -> {
                    containersCount = nullableIntAdapter.fromJson(reader)
                    // Bit 2 is cleared even when the value is null, which marks the parameter as
                    // supplied, so an explicit null is kept and not replaced by the default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // -1 with bit 2 (value 4) cleared is -5, meaning containers_count was present; for example
        // {"carriage_id":"a","company_id":"b"} leaves mask0 at -1 and takes the reflective branch.
        return if (mask0 == -5) {
            CarriageApproveRequest(
                    carriageId = carriageId ?: throw Util.missingProperty("carriageId",
                            "carriage_id", reader),
                    companyId = companyId ?: throw Util.missingProperty("companyId",
                            "company_id", reader),
                    containersCount = containersCount)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarriageApproveRequest> =
                constructorRef ?: run {
                    // The defaults constructor takes the three fields, an int mask and a marker,
                    // and the result is stored in the volatile field so later calls reuse it.
                    CarriageApproveRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
                }
            localConstructor.newInstance(
                carriageId ?: throw Util.missingProperty("carriageId", "carriage_id", reader),
                companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
                containersCount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CarriageApproveRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carriage_id")
        stringAdapter.toJson(writer, value.carriageId)
        writer.name("company_id")
        stringAdapter.toJson(writer, value.companyId)
        writer.name("containers_count")
        nullableIntAdapter.toJson(writer, value.containersCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("CarriageApproveRequest").append(')')
    }
}
