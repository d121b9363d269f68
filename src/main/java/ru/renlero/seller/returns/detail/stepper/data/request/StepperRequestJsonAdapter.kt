/*
 * Converts StepperRequest to and from a JSON object with Moshi, using snake_case keys such as
 * object_id. Reading gathers the seven fields into locals and uses mask0 to track which of the
 * three defaulted properties were present. If all three were present, it calls the ordinary
 * constructor. Otherwise it calls the Kotlin default-arguments constructor through reflection and
 * passes mask0, so absent properties fall back to their declared defaults. That constructor is
 * looked up once and cached in constructorRef.
 */
package ru.renlero.seller.returns.detail.stepper.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

import ru.renlero.seller.returns.detail.stepper.data.dto.ReturnValuesDTO

class StepperRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StepperRequest>() {

    /**
     * selectName returns positions in this list, so branches 0 to 6 in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "object_id",
        "delivery_schema",
        "stepper_key",
        "action",
        "active_step_key",
        "next_step_key",
        "values",
    )

    /**
     * Non-null adapter for object_id, delivery_schema and stepper_key; a null it returns is turned
     * into unexpectedNull by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "returnId",
    )

    /**
     * Same String type as stringAdapter, typed nullable for action and the two step keys.
     */
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "action",
    )

    /**
     * Requested as MutableList<ReturnValuesDTO>, which on the JVM is the same java.util.List type
     * as List.
     */
    private val listOfReturnValuesDTONullableAdapter: JsonAdapter<List<ReturnValuesDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ReturnValuesDTO::class.java,
            ),
            emptySet(),
            "values",
        )

    @Volatile
    private var constructorRef: Constructor<StepperRequest>? = null

    override fun fromJson(reader: JsonReader): StepperRequest {
        var returnId: String? = null
        var deliverySchema: String? = null
        var stepperKey: String? = null
        var action: String? = null
        var activeStepKey: String? = null
        var nextStepKey: String? = null
        var values: List<ReturnValuesDTO>? = null
        // Bit i of mask0 stays 1 while constructor parameter i is absent; only bits 4, 5 and 6,
        // the defaulted parameters, are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in a required field throws immediately, naming both the Kotlin
                // property and the JSON key.
                0 -> {
                    returnId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "returnId",
                        "object_id",
                        reader,
                    )
                }

                1 -> {
                    deliverySchema = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deliverySchema",
                        "delivery_schema",
                        reader,
                    )
                }

                2 -> {
                    stepperKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "stepperKey",
                        "stepper_key",
                        reader,
                    )
                }

                // action has no default, so no mask bit is cleared; a missing action and a null
                // action both end up as null.
                3 -> {
                    action = stringNullableAdapter.fromJson(reader)
                }

                4 -> {
                    activeStepKey = stringNullableAdapter.fromJson(reader)
                    // Clears bit 4 (0x10), marking parameter 4 as given even when its JSON value
                    // is null; 0xffffffdf and 0xffffffbf below clear bits 5 and 6 the same way.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    nextStepKey = stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    values = listOfReturnValuesDTONullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 4, 5 and 6 cleared, meaning all three defaulted fields were
        // read. If only active_step_key is present, mask0 is 0xffffffef, which differs, so the
        // else branch runs.
        if (mask0 == 0xffffff8f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StepperRequest(
                returnId = returnId ?: throw missingProperty("returnId", "object_id", reader),
                deliverySchema = deliverySchema ?: throw missingProperty(
                    "deliverySchema",
                    "delivery_schema",
                    reader,
                ),
                stepperKey = stepperKey ?: throw missingProperty(
                    "stepperKey",
                    "stepper_key",
                    reader,
                ),
                action = action,
                activeStepKey = activeStepKey,
                nextStepKey = nextStepKey,
                values = values,
            )
        } else {
            // Parameter types mirror the seven properties, followed by the Int mask and the marker
            // type that Kotlin appends to default-arguments constructors.
            @Suppress("UNCHECKED_CAST") // Constructor is synthesized and always matches adapter fields
            val localConstructor: Constructor<StepperRequest> =
                this.constructorRef ?: StepperRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
            // With mask 0xffffffef, bits 5 and 6 remain set, so nextStepKey and values take their
            // defaults while activeStepKey keeps the value read. The trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                returnId ?: throw missingProperty("returnId", "object_id", reader),
                deliverySchema ?: throw missingProperty(
                    "deliverySchema",
                    "delivery_schema",
                    reader,
                ),
                stepperKey ?: throw missingProperty("stepperKey", "stepper_key", reader),
                action,
                activeStepKey,
                nextStepKey,
                values,
                mask0,
                null,
            )
        }
    }

    /**
     * Refuses a null request instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: StepperRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("object_id")
        stringAdapter.toJson(writer, value.returnId)
        writer.name("delivery_schema")
        stringAdapter.toJson(writer, value.deliverySchema)
        writer.name("stepper_key")
        stringAdapter.toJson(writer, value.stepperKey)
        writer.name("action")
        stringNullableAdapter.toJson(writer, value.action)
        writer.name("active_step_key")
        stringNullableAdapter.toJson(writer, value.activeStepKey)
        writer.name("next_step_key")
        stringNullableAdapter.toJson(writer, value.nextStepKey)
        writer.name("values")
        // The list is written element by element with the ReturnValuesDTO adapter that Moshi
        // resolved for the list type.
        listOfReturnValuesDTONullableAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    /**
     * Capacity 36 matches the length of "GeneratedJsonAdapter(StepperRequest)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("StepperRequest")
        append(')')
    }
}
