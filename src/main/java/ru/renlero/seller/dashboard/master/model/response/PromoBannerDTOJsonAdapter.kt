/*
 * Converts PromoBannerDTO to and from JSON while honouring the class's default values. fromJson
 * records in a bit mask which keys it saw. If all three appeared it calls the normal constructor;
 * otherwise it calls Kotlin's default-argument constructor through reflection, cached in a field
 * across calls. toJson always writes all three keys.
 */
package ru.renlero.seller.dashboard.master.model.response

import androidx.activity.MainThreadExecutor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PromoBannerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBannerDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Threads racing on the first partial read may each look the constructor up before one write
     * wins; the cache only spares later reflection.
     */
    @Volatile
    private var constructorRef: Constructor<PromoBannerDTO>? = null

    override fun fromJson(reader: JsonReader): PromoBannerDTO? {
        var id: String? = null
        var imageUrl: String? = null
        var url: String? = null
        // Each property read clears its bit; -8 means all three were present.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bits 0, 1 and 2 stand for id, imageUrl and url, matching the parameter
                    // positions in the default-argument constructor.
                    mask = mask and 1.inv()
                }
                1 -> {
                    imageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        if (mask == -8) {
            // The casts hold because a cleared bit means its local was assigned a non-null string.
            return PromoBannerDTO(id as String, imageUrl as String, url as String)
        }

        // The trailing int parameter carries the defaults mask, and the marker parameter only
        // tells this constructor apart from the primary one.
        val ctor = this.constructorRef ?: PromoBannerDTO::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Set bits select defaults. For example, with only id and url present, the mask is -1 with
        // bits 0 and 2 cleared, which is -6, so imageUrl takes its default.
        return ctor.newInstance(id, imageUrl, url, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PromoBannerDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)

        writer.name("image_url")
        this.stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    override fun toString(): String =
        MainThreadExecutor.builtString(36, "GeneratedJsonAdapter(PromoBannerDTO)", "StringBuilder(capacity).…builderAction).toString()")
}
