/*
 * Factory that builds a new LargeGradientButtonHolder, with no view argument, each time it is
 * invoked.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import ru.renlero.app.android.atoms.action.AtomHolder

internal class LargeGradientButtonBindProvider() : Function0<AtomHolder> {
    override fun invoke(): AtomHolder = LargeGradientButtonHolder()
}
