/*
 * Reads and writes PostingsAssemblyRequest as JSON, where packages and posting_id are required and
 * the three cancellation fields may be absent. fromJson records in a bit mask which optional keys
 * it read. If all three were read, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor through reflection, so the data class's own defaults fill the
 * gaps; that constructor is looked up once and cached. toJson always writes all five keys.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostingsAssemblyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostingsAssemblyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("packages", "posting_id", "cancelled_items",
            "cancel_reason_id", "cancel_reason_message")

    private val packagesAdapter: JsonAdapter<List<ProductAssemblyItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ProductAssemblyItem::class.java), emptySet(), "packages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val cancelledItemsAdapter: JsonAdapter<List<ProductAssembly>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductAssembly::class.java),
            emptySet(), "cancelledItems")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "reasonId")

    @Volatile
    private var constructorRef: Constructor<PostingsAssemblyRequest>? = null

    public override fun fromJson(reader: JsonReader): PostingsAssemblyRequest {
        // Bit i stands for constructor parameter i and starts set, meaning "use the default". Only
        // bits 2, 3 and 4 (cancelledItems, reasonId, reasonMessage) are ever cleared.
        var mask0 = -1
        var packages: List<ProductAssemblyItem>? = null
        var postingId: String? = null
        var cancelledItems: List<ProductAssembly>? = null
        // Starts at 0 rather than null because it is passed to a primitive int parameter of the
        // defaults constructor, where null cannot be unboxed; while its bit stays set the value is
        // ignored.
        var reasonId: Int? = 0
        var reasonMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> packages = packagesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("packages", "packages", reader)
                1 -> postingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "posting_id", reader)
                2 -> {
                    cancelledItems = cancelledItemsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cancelledItems", "cancelled_items", reader)
                    // Clear the default bit of cancelledItems
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    reasonId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reasonId", "cancel_reason_id", reader)
                    // Clear the default bit of reasonId
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    reasonMessage = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reasonMessage", "cancel_reason_message",
                            reader)
                    // Clear the default bit of reasonMessage
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 (0x1c) cleared, so it matches only when all three
        // optional keys were read. For example, input with only packages, posting_id and
        // cancel_reason_id leaves mask0 at 0xfffffff7, which takes the reflective path with
        // defaults for cancelledItems and reasonMessage.
        return if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly

            @Suppress("UNCHECKED_CAST")
            PostingsAssemblyRequest(
                packages = packages ?: throw Util.missingProperty("packages", "packages", reader),
                id = postingId ?: throw Util.missingProperty("id", "posting_id", reader),
                cancelledItems = cancelledItems as List<ProductAssembly>,
                reasonId = reasonId!!,
                reasonMessage = reasonMessage as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor

            @Suppress("RUTURN_VALUE_NOT_USED")
            val localConstructor = this.constructorRef ?:
                    (PostingsAssemblyRequest::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER))
                    .also { this.constructorRef = it }
            // mask0 tells the constructor which parameters to replace with defaults, so nulls left
            // in cancelledItems or reasonMessage are ignored. The trailing null fills the
            // DefaultConstructorMarker slot. Required fields are still checked here and throw
            // missingProperty when absent.
            localConstructor.newInstance(
                packages ?: throw Util.missingProperty("packages", "packages", reader),
                postingId ?: throw Util.missingProperty("id", "posting_id", reader),
                cancelledItems,
                reasonId,
                reasonMessage,
                mask0,
                null
            )
        }
    }

    /**
     * Defaults are written too. An object read without cancelled_items is written back with an
     * empty cancelled_items array, reason id 0 and an empty message.
     */
    public override fun toJson(writer: JsonWriter, value_: PostingsAssemblyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packages")
        packagesAdapter.toJson(writer, value_.packages)
        writer.name("posting_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cancelled_items")
        cancelledItemsAdapter.toJson(writer, value_.cancelledItems)
        writer.name("cancel_reason_id")
        intAdapter.toJson(writer, value_.reasonId)
        writer.name("cancel_reason_message")
        stringAdapter.toJson(writer, value_.reasonMessage)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: 21 prefix characters, 23 for the class name and the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PostingsAssemblyRequest").append(')')
        }
}
