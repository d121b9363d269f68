/*
 * Converts ReturnListRequest to and from JSON with Moshi, giving each property to a per-type
 * adapter built once in the constructor. fromJson accepts keys in any order and records in a bit
 * mask which optional keys appeared. If all of them appeared, it calls the primary constructor;
 * otherwise it uses the constructor that applies Kotlin default arguments, found by reflection and
 * cached in constructorRef. toJson writes the four properties in a fixed order.
 */
package ru.renlero.seller.returns.list.master.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.seller.returns.common.data.model.dto.DeliverySchemaDTO
import ru.renlero.seller.returns.list.master.data.model.dto.ReturnListPaginationDTO
import java.lang.reflect.Constructor

@Suppress("unused")
class ReturnListRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnListRequest>() {
  /**
   * The order of names fixes the indices selectName returns: 0 delivery_schema, 1 pagination, 2
   * search, 3 pre_filter_id; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("delivery_schema", "pagination",
      "search", "pre_filter_id")

  private val deliverySchemaAdapter: JsonAdapter<DeliverySchemaDTO> =
      moshi.adapter(DeliverySchemaDTO::class.java, emptySet(), "deliverySchema")

  private val paginationAdapter: JsonAdapter<ReturnListPaginationDTO?> =
      moshi.adapter(ReturnListPaginationDTO::class.java, emptySet(), "returnListPaginationDTO")

  private val searchAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "search")

  /**
   * javaObjectType requests the boxed Integer adapter, which matches the nullable Int? property.
   */
  private val preFilterIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "filter")

  /**
   * Holds the defaults constructor after its first reflective lookup; Volatile makes a stored
   * value visible to other threads that use this adapter.
   */
  @Volatile
  private var constructorRef: Constructor<ReturnListRequest>? = null

  /**
   * A capacity of 39 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReturnListRequest").append(")")
  }

  override fun fromJson(reader: JsonReader): ReturnListRequest {
    var deliverySchema: DeliverySchemaDTO? = null // Храним DeliverySchemaDTO
    var returnListPaginationDTO: ReturnListPaginationDTO? = null
    var search: String? = null
    var filter: Int? = null

    // Сброшенный бит маски — параметр прочитан из JSON, иначе берётся значение по умолчанию
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deliverySchema = deliverySchemaAdapter.fromJson(reader) // Считываем DeliverySchemaDTO
          // An explicit JSON null for the required field fails here, while a missing key fails
          // later through missingProperty.
          if (deliverySchema == null) throw Util.unexpectedNull("deliverySchema", "delivery_schema", reader)
        }
        1 -> {
          returnListPaginationDTO = paginationAdapter.fromJson(reader)
          // Bit 1 stands for the second constructor parameter; an explicit JSON null still clears
          // it, so null is then passed directly rather than as a default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          search = searchAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          filter = preFilterIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 stays set because deliverySchema has no default, so 0xfffffff1 means all three
    // optional keys appeared. Example: a body with only delivery_schema and search leaves mask0 at
    // 0xfffffffb, whose set bits 1 and 3 send pagination and filter to their defaults.
    return if (mask0 == 0xfffffff1.toInt()) {
      ReturnListRequest(
          deliverySchema = deliverySchema ?: throw Util.missingProperty("deliverySchema", "delivery_schema",
              reader), returnListPaginationDTO = returnListPaginationDTO, search = search, filter = filter
      )
    } else {
      // Looks up the constructor that takes the four properties plus an Int mask and a
      // DefaultConstructorMarker, the form Kotlin uses to apply default arguments.
      val localConstructor: Constructor<ReturnListRequest> = this.constructorRef ?:
          ReturnListRequest::class.java.getDeclaredConstructor(DeliverySchemaDTO::class.java,
              ReturnListPaginationDTO::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // mask0 tells this constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      localConstructor.newInstance(deliverySchema ?: throw Util.missingProperty("deliverySchema", "delivery_schema",
          reader), returnListPaginationDTO, search, filter, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReturnListRequest?) {
    // A null request is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in the same order as options, each through its own adapter.
    writer.beginObject()
    writer.name("delivery_schema")
    deliverySchemaAdapter.toJson(writer, value_.deliverySchema)
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.returnListPaginationDTO)
    writer.name("search")
    searchAdapter.toJson(writer, value_.search)
    writer.name("pre_filter_id")
    preFilterIdAdapter.toJson(writer, value_.filter)
    writer.endObject()
  }
}
