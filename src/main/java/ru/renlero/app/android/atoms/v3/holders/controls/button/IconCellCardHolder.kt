/*
 * Returns a lambda that builds a new IconCellCardHolder around the given view per call.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.button

import buttons.IconCellCardView

internal fun bind(view: IconCellCardView): () -> IconCellCardHolder {
    val provider = { IconCellCardHolder(view) }
    return provider
}
