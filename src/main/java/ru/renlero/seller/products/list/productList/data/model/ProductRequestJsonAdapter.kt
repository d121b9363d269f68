/*
 * Moshi adapter for ProductRequest. fromJson fills local variables from the known keys and skips
 * unknown ones. It throws on a JSON null for limit, visibility, sort_by, sort_dir or
 * price_color_index. Only the three properties with Kotlin defaults (last_id, sort_by and
 * sort_dir) clear bits in a mask. If all three were present, the normal constructor is used;
 * otherwise the cached default-argument constructor fills in their defaults. A missing limit,
 * visibility or price_color_index throws on either path. toJson writes every property in a fixed
 * order.
 */
package ru.renlero.seller.products.list.productList.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRequest>() {
    /**
     * Index order matches the when branches, from page at 0 through price_color_index at 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page",
            "last_id", "limit", "search", "visibility", "sort_by", "sort_dir",
            "price_color_index")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "page")

    /**
     * Shared by last_id and search, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "lastItemId")

    /**
     * Int::class.java is the primitive int type, used for the non-null limit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "limit")

    private val statusAdapter: JsonAdapter<ProductRequest.Status> =
            moshi.adapter(ProductRequest.Status::class.java, emptySet(), "status")

    private val sortByAdapter: JsonAdapter<ProductRequest.SortBy> =
            moshi.adapter(ProductRequest.SortBy::class.java, emptySet(), "sortBy")

    private val sortDirectionAdapter: JsonAdapter<ProductRequest.SortDirection> =
            moshi.adapter(ProductRequest.SortDirection::class.java, emptySet(), "sortDirection")

    /**
     * Built from a parameterized List type, so each element is read and written through the
     * PriceColorIndexListDTO enum adapter.
     */
    private val priceColorAdapter: JsonAdapter<List<ProductRequest.PriceColorIndexListDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ProductRequest.PriceColorIndexListDTO::class.java), emptySet(), "priceColor")

    @Volatile
    private var constructorRef: Constructor<ProductRequest>? = null

    override fun fromJson(reader: JsonReader): ProductRequest {
        var page: Int? = null
        var lastItemId: String? = null
        var limit: Int? = null
        var search: String? = null
        var status: ProductRequest.Status? = null
        var sortBy: ProductRequest.SortBy? = null
        var sortDirection: ProductRequest.SortDirection? = null
        var priceColor: List<ProductRequest.PriceColorIndexListDTO>? = null
        // Bit 1 tracks last_id, bit 5 tracks sort_by and bit 6 tracks sort_dir; a bit that stays
        // set marks a defaulted property. The other keys leave the mask alone because their
        // parameters have no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // page and search have no default, so when their keys are absent they simply stay
            // null.
            0 -> {
                page = nullableIntAdapter.fromJson(reader)
            }
            1 -> {
                lastItemId = stringAdapter.fromJson(reader)
                mask0 = mask0 and 0x00000002.inv()
            }
            2 -> {
                // limit is a non-null Int, so an explicit JSON null fails here and the message
                // includes the JSON name.
                limit = intAdapter.fromJson(reader)
                if (limit == null) {
                    throw Util.unexpectedNull("limit", "limit", reader)
                }
            }
            3 -> {
                search = stringAdapter.fromJson(reader)
            }
            4 -> {
                status = statusAdapter.fromJson(reader)
                if (status == null) {
                    throw Util.unexpectedNull("status", "visibility", reader)
                }
            }
            5 -> {
                sortBy = sortByAdapter.fromJson(reader)
                if (sortBy == null) {
                    throw Util.unexpectedNull("sortBy", "sort_by", reader)
                }
                mask0 = mask0 and 0x00000020.inv()
            }
            6 -> {
                sortDirection = sortDirectionAdapter.fromJson(reader)
                if (sortDirection == null) {
                    throw Util.unexpectedNull("sortDirection", "sort_dir", reader)
                }
                mask0 = mask0 and 0x00000040.inv()
            }
            7 -> {
                priceColor = priceColorAdapter.fromJson(reader)
                if (priceColor == null) {
                    throw Util.unexpectedNull("priceColor", "price_color_index", reader)
                }
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // 0xFFFFFF9D has only bits 1, 5 and 6 cleared, which happens when last_id, sort_by and
        // sort_dir were all read. Example: leaving out sort_dir leaves mask0 at 0xFFFFFFDD, so the
        // else branch runs and sortDirection becomes DESC.
        if (mask0 == 0xFFFFFF9D.toInt()) {
            return ProductRequest(
                page = page,
                lastItemId = lastItemId,
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                search = search,
                status = status ?: throw Util.missingProperty("status", "visibility", reader),
                sortBy = sortBy as ProductRequest.SortBy,
                sortDirection = sortDirection as ProductRequest.SortDirection,
                priceColor = priceColor ?: throw Util.missingProperty("priceColor", "price_color_index", reader)
            )
        } else {
            // Parameter types mirror the constructor, with limit as a primitive int, followed by
            // the int mask and the DefaultConstructorMarker.
            val localConstructor: Constructor<ProductRequest> = this.constructorRef ?:
                ProductRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                ProductRequest.Status::class.java, ProductRequest.SortBy::class.java,
                ProductRequest.SortDirection::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Required values are checked before the reflective call, so a missing one throws
            // missingProperty before the constructor is reached.
            return localConstructor.newInstance(page, lastItemId, limit ?: throw
                    Util.missingProperty("limit", "limit", reader), search, status ?: throw
                    Util.missingProperty("status", "visibility", reader), sortBy,
                    sortDirection, priceColor ?: throw Util.missingProperty("priceColor",
                    "price_color_index", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductRequest?) {
        // A null root value throws; wrap the adapter with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        nullableIntAdapter.toJson(writer, value.page)
        writer.name("last_id")
        stringAdapter.toJson(writer, value.lastItemId)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("search")
        stringAdapter.toJson(writer, value.search)
        writer.name("visibility")
        statusAdapter.toJson(writer, value.status)
        writer.name("sort_by")
        sortByAdapter.toJson(writer, value.sortBy)
        writer.name("sort_dir")
        sortDirectionAdapter.toJson(writer, value.sortDirection)
        writer.name("price_color_index")
        priceColorAdapter.toJson(writer, value.priceColor)
        writer.endObject()
    }

    /**
     * 36 is only a capacity hint; the result names the adapted class.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ProductRequest").append(')') }
}
