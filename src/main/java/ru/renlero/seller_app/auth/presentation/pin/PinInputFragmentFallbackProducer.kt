/*
 * A function object that never returns: calling it always throws a NullPointerException with no
 * message.
 */
package ru.renlero.seller_app.auth.presentation.pin

internal class PinInputFragmentFallbackProducer : () -> Nothing {
	override fun invoke(): Nothing {
		throw NullPointerException()
	}
}
