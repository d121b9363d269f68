package ru.renlero.app.android.atoms.v3.holders.controls.chip

import chip.ChipView

/**
 * Implements the function type () -> ChipHolder, so an instance can be called as a factory.
 */
internal class ChipHolderProvider : () -> ChipHolder {
    // The holder gets no view here, so creating it fails with a NullPointerException.
    override fun invoke(): ChipHolder = ChipHolder(null as ChipView)
}
