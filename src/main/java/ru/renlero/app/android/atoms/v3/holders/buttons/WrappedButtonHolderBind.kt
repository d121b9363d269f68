/*
 * Extension that binds a SmallButtonView to a small button DTO and an action listener through
 * bindHolder, supplying a lambda that creates a SmallButtonHolder over the receiver.
 */
@file:JvmName("WrappedButtonHolderKt")

package ru.renlero.app.android.atoms.v3.holders.buttons

import ru.renlero.android.uikit.view.atoms.buttons.usual.SmallButtonView
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.utils.bindHolder

fun SmallButtonView.bind(dto: ButtonV3Atom.SmallButton, actionListener: (Action) -> Unit) {
    bindHolder(this, dto, { SmallButtonHolder(this) }, actionListener)
}
