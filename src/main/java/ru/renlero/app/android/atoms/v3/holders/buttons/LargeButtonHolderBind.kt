/*
 * Provides a top-level bind that ties a LargeButtonView, a large button DTO and an action listener
 * together through bindHolder, along with a lambda that creates a LargeButtonHolder over that
 * view.
 */
@file:JvmName("LargeButtonHolderKt")

package ru.renlero.app.android.atoms.v3.holders.buttons

import ru.renlero.android.uikit.view.atoms.buttons.usual.LargeButtonView
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.utils.bindHolder

fun bind(view: LargeButtonView, dto: ButtonV3Atom.LargeButton, actionListener: (Action) -> Unit) {
    bindHolder(view, dto, { LargeButtonHolder(view) }, actionListener)
}
