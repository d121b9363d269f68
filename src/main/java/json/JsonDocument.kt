package json

import org.json.JSONObject

/**
 * A JSON object text checked by parsing it. Building one from text that is not a JSON object
 * throws; [toString] gives the parsed object written back as JSON text.
 */
class JsonDocument(source: String) {
    private val json: JSONObject = JSONObject(source)

    override fun toString(): String = json.toString()
}
