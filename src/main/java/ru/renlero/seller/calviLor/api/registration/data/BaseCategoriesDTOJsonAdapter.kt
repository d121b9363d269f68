/*
 * Reads and writes BaseCategoriesDTO as a JSON object with products and services arrays, handing
 * each array to one shared list adapter from Moshi. fromJson scans keys in any order, lets a
 * repeated key overwrite the earlier value, skips unknown keys, and throws if either key is absent
 * or null.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BaseCategoriesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BaseCategoriesDTO>() {
    /**
     * The index order here fixes the when branches in fromJson: 0 is products, 1 is services.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "services")
    /**
     * One adapter for List of RegistrationCategoryDTO serves both fields; the "products" label is
     * only the field name Moshi uses when reporting lookup errors.
     */
    private val listOfCategoryAdapter: JsonAdapter<List<RegistrationCategoryDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RegistrationCategoryDTO::class.java), emptySet(),
            "products")

    override fun fromJson(reader: JsonReader): BaseCategoriesDTO {
        reader.beginObject()
        var products: List<RegistrationCategoryDTO>? = null
        var services: List<RegistrationCategoryDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> products = listOfCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
                1 -> services = listOfCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("services", "services", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked only after endObject, so a missing key is reported once the
        // whole object has been consumed.
        return BaseCategoriesDTO(products
            ?: throw Util.missingProperty("products", "products", reader), services
            ?: throw Util.missingProperty("services", "services", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BaseCategoriesDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfCategoryAdapter.toJson(writer, value_.products)
        writer.name("services")
        listOfCategoryAdapter.toJson(writer, value_.services)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(BaseCategoriesDTO)".
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("BaseCategoriesDTO")
        .append(')') }
}
