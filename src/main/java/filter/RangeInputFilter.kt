package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets a numeric field take only input that keeps its whole text a number within [min]..[max]
 * (an empty field stays allowed while typing).
 */
class RangeInputFilter(private val min: Long, private val max: Long) : InputFilter {

    constructor(min: Int, max: Int) : this(min.toLong(), max.toLong())

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        val value = result.toLongOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
