/*
 * Converts PostingCourierInfoDTO to and from a JSON object with the keys name, phone, car_model
 * and car_number, all read and written through one nullable String adapter. fromJson records in a
 * bit mask which keys appeared, one bit per constructor parameter, and then picks how to build the
 * DTO. When all four keys were present it calls the plain constructor. Otherwise it uses Kotlin's
 * synthetic default-argument constructor, found by reflection and cached in constructorRef. toJson
 * always writes all four keys, including null values.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class PostingCourierInfoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingCourierInfoDTO>() {
    /**
     * selectName returns the position of a key in this list, and that position must match both the
     * when branch and the mask bit that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phone", "car_model", "car_number")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<PostingCourierInfoDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PostingCourierInfoDTO)"

    override fun fromJson(reader: JsonReader): PostingCourierInfoDTO {
        var constructorArgument_0: String? = null
        var constructorArgument_1: String? = null
        var constructorArgument_2: String? = null
        var constructorArgument_3: String? = null

        // The mask starts with every bit set (0xffffffff). If bit n is still set after parsing,
        // parameter n was not in the JSON. An explicit JSON null also clears its bit, so that
        // value stays null instead of taking the default.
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

                2 -> {
                    constructorArgument_2 =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    constructorArgument_3 =
                        stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffff0 is -16, the mask with only the low four bits cleared, which means all four
        // keys were present. Example: when phone is missing, mask0 ends as 0xfffffff2 and the
        // reflective path runs.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PostingCourierInfoDTO(
                constructorArgument_0,
                constructorArgument_1,
                constructorArgument_2,
                constructorArgument_3,
            )
        } else {
            @Suppress("LocalVariableName", "ktlint:standard:property-naming")
            val localConstructor = constructorRef
            return if (localConstructor == null) {
                val constructor =
                    PostingCourierInfoDTO::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = constructor
                // The synthetic constructor takes the mask and applies each parameter's declared
                // default wherever its bit is still set. The trailing marker argument is passed as
                // null.
                constructor.newInstance(
                    constructorArgument_0,
                    constructorArgument_1,
                    constructorArgument_2,
                    constructorArgument_3,
                    mask0,
                    null,
                )
            } else {
                localConstructor.newInstance(
                    constructorArgument_0,
                    constructorArgument_1,
                    constructorArgument_2,
                    constructorArgument_3,
                    mask0,
                    null,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PostingCourierInfoDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)

        writer.name("car_model")
        stringAdapter.toJson(writer, value_.carModel)

        writer.name("car_number")
        stringAdapter.toJson(writer, value_.carNumber)

        writer.endObject()
    }
}
