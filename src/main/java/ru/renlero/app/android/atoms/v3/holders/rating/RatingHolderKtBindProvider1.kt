/*
 * Factory that builds a new RatingHolder around the captured RatingView on each invocation.
 */
package ru.renlero.app.android.atoms.v3.holders.rating

import ru.renlero.android.uikit.view.atoms.rating.RatingView

internal class RatingHolderKtBindProvider1(
    private val view: RatingView,
) : () -> RatingHolder {
    override fun invoke(): RatingHolder {
        return RatingHolder(view)
    }
}
