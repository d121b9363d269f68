package androidx.compose.foundation.text

import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sign

/**
 * The app's merged number helpers that its files call as `Rounding.X(...)` (rounding, sign); its text
 * field class extends it.
 */
open class Rounding {

    companion object {
        /** [value] rounded to the nearest whole number. */
        @JvmStatic
        fun roundToInt(value: Float): Int = value.roundToInt()

        /** [value] rounded to the nearest whole number. */
        @JvmStatic
        fun roundToLong(value: Double): Long = value.roundToLong()

        /** The sign of [value]: -1, 0 or 1. */
        @JvmStatic
        fun sign(value: Long): Int = value.sign
    }
}
