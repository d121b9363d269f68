/*
 * Converts between JSON objects and GetProductCopyMediaVideoDTO with Moshi, reading six string
 * keys and an optional "error" list. fromJson gathers each key into a nullable local. It throws if
 * a string arrives as JSON null or never arrives, and it records in a bit mask whether "error" was
 * seen. That mask chooses between the plain constructor and a defaults constructor found by
 * reflection, whose lookup is cached in constructorRef across calls. toJson writes the same seven
 * keys back in a fixed order.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetProductCopyMediaVideoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GetProductCopyMediaVideoDTO>() {
    /**
     * The order of the keys fixes the indexes selectName returns: 0 for "hls_url" through 6 for
     * "error", which match the when branches below.
     */
    val options = JsonReader.Options.of("hls_url", "id", "preview_url", "src_url", "status", "title", "error")
    /**
     * One String adapter serves all six string properties; the "hlsUrl" argument only labels the
     * lookup and does not pick which key it reads.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hlsUrl")
    /**
     * Built from a parameterized List type so that Moshi resolves GetProductCopyMediaVideoErrorDTO
     * as the element adapter.
     */
    val errorListAdapter: JsonAdapter<List<GetProductCopyMediaVideoErrorDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, GetProductCopyMediaVideoErrorDTO::class.java), emptySet(), "error")
    /**
     * Caches the reflective constructor lookup; it is volatile so a value stored by one thread is
     * seen by others, and a race at worst repeats the lookup and stores the same constructor.
     */
    @Volatile
    var constructorRef: Constructor<GetProductCopyMediaVideoDTO>? = null

    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(GetProductCopyMediaVideoDTO)")
    }

    public override fun fromJson(reader: JsonReader): GetProductCopyMediaVideoDTO {
        reader.beginObject()
        var hlsUrl_: String? = null
        var id_: String? = null
        var previewUrl_: String? = null
        var srcUrl_: String? = null
        var status_: String? = null
        var title_: String? = null
        var error_: List<GetProductCopyMediaVideoErrorDTO>? = null
        // Bit mask of parameters to leave at their defaults, starting with every bit set; only bit
        // 6 (value 64, the error parameter) is ever cleared, when the "error" key is read.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and the value of an unknown key are skipped together, so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hlsUrl_ = this.stringAdapter.fromJson(reader)
                    // A key present with JSON null is rejected here as unexpectedNull; a key that
                    // is absent is caught after the loop as missingProperty instead.
                    if (hlsUrl_ == null) {
                        throw Util.unexpectedNull("hlsUrl", "hls_url", reader)
                    }
                }
                1 -> {
                    id_ = this.stringAdapter.fromJson(reader)
                    if (id_ == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    previewUrl_ = this.stringAdapter.fromJson(reader)
                    if (previewUrl_ == null) {
                        throw Util.unexpectedNull("previewUrl", "preview_url", reader)
                    }
                }
                3 -> {
                    srcUrl_ = this.stringAdapter.fromJson(reader)
                    if (srcUrl_ == null) {
                        throw Util.unexpectedNull("srcUrl", "src_url", reader)
                    }
                }
                4 -> {
                    status_ = this.stringAdapter.fromJson(reader)
                    if (status_ == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                5 -> {
                    title_ = this.stringAdapter.fromJson(reader)
                    if (title_ == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                6 -> {
                    // No null check is made here: whatever the list adapter returns, null
                    // included, is kept, and the key still counts as supplied.
                    error_ = this.errorListAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // All optional properties were present: use the primary constructor, otherwise the defaults constructor
        if (mask0 == -65) {
            if (hlsUrl_ == null) {
                throw Util.missingProperty("hlsUrl", "hls_url", reader)
            }
            if (id_ == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (previewUrl_ == null) {
                throw Util.missingProperty("previewUrl", "preview_url", reader)
            }
            if (srcUrl_ == null) {
                throw Util.missingProperty("srcUrl", "src_url", reader)
            }
            if (status_ == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            if (title_ == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            return GetProductCopyMediaVideoDTO(hlsUrl_, id_, previewUrl_, srcUrl_, status_, title_, error_)
        } else {
            var localConstructor: Constructor<GetProductCopyMediaVideoDTO>? = this.constructorRef
            if (localConstructor == null) {
                // The signature is the seven properties plus an Int mask and the marker type; the
                // mask tells the constructor which arguments to replace with their declared
                // defaults.
                localConstructor = GetProductCopyMediaVideoDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Nine slots: the seven properties, the mask at index 7 and the marker at index 8.
            var args: Array<Any?> = arrayOfNulls(9)
            var constructorMarker: Any? = null
            if (hlsUrl_ == null) {
                throw Util.missingProperty("hlsUrl", "hls_url", reader)
            }
            args[0] = hlsUrl_
            if (id_ == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            args[1] = id_
            if (previewUrl_ == null) {
                throw Util.missingProperty("previewUrl", "preview_url", reader)
            }
            args[2] = previewUrl_
            if (srcUrl_ == null) {
                throw Util.missingProperty("srcUrl", "src_url", reader)
            }
            args[3] = srcUrl_
            if (status_ == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            args[4] = status_
            if (title_ == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            args[5] = title_
            // Passed even when absent; with bit 6 set in the mask, the constructor ignores this
            // null and uses the default for error.
            args[6] = error_
            args[7] = Integer.valueOf(mask0)
            // The marker argument is always null; it exists only to give the defaults constructor
            // its distinct signature.
            args[8] = constructorMarker
            return localConstructor.newInstance(*args)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GetProductCopyMediaVideoDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options, with no property skipped.
        writer.beginObject()
        writer.name("hls_url")
        this.stringAdapter.toJson(writer, value_.hlsUrl)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("preview_url")
        this.stringAdapter.toJson(writer, value_.previewUrl)
        writer.name("src_url")
        this.stringAdapter.toJson(writer, value_.srcUrl)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("error")
        this.errorListAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
