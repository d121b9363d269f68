package ru.renlero.app.android.atoms.v3.holders.controls.chip

import chip.IndicatorLabelChipView

/**
 * Implements the function type () -> IndicatorLabelChipHolder, so an instance can be called as a
 * factory.
 */
internal class IndicatorLabelChipHolderProvider : () -> IndicatorLabelChipHolder {
    // The holder gets no view here, so creating it fails with a NullPointerException.
    override fun invoke(): IndicatorLabelChipHolder = IndicatorLabelChipHolder(null as IndicatorLabelChipView)
}
