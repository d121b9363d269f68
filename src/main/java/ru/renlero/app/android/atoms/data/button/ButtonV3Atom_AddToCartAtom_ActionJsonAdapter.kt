/*
 * Converts between JSON and ButtonV3Atom.AddToCartAtom.Action, whose id is required while quantity
 * and selectedDeliverySchema are optional. fromJson collects values in any key order, skips
 * unknown keys and builds the object only after the object closes. toJson always writes all three
 * names in a fixed order.
 */
package ru.renlero.app.android.atoms.data.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ButtonV3Atom_AddToCartAtom_ActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ButtonV3Atom.AddToCartAtom.Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity",
      "selectedDeliverySchema")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The boxed Int and Long types give adapters that accept JSON null, so a null or missing
   * quantity or selectedDeliverySchema simply stays null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "selectedDeliverySchema")

  override fun toString(): String {
    return buildString(55) {
        append("GeneratedJsonAdapter(")
            .append("ButtonV3Atom.AddToCartAtom.Action")
            .append(')')
    }
  }

  override fun fromJson(reader: JsonReader): ButtonV3Atom.AddToCartAtom.Action {
    var id: String? = null
    var quantity: Int? = null
    var selectedDeliverySchema: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the two numeric fields, id rejects an explicit null at once. If the key never
          // appears, missingProperty throws after the object is closed.
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull(
                "id", "id", reader)
          }
        }
        1 -> {
          quantity = integerAdapter.fromJson(reader)
        }
        2 -> {
          selectedDeliverySchema = longAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a1","quantity":2} yields id "a1", quantity 2 and selectedDeliverySchema
    // null, while {"quantity":2} alone throws for the missing id.
    return ButtonV3Atom.AddToCartAtom.Action(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        quantity = quantity,
        selectedDeliverySchema = selectedDeliverySchema
    )
  }

  override fun toJson(writer: JsonWriter, value: ButtonV3Atom.AddToCartAtom.Action?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("quantity")
    integerAdapter.toJson(writer, value.quantity)
    writer.name("selectedDeliverySchema")
    longAdapter.toJson(writer, value.selectedDeliverySchema)
    writer.endObject()
  }
}
