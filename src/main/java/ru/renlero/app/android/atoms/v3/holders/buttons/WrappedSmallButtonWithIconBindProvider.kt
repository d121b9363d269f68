/*
 * Holder factory that returns a new SmallButtonWithIconHolder, created without arguments, on every
 * invocation.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import ru.renlero.app.android.atoms.action.AtomHolder

internal class WrappedSmallButtonWithIconBindProvider() : Function0<AtomHolder> {
    override fun invoke(): AtomHolder = SmallButtonWithIconHolder()
}
