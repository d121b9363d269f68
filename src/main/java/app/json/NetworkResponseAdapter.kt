/*
 * Reads a JSON object into a NetworkResponse: the result member goes through
 * SkipBadElementsAdapter as a list, the error member goes through a NetworkResponseError adapter,
 * and every other member is skipped. The nested factory builds this adapter only for
 * NetworkResponse types that carry the SkipBadElements qualifier and whose first type argument is
 * a List. It asks Moshi for the next adapter of the list's element type with that qualifier
 * removed, so each element is parsed normally and the list wrapper drops the bad ones. Writing is
 * not supported.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import ru.renlero.seller_app.core.data.model.NetworkResponse
import ru.renlero.seller_app.core.data.model.NetworkResponseError
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class NetworkResponseAdapter(
    private val listAdapter: SkipBadElementsAdapter,
    private val errorAdapter: JsonAdapter<NetworkResponseError>,
) : JsonAdapter<NetworkResponse<List<Any>?>>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NetworkResponse<List<Any>?> {
        // This throws unless the next token begins an object, so a top-level array fails here
        // instead of yielding an empty response.
        reader.beginObject()
        var items: List<Any>? = null
        var error: NetworkResponseError? = null
        while (reader.hasNext()) {
            // A value left unread after another key is not a name, so it is read as a string.
            val name = try {
                reader.nextName()
            } catch (e: JsonDataException) {
                reader.nextString()
            }
            // The other members are skipped, so the object is read to its end.
            if (name == "result") {
                // If a key repeats, the later value overwrites the earlier one.
                items = listAdapter.fromJson(reader)
            } else if (name == "error") {
                error = errorAdapter.fromJson(reader)
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        // result stays null when no result key appears, error when no error key appears.
        return NetworkResponse(error = error, result = items)
    }

    override fun toJson(writer: JsonWriter, value: NetworkResponse<List<Any>?>?) {
        throw UnsupportedOperationException("SkipBadElements is only used to deserialize objects.")
    }

    object NetworkResponseFactory : Factory {
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi,
        ): JsonAdapter<*>? {
            // When nextAnnotations returns null (no SkipBadElements qualifier), this factory declines and Moshi tries others.
            val nextAnnotations = Types.nextAnnotations(annotations, SkipBadElements::class.java) ?: return null
            val rawType = Types.getRawType(type)
            // A raw NetworkResponse with no type arguments leaves typeArgument null, so the List
            // check below fails and the factory declines.
            val parameterizedType = type as? ParameterizedType
            val actualTypeArguments = parameterizedType?.actualTypeArguments
            val typeArgument = if (parameterizedType != null && actualTypeArguments != null) {
                actualTypeArguments.getOrNull(0)
            } else {
                null
            }
            val typeArgumentRawType = typeArgument?.let(Types::getRawType)

            return if (rawType == NetworkResponse::class.java && typeArgumentRawType == List::class.java) {
                // For NetworkResponse<List<Item>>, the element type resolves to Item, and its
                // adapter is looked up past this factory with SkipBadElements removed.
                val delegate = moshi.nextAdapter<Any>(
                    this,
                    Types.collectionElementType(typeArgument, List::class.java),
                    nextAnnotations,
                )
                NetworkResponseAdapter(SkipBadElementsAdapter(delegate), moshi.adapter(NetworkResponseError::class.java))
            } else {
                null
            }
        }
    }
}
