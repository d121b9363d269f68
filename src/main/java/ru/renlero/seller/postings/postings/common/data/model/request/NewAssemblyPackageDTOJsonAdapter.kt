/*
 * Reads and writes NewAssemblyPackageDTO as a JSON object whose only known key, items, holds an
 * array of product objects. That array is handled by the list adapter Moshi supplies for
 * NewAssemblyProductDTO. fromJson ignores every other key and requires items to be present and
 * non-null. toJson emits exactly that one key.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NewAssemblyPackageDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewAssemblyPackageDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val productsAdapter: JsonAdapter<List<NewAssemblyProductDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NewAssemblyProductDTO::class.java),
        emptySet(), "products"
    )

    override fun fromJson(reader: JsonReader): NewAssemblyPackageDTO? {
        var products: List<NewAssemblyProductDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their full value, so
                    // {"items":[],"note":"x"} still parses.
                    reader.skipValue()
                }

                0 -> {
                    products = productsAdapter.fromJson(reader)
                    // An empty array is accepted and gives an empty product list; only JSON null
                    // or an absent key fails.
                    if (products == null) {
                        throw unexpectedNull("products", "items", reader)
                    }
                    continue
                }
            }
        }

        reader.endObject()
        if (products == null) {
            throw missingProperty("products", "items", reader)
        }
        return NewAssemblyPackageDTO(
            products = products
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewAssemblyPackageDTO?) {
        if (value_ == null) {
            // A null package cannot be written directly. Callers that need null output must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            this.name("items")
            productsAdapter.toJson(writer, value_.products)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewAssemblyPackageDTO)"
}
