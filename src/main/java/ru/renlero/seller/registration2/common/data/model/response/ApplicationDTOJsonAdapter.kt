/*
 * Converts between JSON and ApplicationDTO with Moshi, reading and writing one flat object of 39
 * snake_case keys, one of which holds a nested addresses object. Three places list the keys in the
 * same order: the options table, the when branches in fromJson and the write sequence in toJson.
 * Adding, renaming or moving a field therefore means changing all three together. Reading collects
 * each value into a local variable and skips unknown keys. The DTO is built only after the whole
 * object has been consumed, so an absent key is reported at the end, while an explicit JSON null
 * fails at once. Only patronymic may be null or absent.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The Moshi instance is used only by the field initializers below to look up delegate adapters.
 * Each delegate is therefore resolved once per adapter instance, not on every fromJson or toJson
 * call.
 */
public class ApplicationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationDTO>() {
    /**
     * selectName returns the position of the matched key in this list, so position 0 is "account"
     * and position 38 is "wallet". These positions must line up exactly with the numbered branches
     * in fromJson, or values land in the wrong variable.
     */
    val options: JsonReader.Options = JsonReader.Options.of("account", "account_number",
            "addresses", "beneficiary_address", "beneficiary_bank", "beneficiary_bank_address",
            "beneficiary_bank_swift", "beneficiary_bik", "beneficiary_city",
            "beneficiary_city_bank", "beneficiary_country", "beneficiary_eng_address",
            "beneficiary_eng_city", "beneficiary_name", "beneficiary_tax_id", "bik",
            "cb_company_type", "company_name", "corresponding_account", "corresponding_bank",
            "corresponding_bank_address", "corresponding_bank_swift", "currency_code", "inn",
            "is_usn", "kpp", "legal_eng_name", "legal_name", "nalog_sys", "name", "ogrn", "ogrnip",
            "ownership_type", "passport_number", "patronymic", "phone", "surname", "url", "wallet")

    /**
     * One String adapter is shared by every String field except patronymic. The name passed in
     * only labels the lookup. A null it returns is turned into an error by the elvis throw at each
     * use.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "account")

    val addressesAdapter: JsonAdapter<ApplicationAddressesDTO> =
            moshi.adapter(ApplicationAddressesDTO::class.java, emptySet(), "addresses")

    /**
     * This is looked up with the primitive boolean type. isUsn is the only non-String scalar in
     * the object.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isUsn")

    /**
     * This is the same String type as stringAdapter but declared String?, so fromJson keeps a null
     * result instead of throwing, and toJson may pass a null in.
     */
    val patronymicAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "patronymic")

    /**
     * Each local starts as null, meaning "not seen yet". The loop fills the locals in whatever
     * order the keys arrive, and a repeated key simply overwrites the earlier value. Example:
     * {"phone": null} throws unexpectedNull at once, while an object with no "phone" key at all is
     * read to the end and then throws missingProperty. {"patronymic": null} is accepted.
     */
    public override fun fromJson(reader: JsonReader): ApplicationDTO {
        reader.beginObject()
        var account: String? = null
        var accountNumber: String? = null
        var addresses: ApplicationAddressesDTO? = null
        var beneficiaryAddress: String? = null
        var beneficiaryBank: String? = null
        var beneficiaryBankAddress: String? = null
        var beneficiaryBankSwift: String? = null
        var beneficiaryBik: String? = null
        var beneficiaryCity: String? = null
        var beneficiaryCityBank: String? = null
        var beneficiaryCountry: String? = null
        var beneficiaryEngAddress: String? = null
        var beneficiaryEngCity: String? = null
        var beneficiaryName: String? = null
        var beneficiaryTaxId: String? = null
        var bik: String? = null
        var cbCompanyType: String? = null
        var companyName: String? = null
        var correspondingAccount: String? = null
        var correspondingBank: String? = null
        var correspondingBankAddress: String? = null
        var correspondingBankSwift: String? = null
        var currencyCode: String? = null
        var inn: String? = null
        var isUsn: Boolean? = null
        var kpp: String? = null
        var legalEngName: String? = null
        var legalName: String? = null
        var nalogSys: String? = null
        var name: String? = null
        var ogrn: String? = null
        var ogrnip: String? = null
        var ownershipType: String? = null
        var passportNumber: String? = null
        var patronymic: String? = null
        var phone: String? = null
        var surname: String? = null
        var url: String? = null
        var wallet: String? = null
        // The loop ends when the reader reaches the closing brace of the current object. Nested
        // objects are consumed inside addressesAdapter, so the loop only sees this object's own
        // keys.
        while (reader.hasNext()) {
            // The name is read and matched against the prepared options table in a single step,
            // which yields the branch index below, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                0 -> account = stringAdapter.fromJson(reader) ?: throw unexpectedNull("account", "account", reader)
                1 -> accountNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountNumber", "account_number", reader)
                // The nested object is handed to ApplicationAddressesDTO's own adapter. Any error
                // it raises propagates out of this call unchanged.
                2 -> addresses = addressesAdapter.fromJson(reader) ?: throw unexpectedNull("addresses",
                        "addresses", reader)
                3 -> beneficiaryAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryAddress", "beneficiary_address", reader)
                4 -> beneficiaryBank = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryBank", "beneficiary_bank", reader)
                5 -> beneficiaryBankAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryBankAddress", "beneficiary_bank_address", reader)
                6 -> beneficiaryBankSwift = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryBankSwift", "beneficiary_bank_swift", reader)
                7 -> beneficiaryBik = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryBik", "beneficiary_bik", reader)
                8 -> beneficiaryCity = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryCity", "beneficiary_city", reader)
                9 -> beneficiaryCityBank = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryCityBank", "beneficiary_city_bank", reader)
                10 -> beneficiaryCountry = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryCountry", "beneficiary_country", reader)
                11 -> beneficiaryEngAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryEngAddress", "beneficiary_eng_address", reader)
                12 -> beneficiaryEngCity = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryEngCity", "beneficiary_eng_city", reader)
                13 -> beneficiaryName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryName", "beneficiary_name", reader)
                14 -> beneficiaryTaxId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beneficiaryTaxId", "beneficiary_tax_id", reader)
                15 -> bik = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bik", "bik", reader)
                16 -> cbCompanyType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cbCompanyType", "cb_company_type", reader)
                17 -> companyName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyName", "company_name", reader)
                18 -> correspondingAccount = stringAdapter.fromJson(reader) ?: throw unexpectedNull("correspondingAccount", "corresponding_account", reader)
                19 -> correspondingBank = stringAdapter.fromJson(reader) ?: throw unexpectedNull("correspondingBank", "corresponding_bank", reader)
                20 -> correspondingBankAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("correspondingBankAddress", "corresponding_bank_address", reader)
                21 -> correspondingBankSwift = stringAdapter.fromJson(reader) ?: throw unexpectedNull("correspondingBankSwift", "corresponding_bank_swift", reader)
                22 -> currencyCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currencyCode", "currency_code", reader)
                23 -> inn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("inn", "inn", reader)
                // A JSON string such as "true" is not accepted here; the delegate reads the value
                // as a boolean literal.
                24 -> isUsn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isUsn", "is_usn", reader)
                25 -> kpp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("kpp", "kpp", reader)
                26 -> legalEngName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("legalEngName", "legal_eng_name", reader)
                27 -> legalName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("legalName", "legal_name", reader)
                28 -> nalogSys = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nalogSys", "nalog_sys", reader)
                29 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                30 -> ogrn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ogrn", "ogrn", reader)
                31 -> ogrnip = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ogrnip", "ogrnip", reader)
                32 -> ownershipType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ownershipType", "ownership_type", reader)
                33 -> passportNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("passportNumber", "passport_number", reader)
                // There is no elvis throw here. A JSON null leaves patronymic null, exactly as if
                // the key had been absent.
                34 -> patronymic = patronymicAdapter.fromJson(reader)
                35 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone", "phone", reader)
                36 -> surname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("surname", "surname", reader)
                37 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                38 -> wallet = stringAdapter.fromJson(reader) ?: throw unexpectedNull("wallet", "wallet", reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value must be consumed,
                    // including any nested object or array. Otherwise the next hasNext or
                    // selectName would start in the middle of that value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any required-field check. The reader is therefore
        // positioned after this object when missingProperty reports its path.
        reader.endObject()
        // Required fields are checked in argument order, so when several keys are absent, the
        // error names the first one in this list, for example "account" before "wallet".
        // patronymic is passed through as-is.
        return ApplicationDTO(
                account = account ?: throw missingProperty("account", "account", reader),
                accountNumber = accountNumber ?: throw missingProperty("accountNumber", "account_number", reader),
                addresses = addresses ?: throw missingProperty("addresses", "addresses", reader),
                beneficiaryAddress = beneficiaryAddress ?: throw missingProperty("beneficiaryAddress", "beneficiary_address", reader),
                beneficiaryBank = beneficiaryBank ?: throw missingProperty("beneficiaryBank", "beneficiary_bank", reader),
                beneficiaryBankAddress = beneficiaryBankAddress ?: throw missingProperty("beneficiaryBankAddress", "beneficiary_bank_address", reader),
                beneficiaryBankSwift = beneficiaryBankSwift ?: throw missingProperty("beneficiaryBankSwift", "beneficiary_bank_swift", reader),
                beneficiaryBik = beneficiaryBik ?: throw missingProperty("beneficiaryBik", "beneficiary_bik", reader),
                beneficiaryCity = beneficiaryCity ?: throw missingProperty("beneficiaryCity", "beneficiary_city", reader),
                beneficiaryCityBank = beneficiaryCityBank ?: throw missingProperty("beneficiaryCityBank", "beneficiary_city_bank", reader),
                beneficiaryCountry = beneficiaryCountry ?: throw missingProperty("beneficiaryCountry", "beneficiary_country", reader),
                beneficiaryEngAddress = beneficiaryEngAddress ?: throw missingProperty("beneficiaryEngAddress", "beneficiary_eng_address", reader),
                beneficiaryEngCity = beneficiaryEngCity ?: throw missingProperty("beneficiaryEngCity", "beneficiary_eng_city", reader),
                beneficiaryName = beneficiaryName ?: throw missingProperty("beneficiaryName", "beneficiary_name", reader),
                beneficiaryTaxId = beneficiaryTaxId ?: throw missingProperty("beneficiaryTaxId", "beneficiary_tax_id", reader),
                bik = bik ?: throw missingProperty("bik", "bik", reader),
                cbCompanyType = cbCompanyType ?: throw missingProperty("cbCompanyType", "cb_company_type", reader),
                companyName = companyName ?: throw missingProperty("companyName", "company_name", reader),
                correspondingAccount = correspondingAccount ?: throw missingProperty("correspondingAccount", "corresponding_account", reader),
                correspondingBank = correspondingBank ?: throw missingProperty("correspondingBank", "corresponding_bank", reader),
                correspondingBankAddress = correspondingBankAddress ?: throw missingProperty("correspondingBankAddress", "corresponding_bank_address", reader),
                correspondingBankSwift = correspondingBankSwift ?: throw missingProperty("correspondingBankSwift", "corresponding_bank_swift", reader),
                currencyCode = currencyCode ?: throw missingProperty("currencyCode", "currency_code", reader),
                inn = inn ?: throw missingProperty("inn", "inn", reader),
                isUsn = isUsn ?: throw missingProperty("isUsn", "is_usn", reader),
                kpp = kpp ?: throw missingProperty("kpp", "kpp", reader),
                legalEngName = legalEngName ?: throw missingProperty("legalEngName", "legal_eng_name", reader),
                legalName = legalName ?: throw missingProperty("legalName", "legal_name", reader),
                nalogSys = nalogSys ?: throw missingProperty("nalogSys", "nalog_sys", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                ogrn = ogrn ?: throw missingProperty("ogrn", "ogrn", reader),
                ogrnip = ogrnip ?: throw missingProperty("ogrnip", "ogrnip", reader),
                ownershipType = ownershipType ?: throw missingProperty("ownershipType", "ownership_type", reader),
                passportNumber = passportNumber ?: throw missingProperty("passportNumber", "passport_number", reader),
                patronymic = patronymic,
                phone = phone ?: throw missingProperty("phone", "phone", reader),
                surname = surname ?: throw missingProperty("surname", "surname", reader),
                url = url ?: throw missingProperty("url", "url", reader),
                wallet = wallet ?: throw missingProperty("wallet", "wallet", reader)
        )
    }

    /**
     * This writes every property under its JSON key, in the same order as the options table.
     * Nullability is handled only at the top level: a null DTO is rejected outright and must be
     * wrapped with nullSafe() by the caller.
     */
    public override fun toJson(writer: JsonWriter, value_: ApplicationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value, and the object must be closed by
        // the endObject at the bottom. Skipping either leaves the writer in an invalid state.
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value_.account)
        writer.name("account_number")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("addresses")
        // The nested object is written by its own adapter between this name and the next one.
        addressesAdapter.toJson(writer, value_.addresses)
        writer.name("beneficiary_address")
        stringAdapter.toJson(writer, value_.beneficiaryAddress)
        writer.name("beneficiary_bank")
        stringAdapter.toJson(writer, value_.beneficiaryBank)
        writer.name("beneficiary_bank_address")
        stringAdapter.toJson(writer, value_.beneficiaryBankAddress)
        writer.name("beneficiary_bank_swift")
        stringAdapter.toJson(writer, value_.beneficiaryBankSwift)
        writer.name("beneficiary_bik")
        stringAdapter.toJson(writer, value_.beneficiaryBik)
        writer.name("beneficiary_city")
        stringAdapter.toJson(writer, value_.beneficiaryCity)
        writer.name("beneficiary_city_bank")
        stringAdapter.toJson(writer, value_.beneficiaryCityBank)
        writer.name("beneficiary_country")
        stringAdapter.toJson(writer, value_.beneficiaryCountry)
        writer.name("beneficiary_eng_address")
        stringAdapter.toJson(writer, value_.beneficiaryEngAddress)
        writer.name("beneficiary_eng_city")
        stringAdapter.toJson(writer, value_.beneficiaryEngCity)
        writer.name("beneficiary_name")
        stringAdapter.toJson(writer, value_.beneficiaryName)
        writer.name("beneficiary_tax_id")
        stringAdapter.toJson(writer, value_.beneficiaryTaxId)
        writer.name("bik")
        stringAdapter.toJson(writer, value_.bik)
        writer.name("cb_company_type")
        stringAdapter.toJson(writer, value_.cbCompanyType)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("corresponding_account")
        stringAdapter.toJson(writer, value_.correspondingAccount)
        writer.name("corresponding_bank")
        stringAdapter.toJson(writer, value_.correspondingBank)
        writer.name("corresponding_bank_address")
        stringAdapter.toJson(writer, value_.correspondingBankAddress)
        writer.name("corresponding_bank_swift")
        stringAdapter.toJson(writer, value_.correspondingBankSwift)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("inn")
        stringAdapter.toJson(writer, value_.inn)
        writer.name("is_usn")
        // This writes a boolean literal, which matches how fromJson reads is_usn back.
        booleanAdapter.toJson(writer, value_.isUsn)
        writer.name("kpp")
        stringAdapter.toJson(writer, value_.kpp)
        writer.name("legal_eng_name")
        stringAdapter.toJson(writer, value_.legalEngName)
        writer.name("legal_name")
        stringAdapter.toJson(writer, value_.legalName)
        writer.name("nalog_sys")
        stringAdapter.toJson(writer, value_.nalogSys)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ogrn")
        stringAdapter.toJson(writer, value_.ogrn)
        writer.name("ogrnip")
        stringAdapter.toJson(writer, value_.ogrnip)
        writer.name("ownership_type")
        stringAdapter.toJson(writer, value_.ownershipType)
        writer.name("passport_number")
        stringAdapter.toJson(writer, value_.passportNumber)
        writer.name("patronymic")
        // patronymic may be null here. Whether a null produces "patronymic": null or is dropped
        // depends on the writer's serializeNulls setting, and either form reads back as null in
        // fromJson.
        patronymicAdapter.toJson(writer, value_.patronymic)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("wallet")
        stringAdapter.toJson(writer, value_.wallet)
        // The endObject call closes the object opened by beginObject at the top.
        writer.endObject()
    }

    /**
     * This produces "GeneratedJsonAdapter(ApplicationDTO)", which is 21 + 14 + 1 = 36 characters.
     * The capacity argument is only an initial buffer size and does not limit the result.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ApplicationDTO")
        append(')')
    }
}
