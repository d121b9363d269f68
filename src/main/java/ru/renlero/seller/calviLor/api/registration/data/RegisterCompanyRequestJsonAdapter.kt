/*
 * Reads and writes RegisterCompanyRequest as a JSON object keyed by snake_case names. fromJson
 * puts each recognized key into a nullable local and clears one bit of a mask for every defaulted
 * property it sees. If all eight defaulted properties were seen, it calls the primary constructor.
 * Otherwise it calls the Kotlin default-arguments constructor by reflection, so absent properties
 * take the defaults declared on RegisterCompanyRequest. Delegate adapters are taken from Moshi
 * once, at construction, and fields of the same type share one. toJson writes all eighteen
 * properties in a fixed order.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RegisterCompanyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterCompanyRequest>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson. Each position also equals the constructor parameter index whose mask bit that
     * branch clears: for example, company_types is 3 and clears bit 3 (value 8).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category", "commodity_items", "company_name", "company_types", "contact_email",
        "country_alpha_2", "first_name", "inn", "is_crossborder", "last_name", "legal_name",
        "license_number", "marketplace_id", "ownership_type", "patronymic", "referral_code",
        "seller_experience", "service_id",
    )

    private val categoryListAdapter: JsonAdapter<List<RegisterCompanyCategory>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RegisterCompanyCategory::class.java),
            emptySet(), "category",
        )
    /**
     * One Int adapter serves commodity_items, marketplace_id, ownership_type, seller_experience
     * and service_id; the last argument is only the field name Moshi reports if the lookup fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "commodityItems")
    /**
     * Shared by every non-null String property; a null read through it is rejected by the
     * unexpectedNull checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyName")
    /**
     * javaObjectType gives the boxed Integer type, since list elements are stored boxed.
     */
    private val intListAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "companyTypes")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCrossborder")
    /**
     * Separate nullable-typed adapter for patronymic, the only property whose JSON null fromJson
     * accepts.
     */
    private val patronymicAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "patronymic")

    @Volatile
    private var constructorRef: Constructor<RegisterCompanyRequest>? = null

    override fun fromJson(reader: JsonReader): RegisterCompanyRequest {
        var category: List<RegisterCompanyCategory>? = null
        var commodityItems: Int? = null
        var companyName: String? = null
        var companyTypes: List<Int>? = null
        var contactEmail: String? = null
        var countryAlpha2: String? = null
        var firstName: String? = null
        var inn: String? = null
        // The starting values of defaulted locals are placeholders. The mask, not these values,
        // decides whether they reach the object.
        var isCrossborder: Boolean? = false
        var lastName: String? = null
        var legalName: String? = null
        var licenseNumber: String? = null
        var marketplaceId: Int? = 0
        var ownershipType: Int? = null
        var patronymic: String? = null
        var referralCode: String? = null
        var sellerExperience: Int? = 0
        var serviceId: Int? = 0
        // Starts with all 32 bits set. Bits 3, 8, 10, 11, 12, 15, 16 and 17 are cleared as the
        // matching defaulted keys are read. A bit still set tells the default-arguments
        // constructor to use the declared default for that parameter.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order. A repeated key overwrites the earlier value, and an
            // unknown key (-1) is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> category = categoryListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> commodityItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commodityItems", "commodity_items", reader)
                2 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName", "company_name", reader)
                // A present but null value for a non-null property throws unexpectedNull right
                // away, before its mask bit is cleared.
                3 -> { companyTypes = intListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyTypes", "company_types", reader); mask = mask and 8.inv() }
                4 -> contactEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactEmail", "contact_email", reader)
                5 -> countryAlpha2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryAlpha2", "country_alpha_2", reader)
                6 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                7 -> inn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inn", "inn", reader)
                8 -> { isCrossborder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCrossborder", "is_crossborder", reader); mask = mask and 0x100.inv() }
                9 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                10 -> { legalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legalName", "legal_name", reader); mask = mask and 0x400.inv() }
                11 -> { licenseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenseNumber", "license_number", reader); mask = mask and 0x800.inv() }
                12 -> { marketplaceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketplaceId", "marketplace_id", reader); mask = mask and 0x1000.inv() }
                13 -> ownershipType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownershipType", "ownership_type", reader)
                // No null check and no mask bit: patronymic has no default, so an absent key and
                // an explicit null both end as null.
                14 -> patronymic = patronymicAdapter.fromJson(reader)
                15 -> { referralCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralCode", "referral_code", reader); mask = mask and 0x8000.inv() }
                16 -> { sellerExperience = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerExperience", "seller_experience", reader); mask = mask and 0x10000.inv() }
                17 -> { serviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "service_id", reader); mask = mask and 0x20000.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -236809 is -1 with the eight defaulted bits cleared: 8 + 0x100 + 0x400 + 0x800 + 0x1000
        // + 0x8000 + 0x10000 + 0x20000 = 236808, and -1 - 236808 = -236809. Only with this mask
        // are all the !! operands below known to be non-null.
        if (mask == -236809) {
            // Every property with a default was present in the JSON, so the primary constructor is called directly.
            return RegisterCompanyRequest(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                commodityItems = commodityItems ?: throw Util.missingProperty("commodityItems", "commodity_items", reader),
                companyName = companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
                companyTypes = companyTypes!!,
                contactEmail = contactEmail ?: throw Util.missingProperty("contactEmail", "contact_email", reader),
                countryAlpha2 = countryAlpha2 ?: throw Util.missingProperty("countryAlpha2", "country_alpha_2", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                inn = inn ?: throw Util.missingProperty("inn", "inn", reader),
                isCrossborder = isCrossborder!!,
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                legalName = legalName!!,
                licenseNumber = licenseNumber!!,
                marketplaceId = marketplaceId!!,
                ownershipType = ownershipType ?: throw Util.missingProperty("ownershipType", "ownership_type", reader),
                patronymic = patronymic,
                referralCode = referralCode!!,
                sellerExperience = sellerExperience!!,
                serviceId = serviceId!!,
            )
        } else {
            // Some defaulted properties were absent from JSON — use reflection with mask.
            val ctor = constructorRef ?: RegisterCompanyRequest::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, String::class.java,
                List::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Arguments follow declaration order, so missing required properties are reported in
            // that order. The mask and a trailing null marker select the synthetic constructor.
            // For example, if only service_id was absent, mask is -236809 + 0x20000 = -105737, bit
            // 17 stays set, and serviceId gets its default 0 while the placeholder passed here is
            // ignored.
            return ctor.newInstance(
                category ?: throw Util.missingProperty("category", "category", reader),
                commodityItems ?: throw Util.missingProperty("commodityItems", "commodity_items", reader),
                companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
                companyTypes,
                contactEmail ?: throw Util.missingProperty("contactEmail", "contact_email", reader),
                countryAlpha2 ?: throw Util.missingProperty("countryAlpha2", "country_alpha_2", reader),
                firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                inn ?: throw Util.missingProperty("inn", "inn", reader),
                isCrossborder,
                lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                legalName,
                licenseNumber,
                marketplaceId,
                ownershipType ?: throw Util.missingProperty("ownershipType", "ownership_type", reader),
                patronymic,
                referralCode,
                sellerExperience,
                serviceId,
                mask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterCompanyRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes every property, defaulted ones included, so an object read with defaults filled
        // in is written back with those values explicit.
        writer.beginObject()
        writer.name("category"); categoryListAdapter.toJson(writer, value_.category)
        writer.name("commodity_items"); intAdapter.toJson(writer, value_.commodityItems)
        writer.name("company_name"); stringAdapter.toJson(writer, value_.companyName)
        writer.name("company_types"); intListAdapter.toJson(writer, value_.companyTypes)
        writer.name("contact_email"); stringAdapter.toJson(writer, value_.contactEmail)
        writer.name("country_alpha_2"); stringAdapter.toJson(writer, value_.countryAlpha2)
        writer.name("first_name"); stringAdapter.toJson(writer, value_.firstName)
        writer.name("inn"); stringAdapter.toJson(writer, value_.inn)
        writer.name("is_crossborder"); booleanAdapter.toJson(writer, value_.isCrossborder)
        writer.name("last_name"); stringAdapter.toJson(writer, value_.lastName)
        writer.name("legal_name"); stringAdapter.toJson(writer, value_.legalName)
        writer.name("license_number"); stringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("marketplace_id"); intAdapter.toJson(writer, value_.marketplaceId)
        writer.name("ownership_type"); intAdapter.toJson(writer, value_.ownershipType)
        // patronymic uses its own nullable-typed adapter because its value may be null.
        writer.name("patronymic"); patronymicAdapter.toJson(writer, value_.patronymic)
        writer.name("referral_code"); stringAdapter.toJson(writer, value_.referralCode)
        writer.name("seller_experience"); intAdapter.toJson(writer, value_.sellerExperience)
        writer.name("service_id"); intAdapter.toJson(writer, value_.serviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterCompanyRequest)"
}
