/*
 * Converts StepperResponse to and from JSON with Moshi, handing each field to a per-type adapter
 * fetched once from the Moshi instance. Reading matches each name by index against a fixed options
 * table, keeps the last value seen for each field, skips unknown keys, and rejects a null or
 * absent result_case. Writing always emits both keys in the same order, even when stepper is null.
 */
package ru.renlero.seller.returns.detail.stepper.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.renlero.seller.returns.detail.stepper.data.dto.StepperDTO
import ru.renlero.seller.returns.detail.stepper.data.dto.StepperResultCaseDTO

class StepperResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StepperResponse>() {
    /**
     * Index 0 is stepper and 1 is result_case, and the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stepper",
        "result_case")

    private val nullableStepperDTOAdapter: JsonAdapter<StepperDTO?> =
        moshi.adapter(StepperDTO::class.java, emptySet(), "stepper")

    private val stepperResultCaseDTOAdapter: JsonAdapter<StepperResultCaseDTO> =
        moshi.adapter(StepperResultCaseDTO::class.java, emptySet(), "resultCase")

    override fun fromJson(reader: JsonReader): StepperResponse {
        var stepper: StepperDTO? = null
        var resultCase: StepperResultCaseDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stepper = nullableStepperDTOAdapter.fromJson(reader)
                // An explicit null for result_case fails here at once, while a key that never
                // appears is caught after the loop.
                1 -> resultCase = stepperResultCaseDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("resultCase", "result_case", reader)
                else -> {
                    // An unknown name and its whole value are consumed, so parsing goes on with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StepperResponse(
            stepper = stepper,
            resultCase = resultCase ?: throw Util.missingProperty("resultCase", "result_case",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StepperResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stepper")
        nullableStepperDTOAdapter.toJson(writer, value.stepper)
        writer.name("result_case")
        stepperResultCaseDTOAdapter.toJson(writer, value.resultCase)
        writer.endObject()
    }

    /**
     * Capacity 37 matches the text built here: 21 characters of prefix, 15 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StepperResponse").append(')')
    }
}
