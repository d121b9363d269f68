/*
 * Supplies the holder factory for IndicatorViewBinder: each invoke wraps the captured
 * IndicatorView in a new IndicatorHolder.
 */
package ru.renlero.app.android.atoms.v3.holders.indicator

import indicatorview.IndicatorView

internal class IndicatorHolderBindProvider(private val view: IndicatorView): () -> Any {
    override fun invoke(): IndicatorHolder {
        return IndicatorHolder(view)
    }
}
