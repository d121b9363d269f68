package app.serialization

import com.squareup.moshi.Moshi

class MoshiJsonParser(
    private val moshi: Moshi,
) : JsonParser {

    override fun parse(clazz: Class<Any>, json: String): Any {
        // Throws NullPointerException when the JSON is the literal null, because fromJson returns
        // null.
        return moshi.adapter(clazz).fromJson(json)!!
    }
}
