/*
 * Reports unparseable JSON, embedding the offending text in its message.
 */
package ru.renlero.seller_app.push

class InvalidJsonException(
    json: String,
    cause: Throwable?
) : Exception("Invalid JSON: $json", cause) {
    companion object {
        const val DEFAULT_CODE = 0
    }
}
