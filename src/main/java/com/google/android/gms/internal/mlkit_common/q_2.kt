package com.google.android.gms.internal.mlkit_common

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import java.io.InputStream
import java.io.OutputStream
import handlers.NavCommandHandler
import navigation.base.NamedScreen
import navigation.graph
import screen.Screen

/**
 * The app's merged helpers that its files call as `q_2.X(...)`: font look-ups for the theme,
 * a layout inflater for a context, stream copying, an argument check and the registration of a
 * feature's nested navigation graph.
 */
object q_2 {

    /** The font resource [fontRes] as a Compose font. */
    @JvmStatic
    fun h(fontRes: Int): Font = Font(fontRes)

    /** A font family made of [fonts]. */
    @JvmStatic
    fun R0(vararg fonts: Font): FontFamily = FontFamily(*fonts)

    /** The main thread's dispatcher. */
    @JvmStatic
    fun x(): kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.Main

    /** The layout inflater of [context]. */
    @JvmStatic
    fun b0(context: Context): LayoutInflater = LayoutInflater.from(context)

    /** Copies all of [input] to [output] in chunks of [bufferSize] bytes; returns the bytes copied. */
    @JvmStatic
    fun N(input: InputStream, output: OutputStream, bufferSize: Int): Long = input.copyTo(output, bufferSize)

    /** [value] named [name] must not be negative; returns it. */
    @JvmStatic
    fun D(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }

    /**
     * Registers on [handler] the nested graph [graph] starting at [startScreen]; [block] adds the
     * graph's destinations to the nested graph's handler, which it gets both as receiver and as
     * argument (see navigation.graph).
     */
    @JvmStatic
    fun q0(handler: NavCommandHandler, graph: NamedScreen, startScreen: Screen?, block: NavCommandHandler.(NavCommandHandler) -> Unit) =
        handler.graph(graph, startScreen) { block(this, this) }

    /** A state flow holding [value] at first. */
    @JvmStatic
    fun <T> k(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

    /**
     * The component key of the product creation and editing screens (barcodes, media, attributes):
     * they share the products feature's component.
     */
    @JvmField
    val x: Any = components.ProductsComponentKey

    /** The value type stored under [value] ("bool", "int" ...), EXCEPTION for any other. */
    @JvmStatic
    fun o0(value: String): ru.renlero.app.android.norleno.data.model.ValueType =
        ru.renlero.app.android.norleno.data.model.ValueType.values().firstOrNull { it.value == value }
            ?: ru.renlero.app.android.norleno.data.model.ValueType.EXCEPTION

    /** [html] as styled text, its links kept as spans (the A/B toggles' titles, shown with a link movement method). */
    @JvmStatic
    fun H0(html: String): android.text.Spanned =
        androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
}
