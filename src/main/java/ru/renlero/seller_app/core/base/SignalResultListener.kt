/*
 * Receives a SignalNavResult and reads its payload, returning early when the payload is null.
 */
package ru.renlero.seller_app.core.base

import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult

internal class SignalResultListener : (SignalNavResult) -> Unit  {
    override fun invoke(signalNavResult: SignalNavResult) {
	val signal = signalNavResult.payload
	if (signal == null) {
	    return
	}
    }
}
