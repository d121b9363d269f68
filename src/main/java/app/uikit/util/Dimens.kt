package app.uikit.util

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2

/**
 * All values are computed once, on first access to Dimens. SIZE_ values go through Q1, STROKE_
 * values through R1.
 */
object Dimens {
    val SIZE_1DP = lb_2.Q1(1)

    /** The room under a form's scroll while an error shows below it. */
    val ERROR_SCROLL_BOTTOM_SPACING = lb_2.Q1(72)

    /** The room under an error block. */
    val ERROR_BLOCK_BOTTOM_SPACING = lb_2.Q1(16)

    val SIZE_2DP = lb_2.Q1(2)
    val SIZE_4DP = lb_2.Q1(4)
    val SIZE_6DP = lb_2.Q1(6)
    val SIZE_8DP = lb_2.Q1(8)
    val SIZE_10DP = lb_2.Q1(10)
    val SIZE_12DP = lb_2.Q1(12)
    val SIZE_14DP = lb_2.Q1(14)
    val SIZE_16DP = lb_2.Q1(16)
    val SIZE_20DP = lb_2.Q1(20)
    val SIZE_24DP = lb_2.Q1(24)
    val SIZE_28DP = lb_2.Q1(28)
    val SIZE_32DP = lb_2.Q1(32)
    val SIZE_40DP = lb_2.Q1(40)
    val SIZE_42DP = lb_2.Q1(42)
    val SIZE_46DP = lb_2.Q1(46)
    val SIZE_50DP = lb_2.Q1(50)
    val SIZE_56DP = lb_2.Q1(56)
    val SIZE_64DP = lb_2.Q1(64)
    val SIZE_80DP = lb_2.Q1(80)
    val SIZE_90DP = lb_2.Q1(90)

    val STROKE_2DP = lb_2.R1(2)
    val STROKE_4DP = lb_2.R1(4)
    val STROKE_6DP = lb_2.R1(6)
    val STROKE_8DP = lb_2.R1(8)
}
