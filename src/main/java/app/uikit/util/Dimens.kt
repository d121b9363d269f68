package app.uikit.util

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

/**
 * All values are computed once, on first access to Dimens. SIZE_ values go through Q1, STROKE_
 * values through R1.
 */
object Dimens {
    val SIZE_1DP = AppUtils.Q1(1)

    /** The room under a form's scroll while an error shows below it. */
    val ERROR_SCROLL_BOTTOM_SPACING = AppUtils.Q1(72)

    /** The room under an error block. */
    val ERROR_BLOCK_BOTTOM_SPACING = AppUtils.Q1(16)

    val SIZE_2DP = AppUtils.Q1(2)
    val SIZE_4DP = AppUtils.Q1(4)
    val SIZE_6DP = AppUtils.Q1(6)
    val SIZE_8DP = AppUtils.Q1(8)
    val SIZE_10DP = AppUtils.Q1(10)
    val SIZE_12DP = AppUtils.Q1(12)
    val SIZE_14DP = AppUtils.Q1(14)
    val SIZE_16DP = AppUtils.Q1(16)
    val SIZE_20DP = AppUtils.Q1(20)
    val SIZE_24DP = AppUtils.Q1(24)
    val SIZE_28DP = AppUtils.Q1(28)
    val SIZE_32DP = AppUtils.Q1(32)
    val SIZE_40DP = AppUtils.Q1(40)
    val SIZE_42DP = AppUtils.Q1(42)
    val SIZE_46DP = AppUtils.Q1(46)
    val SIZE_50DP = AppUtils.Q1(50)
    val SIZE_56DP = AppUtils.Q1(56)
    val SIZE_64DP = AppUtils.Q1(64)
    val SIZE_80DP = AppUtils.Q1(80)
    val SIZE_90DP = AppUtils.Q1(90)

    val STROKE_2DP = AppUtils.R1(2)
    val STROKE_4DP = AppUtils.R1(4)
    val STROKE_6DP = AppUtils.R1(6)
    val STROKE_8DP = AppUtils.R1(8)
}
