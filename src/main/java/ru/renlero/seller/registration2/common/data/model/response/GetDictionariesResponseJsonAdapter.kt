/*
 * Converts between GetDictionariesResponse and a JSON object with four keys. Each key has its own
 * list or object adapter, taken from the Moshi instance once at construction and reused. Reading
 * walks the object once and keeps each decoded value in a local. The response is built only after
 * the object closes, and writing emits the four keys in a fixed order.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import ru.renlero.seller.calviLor.api.registration.data.BaseCategoriesDTO
import ru.renlero.seller.calviLor.api.registration.data.CommodityItemsDTO
import ru.renlero.seller.calviLor.api.registration.data.CountryDTO
import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO

class GetDictionariesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetDictionariesResponse>() {
    /**
     * The position of each key here is the case number in fromJson, so reordering this list
     * without changing the branches would put data in the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("oksm", "ownership_types",
        "base_categories", "commodity_items")

    /**
     * The last argument only names the field in Moshi's error message if no adapter for the type
     * can be found; it has no effect on the JSON key, which stays oksm.
     */
    val countriesAdapter: JsonAdapter<List<CountryDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CountryDTO::class.java), emptySet(), "countries")

    val organizationTypesAdapter: JsonAdapter<List<OrganizationTypeDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrganizationTypeDTO::class.java), emptySet(), "organizationTypes")

    val baseCategoriesAdapter: JsonAdapter<BaseCategoriesDTO> = moshi.adapter(BaseCategoriesDTO::class.java, emptySet(),
        "baseCategories")

    val commodityItemsAdapter: JsonAdapter<List<CommodityItemsDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommodityItemsDTO::class.java), emptySet(), "commodityItems")

    override fun fromJson(reader: JsonReader): GetDictionariesResponse {
        var countries: List<CountryDTO>? = null
        var organizationTypes: List<OrganizationTypeDTO>? = null
        var baseCategories: BaseCategoriesDTO? = null
        var commodityItems: List<CommodityItemsDTO>? = null
        reader.beginObject()
        // Keys may come in any order, and a key that appears twice keeps the value read last,
        // since each branch simply overwrites its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    countries = countriesAdapter.fromJson(reader)
                    // A present key holding JSON null fails at once, with a message naming both
                    // the property and the key, rather than waiting for the end of the object.
                    if (countries == null) {
                        throw Util.unexpectedNull("countries", "oksm", reader)
                    }
                }
                1 -> {
                    organizationTypes = organizationTypesAdapter.fromJson(reader)
                    if (organizationTypes == null) {
                        throw Util.unexpectedNull("organizationTypes", "ownership_types", reader)
                    }
                }
                2 -> {
                    baseCategories = baseCategoriesAdapter.fromJson(reader)
                    if (baseCategories == null) {
                        throw Util.unexpectedNull("baseCategories", "base_categories", reader)
                    }
                }
                3 -> {
                    commodityItems = commodityItemsAdapter.fromJson(reader)
                    if (commodityItems == null) {
                        throw Util.unexpectedNull("commodityItems", "commodity_items", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are dropped: the name and its whole value, including nested
                    // objects or arrays, are skipped so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys are required; on an empty object countries is checked first, so the error
        // names countries and oksm.
        return GetDictionariesResponse(
            countries = countries ?: throw Util.missingProperty("countries", "oksm", reader),
            organizationTypes = organizationTypes ?: throw Util.missingProperty("organizationTypes", "ownership_types", reader),
            baseCategories = baseCategories ?: throw Util.missingProperty("baseCategories", "base_categories", reader),
            commodityItems = commodityItems ?: throw Util.missingProperty("commodityItems", "commodity_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetDictionariesResponse?) {
        // Null is refused here, so callers that must write null need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oksm")
        countriesAdapter.toJson(writer, value_.countries)
        writer.name("ownership_types")
        organizationTypesAdapter.toJson(writer, value_.organizationTypes)
        writer.name("base_categories")
        baseCategoriesAdapter.toJson(writer, value_.baseCategories)
        writer.name("commodity_items")
        commodityItemsAdapter.toJson(writer, value_.commodityItems)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact result length: a 21-character prefix, the 23-character type name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetDictionariesResponse").append(')') }
}
