package ru.renlero.android.messenger.blocks.rateoperator.message

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

/**
 * Two fixed widths, 315dp and 375dp, converted to pixels once when the object loads.
 */
object RateOperatorDimens {

    val SMALL_WIDTH = AppUtils.dpToPx(315)
    val LARGE_WIDTH = AppUtils.dpToPx(375)

}
