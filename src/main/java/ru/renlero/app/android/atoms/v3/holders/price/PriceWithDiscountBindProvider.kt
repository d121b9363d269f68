/*
 * Invoke constructs an IconChipHolder with argument 0, discards it, and then throws
 * NullPointerException.
 */
package ru.renlero.app.android.atoms.v3.holders.price

import ru.renlero.app.android.atoms.v3.holders.controls.chip.IconChipHolder

internal class PriceWithDiscountBindProvider protected constructor() : () -> Any {
    override fun invoke(): Any {
        IconChipHolder(0)
        throw NullPointerException()
    }
}
