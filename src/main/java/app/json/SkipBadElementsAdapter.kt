/*
 * Reads a JSON array into a list, parsing each element with a delegate adapter. Elements that fail
 * with data, encoding or null errors are dropped and their message is logged to analytics. Factory
 * applies only to List types that carry the SkipBadElements qualifier, and it supplies the element
 * adapter that comes after this one.
 */
package app.json

import analytics.Analytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class SkipBadElementsAdapter(private val delegate: JsonAdapter<Any>) : JsonAdapter<List<Any>>() {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): List<Any> {
        val result = mutableListOf<Any>()
        reader.beginArray()
        while (reader.hasNext()) {
            try {
                // peekJson gives a separate reader over the element, so a failed parse leaves the
                // main reader still positioned on that element.
                val elementReader = reader.peekJson()
                // If the delegate returns null, the !! throws NullPointerException, which is
                // caught below so the element is dropped.
                val element = delegate.fromJson(elementReader)!!
                result.add(element)
            } catch (e: Exception) {
                val isExpectedException = e is JsonDataException ||
                    e is JsonEncodingException ||
                    e is NullPointerException
                if (!isExpectedException) throw e
                Analytics.instance.logScreen("SkipBadElementsAdapter: ${e.message}")
            }
            // This runs whether or not the parse succeeded, and it moves past the element that
            // peekJson only read ahead.
            reader.skipValue()
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: List<Any>?) {
        throw UnsupportedOperationException("SkipBadElements is only used to deserialize objects.")
    }

    object Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (Types.getRawType(type) != List::class.java) return null
            val nextAnnotations = Types.nextAnnotations(annotations, SkipBadElements::class.java) ?: return null
            val delegate: JsonAdapter<Any> =
                moshi.nextAdapter(this, Types.collectionElementType(type, List::class.java), nextAnnotations)

            return SkipBadElementsAdapter(delegate)
        }
    }
}
