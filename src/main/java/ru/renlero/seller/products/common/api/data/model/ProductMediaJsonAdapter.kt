/*
 * Converts ProductMedia to and from a JSON object with six snake_case keys, using adapters fetched
 * from the Moshi instance once when the adapter is built. fromJson reads values into locals and
 * records in a bit mask which of the two video lists appeared. It then builds the object through
 * the plain constructor when both appeared. Otherwise it uses the synthetic defaults constructor,
 * found by reflection and cached. toJson writes the same six keys back in the order the options
 * list them.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ProductMedia>() {
    /**
     * Key order fixes the indices selectName returns: content is 0 and videos is 5, matching the
     * branches in fromJson.
     */
    private val `options`: JsonReader.Options = JsonReader.Options.of("content", "rich_content",
            "is_color_sample_visible", "color_sample_url", "video_covers", "videos")

    private val `contentAdapter`: JsonAdapter<List<MediaContent>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MediaContent::class.java), emptySet(), "content")

    private val `richContentAdapter`: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "richContent")

    /**
     * javaObjectType gives the boxed Boolean adapter, so a JSON null reads as null instead of
     * failing; the JSON key is is_color_sample_visible.
     */
    private val `isColorSampleAvailableAdapter`: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isColorSampleAvailable")

    private val `colorSampleAdapter`: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "colorSample")

    /**
     * Serves both video_covers and videos, since both are lists of MediaVideo.
     */
    private val `videoCoversAdapter`: JsonAdapter<List<MediaVideo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MediaVideo::class.java), emptySet(), "videoCovers")

    /**
     * Caches the reflective constructor lookup; Volatile makes a stored value visible across
     * threads, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductMedia>? = null

    /**
     * 34 is the exact length: 21 for the prefix, 12 for ProductMedia, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ProductMedia").append(')') }

    override fun fromJson(reader: JsonReader): ProductMedia {
        val result: ProductMedia
        // All 32 bits start set; reading video_covers clears bit 4 (0x10) and videos clears bit 5
        // (0x20), and a bit still set at a defaulted parameter's position tells the defaults
        // constructor to use that default.
        var mask0 = -1
        reader.beginObject()
        var content: List<MediaContent>? = null
        var richContent: String? = null
        var isColorSampleAvailable: Boolean? = null
        var colorSample: String? = null
        var videoCovers: List<MediaVideo>? = null
        var videos: List<MediaVideo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    content = contentAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once; an absent key is reported only
                    // after endObject, as a missing property.
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }

                1 -> {
                    richContent = richContentAdapter.fromJson(reader)
                    if (richContent == null) {
                        throw Util.unexpectedNull("richContent", "rich_content", reader)
                    }
                }

                // Nullable properties take null from JSON unchecked, and an absent key also leaves
                // them null.
                2 -> isColorSampleAvailable = isColorSampleAvailableAdapter.fromJson(reader)
                3 -> colorSample = colorSampleAdapter.fromJson(reader)
                4 -> {
                    videoCovers = videoCoversAdapter.fromJson(reader)
                    if (videoCovers == null) {
                        throw Util.unexpectedNull("videoCovers", "video_covers", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    videos = videoCoversAdapter.fromJson(reader)
                    if (videos == null) {
                        throw Util.unexpectedNull("videos", "videos", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: both video keys present gives -1 with bits 4 and 5 cleared, 0xffffffcf; if only
        // video_covers came, mask0 stays 0xffffffef and the reflective branch runs.
        if (mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductMedia(
                    content = content ?:
                    throw Util.missingProperty("content", "content", reader),
                    richContent = richContent ?:
                    throw Util.missingProperty("richContent", "rich_content", reader),
                    isColorSampleAvailable = isColorSampleAvailable,
                    colorSample = colorSample,
                    videoCovers = videoCovers as List<MediaVideo>,
                    videos = videos as List<MediaVideo>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductMedia> = this.constructorRef ?:
                    ProductMedia::class.java.getDeclaredConstructor(
                            List::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: six values, the mask, then null for the
            // marker slot; a null videos or videoCovers is replaced by its default because its
            // mask bit is still set.
            result = localConstructor.newInstance(
                    content ?:
                    throw Util.missingProperty("content", "content", reader),
                    richContent ?:
                    throw Util.missingProperty("richContent", "rich_content", reader),
                    isColorSampleAvailable,
                    colorSample,
                    videoCovers,
                    videos,
                    mask0,
                    null
            )
        }
        return result
    }

    /**
     * Keys go out in options order; a null isColorSampleAvailable or colorSample is handed to the
     * writer, whose null settings decide whether the key appears.
     */
    override fun toJson(writer: JsonWriter, value: ProductMedia?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)

        writer.name("rich_content")
        richContentAdapter.toJson(writer, value.richContent)

        writer.name("is_color_sample_visible")
        isColorSampleAvailableAdapter.toJson(writer, value.isColorSampleAvailable)

        writer.name("color_sample_url")
        colorSampleAdapter.toJson(writer, value.colorSample)

        writer.name("video_covers")
        videoCoversAdapter.toJson(writer, value.videoCovers)

        writer.name("videos")
        videoCoversAdapter.toJson(writer, value.videos)

        writer.endObject()
    }
}
