package app.serialization

/**
 * Парсит JSON-строки в объекты произвольного типа.
 */
interface JsonParser {

    /**
     * Парсит [json] в объект типа [clazz].
     */
    fun <T> parse(clazz: Class<T>, json: String): T
}
