/*
 * Converts ReviewRequest to and from a JSON object keyed filter, company_id, page, sort and limit,
 * and hands each value to an adapter obtained from Moshi. While reading it records which keys it
 * has seen in a bit mask. If all five appeared it calls the plain constructor, and otherwise it
 * uses Kotlin's default-argument constructor.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

public class ReviewRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewRequest>() {
    /**
     * Key order here fixes the indexes selectName returns, and the when branches in fromJson rely
     * on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "company_id", "page", "sort", "limit")

    private val filterAdapter: JsonAdapter<Filter?> = moshi.adapter(Filter::class.java, emptySet(),
            "filter")

    /**
     * One boxed Int adapter serves company_id, page and limit, so a JSON null reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "companyId")

    private val sortAdapter: JsonAdapter<Sort?> = moshi.adapter(Sort::class.java, emptySet(),
            "sort")

    @Volatile
    private var constructorRef: Constructor<ReviewRequest>? = null

    public override fun fromJson(reader: JsonReader): ReviewRequest {
        // Starts with every bit set, and each key read clears its own bit, from 0x1 for filter to
        // 0x10 for limit. An explicit JSON null still clears the bit, and a repeated key
        // overwrites the earlier value.
        var mask0 = -1
        var filter: Filter? = null
        var companyId: Int? = null
        var page: Int? = null
        var sort: Sort? = null
        var limit: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filter = filterAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    companyId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sort = sortAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when the low five bits are all cleared. Example: if only page is present, -1
        // and ~0x4 gives 0xfffffffb, so the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {

            @Suppress("UNCHECKED_CAST")
            return ReviewRequest(
                    filter = filter,
                    companyId = companyId,
                    page = page,
                    sort = sort,
                    limit = limit
            )
        } else {
            val localConstructor: Constructor<ReviewRequest> = this.constructorRef ?:
      ReviewRequest::class.java.getDeclaredConstructor(Filter::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Sort::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Bits still set tell the constructor which parameters take their defaults, and the
            // trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(filter, companyId, page, sort, limit, mask0,
                    null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: ReviewRequest?) {
        // A null ReviewRequest throws here; wrapping the adapter in nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        filterAdapter.toJson(writer, value.filter)
        writer.name("company_id")
        nullableIntAdapter.toJson(writer, value.companyId)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value.page)
        writer.name("sort")
        sortAdapter.toJson(writer, value.sort)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter").append('(').append("ReviewRequest").append(')') }
}
