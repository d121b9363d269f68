/*
 * Returns dpToPx(1), truncated to an Int, on each call.
 */
package ru.renlero.app.android.atoms.v3.holders.rating

import kotlinx.coroutines.flow.FlowAndDisplayHelpers

internal object RatingHolderXsBottomPadding2 : () -> Int {
    override fun invoke(): Int {
        return FlowAndDisplayHelpers.dpToPx(1).toInt()
    }
}
