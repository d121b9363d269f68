/*
 * Reads and writes AllowedProductsFilterDTO by hand with Moshi. fromJson collects each known key
 * into a local and checks the required ones once the object ends. toJson writes all four keys in a
 * fixed order. Four delegate adapters, fetched once from Moshi at construction, handle the field
 * values.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.ProductPriceDTO

class AllowedProductsFilterDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AllowedProductsFilterDTO>() {
    /**
     * selectName returns indexes 0 to 3 in this order, and the when branches in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brands", "price", "profitable", "category")

    private val brandsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "brands")

    private val priceAdapter: JsonAdapter<ProductPriceDTO> = moshi.adapter(ProductPriceDTO::class.java, emptySet(), "priceDTO")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "profitable")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "category")

    override fun fromJson(reader: JsonReader): AllowedProductsFilterDTO {
        var brands: List<String>? = null
        var price: ProductPriceDTO? = null
        var profitable: Boolean? = null
        var category: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. selectName gives -1 for a name not in
            // options, and that name is dropped together with its value.
            when (reader.selectName(options)) {
                0 -> brands = brandsAdapter.fromJson(reader)
                // Price and profitable may not be null. An explicit null throws here, naming the
                // property, the JSON key and the reader's path.
                1 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceDTO", "price", reader)
                2 -> profitable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profitable", "profitable", reader)
                3 -> category = longAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails only here. {"brands":null,"price":{...}} passes the loop but throws
        // missingProperty for profitable, while brands and category stay null.
        return AllowedProductsFilterDTO(
            brands = brands,
            priceDTO = price ?: throw Util.missingProperty("priceDTO", "price", reader),
            profitable = profitable ?: throw Util.missingProperty("profitable", "profitable", reader),
            category = category,
        )
    }

    override fun toJson(writer: JsonWriter, value: AllowedProductsFilterDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brands")
        brandsAdapter.toJson(writer, value.brands)
        writer.name("price")
        priceAdapter.toJson(writer, value.priceDTO)
        writer.name("profitable")
        booleanAdapter.toJson(writer, value.profitable)
        writer.name("category")
        longAdapter.toJson(writer, value.category)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AllowedProductsFilterDTO)"
}
