/*
 * Binds a small borderless button DTO and an action listener to a ContextTextView through
 * bindHolder, with a lambda that creates a SmallBorderlessButtonHolder over that view. The
 * extension form forwards to the same function, and Java sees both in
 * WrappedBorderlessButtonHolderKt.
 */
@file:JvmName("WrappedBorderlessButtonHolderKt")

package ru.renlero.app.android.atoms.v3.holders.buttons

import app.ui.text.ContextTextView
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.utils.bindHolder

fun bind(view: ContextTextView, dto: ButtonV3Atom.SmallBorderlessButton, actionListener: (Action) -> Unit) {
    bindHolder(view, dto, { SmallBorderlessButtonHolder(view) }, actionListener)
}

/** Binds a small borderless button to this text view (the blocks' buttons). */
fun ContextTextView.bindBorderlessButton(dto: ButtonV3Atom.SmallBorderlessButton, actionListener: (Action) -> Unit) {
    bind(this, dto, actionListener)
}
