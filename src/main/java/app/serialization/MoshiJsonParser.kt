/*
 * Parses JSON through a Moshi adapter for the class; a null result throws NullPointerException.
 */
package app.serialization

import com.squareup.moshi.Moshi

class MoshiJsonParser(
    private val moshi: Moshi,
) : JsonParser {

    override fun <T> parse(clazz: Class<T>, json: String): T {
        return moshi.adapter(clazz).fromJson(json)!!
    }
}
