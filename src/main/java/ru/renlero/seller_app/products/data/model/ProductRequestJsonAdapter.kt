/*
 * Converts ProductRequest to and from a JSON object. fromJson reads known keys into locals and
 * skips unknown ones. It throws when limit or visibility is missing or null, and it uses a bit
 * mask to tell which defaulted parameters were absent, so that the class's own defaults apply
 * through a reflective constructor. toJson writes all seven keys in a fixed order and throws for a
 * null request.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ProductRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductRequest>() {
  /**
   * The order of this list sets the indexes that the when in fromJson handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page", "last_id", "limit", "search", 
      "visibility", "sort_by", "sort_dir")

  private val pageAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "page")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lastItemId")

  private val limitAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "limit")

  private val statusAdapter: JsonAdapter<ProductRequest.Status> = moshi.adapter(ProductRequest.Status::class.java,
      emptySet(), "status")

  private val sortByAdapter: JsonAdapter<ProductRequest.SortBy> = moshi.adapter(ProductRequest.SortBy::class.java,
      emptySet(), "sortBy")

  private val sortDirectionAdapter: JsonAdapter<ProductRequest.SortDirection> =
      moshi.adapter(ProductRequest.SortDirection::class.java, emptySet(), "sortDirection")

  @Volatile
  private var constructorRef: Constructor<ProductRequest>? = null

  public override fun fromJson(reader: JsonReader): ProductRequest {
    var page: Int? = null
    var lastItemId: String? = null
    var limit: Int? = null
    var search: String? = null
    var status: ProductRequest.Status? = null
    var sortBy: ProductRequest.SortBy? = null
    var sortDirection: ProductRequest.SortDirection? = null
    reader.beginObject()
    // Bits are cleared only for parameters that have defaults: last_id (bit 1), sort_by (bit 5)
    // and sort_dir (bit 6). page and search are nullable but have no defaults, so they need no
    // tracking and a missing one simply stays null.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> page = pageAdapter.fromJson(reader)
        1 -> {
          lastItemId = stringAdapter.fromJson(reader)
          mask = mask and 0x0000000000000002.toLong().inv().toInt()
        }
        2 -> {
          // An explicit null is rejected here, while a missing key is rejected later by
          // missingProperty.
          limit = limitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
        }
        3 -> search = stringAdapter.fromJson(reader)
        4 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "visibility", reader)
        5 -> {
          sortBy = sortByAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortBy", "sort_by",
              reader)
          mask = mask and 0x0000000000000020.toLong().inv().toInt()
        }
        6 -> {
          sortDirection = sortDirectionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sortDirection", "sort_dir", reader)
          mask = mask and 0x0000000000000040.toLong().inv().toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff9d is -1 with bits 1, 5 and 6 cleared, so the direct constructor runs only when
    // last_id, sort_by and sort_dir all appeared. For example, {"limit":20,"visibility":"ALL"}
    // leaves the mask at -1, so the reflective path sets lastItemId to null, sortBy to CREATED_AT
    // and sortDirection to DESC.
    return if (mask == 0xffffff9d.toInt()) {
      // All parameters present, invoke the constructor.
      ProductRequest(
          page = page,
          lastItemId = lastItemId,
          limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
          search = search,
          status = status ?: throw Util.missingProperty("status", "visibility", reader),
          sortBy = sortBy as ProductRequest.SortBy,
          sortDirection = sortDirection as ProductRequest.SortDirection)
    }
    else {
      // The parameter types are the constructor's seven parameters followed by the mask Int and
      // the marker that Kotlin's defaults constructor takes, so any change to ProductRequest's
      // parameters must be made in this list too.
      val localConstructor: Constructor<ProductRequest> = this.constructorRef ?:
          ProductRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          ProductRequest.Status::class.java, ProductRequest.SortBy::class.java,
          ProductRequest.SortDirection::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required values are still checked on this path, because the mask tracks only the
      // defaulted parameters.
      localConstructor.newInstance(
          page,
          lastItemId,
          limit ?: throw Util.missingProperty("limit", "limit", reader),
          search,
          status ?: throw Util.missingProperty("status", "visibility", reader),
          sortBy,
          sortDirection,
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: ProductRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    pageAdapter.toJson(writer, value.page)
    writer.name("last_id")
    stringAdapter.toJson(writer, value.lastItemId)
    writer.name("limit")
    limitAdapter.toJson(writer, value.limit)
    writer.name("search")
    stringAdapter.toJson(writer, value.search)
    writer.name("visibility")
    statusAdapter.toJson(writer, value.status)
    writer.name("sort_by")
    sortByAdapter.toJson(writer, value.sortBy)
    writer.name("sort_dir")
    sortDirectionAdapter.toJson(writer, value.sortDirection)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductRequest)"
}
