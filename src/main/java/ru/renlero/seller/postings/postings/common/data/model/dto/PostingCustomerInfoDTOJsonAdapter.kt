/*
 * Converts PostingCustomerInfoDTO to and from a JSON object with the keys name and address. The
 * name goes through a nullable String adapter. The whole address object is handed to the adapter
 * Moshi supplies for PostingCustomerAddressDTO, which does the nested parsing and writing.
 * fromJson tracks the keys it saw in a bit mask and falls back to a cached reflective
 * default-argument constructor when either key is absent.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class PostingCustomerInfoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingCustomerInfoDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Obtained once from Moshi at construction and reused for every nested address, when reading
     * and when writing.
     */
    private val addressAdapter: JsonAdapter<PostingCustomerAddressDTO?> =
        moshi.adapter(PostingCustomerAddressDTO::class.java, emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<PostingCustomerInfoDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PostingCustomerInfoDTO)"

    override fun fromJson(reader: JsonReader): PostingCustomerInfoDTO {
        var constructorArgument_0: String? = null
        var constructorArgument_1: PostingCustomerAddressDTO? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is name and index 1 is address, following the options order. Unknown keys
            // are skipped together with their whole value, nested objects included.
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
                        addressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()

        // With both keys present the mask ends as 0xfffffffc (-4). Example: {"name":"A"} alone
        // ends with 0xfffffffe, so the reflective path supplies the null default for address.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PostingCustomerInfoDTO(
                constructorArgument_0,
                constructorArgument_1,
            )
        } else {
            @Suppress("LocalVariableName", "ktlint:standard:property-naming")
            val localConstructor = constructorRef
            return if (localConstructor == null) {
                // Lookup the constructor on first use.
                val constructor =
                    PostingCustomerInfoDTO::class.java.getDeclaredConstructor(
                        String::class.java,
                        PostingCustomerAddressDTO::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = constructor
                // The mask tells the synthetic constructor which parameters take their declared
                // defaults, and the final null fills the marker slot.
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
        value_: PostingCustomerInfoDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("address")
        addressAdapter.toJson(writer, value_.address)

        writer.endObject()
    }
}
