/*
 * Serves as the rating callback on a message. Each picked rating, of any Number type, is truncated
 * to an Int (4.7 becomes 4) and copied into the message's VO. The copy goes under the key
 * "RateOperator" to a new bottom sheet, which is shown with the holder's fragment manager.
 */
package ru.renlero.android.messenger.blocks.rateoperator.message

import com.google.android.gms.internal.mlkit_vision_barcode.withArguments
import ru.renlero.android.messenger.blocks.rateoperator.RateOperatorVO
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorBottomSheetFragment

class RateOperatorClickHandler(
    private val vo: RateOperatorVO,
    private val holder: RateOperatorMessageHolder
) : (Number) -> Unit {

    override fun invoke(rate: Number) {
        val voWithSelectedRate = vo.copy(rate = rate.toInt())
        val fragment = RateOperatorBottomSheetFragment()
        fragment.sheetName = NAME_BOTTOM_SHEET
        fragment.sheetMode = 3
        fragment.withArguments("RateOperator" to voWithSelectedRate)
        fragment.show(holder.fragmentManager, null)
    }

    companion object {
        const val NAME_BOTTOM_SHEET = "RateOperator"
    }
}
