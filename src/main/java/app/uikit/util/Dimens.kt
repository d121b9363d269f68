/*
 * Holds pixel sizes for fixed dp amounts, computed once when Dimens is first accessed and reused
 * from then on. Every SIZE_nDP holds AppUtils.dpToPx(n), and every STROKE_nDP holds
 * AppUtils.strokeDpToPx(n).
 */
package app.uikit.util

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

object Dimens {
    /**
     * Because these are vals initialised on first access, the conversions run once, not on each
     * read.
     */
    val SIZE_1DP = AppUtils.dpToPx(1)

    /** The room under a form's scroll while an error shows below it. */
    val ERROR_SCROLL_BOTTOM_SPACING = AppUtils.dpToPx(72)

    /** The room under an error block. */
    val ERROR_BLOCK_BOTTOM_SPACING = AppUtils.dpToPx(16)

    val SIZE_2DP = AppUtils.dpToPx(2)
    val SIZE_4DP = AppUtils.dpToPx(4)
    val SIZE_6DP = AppUtils.dpToPx(6)
    val SIZE_8DP = AppUtils.dpToPx(8)
    val SIZE_10DP = AppUtils.dpToPx(10)
    val SIZE_12DP = AppUtils.dpToPx(12)
    val SIZE_14DP = AppUtils.dpToPx(14)
    val SIZE_16DP = AppUtils.dpToPx(16)
    val SIZE_20DP = AppUtils.dpToPx(20)
    val SIZE_24DP = AppUtils.dpToPx(24)
    val SIZE_28DP = AppUtils.dpToPx(28)
    val SIZE_32DP = AppUtils.dpToPx(32)
    val SIZE_40DP = AppUtils.dpToPx(40)
    val SIZE_42DP = AppUtils.dpToPx(42)
    val SIZE_46DP = AppUtils.dpToPx(46)
    val SIZE_50DP = AppUtils.dpToPx(50)
    val SIZE_56DP = AppUtils.dpToPx(56)
    val SIZE_64DP = AppUtils.dpToPx(64)
    val SIZE_80DP = AppUtils.dpToPx(80)
    val SIZE_90DP = AppUtils.dpToPx(90)

    /**
     * Stroke widths use a separate conversion, so STROKE_2DP need not equal SIZE_2DP.
     */
    val STROKE_2DP = AppUtils.strokeDpToPx(2)
    val STROKE_4DP = AppUtils.strokeDpToPx(4)
    val STROKE_6DP = AppUtils.strokeDpToPx(6)
    val STROKE_8DP = AppUtils.strokeDpToPx(8)
}
