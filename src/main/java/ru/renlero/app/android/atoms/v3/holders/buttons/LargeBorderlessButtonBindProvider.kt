package ru.renlero.app.android.atoms.v3.holders.buttons

import ru.renlero.app.android.atoms.action.AtomHolder

/**
 * Each call builds a new holder, so no instance is shared between callers.
 */
internal class LargeBorderlessButtonBindProvider() : Function0<AtomHolder> {
    override fun invoke(): AtomHolder = LargeBorderlessButtonHolder()
}
