/*
 * Invoke constructs a PriceWithPointsHolder, discards it, and then throws NullPointerException.
 */
package ru.renlero.app.android.atoms.v3.holders.price

internal class PriceWithPointsHolderBindProvider protected constructor() : () -> Any {
	override fun invoke(): Any {
		PriceWithPointsHolder()
		throw NullPointerException()
	}
}
