/*
 * Converts RkoOfferDTO to and from a JSON object with Moshi, using JSON keys that match the
 * property names. fromJson walks the keys in any order and decodes each value through one of two
 * delegate adapters that the constructor builds once. Each result is held in a nullable local, and
 * once the object is closed, all ten fields must be present before the DTO is constructed. toJson
 * writes the ten keys in one fixed order through the same delegates. The positions in the options
 * list drive the branches in fromJson, so the list and the branches must be kept in the same
 * order.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RkoOfferDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RkoOfferDTO>() {
    /**
     * selectName returns the position of a key in this list, or -1 for an unlisted key; the
     * numbered branches below rely on this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "accountNumber",
        "bik",
        "companyClientId",
        "companyId",
        "flexPayOfferCreatedAt",
        "inn",
        "issueId",
        "sellerId",
        "sellerIds",
        "signUpWithAccountAt"
    )

    /**
     * One String adapter serves nine of the ten fields; the name passed is that of the first field
     * that uses it.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accountNumber"
    )

    /**
     * Types.newParameterizedType builds the List<String> type, so the delegate knows each element
     * is a String; a plain List class would lose the element type.
     */
    val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "sellerIds"
    )

    override fun fromJson(reader: JsonReader): RkoOfferDTO {
        // Each local stays null until its key is read, so a null after the loop marks a missing
        // key, not a JSON null.
        var accountNumber: String? = null
        var bik: String? = null
        var companyClientId: String? = null
        var companyId: String? = null
        var flexPayOfferCreatedAt: String? = null
        var inn: String? = null
        var issueId: String? = null
        var sellerId: String? = null
        var sellerIds: List<String>? = null
        var signUpWithAccountAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is assigned again, so its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped to keep the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a field is rejected immediately, with an error naming both
                    // the property and the JSON key.
                    accountNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                }
                1 -> {
                    bik = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bik", "bik", reader)
                }
                2 -> {
                    companyClientId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyClientId", "companyClientId", reader)
                }
                3 -> {
                    companyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyId", "companyId", reader)
                }
                4 -> {
                    flexPayOfferCreatedAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flexPayOfferCreatedAt", "flexPayOfferCreatedAt", reader)
                }
                5 -> {
                    inn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inn", "inn", reader)
                }
                6 -> {
                    issueId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issueId", "issueId", reader)
                }
                7 -> {
                    sellerId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sellerId", "sellerId", reader)
                }
                8 -> {
                    // Only a null is rejected here; an empty array is accepted and becomes an
                    // empty list.
                    sellerIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sellerIds", "sellerIds", reader)
                }
                9 -> {
                    signUpWithAccountAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("signUpWithAccountAt", "signUpWithAccountAt", reader)
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, in declaration order, so the first absent field is the
        // one reported; an object holding every key but issueId passes the six checks before it
        // and fails at issueId.
        accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader)
        bik ?: throw Util.missingProperty("bik", "bik", reader)
        companyClientId ?: throw Util.missingProperty("companyClientId", "companyClientId", reader)
        companyId ?: throw Util.missingProperty("companyId", "companyId", reader)
        flexPayOfferCreatedAt ?: throw Util.missingProperty("flexPayOfferCreatedAt", "flexPayOfferCreatedAt", reader)
        inn ?: throw Util.missingProperty("inn", "inn", reader)
        issueId ?: throw Util.missingProperty("issueId", "issueId", reader)
        sellerId ?: throw Util.missingProperty("sellerId", "sellerId", reader)
        sellerIds ?: throw Util.missingProperty("sellerIds", "sellerIds", reader)
        signUpWithAccountAt ?: throw Util.missingProperty("signUpWithAccountAt", "signUpWithAccountAt", reader)

        // Every local is known to be non-null here, because each check above throws on null.
        return RkoOfferDTO(
            accountNumber = accountNumber,
            bik = bik,
            companyClientId = companyClientId,
            companyId = companyId,
            flexPayOfferCreatedAt = flexPayOfferCreatedAt,
            inn = inn,
            issueId = issueId,
            sellerId = sellerId,
            sellerIds = sellerIds,
            signUpWithAccountAt = signUpWithAccountAt
        )
    }

    override fun toJson(writer: JsonWriter, value: RkoOfferDTO?) {
        // A bare null is refused; nullable values must go through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value.accountNumber)
        writer.name("bik")
        stringAdapter.toJson(writer, value.bik)
        writer.name("companyClientId")
        stringAdapter.toJson(writer, value.companyClientId)
        writer.name("companyId")
        stringAdapter.toJson(writer, value.companyId)
        writer.name("flexPayOfferCreatedAt")
        stringAdapter.toJson(writer, value.flexPayOfferCreatedAt)
        writer.name("inn")
        stringAdapter.toJson(writer, value.inn)
        writer.name("issueId")
        stringAdapter.toJson(writer, value.issueId)
        writer.name("sellerId")
        stringAdapter.toJson(writer, value.sellerId)
        writer.name("sellerIds")
        // The list goes through the same parameterized delegate used for reading.
        listOfStringAdapter.toJson(writer, value.sellerIds)
        writer.name("signUpWithAccountAt")
        stringAdapter.toJson(writer, value.signUpWithAccountAt)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the label: 20 characters for GeneratedJsonAdapter, 11 for
     * RkoOfferDTO and 2 for the parentheses.
     */
    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(RkoOfferDTO)") }
}
