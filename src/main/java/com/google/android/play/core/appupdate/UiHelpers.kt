package com.google.android.play.core.appupdate

import android.text.Editable
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

/**
 * The app's UI helpers: the alpha of disabled content, the child views of a group, the span
 * bookkeeping of the HTML tag mappers and the advertising feature's component key.
 */
object UiHelpers {

    /** The alpha of disabled content (Material's disabled content alpha). */
    @JvmStatic
    fun disabledAlpha(): Float = 0.38f

    /** The children of [parent], in drawing order. */
    @JvmStatic
    fun children(parent: ViewGroup): Sequence<View> = sequence {
        for (index in 0 until parent.childCount) yield(parent.getChildAt(index))
    }

    /** The child of [parent] at [index]. */
    @JvmStatic
    fun childAt(index: Int, parent: ViewGroup): View? = parent.getChildAt(index)

    /** Puts a zero-length [marker] at the end of [output], where an opening tag's content starts. */
    @JvmStatic
    fun markStart(output: Editable, marker: Any) {
        val length = output.length
        output.setSpan(marker, length, length, Spanned.SPAN_MARK_MARK)
    }

    /**
     * Closes the latest open marker of [markerClass] in [output]: removes it and covers the text
     * from the marker to the end with the span [span] builds from it.
     */
    @JvmStatic
    fun <T : Any> closeMarker(output: Editable?, markerClass: Class<T>, span: (T) -> Any?) {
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
    fun <T : Any> closeMarkerWithSpans(output: Editable?, markerClass: Class<T>, spans: (T) -> List<Any>?) {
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
    val advertisingComponentKey: app.evdalia.di.EvdaLiaComponentKey = app.evdalia.di.EvdaLiaComponentKey
}
