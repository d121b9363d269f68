/*
 * Supplies a new LargeBorderlessButtonHolder over the captured text view on each invocation.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons

import app.ui.text.AppTextView
import ru.renlero.app.android.atoms.action.AtomHolder

internal class LargeBorderlessButtonBindProvider(private val view: AppTextView) : Function0<AtomHolder> {
    override fun invoke(): AtomHolder = LargeBorderlessButtonHolder(view)
}
