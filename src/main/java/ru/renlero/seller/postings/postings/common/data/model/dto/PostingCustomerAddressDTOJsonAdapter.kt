/*
 * Converts PostingCustomerAddressDTO to and from a JSON object with the keys address_tail and
 * comment, both handled by one nullable String adapter. fromJson notes in a bit mask which keys it
 * saw. If both appeared it calls the primary constructor; otherwise it uses a reflective
 * default-argument constructor, cached in constructorRef after the first lookup. toJson writes
 * both keys every time, null values included.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class PostingCustomerAddressDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingCustomerAddressDTO>() {
    /**
     * Positions 0 and 1 in this list correspond to mask bits 0x01 and 0x02 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_tail", "comment")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressTail")

    @Volatile
    private var constructorRef: Constructor<PostingCustomerAddressDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PostingCustomerAddressDTO)"

    override fun fromJson(reader: JsonReader): PostingCustomerAddressDTO {
        var constructorArgument_0: String? = null
        var constructorArgument_1: String? = null

        // All bits start set, and clearing bit n records that parameter n was read, even when its
        // JSON value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    constructorArgument_0 =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    constructorArgument_1 =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc is -4, the mask after both bits are cleared. Example: {"comment":"x"} leaves
        // mask0 at 0xfffffffe, so addressTail comes from its default.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PostingCustomerAddressDTO(
                constructorArgument_0,
                constructorArgument_1,
            )
        } else {
            @Suppress("LocalVariableName", "ktlint:standard:property-naming")
            val localConstructor = constructorRef
            // On first use the constructor is looked up and stored, and later calls reuse it. Its
            // arguments are the two fields, the mask, and null for the marker parameter.
            return if (localConstructor == null) {
                val constructor =
                    PostingCustomerAddressDTO::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = constructor
                constructor.newInstance(
                    constructorArgument_0,
                    constructorArgument_1,
                    mask0,
                    null,
                )
            } else {
                localConstructor.newInstance(
                    constructorArgument_0,
                    constructorArgument_1,
                    mask0,
                    null,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PostingCustomerAddressDTO?,
    ) {
        // A null DTO is rejected here rather than written as JSON null. Callers that need null
        // written wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address_tail")
        stringAdapter.toJson(writer, value_.addressTail)

        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)

        writer.endObject()
    }
}
