package ru.renlero.seller_app.common

/**
 * Collects the parameters of one analytics event. The event's blocks (`(AnalyticsLogger) -> Unit`)
 * add to [params] in call order; a block given to a call runs right after that call's own pair,
 * on the same logger.
 */
class AnalyticsLogger {

    val params: MutableList<Pair<String, Any?>> = mutableListOf()

    /** The button [element] tapped, then [blockInit] when given. */
    fun button(element: String, blockInit: ((AnalyticsLogger) -> Unit)?) = add("button", element, blockInit)

    /** The button [elementName] tapped, then what [valueBuilder] adds. */
    @JvmName("buttonWithValue")
    fun button(elementName: String, valueBuilder: (AnalyticsLogger) -> Unit) = add("button", elementName, valueBuilder)

    /** The button named [name], then [block] when given. */
    fun buttonName(name: String, block: ((AnalyticsLogger) -> Unit)?) = add("button_name", name, block)

    /** The screen element [name], then [block] when given. */
    fun element(name: String, block: ((AnalyticsLogger) -> Unit)?) = add("element", name, block)

    /** The index of the screen the event comes from, then [block] when given. */
    fun sourceScreen(index: Int, block: ((AnalyticsLogger) -> Unit)?) = add("source_screen", index, block)

    fun label(label: String?) = add("label", label, null)

    fun value(value: Any?) = add("value", value, null)

    private fun add(key: String, value: Any?, block: ((AnalyticsLogger) -> Unit)?) {
        params.add(Pair(key, value))
        block?.invoke(this)
    }
}
