/*
 * Converts the Action of an AddToJointPurchaseButton to and from a JSON object with two string
 * fields, productId and jointPurchaseId, using Moshi. fromJson matches each name in the object
 * against the options table and collects both values. It builds the Action only after the object
 * is closed, so a missing field is caught there. toJson writes both fields back in a fixed order.
 */
package ru.renlero.app.android.atoms.data.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ButtonV3Atom_AddToJointPurchaseButton_ActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ButtonV3Atom.AddToJointPurchaseButton.Action>() {
    /**
     * Position in this list is what selectName returns: 0 for productId, 1 for jointPurchaseId,
     * and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "jointPurchaseId")

    /**
     * One String adapter serves both fields, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productId"
    )

    override fun fromJson(reader: JsonReader): ButtonV3Atom.AddToJointPurchaseButton.Action {
        var productId: String? = null
        var jointPurchaseId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, and a repeated name
                // simply overwrites the earlier value.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "productId", reader
                )
                1 -> jointPurchaseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jointPurchaseId",
                    "jointPurchaseId", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent field is caught here rather than in the loop, so {"productId":"a"} fails with
        // missingProperty for jointPurchaseId.
        return ButtonV3Atom.AddToJointPurchaseButton.Action(
            productId = productId ?: throw Util.missingProperty(
                "productId",
                "productId",
                reader
            ),
            jointPurchaseId = jointPurchaseId ?: throw Util.missingProperty(
                "jointPurchaseId",
                "jointPurchaseId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ButtonV3Atom.AddToJointPurchaseButton.Action?) {
        // Null is refused rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("jointPurchaseId")
        stringAdapter.toJson(writer, value_.jointPurchaseId)
        writer.endObject()
    }

    /**
     * Capacity 66 is the exact length of the result: 21 characters for the prefix, 44 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("ButtonV3Atom.AddToJointPurchaseButton.Action")
        append(')')
    }
}
