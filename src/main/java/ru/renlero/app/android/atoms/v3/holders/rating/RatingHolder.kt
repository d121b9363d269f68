/*
 * Renders a RatingAtom onto a RatingView. After the base rendering, it passes the rating value and
 * count to the view and maps the atom's theme to a rating bar style resource.
 */
package ru.renlero.app.android.atoms.v3.holders.rating

import ru.renlero.android.uikit.view.atoms.rating.RatingView
import ru.renlero.app.android.atoms.data.rating.RatingAtom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.seller_app.R

class RatingHolder(view: RatingView) : AtomV3<RatingAtom, RatingView>(view) {
    override fun render(item: RatingAtom) {
        val atomDTO = item
        super.render(atomDTO)

        val ratingView = view as RatingView
        ratingView.setRating(atomDTO.rating)
        ratingView.setCount(atomDTO.count)
        // Exhaustive over the four RatingTheme values; for example, THEME_TYPE_XS selects
        // RatingBarStyle_XS.
        val style = when (atomDTO.theme) {
            RatingAtom.RatingTheme.THEME_TYPE_XS -> R.style.RatingBarStyle_XS
            RatingAtom.RatingTheme.THEME_TYPE_S -> R.style.RatingBarStyle_S
            RatingAtom.RatingTheme.THEME_TYPE_M -> R.style.RatingBarStyle_M
            RatingAtom.RatingTheme.THEME_TYPE_L -> R.style.RatingBarStyle_L
        }
    }
}
