/*
 * Holds a values-for-request mapper that declares no members; the builder has none either.
 */
package app.products.attrs

class ValuesRequestBuilder(
    private val valuesForRequestMapper: ValuesForRequestMapper
) {
    class ValuesForRequestMapper {}

}
