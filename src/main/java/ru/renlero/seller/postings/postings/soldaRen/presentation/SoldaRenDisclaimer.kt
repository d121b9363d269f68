/*
 * Pairs a uikit disclaimer preset with the string resource id it displays.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

import androidx.annotation.StringRes
import ru.renlero.uikit.widgets.DisclaimerPreset

data class SoldaRenDisclaimer(
    val disclaimerPreset: DisclaimerPreset,
    @StringRes val textId: Int
)
