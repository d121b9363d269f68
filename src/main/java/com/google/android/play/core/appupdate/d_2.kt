package com.google.android.play.core.appupdate

import android.text.Editable
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

/**
 * The app's merged helpers that its files call as `d_2.X(...)`: map building, comparisons, child
 * views of a group and the span bookkeeping of the HTML tag mappers.
 */
object d_2 {

    /** The alpha of disabled content (Material's disabled content alpha). */
    @JvmStatic
    fun V(): Float = 0.38f

    /** A read-only map of [pairs], in order; a later pair replaces an earlier one with the same key. */
    @JvmStatic
    fun <K, V> p0(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    /** Compares [a] and [b] by their natural order; null comes first. */
    @JvmStatic
    fun <T : Comparable<*>> y(a: T?, b: T?): Int = compareValues(a, b)

    /** The children of [parent], in drawing order. */
    @JvmStatic
    fun T(parent: ViewGroup): Sequence<View> = sequence {
        for (index in 0 until parent.childCount) yield(parent.getChildAt(index))
    }

    /** The child of [parent] at [index]. */
    @JvmStatic
    fun P(index: Int, parent: ViewGroup): View? = parent.getChildAt(index)

    /** Puts a zero-length [marker] at the end of [output], where an opening tag's content starts. */
    @JvmStatic
    fun r0(output: Editable, marker: Any) {
        val length = output.length
        output.setSpan(marker, length, length, Spanned.SPAN_MARK_MARK)
    }

    /**
     * Closes the latest open marker of [markerClass] in [output]: removes it and covers the text
     * from the marker to the end with the span [span] builds from it.
     */
    @JvmStatic
    fun <T : Any> z0(output: Editable?, markerClass: Class<T>, span: (T) -> Any?) {
        if (output == null) return
        val marker = lastMarker(output, markerClass) ?: return
        val start = output.getSpanStart(marker)
        val end = output.length
        output.removeSpan(marker)
        val what = span(marker) ?: return
        if (start != end) output.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Closes the latest open marker of [markerClass] in [output]: removes it and covers the text
     * from the marker to the end with every span [spans] builds from it.
     */
    @JvmStatic
    fun <T : Any> A0(output: Editable?, markerClass: Class<T>, spans: (T) -> List<Any>?) {
        if (output == null) return
        val marker = lastMarker(output, markerClass) ?: return
        val start = output.getSpanStart(marker)
        val end = output.length
        output.removeSpan(marker)
        if (start == end) return
        spans(marker)?.forEach { output.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    private fun <T : Any> lastMarker(output: Editable, markerClass: Class<T>): T? =
        output.getSpans(0, output.length, markerClass).lastOrNull()

    // ---- advertising ----

    /** The advertising campaigns feature's component key, as the campaign screens name it. */
    @JvmField
    val u: app.evdalia.di.EvdaLiaComponentKey = app.evdalia.di.EvdaLiaComponentKey
}
