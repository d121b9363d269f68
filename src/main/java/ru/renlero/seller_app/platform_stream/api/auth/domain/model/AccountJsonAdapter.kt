/*
 * AccountJsonAdapter converts between JSON objects and Account without reflection. fromJson reads
 * keys in any order into nullable locals and builds the Account only after the whole object is
 * consumed. toJson writes all five keys in a fixed order. The two delegate adapters come from the
 * Moshi instance passed in, so their string and list handling follows that instance's
 * configuration.
 */
package ru.renlero.seller_app.platform_stream.api.auth.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Account>() {
    /**
     * The index of each name here is the branch number in fromJson's `when`, so reordering this
     * list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "first_name",
        "last_name", "roles")

    /**
     * One String adapter serves all four string fields; the "id" argument is only the field name
     * Moshi uses for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "roles")

    override fun fromJson(reader: JsonReader): Account {
        var _id: String? = null
        var _email: String? = null
        var _firstName: String? = null
        var _lastName: String? = null
        var _roles: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                // An explicit JSON null throws, naming both the Kotlin property and the JSON key;
                // if a key repeats, the last value wins.
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> _email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                2 -> _firstName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("firstName", "first_name", reader)
                3 -> _lastName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastName", "last_name", reader)
                4 -> _roles = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("roles", "roles", reader)
                -1 -> {
                    // Unknown keys are dropped with their whole value, including nested objects
                    // and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object throws missingProperty, because none of Account's fields
        // has a default.
        return Account(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            email = _email ?: throw Util.missingProperty("email", "email", reader),
            firstName = _firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = _lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            roles = _roles ?: throw Util.missingProperty("roles", "roles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Account?) {
        if (value == null) {
            // A null Account is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("roles")
        listOfStringAdapter.toJson(writer, value.roles)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of "GeneratedJsonAdapter(Account)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Account").append(')')
    }
}
