/*
 * Turns a number into a Quantity for display, or into null when the number is null or the
 * warehouse is ABSENT.
 */
package ru.renlero.seller_app.common.domain

import com.google.android.gms.internal.firebase_ml.n

class QuantityMapper {

    fun toQuantity(
        number: Number?,
        warehouseExistence: WarehouseExistence = WarehouseExistence.NO_MATTER
    ): Quantity? {
        return number
            ?.toDouble()
            ?.takeIf { warehouseExistence != WarehouseExistence.ABSENT }
            ?.let {
                when {
                    // Values from one million up are divided by a million and tagged "M", and
                    // values from a thousand up are divided by a thousand and tagged "k". For
                    // example, 2,500,000 becomes 2.5 before n(2), with isAbbreviated true, while
                    // 999 takes the else branch with false. The original number is kept in every
                    // case.
                    it >= 1_000_000 -> Quantity("${(it / 1_000_000F).n(2)}M", true, number)
                    it >= 1_000 -> Quantity("${(it / 1_000F).n(1)}k", true, number)
                    else -> Quantity(it.n(), false, number)
                }
            }
    }

    enum class WarehouseExistence { EXIST, ABSENT, NO_MATTER }
}
