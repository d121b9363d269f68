/*
 * Pairs one error message with a drawable icon resource and its tint.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.model

import androidx.annotation.DrawableRes
import app.core.time.ColorSpec

data class CarriageError(
    val message: String,
    @DrawableRes val iconId: Int,
    val iconTint: ColorSpec
)
