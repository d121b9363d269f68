/*
 * Each invoke calls PriceHolder's no-argument constructor and returns the result.
 */
package ru.renlero.app.android.atoms.v3.holders.price

internal class PriceHolderBindProvider protected constructor() : () -> Any {
    override fun invoke(): PriceHolder {
        return PriceHolder()
    }
}
