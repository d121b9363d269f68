/*
 * Builds a table from StreamName ordinal to the case number a switch uses, once, when the
 * companion initializes.
 */
package app.norleno

import ru.renlero.seller_app.core.api.ab_testing.StreamName

class StreamNameSwitchMap {
    companion object {
        // Case numbers for switches over StreamName, indexed by ordinal; constants missing at runtime are skipped.
        @JvmField
        val `$SwitchMap$ru$ozon$seller_app$core$api$ab_testing$StreamName`: IntArray

        /**
         * Each write has its own try, so a constant absent at runtime leaves its slot at 0 while
         * the rest still get numbers. If OPERATIONS were absent, GROWTH, PLATFORM and PRODUCTS
         * would still map to 1, 3 and 4.
         */
        init {
            val ordinals = IntArray(StreamName.values().size)
            try {
                ordinals[StreamName.GROWTH.ordinal] = 1
            } catch (e: NoSuchFieldError) {
            }
            try {
                ordinals[StreamName.OPERATIONS.ordinal] = 2
            } catch (e: NoSuchFieldError) {
            }
            try {
                ordinals[StreamName.PLATFORM.ordinal] = 3
            } catch (e: NoSuchFieldError) {
            }
            try {
                ordinals[StreamName.PRODUCTS.ordinal] = 4
            } catch (e: NoSuchFieldError) {
            }
            `$SwitchMap$ru$ozon$seller_app$core$api$ab_testing$StreamName` = ordinals
        }
    }
}
