/*
 * Converts CheckShipmentResponse to and from a JSON object of five keys. fromJson sends each key
 * by its option index to a field adapter and skips unknown keys. After the object ends it requires
 * every key except existing_carriage, which may be absent or null. toJson writes the keys in
 * declaration order. BooleanFieldWriter writes the name of the key after can_create, and
 * LastBooleanFieldWriter ends the object, so no endObject call appears here.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import booleanwriters.BooleanFieldWriter
import booleanwriters.LastBooleanFieldWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.auth.data.model.data.FirstMileType

public class CheckShipmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckShipmentResponse>() {
    /**
     * Index order matters: 0 is can_create, 1 is notices, 2 is existing_carriage, 3 is
     * first_mile_type and 4 is has_entrusted_acceptance.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("can_create", "notices", "existing_carriage", "first_mile_type", "has_entrusted_acceptance")

    /**
     * The same boolean adapter also reads and writes has_entrusted_acceptance; there is no
     * separate adapter for it.
     */
    private val canCreateAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canCreate")

    private val noticesAdapter: JsonAdapter<List<ShipmentNotice>> = moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentNotice::class.java), emptySet(), "notices")

    /**
     * Nullable type because existing_carriage may be absent; its result is stored without a null
     * check.
     */
    private val existingShipmentAdapter: JsonAdapter<ExistingShipment?> = moshi.adapter(ExistingShipment::class.java, emptySet(), "existingShipment")

    private val firstMileTypeAdapter: JsonAdapter<FirstMileType> = moshi.adapter(FirstMileType::class.java, emptySet(), "firstMileType")

    override fun toString(): String = "GeneratedJsonAdapter(CheckShipmentResponse)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CheckShipmentResponse {
        // Each local stays null until its key is read, so after the loop a null means the key was
        // absent.
        var canCreate: Boolean? = null
        var notices: List<ShipmentNotice>? = null
        var existingShipment: ExistingShipment? = null
        var firstMileType: FirstMileType? = null
        var hasEntrustedAcceptance: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    canCreate = canCreateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canCreate", "can_create", reader)
                }
                1 -> {
                    notices = noticesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notices", "notices", reader)
                }
                2 -> existingShipment = existingShipmentAdapter.fromJson(reader)
                3 ->{
                    firstMileType = firstMileTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstMileType", "first_mile_type", reader)}
                4 -> {
                    hasEntrustedAcceptance = canCreateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasEntrustedAcceptance", "has_entrusted_acceptance", reader)
                }
            }
        }
        reader.endObject()

        // Missing required keys throw JsonDataException through Util.missingProperty. A body
        // lacking only existing_carriage still builds, with existingShipment null.
        return CheckShipmentResponse(
                canCreate = canCreate ?: throw Util.missingProperty("canCreate", "can_create", reader),
                notices = notices ?: throw Util.missingProperty("notices", "notices", reader),
                existingShipment = existingShipment,
                firstMileType = firstMileType  ?: throw Util.missingProperty("firstMileType", "first_mile_type", reader),
                hasEntrustedAcceptance = hasEntrustedAcceptance
                        ?: throw Util.missingProperty("hasEntrustedAcceptance", "has_entrusted_acceptance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckShipmentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_create")
        // writes the flag, then the name of the next field
        BooleanFieldWriter.write(value.canCreate, canCreateAdapter, writer, "notices")
        // There is no writer.name call here because the call above already wrote the notices name,
        // so this value must come next.
        noticesAdapter.toJson(writer, value.notices)
        writer.name("existing_carriage")
        // A null existingShipment is still passed to the adapter after its name is written.
        existingShipmentAdapter.toJson(writer, value.existingShipment)
        writer.name("first_mile_type")
        firstMileTypeAdapter.toJson(writer, value.firstMileType)
        // Keep this key last, because anything written after the helper call below would fall
        // outside the object.
        writer.name("has_entrusted_acceptance")
        // writes the last flag and finishes the object
        LastBooleanFieldWriter.write(value.hasEntrustedAcceptance, canCreateAdapter, writer)
    }
}
