/*
 * Returns a lambda that creates a new IndicatorLabelButtonHolder for the given view on each call.
 */
package ru.renlero.app.android.atoms.v3.holders.controls.button

import buttons.IndicatorLabelButtonView

internal fun bind(view: IndicatorLabelButtonView): () -> IndicatorLabelButtonHolder {
    val provider = { IndicatorLabelButtonHolder(view) }
    return provider
}
