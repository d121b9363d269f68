/*
 * A no-argument function object whose invoke throws NullPointerException and never returns.
 */
package ru.renlero.app.android.atoms.v3.holders.price

internal class PriceHolderDp8Lambda protected constructor() : () -> Any {
	override fun invoke(): Any {
		throw NullPointerException()
	}
}
