/*
 * Converts between JSON objects and ReturnWarehouseDTO, whose address and name are optional and
 * whose id is required. fromJson reads the keys into locals, clears a mask bit for each optional
 * key it sees, and rejects a JSON null for id. If both optional keys appeared, it calls the
 * primary constructor. Otherwise it calls the default-argument constructor through reflection and
 * caches it after the first lookup. An absent id fails with missingProperty on either path.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ReturnWarehouseDTOJsonAdapter (moshi: Moshi): JsonAdapter<ReturnWarehouseDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "name",
        "id"
    )

    /**
     * This String adapter reads and writes both address and name.
     */
    private val addressAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "address"
    )
    /**
     * Its type admits null, so fromJson has to reject a null id itself.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    @Volatile
    private var constructorRef: Constructor<ReturnWarehouseDTO>? = null

    override fun fromJson(reader: JsonReader): ReturnWarehouseDTO {
        // Bit 0 tracks address and bit 1 tracks name. id has no default, so it gets no bit and is
        // checked for presence separately.
        var mask = -1
        var address: String? = null
        var name: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = addressAdapter.fromJson(reader)
                            mask = mask and (1).inv()
                }
                1 -> {
                    name = addressAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so it matches only when both address and
        // name were read. For {"id":"7"} the mask stays -1, so the reflective constructor runs and
        // the defaults give a null address and name.
        return if (mask == (0xfffffffc).toInt()) {
            ReturnWarehouseDTO(
                address = address,
                name = name,
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            when (val constructor = constructorRef) {
                null -> {
                    // The constructor is stored before the id check in the argument list runs. A
                    // missing id therefore still leaves it cached for later calls.
                    ReturnWarehouseDTO::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
                        .newInstance(address,name,id ?: throw Util.missingProperty("id", "id", reader), mask, null)

                }
                else -> {
                    constructor.newInstance(
                        address,
                        name,
                        id ?: throw Util.missingProperty("id", "id", reader),
                        mask,
                        null
                    )
                }
            }

        }
    }

    override fun toJson(writer: JsonWriter, value_: ReturnWarehouseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)

        writer.name("name")
        addressAdapter.toJson(writer, value_.name)

        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("ReturnWarehouseDTO").append(')')
        }
}
