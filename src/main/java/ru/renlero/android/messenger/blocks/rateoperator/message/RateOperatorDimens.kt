package ru.renlero.android.messenger.blocks.rateoperator.message

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2

object RateOperatorDimens {

    /**
     * Computed once from 315 and 375 when the object is first used.
     */
    val SMALL_WIDTH = lb_2.Q1(315)
    val LARGE_WIDTH = lb_2.Q1(375)

}
