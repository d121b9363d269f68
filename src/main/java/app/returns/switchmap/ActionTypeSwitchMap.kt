/*
 * Builds a table mapping each ActionType ordinal to the case number a switch over ActionType uses,
 * once, during companion initialization.
 */
package app.returns.switchmap

import ru.renlero.seller.returns.detail.master.presentation.model.ActionType

class ActionTypeSwitchMap {
    companion object {
        // Case numbers for switches over ActionType, indexed by ordinal; constants missing at runtime are skipped.
        @JvmField
        val `$SwitchMap$ru$ozon$seller$returns$detail$master$presentation$model$ActionType`: IntArray

        init {
            // The array is sized to all constants present at runtime, so any constant not set
            // below, or one whose write threw, reads 0 and matches no case. RFBS_APPROVE_RETURN
            // maps to 1, and FULL_COMPENSATION maps to 5.
            val ordinals = IntArray(ActionType.values().size)
            try {
                ordinals[ActionType.RFBS_APPROVE_RETURN.ordinal] = 1
            } catch (e: NoSuchFieldError) {
            }
            try {
                ordinals[ActionType.RFBS_APPROVE_COMPENSATION.ordinal] = 2
            } catch (e: NoSuchFieldError) {
            }
            try {
                ordinals[ActionType.RFBS_COMPENSATION.ordinal] = 3
            } catch (e: NoSuchFieldError) {
            }
            try {
                ordinals[ActionType.INSPECTION.ordinal] = 4
            } catch (e: NoSuchFieldError) {
            }
            try {
                ordinals[ActionType.FULL_COMPENSATION.ordinal] = 5
            } catch (e: NoSuchFieldError) {
            }
            `$SwitchMap$ru$ozon$seller$returns$detail$master$presentation$model$ActionType` = ordinals
        }
    }
}
