package com.google.android.gms.internal.mlkit_common

import java.io.InputStream
import java.io.OutputStream
import handlers.NavCommandHandler
import navigation.base.NamedScreen
import navigation.graph
import screen.Screen

/**
 * The app's helpers: the main dispatcher, stream copying, an argument check, the registration of a
 * feature's nested navigation graph, the products feature's component key, the A/B library's value
 * types and its HTML titles.
 */
object AppHelpers {

    /** The main thread's dispatcher. */
    @JvmStatic
    fun mainDispatcher(): kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.Main

    /** Copies all of [input] to [output] in chunks of [bufferSize] bytes; returns the bytes copied. */
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream, bufferSize: Int): Long = input.copyTo(output, bufferSize)

    /** [value] named [name] must not be negative; returns it. */
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }

    /**
     * Registers on [handler] the nested graph [graph] starting at [startScreen]; [block] adds the
     * graph's destinations to the nested graph's handler, which it gets both as receiver and as
     * argument (see navigation.graph).
     */
    @JvmStatic
    fun registerNestedGraph(handler: NavCommandHandler, graph: NamedScreen, startScreen: Screen?, block: NavCommandHandler.(NavCommandHandler) -> Unit) =
        handler.graph(graph, startScreen) { block(this, this) }

    /**
     * The component key of the product creation and editing screens (barcodes, media, attributes):
     * they share the products feature's component.
     */
    @JvmField
    val productsComponentKey: Any = components.ProductsComponentKey

    /** The value type stored under [value] ("bool", "int" ...), EXCEPTION for any other. */
    @JvmStatic
    fun valueTypeOf(value: String): ru.renlero.app.android.norleno.data.model.ValueType =
        ru.renlero.app.android.norleno.data.model.ValueType.values().firstOrNull { it.value == value }
            ?: ru.renlero.app.android.norleno.data.model.ValueType.EXCEPTION

    /** [html] as styled text, its links kept as spans (the A/B toggles' titles, shown with a link movement method). */
    @JvmStatic
    fun fromHtml(html: String): android.text.Spanned =
        androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
}
