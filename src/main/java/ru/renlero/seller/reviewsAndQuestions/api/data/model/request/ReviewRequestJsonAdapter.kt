/*
 * Converts ReviewRequest to and from a JSON object with the keys filter, company_id, page, sort
 * and limit. Reading stores each known key in a local variable and clears that key's bit in a
 * mask. If all five keys were seen, the plain constructor is called. Otherwise a constructor found
 * by reflection receives the mask, so parameters whose keys were missing take their declared
 * defaults. Writing emits all five keys in a fixed order.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewRequest>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filter", "company_id", "page", "sort", "limit"
    )

    private val nullableFilterAdapter: JsonAdapter<Filter?> =
        moshi.adapter(Filter::class.java, emptySet(), "filter")
    /**
     * company_id, page and limit all share this adapter. The boxed Int type lets each of them hold
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(), "companyId"
        )
    private val nullableSortDTOAdapter: JsonAdapter<SortDTO?> =
        moshi.adapter(SortDTO::class.java, emptySet(), "sort")

    // Cached synthetic defaults constructor, resolved lazily via reflection
    @Volatile
    private var constructorRef: Constructor<ReviewRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReviewRequest)"

    override fun fromJson(reader: JsonReader): ReviewRequest {
        var filter: Filter? = null
        var companyId: Int? = null
        var page: Int? = null
        var sort: SortDTO? = null
        var limit: Int? = null
        // The mask starts with every bit set. Each key that is read clears its own bit, from
        // filter at bit 0 up to limit at bit 4. A key read with a JSON null still clears its bit,
        // so null is passed in place of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so the name and then its
                    // value are skipped. Unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    filter = nullableFilterAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    companyId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    sort = nullableSortDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xffffffe0 means only the low five bits are clear, so all five keys were read.
        // For example, JSON with only page and limit gives -1 and ~4 and ~16 = 0xffffffeb, which
        // fails this test and takes the reflective path.
        return if (mask0 == 0xffffffe0.toInt()) {
            ReviewRequest(
                filter,
                companyId,
                page,
                sort,
                limit,
            )
        } else {
            // The constructor takes the five fields, then the Int mask, then the Kotlin marker
            // type for constructors with default arguments. null is passed as the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReviewRequest> = this.constructorRef ?:
                    ReviewRequest::class.java.getDeclaredConstructor(
                        Filter::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        SortDTO::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                filter,
                companyId,
                page,
                sort,
                limit,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReviewRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. How a null is output depends on the
        // field adapter and the writer.
        writer.beginObject()
        writer.name("filter")
        nullableFilterAdapter.toJson(writer, value_.filter)
        writer.name("company_id")
        nullableIntAdapter.toJson(writer, value_.companyId)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("sort")
        nullableSortDTOAdapter.toJson(writer, value_.sort)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }
}
