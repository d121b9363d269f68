/*
 * Holder factory that returns a new SmallBorderlessButtonWithIconHolder, built without arguments,
 * each time it is invoked.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import ru.renlero.app.android.atoms.action.AtomHolder

internal class WrappedBorderlessButtonWithIconBindProvider() : Function0<AtomHolder> {
    override fun invoke(): AtomHolder = SmallBorderlessButtonWithIconHolder()
}
