/*
 * Factory taking no view that returns a new ChipAtomHolder built with 0 on every call.
 */
package ru.renlero.app.android.atoms.v3.holders.tags

import ru.renlero.app.android.atoms.v3.holders.controls.chip.ChipAtomHolder

internal class WrappedLinkTagHolderBindProvider : () -> Any {
    override fun invoke(): Any = ChipAtomHolder(0)
}
