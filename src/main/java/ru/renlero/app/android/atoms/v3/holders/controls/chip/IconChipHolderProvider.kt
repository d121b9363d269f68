package ru.renlero.app.android.atoms.v3.holders.controls.chip

import chip.IconChipView

/**
 * Implements the function type () -> IconChipHolder, so an instance can be called as a factory.
 */
internal class IconChipHolderProvider : () -> IconChipHolder {
    // The holder gets no view here, so creating it fails with a NullPointerException.
    override fun invoke(): IconChipHolder = IconChipHolder(null as IconChipView)
}
