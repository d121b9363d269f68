package app.serialization

/**
 * Парсит JSON-строки в объекты произвольного типа.
 */
interface JsonParser {

    /**
     * Парсит [json] в объект типа [clazz].
     */
    fun parse(clazz: Class<Any>, json: String): Any
}
