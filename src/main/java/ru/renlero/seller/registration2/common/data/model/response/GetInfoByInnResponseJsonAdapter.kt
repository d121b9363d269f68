/*
 * Reads and writes GetInfoByInnResponse as a flat JSON object of eight keys: one nested address
 * object and seven strings. fromJson matches each key against the options table and stores the
 * decoded value in a nullable local, so keys may arrive in any order. It builds the response once
 * the object closes. toJson writes all eight keys back in the table's order. One string adapter
 * serves all seven string fields, and every adapter is looked up once in the constructor.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GetInfoByInnResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetInfoByInnResponse>() {
    /**
     * The position of each name is the branch number used in fromJson: address is 0 and surname is
     * 7.
     */
    val options: JsonReader.Options = JsonReader.Options.of("address", "inn", "kpp", "name",
        "ogrn", "organization_name", "patronymic", "surname")

    val addressAdapter: JsonAdapter<ApplicationAddressDTO> = moshi.adapter(ApplicationAddressDTO::class.java, emptySet(),
        "address")

    /**
     * Shared by inn, kpp, name, ogrn, organization_name, patronymic and surname; the inn label
     * only shows up in Moshi's message if no String adapter can be found.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "inn")

    override fun fromJson(reader: JsonReader): GetInfoByInnResponse {
        var address: ApplicationAddressDTO? = null
        var inn: String? = null
        var kpp: String? = null
        var name: String? = null
        var ogrn: String? = null
        var organizationName: String? = null
        var patronymic: String? = null
        var surname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options or -1 for any other key,
            // so the order of branches in this when does not matter.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized key is skipped together with its full value, so extra keys
                    // in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = addressAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                1 -> {
                    inn = stringAdapter.fromJson(reader)
                    // A JSON null for any of these non-null fields throws a JsonDataException
                    // right away, naming the Kotlin property and the JSON key.
                    if (inn == null) {
                        throw Util.unexpectedNull("inn", "inn", reader)
                    }
                }
                2 -> {
                    kpp = stringAdapter.fromJson(reader)
                    if (kpp == null) {
                        throw Util.unexpectedNull("kpp", "kpp", reader)
                    }
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    ogrn = stringAdapter.fromJson(reader)
                    if (ogrn == null) {
                        throw Util.unexpectedNull("ogrn", "ogrn", reader)
                    }
                }
                5 -> {
                    organizationName = stringAdapter.fromJson(reader)
                    if (organizationName == null) {
                        throw Util.unexpectedNull("organizationName", "organization_name", reader)
                    }
                }
                6 -> {
                    patronymic = stringAdapter.fromJson(reader)
                    if (patronymic == null) {
                        throw Util.unexpectedNull("patronymic", "patronymic", reader)
                    }
                }
                7 -> {
                    surname = stringAdapter.fromJson(reader)
                    if (surname == null) {
                        throw Util.unexpectedNull("surname", "surname", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent required keys are checked in this order; for input with only inn present, address
        // is the one reported.
        return GetInfoByInnResponse(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            inn = inn ?: throw Util.missingProperty("inn", "inn", reader),
            kpp = kpp ?: throw Util.missingProperty("kpp", "kpp", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            ogrn = ogrn ?: throw Util.missingProperty("ogrn", "ogrn", reader),
            organizationName = organizationName ?: throw Util.missingProperty("organizationName", "organization_name", reader),
            patronymic = patronymic ?: throw Util.missingProperty("patronymic", "patronymic", reader),
            surname = surname ?: throw Util.missingProperty("surname", "surname", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetInfoByInnResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output keys follow the options order exactly, so reading and then writing yields the
        // same known keys, with unknown ones dropped.
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("inn")
        stringAdapter.toJson(writer, value_.inn)
        writer.name("kpp")
        stringAdapter.toJson(writer, value_.kpp)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ogrn")
        stringAdapter.toJson(writer, value_.ogrn)
        writer.name("organization_name")
        stringAdapter.toJson(writer, value_.organizationName)
        writer.name("patronymic")
        stringAdapter.toJson(writer, value_.patronymic)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.endObject()
    }

    /**
     * 42 is the exact length: a 21-character prefix, the 20-character type name and a closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetInfoByInnResponse").append(')')
    }
}
