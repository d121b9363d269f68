/*
 * A SpannableString whose equality compares text and spans, so two strings with the same markup
 * count as equal. Moshi generates a JSON adapter for it, and the no-argument constructor gives an
 * empty string.
 */
package ru.renlero.app.android.atoms.utils

import android.text.SpannableString
import android.text.Spanned
import com.squareup.moshi.JsonClass

/** Read from and written to JSON as HTML ([SpanComparableStringJsonAdapter]). */
@JsonClass(generateAdapter = true)
class SpanComparableString : SpannableString {
    constructor(text: CharSequence) : super(text)

    constructor() : super("")

    // Equal when the text matches and every span has the same type, range and flags
    override fun equals(other: Any?): Boolean {
        if (other is Spanned && toString() == other.toString()) {
            val otherSpans = other.getSpans(0, other.length, Any::class.java)
            val primarySpans = getSpans(0, length, Any::class.java)
            // Spans are paired by index in the order getSpans returns them, so the same spans in
            // another order compare unequal.
            return primarySpans.size == otherSpans.size &&
                primarySpans.indices.all { idx ->
                    val firstSpan = primarySpans[idx]
                    val secondSpan = otherSpans[idx]
                    // A span that is this string itself matches only when the other side's span at
                    // that index is the other object itself.
                    if (firstSpan !== this) {
                        firstSpan::class == secondSpan::class &&
                                getSpanStart(firstSpan) == other.getSpanStart(secondSpan) &&
                                getSpanEnd(firstSpan) == other.getSpanEnd(secondSpan) &&
                                getSpanFlags(firstSpan) == other.getSpanFlags(secondSpan)
                    } else {
                        other === secondSpan &&
                                getSpanStart(firstSpan) == other.getSpanStart(secondSpan) &&
                                getSpanEnd(firstSpan) == other.getSpanEnd(secondSpan) &&
                                getSpanFlags(firstSpan) == other.getSpanFlags(secondSpan)
                    }
                }
        } else {
            return false
        }
    }
}
