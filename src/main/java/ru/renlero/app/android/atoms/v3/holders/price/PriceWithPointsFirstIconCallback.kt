/*
 * A drawable callback type whose initializer and invoke both throw NullPointerException, so
 * construction never completes.
 */
package ru.renlero.app.android.atoms.v3.holders.price

import android.graphics.drawable.Drawable

internal class PriceWithPointsFirstIconCallback : (Drawable?) -> Unit {
	init {
		throw NullPointerException()
	}

	override fun invoke(drawable: Drawable?) {
		throw NullPointerException()
	}
}
